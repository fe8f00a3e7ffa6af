/*
 * Drives the purchase screens end to end on a desktop rebuilt before each test, then checks
 * vouchers, stock and LEDGER_ACCOUNT rows through SQL. The first test saves two purchases with TCS
 * switched on and then off, applies a rebate, and reopens the first purchase from the datewise
 * list to add a line and raise a rate. The second test saves a purchase order and a proforma, then
 * confirms they create neither stock movements nor postings and that their lists and party summary
 * show them. Screen work, waiting and queries all go through the support helpers.
 */
package px.tipple.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Purchases.no;
import static support.Sales.edt;
import static support.Sales.value;

import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import preference.models.Preference;
import preference.models.PreferenceNos;
import px.tipple.db.models.InvVoucherMaster;
import support.Items;
import support.Purchases;
import support.Sales;
import support.Screens;

class PurchaseTest {

    JDesktopPane desktop;

    @BeforeEach
    void start() {
        // A fresh desktop for every test, so frames opened by one test are not found by the next.
        desktop = Purchases.desktop();
    }

    /**
     * The supplier's, purchase account's and TCS ledger's rows of a purchase.
     */
    static String postings(String vchNo) {
        // Joins three amounts as "supplier credit / purchase account debit / TCS debit". For the
        // first purchase, 13029 = 12900 + 129, so the supplier is credited with the goods plus
        // TCS.
        return value("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'PURCHASE' AND VOUCHER_NO = ? AND LEDGER_ID > 13",
                vchNo) + " / " + value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE VOUCHER_NO = ? AND LEDGER_ID = 3", vchNo)
                + " / " + value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE VOUCHER_NO = ? AND LEDGER_ID = 12", vchNo);
    }

    /**
     * Reads the inward value for godown 1 only, which the edit below compares before and after a
     * rate change.
     */
    static final String STAG_INWARD_VALUE = "SELECT INWARD_VALUE FROM INVENTORY_STOCK WHERE INV_ID = ? AND GODOWN_ID = 1";

