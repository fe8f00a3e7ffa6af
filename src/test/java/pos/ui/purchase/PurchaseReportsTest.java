/*
 * Drives the purchase, purchase-order and proforma report screens on a Swing desktop against the
 * vouchers saved in start(), and checks each screen's row count, totals strip and chosen rows. The
 * helpers read a report's "table" and "totals" parts through Screens and pick a party from the
 * report's search glass pane. Several steps press a key on a row and then fetch the screen that
 * key brought forward with Screens.front, so each of those checks depends on the step just before
 * it. Both tests begin from the same vouchers.
 */
package pos.ui.purchase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Purchases.no;

import accounts.v2.account.ledger.ui.Ledger_Statement;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pos.parts.common.VchTypeLedger_Search;
import pos.report.stockio.ui.Itemwise_By_Party;
import pos.report.stockio.ui.Purchase_Item_Category;
import pos.report.stockio.ui.Purchase_Order_Item_Summery;
import pos.report.stockio.ui.Purchase_Item_Group;
import pos.ui.rebate.Purchase_Rebate;
import px.tipple.db.models.Rebate;
import px.tipple.db.pos.rebate.Rebate_Save;
import px.tipple.pos.prof.ui.Prof_ItemSummary;
import px.tipple.pos.purchase.ui.Purchase_ItemSummary;
import px.tipple.pos.purchase.ui.Purchase_MonthlySummary;
import support.Entries;
import support.Purchases;
import support.Sales;
import support.Screens;

class PurchaseReportsTest {

    JDesktopPane desktop;
    /**
     * Ledger and item ids copied from support.Purchases so the assertions can match them inside
     * rows.
     */
    long stag, beer, shyam, supreme;

    /**
     * 4 May: 2 cases of STAG at 6000 and a case of KINGFISHER at 1200 from SHYAM (TCS 132); 12 May:
     * 12 STAG at 500 from SUPREME (TCS 60, a rebate of 100); 20 May: 6 KINGFISHER at 100 from SHYAM
     * (TCS 6); and a sale, an order and a proforma in May.
     */
    @BeforeEach
    void start() {
        desktop = Purchases.desktop();
        stag = Purchases.STAG;
        beer = Purchases.BEER;
        shyam = Purchases.SHYAM;
        supreme = Purchases.SUPREME;
        // Each line is item id, quantity, unit and rate; with 12 bottles to a case, as the totals
        // imply, the three purchases come to 24+12+12+6 = 54 BTLS and 12000+1200+6000+600 = 19800.
        Purchases.purchase(shyam, Entries.day(4, 10)).add(stag, 2, "CASE", 6000).add(beer, 1, "CASE", 1200);
        Purchases.purchase(supreme, Entries.day(12, 10)).add(stag, 12, "BTLS", 500);
        Purchases.purchase(shyam, Entries.day(20, 10)).add(beer, 6, "BTLS", 100);
        // The sale, the two orders and the proforma fall in the same range, so each report must
        // leave out the voucher types it does not cover.
        Entries.sale(Entries.day(21, 10)).add(stag, 2, "BTLS", 600);
        Purchases.order(supreme, Entries.day(5, 10)).add(stag, 3, "CASE", 6000);
        Purchases.order(shyam, Entries.day(6, 10)).add(beer, 2, "CASE", 1200);
        Purchases.proforma(shyam, Entries.day(7, 10)).add(stag, 6, "BTLS", 700);
    }

    static JTable table(JInternalFrame report) {
        return Screens.part(report, "table");
    }

