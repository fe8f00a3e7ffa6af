package styles;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import uistyle.table.style.TableStyle;

/**
 * Styles a table header; it may be run on any thread, the change itself runs on the event
 * thread.
 */
public class TableHead implements Runnable {

    JTable table;

    public TableHead(JTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        // Deferred even when run is already on the event thread, so the header changes after run
        // returns.
        SwingUtilities.invokeLater(() -> new TableStyle(table).changeHeader());
    }
}
