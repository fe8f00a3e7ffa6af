package uistyle.table.style;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Look and column helpers for a report table whose model is a DefaultTableModel. Column numbers
 * are column-model indexes; header drag is switched off, so they stay equal to model indexes.
 */
public class TableStyle {

    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;
    public static final int CELL_ALIGN_CENTER = SwingConstants.CENTER;

    static final Color HEAD_BACKGROUND = new Color(0, 102, 102);

    JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    /**
     * Bold white captions on the dark header, with some height; columns can no longer be dragged.
     */
    public void changeHeader() {
        JTableHeader header = table.getTableHeader();
        // Reordering stays off because HideColumn, cellAlign and getLong take column numbers that
        // a drag would shift.
        header.setReorderingAllowed(false);
        header.setDefaultRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focused, int row, int col) {
                // Selection and focus are passed as false, so a header cell never takes the
                // selected look.
                super.getTableCellRendererComponent(t, value, false, false, row, col);
                setHorizontalAlignment(SwingConstants.CENTER);
                setFont(t.getFont().deriveFont(Font.BOLD));
                setBackground(HEAD_BACKGROUND);
                setForeground(Color.WHITE);
                setBorder(BorderFactory.createCompoundBorder(
                        BorderFactory.createMatteBorder(0, 0, 1, 1, Color.LIGHT_GRAY),
                        BorderFactory.createEmptyBorder(6, 4, 6, 4)));
                // The one renderer is reset on every call and returned for every header cell.
                return this;
            }
        });
    }

    /**
     * The model must be a DefaultTableModel, or the cast throws ClassCastException.
     */
    public void ClearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    public void clearRows() {
        ClearRows();
    }

    /**
     * The column stays in the model and the column model at width 0, so getValueAt(row, col) and
     * the other column numbers are unchanged.
     */
    public void HideColumn(int col) {
        TableColumn column = table.getColumnModel().getColumn(col);
        // Min goes to 0 first. TableColumn keeps max no lower than min (15 by default), so setting
        // max first would leave a 15-pixel column.
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        // The column is not resizable, so the user cannot drag a hidden column open again.
        column.setResizable(false);
    }

    /**
     * Align is CELL_ALIGN_RIGHT or CELL_ALIGN_CENTER (any SwingConstants horizontal value).
     */
    public void cellAlign(int col, int align) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        table.getColumnModel().getColumn(col).setCellRenderer(renderer);
    }

    /**
     * Sizes each column to its caption and the rows loaded now; hidden (width 0) columns stay
     * hidden.
     */
    public void autoResize() {
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            // A max width of 0 is how HideColumn marks a hidden column.
            if (column.getMaxWidth() == 0) {
                continue;
            }
            TableCellRenderer head = column.getHeaderRenderer() != null
                    ? column.getHeaderRenderer() : table.getTableHeader().getDefaultRenderer();
            // Row -1 asks the header renderer for the caption cell.
            int width = head.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col)
                    .getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                // prepareRenderer returns the cell as drawn, including any renderer set by
                // cellAlign.
                Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            // Take the widest of caption and cells, then add spacing and 10 pixels. A caption of
            // 60, a widest cell of 80 and spacing of 1 give 91.
            column.setPreferredWidth(width + table.getIntercellSpacing().width + 10);
        }
    }

    public long getLong(int row, int col) {
        // The cell must hold a whole number. A null cell throws NullPointerException, and "12.50"
        // throws NumberFormatException.
        return Long.parseLong(table.getValueAt(row, col).toString());
    }
}