    /**
     * Joins the text of every label in the "totals" part with single spaces, giving one string per
     * strip such as "19800.00 198.00 19998.00 3".
     */
    static String totals(JInternalFrame report) {
        StringBuilder sb = new StringBuilder();
        for (JLabel l : Screens.<JLabel[]>part(report, "totals")) {
            sb.append(l.getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Picks the party from the report's party list as a user types and presses Enter.
     */
    static void party(JInternalFrame report, String name) {
        // The party list appears later as the report's glass pane, and the wait keeps the typing
        // from reaching a field that is not yet shown.
        Screens.waitFor(() -> report.getGlassPane() instanceof VchTypeLedger_Search && report.getGlassPane().isVisible());
        JTextField tf = ((VchTypeLedger_Search) report.getGlassPane()).getTF_Search();
        Screens.type(tf, name);
        Screens.key(tf, KeyEvent.VK_ENTER, 0);
    }

    @Test
    void purchaseReportsShowTheRangesPurchasesByDatePartyItemGroupTaxTcsMonthAndRebate() throws Exception {
        Datewise datewise = Screens.open(desktop, new Datewise());
        assertEquals(3, table(datewise).getRowCount());
        // 19800 net plus TCS 132+60+6 = 198 gives 19998 over 54 BTLS and 3 purchase vouchers; the
        // order, proforma and sale add nothing.
        assertEquals("0.00 198.00 19800.00 198.00 19998.00 54 BTLS 3", totals(datewise));
        assertTrue(Screens.row(table(datewise), 0).contains(no(3) + "|PURCHASE|" + shyam + "|SHYAM & SONS"));
        // CTRL_P prints the table, and the preview must carry the voucher number of the first row.
        Screens.key(table(datewise), 0, "CTRL_P");
        assertTrue(Screens.previewWindow().contains(no(3)));

        Partywise partywise = Screens.open(desktop, new Partywise());
        party(partywise, "SHYAM");
        assertEquals(2, table(partywise).getRowCount());
        // Only shyam's two purchases count: 12000+1200+600 = 13800, TCS 138, total 13938.
        assertEquals("0.00 0.00 0.00 0.00 13800.00 138.00 13938.00 2", totals(partywise));

        Party_Summery summary = Screens.open(desktop, new Party_Summery());
        JTable parties = table(summary);
        assertEquals(2, parties.getRowCount());
        // Shyam's line spans his first and last purchase dates with a count of 2; the line itself
        // is passed as the failure message.
        assertTrue(Screens.line(parties, 1, "SHYAM & SONS").contains("04-05-2026 | 20-05-2026 | 2 |"), Screens.line(parties, 1,
                "SHYAM & SONS"));
        // Enter on the supreme row opens Partywise for that party, which lists its one purchase.
        Screens.key(parties, Screens.row(parties, 1, "SUPREME DISTILLERS"), "ENTER");
        assertEquals(1, table(Screens.front(desktop, Partywise.class)).getRowCount());

        Item_List_ByParty lines = Screens.open(desktop, new Item_List_ByParty());
        party(lines, "SHYAM");
        assertEquals(3, table(lines).getRowCount());
        // The first four tokens of the strip are dropped; the rest is shyam's 13800 over 3 item
        // lines and 24+12+6 = 42 BTLS.
        assertEquals("13800.00 3 42 BTLS", totals(lines).replaceFirst("^(\\S+ ){4}", ""));
        Item_Summary_ByParty items = Screens.open(desktop, new Item_Summary_ByParty());
        party(items, "SHYAM");
        // The beer line for shyam adds the case and the loose bottles: 12+6 = 18 BTLS and 1200+600
        // = 1800.
        assertTrue(Screens.line(table(items), 1, "KINGFISHER").endsWith("| 18 BTLS | 0.00 | 0.00 | 0.00 | 0.00 | 1800.00"));
        assertEquals("13800.00 2 42 BTLS", totals(items).replaceFirst("^(\\S+ ){4}", ""));
        // Enter on an item row opens Itemwise_By_Party with that item's two purchase lines.
        Screens.keyOnRow(table(items), Screens.row(table(items), 1, "KINGFISHER"), KeyEvent.VK_ENTER, 0);
        Itemwise_By_Party itemLines = Screens.front(desktop, Itemwise_By_Party.class);
        assertEquals(2, table(itemLines).getRowCount());
        assertEquals("18 BTLS 0.00 1800.00 2", totals(itemLines));

        Purchase_Item_Group groups = Screens.open(desktop, new Purchase_Item_Group());
        // The leading id column is dropped; the two stag purchases make this group's 24+12 = 36
        // BTLS and 12000+6000 = 18000.
        assertEquals("LIQUOR|750|12|36 BTLS|18000.00|0.00|18000.00", Screens.row(table(groups), 0).replaceFirst("^\\d+\\|", ""));
        // The two group rows together cover all 54 BTLS and 19800.
        assertEquals("54 BTLS 19800.00 0.00 19800.00 2", totals(groups));

        Tax_Summary_Excise tax = Screens.open(desktop, new Tax_Summary_Excise());
        assertTrue(Screens.line(table(tax), 2, no(2)).contains("SUPREME DISTILLERS |  |  | CS |  12 BTLS | 0.00"));
        assertEquals("0.00 0.00 0.00 3", totals(tax));
        Tcs_Summary tcs = Screens.open(desktop, new Tcs_Summary());
        assertEquals("19800.00 198.00 19998.00 3", totals(tcs));
        // L on the row of voucher no(2) opens the ledger statement of that voucher's party.
        Screens.key(table(tcs), Screens.find(table(tcs), no(2)), "L");
        assertTrue(Screens.front(desktop, Ledger_Statement.class).getTitle().contains("SUPREME"));

        Purchase_MonthlySummary monthly = Screens.open(desktop, new Purchase_MonthlySummary());
        // The monthly rows fill in the background, so the test waits for all 13 before reading row
        // 1.
        Screens.waitFor(() -> table(monthly).getRowCount() == 13);
        assertEquals("2|May 2026|3|19800.00|0.00|0.00|0.00|19998.00", Screens.row(table(monthly), 1));
        Purchase_ItemSummary bought = Screens.open(desktop, new Purchase_ItemSummary());
        Sales.year(bought);
        // Sales.year widens the item summary to the whole year before its totals are read.
        assertEquals("2 54 BTLS 19800.00 0.00 19800.00", totals(bought));
        Purchase_Item_Category categories = Screens.open(desktop, new Purchase_Item_Category());
        assertEquals(2, table(categories).getRowCount());
        assertTrue(Screens.line(table(categories), 1, "WHISKY( LIQUOR )").contains("| 36 BTLS | 18000.00 |"));

        Purchase_Yearly_Graph graph = Screens.open(desktop, new Purchase_Yearly_Graph());
        JTable months = Screens.part(graph, "table");
        // One row per month; row 0 stays at zero and row 1 holds the three purchases.
        assertEquals(12, months.getRowCount());
        assertEquals("May 2026|3|19800.00|0.00|198.00|0.00|19998.00", Screens.row(months, 1));
        assertEquals("Apr 2026|0|0.00|0.00|0.00|0.00|0.00", Screens.row(months, 0));

        Rebate rebate = new Rebate();
        // The rebate is tied to purchase voucher no(2) by its master id, found by a query on the
        // voucher number.
        rebate.setMasterId((long) Sales.value("SELECT ID FROM INV_VOUCHER_MASTER WHERE VOUCHER_NO = ? AND VCH_TYPE = 'PURCHASE'",
                no(2)));
        rebate.setPartyLegerId(supreme);
        rebate.setRebateLegerId(14);
        rebate.setRebateAmount(100);
        new Rebate_Save().save(rebate);
        Purchase_Rebate rebates = Screens.open(desktop, new Purchase_Rebate());
        // 6060 is that voucher's 6000 plus its TCS of 60, shown beside the rebate of 100.
        assertEquals("12-05-2026|" + no(2) + "|SUPREME DISTILLERS|6060.00|100.00", Screens.row(table(rebates), 0)
                .replaceFirst("^\\d+\\|", ""));
    }

    @Test
    void orderAndProformaReportsShowThemByDateAndParty() throws Exception {
        // The order screens share simple names with this package's purchase screens, so they are
        // written with their full package.
        pos.ui.purchase_order.Datewise orders = Screens.open(desktop, new pos.ui.purchase_order.Datewise());
        assertEquals(2, table(orders).getRowCount());
        // Orders only: 3 cases at 6000 plus 2 at 1200 give 18000+2400 = 20400 over 36+24 = 60
        // BTLS.
        assertEquals("0.00 0.00 20400.00 0.00 20400.00 60 BTLS 2", totals(orders));
        pos.ui.purchase_order.Partywise byParty = Screens.open(desktop, new pos.ui.purchase_order.Partywise());
        party(byParty, "SUPREME");
        assertEquals(1, table(byParty).getRowCount());
        assertTrue(Screens.row(table(byParty), 0).contains("|05-05-2026|" + no(1) + "|"));
        // a range without SUPREME's order shows no totals, not the last load's
        Screens.<JXDatePicker>part(byParty, "dt_to").setDateInMillis(Entries.day(4, 10));
        // Entries.day(4, 10) ends the range before both orders, which fall on days 5 and 6.
        Screens.<JButton>part(byParty, "Btn_Load").doClick();
        assertEquals("0.00 0.00 0.00 0.00 0.00 0.00 0.00 0", totals(byParty));
        pos.ui.purchase_order.Party_Summery orderParties = Screens.open(desktop, new pos.ui.purchase_order.Party_Summery());
        assertEquals(2, table(orderParties).getRowCount());
        Screens.key(table(orderParties), Screens.row(table(orderParties), 1, "SHYAM & SONS"), "ENTER");
        // Shyam's one order is 2 cases at 1200, so the row Enter opens carries 2400.00.
        assertTrue(Screens.row(table(Screens.front(desktop, pos.ui.purchase_order.Partywise.class)), 0).contains("2400.00"));

        Purchase_Order_Item_Summery orderItems = Screens.open(desktop, new Purchase_Order_Item_Summery());
        Sales.year(orderItems);
        assertEquals("2 60 BTLS 20400.00 0.00 20400.00", totals(orderItems));
        Prof_ItemSummary proformaItems = Screens.open(desktop, new Prof_ItemSummary());
        Sales.year(proformaItems);
        // The single proforma line is 6 BTLS at 700 = 4200.
        assertEquals("1 6 BTLS 4200.00 0.00 4200.00", totals(proformaItems));

        pos.ui.proforma.Datewise proformas = Screens.open(desktop, new pos.ui.proforma.Datewise());
        assertEquals("07-05-2026|" + no(1) + "|" + shyam + "|SHYAM & SONS| 6 BTLS|4200.00|0.00|0.00|0.00|4200.00",
                Screens.row(table(proformas), 0).replaceFirst("^\\d+\\|", ""));
        assertEquals("4200.00 0.00 0.00 0.00 4200.00 6 BTLS 1", totals(proformas));
        pos.ui.proforma.Party_Summery proformaParties = Screens.open(desktop, new pos.ui.proforma.Party_Summery());
        assertEquals(1, table(proformaParties).getRowCount());
        assertEquals("4200.00 0.00 0.00 0.00 4200.00 1", totals(proformaParties));
        // Enter on the only party row opens the proforma Partywise, whose one row matches the
        // summary totals.
        Screens.keyOnRow(table(proformaParties), 0, KeyEvent.VK_ENTER, 0);
        pos.ui.proforma.Partywise proformaByParty = Screens.front(desktop, pos.ui.proforma.Partywise.class);
        assertEquals(1, table(proformaByParty).getRowCount());
        assertEquals("4200.00 0.00 0.00 0.00 4200.00 1", totals(proformaByParty));
    }
}
