/*
 * Runs statements through the database console screen on a fresh database. A query fills the table
 * and reports its row count, and an update reports the rows changed and empties the table. A
 * misspelt statement shows its error in the status label, and a later query still runs and shows
 * the update's change.
 */
package dev.lconsole.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.Desktop;
import support.TestDb;
import uiAction.win.WindowOpener;

class DbConsoleTest {

    @Test
    void selectShowsRowsUpdateChangesThemAndAWrongStatementShowsItsError() {
        TestDb.fresh();
        DbConsole console = new DbConsole();
        new WindowOpener(Desktop.create()).Open(console);
        // The trailing semicolon is accepted.
        run(console, "SELECT ID, LEDGER_NAME FROM LEDGER_MASTER WHERE ID IN (1, 2) ORDER BY ID;");
        assertEquals("2 row(s)", console.l_Status.getText());
        assertEquals("LEDGER_NAME", console.table.getColumnName(1));
        assertEquals("CASH", console.table.getValueAt(0, 1));

        run(console, "UPDATE LEDGER_MASTER SET LEDGER_NAME = 'CASH IN HAND' WHERE ID = 1");
        assertEquals("1 row(s) changed", console.l_Status.getText());
        // After an update the table has no columns left from the earlier query.
        assertEquals(0, console.table.getColumnCount());

        run(console, "SELEKT * FROM LEDGER_MASTER");
        assertTrue(console.l_Status.getText().startsWith("ERROR: Syntax error"), console.l_Status.getText());
        run(console, "SELECT LEDGER_NAME FROM LEDGER_MASTER WHERE ID = 1");
        assertEquals("CASH IN HAND", console.table.getValueAt(0, 0));
    }

    /**
     * Puts the SQL into the query area and clicks Run; results show in the table and the status
     * label.
     */
    static void run(DbConsole console, String sql) {
        console.ta_query.setText(sql);
        console.btnRun.doClick();
    }
}
