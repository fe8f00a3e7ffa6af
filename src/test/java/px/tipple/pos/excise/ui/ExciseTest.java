/*
 * Checks three excise screens against one set of entries. The in/out item list gives each item's
 * quantities with BL and LPL figures and totals, and its totals cover every item loaded even while
 * a search filters the view. The transaction statement gives each item's opening, in, out and
 * closing for a period. The upload history lists each day of a month, and it keeps the uploaded
 * mark after the window is opened again.
 */
package px.tipple.pos.excise.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import inventory.ui.stock.Stock_By_InvId;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.tipple.pos.excise.assam.Excise_Transaction_Statement;
import px.tipple.pos.excise.assam.UploadHistory;
import support.Entries;
import support.Screens;

class ExciseTest {

    /**
     * The range takes in the whole of its last day: the sale at 18:00 on 20 May counts.
     */
    @Test
    void itemsInAndOutTheStatementAndTheUploadHistoryFollowTheEntries() {
        JDesktopPane desktop = Screens.freshDesktop();
        Entries.make();

        Excise_IO_Items items = Screens.open(desktop, new Excise_IO_Items());
        Entries.period(items, 1, 20);
        // Splitting into at most 7 parts leaves the last three cells joined in the seventh. For
        // ROYAL STAG, 10 bottles of 750 ml give 7.50000.
        assertEquals("10 BTLS | 7.50000 | 3.75000", Screens.line(items.table, 1, "ROYAL STAG").split(" \\| ", 7)[6]);
        String[] totals = {items.LTotalItem.getText(), items.L_IQnty.getText(), items.L_Ibl.getText(), items.L_OQnty.getText(),
            items.L_Obl.getText()};
        // The totals read item count, bottles in, BL in, bottles out and BL out.
        assertEquals("[3, 36 BTLS, 24.00000, 17 BTLS, 10.75000]", java.util.Arrays.toString(totals));
        // loaded again while the search keeps only ROYAL STAG in view, the figures take in every item
        Screens.type(items.TF_Search, "ROYAL");
        Entries.period(items, 1, 20);
        assertEquals("36 BTLS 17 BTLS", items.L_IQnty.getText() + " " + items.L_OQnty.getText());
        Screens.type(items.TF_Search, "");
        Entries.period(items, 5, 19);
        assertEquals(3, items.table.getRowCount());
        // From day 5 to 19 nothing came in, so the inward label is left empty rather than showing
        // zero, while 13 bottles went out.
        assertEquals("", items.L_IQnty.getText());
        assertEquals("13 BTLS", items.L_OQnty.getText());
        Screens.key(items.table, Screens.row(items.table, 1, "KINGFISHER"), "ENTER");
        // Enter on a row opens that item's stock window, titled with its name and size.
        assertEquals("STOCK :: KINGFISHER :: 650 ML", Screens.front(desktop, Stock_By_InvId.class).getTitle());

        Excise_Transaction_Statement statement = Screens.open(desktop, new Excise_Transaction_Statement());
        Entries.period(statement, 10, 20);
        JTable rows = Screens.part(statement, "table");
        assertEquals(3, rows.getRowCount());
        // Each group of three is bottles, BL and LPL for opening, in, out and closing. For ROYAL
        // STAG, 48 + 0 − 11 = 37 and 48 × 0.75 = 36.000.
        assertEquals("ROYAL STAG | WHISKY | 48 | 36.000 | 18.000 | 0 | 0.000 | 0.000 | 11 | 8.250 | 4.125 | 37 | 27.750 | 13.875",
                Screens.line(rows, 0, "ROYAL STAG"));
        // For KINGFISHER, 24 + 3 − 5 = 22.
        assertEquals("KINGFISHER | BEER | 24 | 12.000 | 6.000 | 3 | 1.500 | 0.750 | 5 | 2.500 | 1.250 | 22 | 11.000 | 5.500",
                Screens.line(rows, 0, "KINGFISHER"));

        UploadHistory history = Screens.open(desktop, new UploadHistory());
        Screens.select(Screens.<JComboBox<String>>part(history, "CB_Month"), "May 2026");
        JTable days = Screens.part(history, "table");
        // One row per day of the chosen month.
        assertEquals(31, days.getRowCount());
        // Selecting row 9 lists that day's three voucher lines in the lower table.
        days.setRowSelectionInterval(9, 9);
        JTable lines = Screens.part(history, "T_Lines");
        assertEquals(3, lines.getRowCount());
        assertEquals("SALE | 2627/1 | OLD MONK | 375 | O | 2 | 0.750 | 0.375", Screens.line(lines, 2, "OLD MONK"));
        Screens.<JButton>part(history, "Btn_Uploaded").doClick();
        assertNotEquals("", days.getValueAt(9, 2));
        UploadHistory again = Screens.open(desktop, new UploadHistory());
        Screens.select(Screens.<JComboBox<String>>part(again, "CB_Month"), "May 2026");
        days = Screens.part(again, "table");
        assertEquals(31, days.getRowCount());
        // After reopening, the mark set on row 9 is still there and row 8 is still blank, so the
        // mark was stored and not only shown.
        assertEquals("", days.getValueAt(8, 2));
        assertNotEquals("", days.getValueAt(9, 2));
    }
}
