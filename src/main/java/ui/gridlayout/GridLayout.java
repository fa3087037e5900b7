/*
 * Contract for grid layouts that turn a container size and an item count into a FrameLayout
 * position for each item.
 */
package ui.gridlayout;

import android.widget.FrameLayout;

public interface GridLayout {

  void setSize(int width, int height);

  FrameLayout.LayoutParams getItemLayoutParams(int index);

  FrameLayout.LayoutParams getItemLayoutParamsWithFlag(int index, boolean forceFullWidth);

  void setItemCount(int itemCount);
}
