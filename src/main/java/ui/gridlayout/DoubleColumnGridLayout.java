/*
 * Lays items out in at most two columns. One or two items stack in a single column, and larger
 * counts fill two columns with ceil(n/2) rows.
 */
package ui.gridlayout;

public class DoubleColumnGridLayout extends GridLayoutBase implements GridLayout {

  @Override
  protected void calculateLayout() {
    super.calculateLayout();
    if (itemCount <= 2) {
      rowCount = this.itemCount;
      columnCount = 1;
    } else {
      // For example, 5 items give ceil(2.5) = 3 rows, and the last row holds one item.
      rowCount = (int) Math.ceil(this.itemCount / 2.0f);
      columnCount = 2;
    }

    this.width = width - spacing * (columnCount - 1);
    this.height = height - spacing * (rowCount - 1);

    cellWidth = width / columnCount;
    cellHeight = height / rowCount;
  }
}
