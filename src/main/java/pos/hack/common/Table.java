/*
 * Wraps one JTable; ClearRows casts its model to DefaultTableModel, so any other model type throws
 * ClassCastException.
 */
package pos.hack.common;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Row helper for the entry tables.
 */
public class Table {

    JTable table;

    public Table(JTable table) {
        this.table = table;
    }

    public void ClearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }
}
