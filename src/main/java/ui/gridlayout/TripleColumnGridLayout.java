/*
 * Chooses a grid of up to three columns from the item count: one row for up to two items, 2x2 for
 * three or four, 2x3 for five or six, and 3x3 beyond that. It then removes the spacing gaps and
 * divides the remaining size into cells.
 */
package ui.gridlayout;

public class TripleColumnGridLayout extends GridLayoutBase implements GridLayout {

  @Override
  protected void calculateLayout() {
    super.calculateLayout();
    if (itemCount <= 2) {
      rowCount = 1;
      columnCount = itemCount;
    } else if (itemCount <= 4) {
      rowCount = 2;
      columnCount = 2;
    } else if (itemCount <= 6) {
      rowCount = 2;
      columnCount = 3;
    } else {
      rowCount = 3;
      columnCount = 3;
    }

    this.width = width - spacing * (columnCount - 1);
    this.height = height - spacing * (rowCount - 1);

    cellWidth = width / columnCount;
    cellHeight = height / rowCount;
  }
}