    @Test
    void purchasesFromTwoSuppliersAreNumberedStockedPostedWithTcsAsSetAndEditedFromTheirList() throws Exception {
        Purchase p = Screens.open(desktop, new Purchase());
        Sales.party(p, "SHYAM");
        Sales.item(p, "ROYAL", 2, "CASE");
        Purchases.saved(p);
        Screens.type(Screens.part(p, "TF_ItemSearch"), "OLD");
        Screens.key(Screens.<JTextField>part(p, "TF_ItemSearch"), KeyEvent.VK_ENTER, 0);
        // A quantity of 0 is refused with a prompt, and the table stays at one line.
        Sales.line(p, "0", "BTLS", null);
        assertEquals("ENTER THE QUANTITY", Screens.<JLabel>part(Screens.part(p, "itemEntry"), "L_Message").getText());
        assertEquals(1, Screens.<JTable>part(p, "item_table").getRowCount());
        Sales.line(p, "6", "BTLS", null);
        InvVoucherMaster m = Purchases.saved(p);
        assertEquals(no(1), m.getVoucherNo());
        assertEquals(Purchases.SHYAM, m.getLedgerId());
        assertEquals(12900, m.getTotalAmountBilled());
        // 129 is 1% of the 12900 billed, which is also shown on the TCS label.
        assertEquals(13029, m.getGrandTotal());
        assertEquals("129.00", Screens.<JLabel>part(p, "L_Tcs").getText());
        assertEquals(2, value("SELECT COUNT(*) FROM INV_VOUCHER WHERE MASTER_ID = ? AND IO_TYPE = 'I'", m.getId()));
        Sales.stock(Purchases.STAG, 48);
        Sales.stock(Purchases.MONK, 6);
        assertEquals("13029.0 / 12900.0 / 129.0", postings(no(1)));

        Preference.setValue(PreferenceNos.P_CALCULATE_TCS, "NO");
        Purchase p2 = Screens.open(desktop, new Purchase());
        Purchases.date(p2, Purchases.day(10));
        Sales.party(p2, "SUPREME");
        Sales.item(p2, "ROYAL", 12, "BTLS");
        InvVoucherMaster m2 = Purchases.saved(p2);
        assertEquals(no(2), m2.getVoucherNo());
        // The stored date is 12 hours (12 × 3,600,000 ms) before the day that was picked.
        assertEquals(Purchases.day(10) - 12 * 3600_000L, m2.getLongDate());
        // With TCS off, the TCS debit is 0 and the supplier credit equals the 6000 of goods.
        assertEquals("6000.0 / 6000.0 / 0.0", postings(no(2)));
        Sales.stock(Purchases.STAG, 60);

        Screens.<JTextField>part(p2, "TF_Rebate").setText("250");
        Screens.key(Screens.<JTextField>part(p2, "TF_Rebate"), KeyEvent.VK_ENTER, 0);
        // Polls for the rebate's credit on ledger 14 rather than asserting at once after Enter.
        Screens.waitFor(() -> value("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 14 AND VOUCHER_NO = ?", no(2)) == 250);
        assertEquals(250, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'REBATE' AND LEDGER_ID = ?", Purchases.SUPREME));
        assertEquals(250, value("SELECT REBATE_AMOUNT FROM INV_VOUCHER_REBATE WHERE MASTER_ID = ?", m2.getId()));

        p.dispose();
        p2.dispose();
        // TCS is turned back on before the edit, so the re-save recomputes it: 165 is 1% of 16500.
        Preference.setValue(PreferenceNos.P_CALCULATE_TCS, "YES");
        pos.ui.purchase.Datewise list = Screens.open(desktop, new pos.ui.purchase.Datewise());
        JTable rows = Screens.part(list, "table");
        assertEquals(2, rows.getRowCount());
        Screens.key(rows, Screens.find(rows, no(1)), "ENTER");
        Purchase edit = Screens.front(desktop, Purchase.class);
        // Pressing Enter on the list row opens the purchase; the test waits until both stored
        // lines have loaded.
        Screens.waitFor(() -> Screens.<JTable>part(edit, "item_table").getRowCount() == 2);
        assertEquals("SHYAM & SONS", Screens.<JTextField>part(edit, "TF_LedgerName").getText());
        Sales.item(edit, "OLD", 1, "CASE");
        m = Purchases.saved(edit);
        // Re-saving the edited purchase keeps the same master row rather than adding a new
        // voucher.
        assertEquals(m.getId(), value("SELECT ID FROM INV_VOUCHER_MASTER WHERE VOUCHER_NO = ? AND VCH_TYPE = 'PURCHASE'", no(1)));
        assertEquals("16665.0 / 16500.0 / 165.0", postings(no(1)));
        Sales.stock(Purchases.MONK, 30);
        double stagValue = value(STAG_INWARD_VALUE, Purchases.STAG);
        JTable items = Screens.part(edit, "item_table");
        JTextField price = Screens.part(Screens.part(edit, "itemEntry"), "TF_Price");
        edt(() -> {
            // Escape leaves the price field first, then Enter on the ROYAL row loads that line
            // back into the entry for its new price.
            Screens.key(price, KeyEvent.VK_ESCAPE, 0);
            Screens.key(items, Screens.find(items, "ROYAL"), "ENTER");
            price.setText("6500");
            Screens.key(price, KeyEvent.VK_ENTER, 0);
        });
        Purchases.saved(edit);
        Screens.waitFor(() -> value(STAG_INWARD_VALUE, Purchases.STAG) != stagValue);
        // The rise of 1000 is 2 cases times the 500 price increase, which shows the quantity
        // stayed the same.
        assertEquals(stagValue + 1000, value(STAG_INWARD_VALUE, Purchases.STAG), "a rate raised on 2 cases, the same quantity");
        // After several re-saves the purchase still has exactly three postings, so the old rows
        // were replaced rather than added to.
        assertEquals(3, value("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'PURCHASE' AND VOUCHER_NO = ?", no(1)));
        // The list opened earlier still shows the second purchase with its supplier's name.
        assertTrue(Screens.row(rows, Screens.find(rows, no(2))).contains("SUPREME DISTILLERS"));
    }

    @Test
    void aPurchaseOrderAndAProformaAreNumberedAndListedWithoutStockOrPostings() throws Exception {
        Items.create("BLENDERS PRIDE", 700, 12, 7200);
        Purchase_Order o = Screens.open(desktop, new Purchase_Order());
        Sales.party(o, "SUPREME");
        Sales.item(o, "ROYAL", 3, "CASE");
        // Saved once with one line, then saved again after a second line is added, as in the
        // purchase flow.
        Purchases.saved(o);
        Sales.item(o, "OLD", 1, "CASE");
        InvVoucherMaster order = Purchases.saved(o);
        assertEquals(21600, order.getGrandTotal());
        Proforma pro = Screens.open(desktop, new Proforma());
        Sales.party(pro, "SHYAM");
        Sales.item(pro, "BLENDERS", 2, "BTLS");
        InvVoucherMaster proforma = Sales.saved(pro);
        assertEquals(1200, proforma.getGrandTotal());
        // Both are numbered 1, so orders and proformas each keep their own number series.
        assertEquals(no(1) + " " + no(1), order.getVoucherNo() + " " + proforma.getVoucherNo());
        assertEquals("PURCHASE_ORDER PROFORMA", order.getVchType() + " " + proforma.getVchType());
        Sales.stock(Purchases.STAG, 24);
        // No stock rows other than 'N/A' and no postings other than opening balances exist, so
        // neither voucher touched stock or accounts.
        assertEquals(0, value("SELECT COUNT(*) FROM INV_VOUCHER WHERE IO_TYPE <> 'N/A'"));
        assertEquals(0, value("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE <> 'OPP. BALANCE'"));

        JTable orders = Screens.part(Screens.open(desktop, new pos.ui.purchase_order.Datewise()), "table");
        JTable proformas = Screens.part(Screens.open(desktop, new pos.ui.proforma.Datewise()), "table");
        // A list row is matched as pipe-joined cells: number, type, party id, party name, quantity
        // and total.
        assertTrue(Screens.row(orders, 0).contains(no(1) + "|PURCHASE_ORDER|" + Purchases.SUPREME + "|SUPREME DISTILLERS| 4 CASE|21600.00"),
                Screens.row(orders, 0));
        assertTrue(Screens.row(proformas, 0).contains(no(1) + "|" + Purchases.SHYAM + "|SHYAM & SONS"), Screens.row(proformas, 0));
        JTable parties = Screens.part(Screens.open(desktop, new pos.ui.purchase_order.Party_Summery()), "table");
        Screens.key(parties, 0, "ENTER");
        // Enter on the party summary opens the partywise list, whose first total label must equal
        // the order's total.
        JLabel[] totals = Screens.part(Screens.front(desktop, pos.ui.purchase_order.Partywise.class), "totals");
        assertEquals("21600.00", totals[0].getText(), "the order's item total");
        Screens.key(orders, 0, "ENTER");
        Purchase_Order edit = Screens.front(desktop, Purchase_Order.class);
        // Opening the order from its list loads both of its lines for editing.
        Screens.waitFor(() -> Screens.<JTable>part(edit, "item_table").getRowCount() == 2);
    }
}
