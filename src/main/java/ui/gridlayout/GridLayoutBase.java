/*
 * Holds the shared grid state and positioning math, while subclasses override calculateLayout to
 * choose rows, columns and cell sizes. setSize and setItemCount both store their input and
 * recompute once the item count is positive, so either call order ends with a current layout.
 * getItemLayoutParams then turns an index into margins built from the cell size, plus one spacing
 * for each preceding row and column.
 */
package ui.gridlayout;

import android.widget.FrameLayout;

import app.AppContext;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

public abstract class GridLayoutBase {

  /**
   * Last size passed to setSize. calculateLayout restores width and height from these before
   * subtracting spacing, so recalculating repeatedly does not keep shrinking them.
   */
  protected int baseWidth;
  protected int baseHeight;
  protected int itemCount;
  protected int width;
  protected int height;
  protected int columnCount;
  protected int rowCount;
  protected int cellWidth;
  protected int cellHeight;
  protected int spacing = SystemUtil.dpToPx(1);

  public static GridLayout create() {
    // Portrait screens get the two-column layout, and every other orientation gets up to three
    // columns.
    if (AppConfig.isPortrait(AppContext.getApp().getContext())) {
      return new DoubleColumnGridLayout();
    } else {
      return new TripleColumnGridLayout();
    }
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
    baseWidth = width;
    baseHeight = height;
    if (itemCount > 0) {
      calculateLayout();
    }
  }

  public FrameLayout.LayoutParams getItemLayoutParams(int index) {
    int row = index / columnCount;
    int column = index % columnCount;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cellWidth, cellHeight);
    params.setMargins(0, row * cellHeight, 0, 0);
    params.setMarginStart(column * cellWidth);
    params.setMarginEnd(0);
    // An incomplete last row is shifted by half a cell to center it
    if (rowCount * columnCount != itemCount && isLastRow(index)) {
      // Example: with a cellWidth of 300, each item in a partial last row moves right by 150.
      int xOffset = params.width / 2;
      params.setMarginStart(params.getMarginStart() + xOffset);
    }

    // Spacing is added after the centering offset, so every gap between neighbouring cells is
    // exactly one spacing wide.
    params.setMarginStart(params.getMarginStart() + spacing * getColumn(index));
    params.topMargin += spacing * getRow(index);
    return params;
  }

  public FrameLayout.LayoutParams getItemLayoutParamsWithFlag(int index, boolean fullWidth) {
    if (fullWidth) {
      return new FrameLayout.LayoutParams(width, height);
    } else {
      FrameLayout.LayoutParams params = getItemLayoutParams(index);
      params.leftMargin -= width;
      return params;
    }
  }

  public void setItemCount(int itemCount) {
    this.itemCount = itemCount;
    if (itemCount > 0) {
      calculateLayout();
    }
  }

  protected int getColumn(int index) {
    return index % columnCount;
  }

  protected int getRow(int index) {
    return index / columnCount;
  }


  protected boolean isLastRow(int index) {
    return getRow(index) == rowCount - 1;
  }

  protected void calculateLayout() {
    width = baseWidth;
    height = baseHeight;
  }
}
