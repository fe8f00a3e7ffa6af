/*
 * Builds a small run of sales, one cash sale with a discount and one return, then opens each sale
 * report and checks its rows and totals against those entries. The report helper opens a window,
 * sets the year and waits for an expected row count. The total and cell helpers read labels and
 * table cells by the names the report windows give them. Some reports are drilled into with Enter
 * to check the window that opens.
 */
package px.tipple.pos.sale.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Sales.edt;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import pos.report.stockio.ui.Sale_By_Category;
import pos.report.stockio.ui.Sale_By_Item;
import pos.ui.sale.Party_Summery;
import pos.ui.sale.Partywise;
import px.tipple.pos.entr.parts.XtraWin_Sales;
import px.tipple.pos.entr.ui.Sale;
import px.tipple.pos.entr.ui.Sale_Return;
import px.tipple.pos.reports.Report_Window;
import px.tipple.pos.sr.ui.SR_ItemSummary;
import px.tipple.pos.sr.ui.SR_MonthlySummary;
import support.Books;
import support.Items;
import support.Sales;
import support.Screens;

class SaleReportsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own desktop.
     */
    JDesktopPane desktop = Sales.desktop();

    /**
     * On the year's first day RAM buys 3 bottles of ROYAL STAG and a case of OLD MONK (1800); the
     * next day a cash sale of 2 ROYAL STAG with 10% off (360); the third day SHYAM buys 6 OLD
     * MONK (600) and RAM returns a ROYAL STAG (200).
     */
    void sales() {
        Items.create("ROYAL STAG 750", 250, 24, 2400);
        Items.create("OLD MONK 750", 150, 24, 1200);
        Books.ledger("RAM TRADERS", 26, 2, "ASSET", 0, "", "");
        Books.ledger("SHYAM STORES", 26, 2, "ASSET", 0, "", "");
        // The helper has already saved the three bottles. The case of OLD MONK is added and the
        // sale saved again: 3 × 200 + 12 × 100 = 1800.
        Sale s = sale(0, "RAM", "ROYAL", 3, "BTLS");
        Sales.item(s, "OLD", 1, "CASE");
        Sales.saved(s);
        s = sale(1, null, "ROYAL", 2, "BTLS");
        // A final copy for the lambda below, because s is reassigned.
        Sale cash = s;
        edt(() -> {
            Screens.<JButton>part(cash, "btnMore").doClick();
            XtraWin_Sales more = Screens.front(desktop, XtraWin_Sales.class);
            Screens.<JTextField>part(more, "tf_DiscP").setText("10");
            Screens.<JButton>part(more, "btnSave").doClick();
        });
        // 2 × 200 = 400, less 10%, gives 360.
        assertEquals(360, Sales.saved(s).getGrandTotal());
        sale(2, "SHYAM", "OLD", 6, "BTLS");
        Sale_Return r = Sales.open(desktop, new Sale_Return());
        Sales.date(r, Sales.day(2));
        Sales.party(r, "RAM");
        Sales.item(r, "ROYAL", 1, "BTLS");
        Sales.saved(r);
    }

    /**
     * A null party leaves the sale without a party, and the sale is saved before it is returned.
     */
    Sale sale(int day, String party, String item, int qnty, String unit) {
        Sale s = Sales.open(desktop, new Sale());
        Sales.date(s, Sales.day(day));
        if (party != null) {
            Sales.party(s, party);
        }
        Sales.item(s, item, qnty, unit);
        Sales.saved(s);
        return s;
    }

    <T extends Report_Window> T report(T window, int rows) {
        Sales.open(desktop, window);
        Sales.year(window);
        JTable table = Screens.part(window, "table");
        Screens.waitFor(() -> table.getRowCount() == rows);
        return window;
    }

    static String total(Report_Window w, int i) {
        // The window's totals are an array of labels, picked here by index.
        return Screens.<JLabel[]>part(w, "totals")[i].getText();
    }

    static String cell(Report_Window w, int row, int col) {
        return String.valueOf(Screens.<JTable>part(w, "table").getValueAt(row, col));
    }

    @Test
    void theSaleReportsShowTheSalesOfTheDaysByPartyMonthItemAndCategoryAndTheReturns() throws Throwable {
        sales();

        Datewise datewise = report(new Datewise(), 3);
        // 1800 + 360 + 600 = 2760 over 3 invoices. The 40.00 is the discount on the 400 cash sale.
        assertEquals("2760.00", total(datewise, 2));
        assertEquals("3", total(datewise, 3));
        assertEquals("40.00", cell(datewise, 1, 8));

        Partywise party = report(new Partywise(ramId(), Sales.day(0), Sales.day(364)), 1);
        // RAM's 1800 purchase; the 200 return is not taken off here.
        assertEquals("1800.00", total(party, 4));

        Party_Summery summary = report(new Party_Summery(), 3);
        assertEquals("2760.00", total(summary, 4));

        Sale_MonthlySummary monthly = Sales.open(desktop, new Sale_MonthlySummary());
        Screens.waitFor(() -> Screens.<JTable>part(monthly, "table").getRowCount() == 13);
        // cells drops the first two columns. The rest read 3 invoices, a gross of 2800 (1800 + 400
        // + 600), 40.00 discount and 2760.00 net.
        assertEquals("3|2800.00|40.00|0.00|0.00|2760.00", cells(monthly, 0));
        assertEquals("3|2800.00|40.00|0.00|0.00|2760.00", cells(monthly, 12));

        Sales_ItemSummary items = report(new Sales_ItemSummary(), 2);
        int stag = Screens.row(items.getTable(), 2, "ROYAL STAG 750");
        assertEquals("5 BTLS", cell(items, stag, 4));
        // With two rows, 1 - stag is the other row, OLD MONK: one case of 12 plus 6 gives 18
        // bottles, and ROYAL STAG gives 3 + 2 = 5.
        assertEquals("18 BTLS", cell(items, 1 - stag, 4));
        edt(() -> Screens.keyOnRow(items.getTable(), stag, KeyEvent.VK_ENTER, 0));
        Sales_Item_InInvoice inInvoices = Screens.front(desktop, Sales_Item_InInvoice.class);
        // Enter on ROYAL STAG lists the two invoices that sold it.
        Screens.waitFor(() -> inInvoices.getTable().getRowCount() == 2);

        Sale_By_Category category = report(new Sale_By_Category(), 1);
        // Both items are in the one category row: 5 + 18 = 23.
        assertEquals("23 BTLS", cell(category, 0, 4));
        edt(() -> Screens.keyOnRow(Screens.part(category, "table"), 0, KeyEvent.VK_ENTER, 0));
        assertEquals("4", total(Screens.front(desktop, Sale_By_Category.class), 0));

        Sale_By_Item byItem = Sales.open(desktop, new Sale_By_Item());
        Sales.year(byItem);
        JTextField item = Screens.part(byItem, "TF_Item");
        edt(() -> {
            Screens.type(item, "OLD");
            // Typing "OLD" and pressing Enter picks the item; it then shows 2 invoices and 18
            // bottles.
            Screens.key(item, KeyEvent.VK_ENTER, 0);
        });
        assertEquals("2", total(byItem, 0));
        assertEquals("18 BTLS", total(byItem, 4));

        SR_ItemSummary returned = report(new SR_ItemSummary(), 1);
        // One returned bottle is shown as "1 BTL", in the singular.
        assertEquals("1 BTL", cell(returned, 0, 4));
        SR_MonthlySummary srMonthly = Sales.open(desktop, new SR_MonthlySummary());
        Screens.waitFor(() -> Screens.<JTable>part(srMonthly, "table").getRowCount() == 13);
        assertEquals("1|200.00|0.00|0.00|0.00|200.00", cells(srMonthly, 12));
    }

    static long ramId() {
        return (long) Sales.value("SELECT ID FROM LEDGER_MASTER WHERE LEDGER_NAME = 'RAM TRADERS'");
    }

    static String cells(Report_Window w, int row) {
        // The pattern removes everything up to the second "|", which drops the first two cells.
        return Screens.row(Screens.part(w, "table"), row).replaceFirst("^[^|]*\\|[^|]*\\|", "");
    }
}
