package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Hides the loaded rows that do not contain a text in any column. The match is case-sensitive;
 * no new query is run.
 */
public class TableRowFilter {

    JTable table;

    public TableRowFilter(JTable table) {
        this.table = table;
    }

    /**
     * Filters again on every key released in the field.
     */
    public void filterOnKeyPress(JTextField tf) {
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Text changed without a key, such as a mouse paste, is filtered only on the next
                // key.
                filter(tf.getText());
            }
        });
    }

    /**
     * Reuses the table's sorter when it sorts the current model; an empty text shows all rows.
     */
    @SuppressWarnings("unchecked")
    public void filter(String text) {
        TableRowSorter<TableModel> sorter;
        RowSorter<?> current = table.getRowSorter();
        // A sorter built on an earlier model would map rows wrongly, so a new one replaces it when
        // the model changed. Reusing the sorter keeps the current sort order.
        if (current instanceof TableRowSorter && current.getModel() == table.getModel()) {
            sorter = (TableRowSorter<TableModel>) current;
        } else {
            sorter = new TableRowSorter<>(table.getModel());
            table.setRowSorter(sorter);
        }
        if (text == null || text.isEmpty()) {
            sorter.setRowFilter(null);
        } else {
            // Quoted, the text matches literally: "a.b" matches "a.b" but not "axb".
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(text)));
        }
    }
}
