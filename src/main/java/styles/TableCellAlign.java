/*
 * Sets one table column to right or centre alignment, each call passing the table and column index
 * to TableStyle.
 */
package styles;

import javax.swing.JTable;

import uistyle.table.style.TableStyle;

/**
 * Aligns the cells of one table column.
 */
public class TableCellAlign {

    public void alignRight(JTable table, int col) {
        new TableStyle(table).cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void alignCenter(JTable table, int col) {
        new TableStyle(table).cellAlign(col, TableStyle.CELL_ALIGN_CENTER);
    }
}
