/*
 * Drives the sale screens (sale, edit from the datewise list, sale return, counter sale with
 * receipt, new party, sale preferences) and checks vouchers, stock and postings through SQL.
 * start() builds a fresh desktop, two items and the RAM TRADERS ledger for every test, and
 * ramsSale() is the shared first step. Swing actions are run through edt(...), and results that
 * arrive later are polled with Screens.waitFor.
 */
package px.tipple.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Sales.edt;
import static support.Sales.value;

import accounts.db.ledger.loader.LedgerListLoader__POS;
import accounts.v2.account.ledger.ui.Trial_Balance;

import conf.Application;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pos.ui.extra.Add_Party;

import preference.ui.Preference_Setup_Sale;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.pos.entr.parts.CounterSale_Receipt;
import px.tipple.pos.entr.parts.XtraWin_Sales;
import px.tipple.pos.sale.ui.Datewise;
import reports.preview.ui.Print_Param;
import support.Books;
import support.Items;
import support.Sales;
import support.Screens;

class SaleTest {

    JDesktopPane desktop;
    /**
     * Ids of the items and party created in start(), used in the stock and ledger checks.
     */
    long stag, monk, ram;

    static String no(int n) {
        // Voucher numbers are the fiscal year, a slash and a running count, so the first sale of
        // the year is FISCAL_YEAR + "/1".
        return Application.FISCAL_YEAR + "/" + n;
    }

    @BeforeEach
    void start() {
        desktop = Sales.desktop();
        stag = Items.create("ROYAL STAG 750", 250, 24, 2400);
        monk = Items.create("OLD MONK 750", 150, 24, 1200);
        ram = Books.ledger("RAM TRADERS", 26, 2, "ASSET", 0, "1 MAIN ROAD", "98640 11111");
    }

    /**
     * RAM buys 3 bottles of ROYAL STAG (200 each) and a case of OLD MONK (1200).
     */
    Sale ramsSale() {
        Sale sale = Sales.open(desktop, new Sale());
        Sales.party(sale, "RAM");
        // Only the ROYAL STAG bottles are added here, and callers add any further lines
        // themselves.
        Sales.item(sale, "ROYAL", 3, "BTLS");
        Sales.saved(sale);
        // Returns the frame still open, so later lines are re-saved onto the same voucher.
        return sale;
    }

    @Test
    void twoItemsSoldToAPartyAndToCashAreNumberedTakenFromStockPostedAndPrinted() throws Exception {
        Sale sale = ramsSale();
        Sales.item(sale, "OLD", 1, "CASE");
        InvVoucherMaster m = Sales.saved(sale);
        assertEquals(ram, m.getLedgerId());
        // 3 bottles at 200 plus one case at 1200 make 1800.
        assertEquals(1800, m.getGrandTotal());
        assertEquals("1800.00", Screens.<JLabel>part(sale, "L_GrandTotal").getText());
        assertEquals(1, value("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE VOUCHER_NO = ? AND LEDGER_ID = ?", no(1), ram));
        assertEquals(2, value("SELECT COUNT(*) FROM INV_VOUCHER WHERE MASTER_ID = ?", m.getId()));
        // 24 − 3 bottles leaves 21, and the case of OLD MONK leaves 12.
        Sales.stock(stag, 21);
        Sales.stock(monk, 12);
        assertEquals(1800, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_NO = ?", ram, no(1)));
        // The party is debited and ledger 2 is credited with the same 1800.
        assertEquals(1800, value("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 2 AND VOUCHER_NO = ?", no(1)));

        edt(() -> {
            Screens.<JButton>part(sale, "jButton12").doClick();
            // The print button opens the print parameters, whose preview gives the invoice text
            // checked below.
            Screens.<JButton>part(Screens.front(desktop, Print_Param.class), "Btn_Preview").doClick();
        });
        String invoice = Screens.previewWindow();
        assertTrue(invoice.contains("ROYAL STAG 750") && invoice.contains("OLD MONK 750") && invoice.contains(no(1)), invoice);

        Items.create("KINGFISHER 650", 120, 24, 1208.40);
        Sale cash = Sales.open(desktop, new Sale());
        Sales.item(cash, "ROYAL", 2, "BTLS");
        Sales.item(cash, "KING", 1, "BTLS");
        assertEquals(no(2), Sales.saved(cash).getVoucherNo());
        // 2 × 200 = 400, and 500.70 − 400 leaves 100.70 for the KINGFISHER bottle; 500.70 is
        // rounded up to 501 with 0.30 round-off.
        assertEquals("501.00 0.30", Screens.<JLabel>part(cash, "L_GrandTotal").getText() + " "
                + Screens.<JLabel>part(cash, "L_RoundOff").getText(), "500.70 rounded up");
        // 21 − 2 = 19.
        Sales.stock(stag, 19);
        assertEquals(501, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 1 AND VOUCHER_NO = ?", no(2)));

        // "pick last price": OLD MONK was last sold by the case
        edt(() -> {
            JTextField search = Screens.part(cash, "TF_ItemSearch");
            Screens.type(search, "OLD");
            Screens.key(search, KeyEvent.VK_ENTER, 0);
        });
        Object entry = Screens.part(cash, "itemEntry");
        assertEquals("CASE", Screens.<JComboBox<?>>part(entry, "CB_Unit").getSelectedItem());
        // The last sale of OLD MONK was one case at 1200, so searching for it fills in the case
        // unit and that price.
        assertEquals("1200.00", Screens.<JTextField>part(entry, "TF_Price").getText());
    }

    @Test
    void aSaleOpenedFromTheDatewiseListTakesAChangedQuantityIntoStockAndPostings() {
        Sale sale = ramsSale();
        long id = Sales.saved(sale).getId();
        edt(() -> sale.doDefaultCloseAction());
        Datewise list = Sales.open(desktop, new Datewise());
        // Pressing Enter on the first list row opens the sale in a Sale frame.
        edt(() -> Screens.key(Screens.part(list, "table"), 0, "ENTER"));
        Sale edit = Screens.front(desktop, Sale.class);
        JTable items = Screens.part(edit, "item_table");
        // Waits for both the item line and the party's address, so the edit starts from a fully
        // loaded voucher.
        Screens.waitFor(() -> items.getRowCount() == 1
                && "1 MAIN ROAD".equals(Screens.<JTextField>part(edit, "TF_Address").getText()));
        // Pressing Enter on the stored line loads it into the entry, so the quantity typed next
        // replaces it.
        edt(() -> Screens.key(items, 0, "ENTER"));
        Sales.line(edit, "5", "BTLS", null);
        InvVoucherMaster m = Sales.saved(edit);
        assertEquals(id, m.getId());
        assertEquals(1000, m.getGrandTotal());
        assertEquals(5, value("SELECT QNTY_BILLED FROM INV_VOUCHER WHERE MASTER_ID = ?", id));
        // Stock is 24 − 5 = 19, not 24 − 3 − 5 = 16, so the edit replaced the old quantity.
        Sales.stock(stag, 19);
        assertEquals(1000, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_NO = ?", ram, no(1)));
    }

    @Test
    void aReturnedBottleComesBackIntoStockAndReversesTheSaleInThePartysAccount() {
        ramsSale();
        Sales.stock(stag, 21);
        Sale_Return back = Sales.open(desktop, new Sale_Return());
        Sales.item(back, "ROYAL", 1, "BTLS");
        // The return is first saved without a party.
        Sales.saved(back);
        // the party picked after the first line moves the stored return and its postings to it
        Sales.party(back, "RAM");
        InvVoucherMaster m = Sales.saved(back);
        Sales.stock(stag, 22);
        assertEquals(1, value("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE VCH_TYPE = 'SALE RETURN' AND VOUCHER_NO = ?"
                + " AND LEDGER_ID = ?", no(1), ram));
        // The party and account postings are looked up by the ids kept on the voucher master.
        assertEquals(200, value("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE ID = ? AND LEDGER_ID = ?", m.getAcIdParty(), ram));
        assertEquals(200, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE ID = ? AND LEDGER_ID = 2", m.getAcIdAccount()));
        // RAM's balance is the 600 sale less the 200 return.
        assertEquals(400, value("SELECT SUM(DEBIT - CREDIT) FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ?", ram));
    }

    @Test
    void aCounterSaleAddsABottleAScanAndPostsItsCashAndBankReceipt() {
        Sale_inCounter counter = Sales.open(desktop, new Sale_inCounter());
        scan(counter, "ROYAL", "1");
        // A second scan of the same item raises that line to 2 rather than adding a line.
        scan(counter, "ROYAL", "2");
        scan(counter, "OLD", "1");
        InvVoucherMaster m = Sales.saved(counter);
        // 2 × 200 + 1 × 100 = 500.
        assertEquals(500, m.getGrandTotal());
        assertEquals(500, value("SELECT PRODUCT_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", m.getId()), "product value");

        edt(() -> {
            Screens.<JButton>part(counter, "BtnReceipt").doClick();
            // The receipt panel opens in the frame's modal layer, and the test takes the first
            // component there.
            Object receipt = counter.getLayeredPane().getComponentsInLayer(JLayeredPane.MODAL_LAYER)[0];
            assertTrue(receipt instanceof CounterSale_Receipt);
            // Cash defaults to the full total before it is split 300 cash and 200 bank.
            assertEquals("500.00", Screens.<JTextField>part(receipt, "TF_Cash").getText());
            Screens.<JTextField>part(receipt, "TF_Cash").setText("300");
            Screens.<JTextField>part(receipt, "TF_Bank").setText("200");
            Screens.<JButton>part(receipt, "btnSave").doClick();
        });
        assertEquals(300, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE ID = ? AND LEDGER_ID = 1", m.getAcIdCashRcpt()));
        // The bank part is debited to ledger 13 and the cash part to ledger 1.
        assertEquals(200, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE ID = ? AND LEDGER_ID = 13", m.getAcIdBankRcpt()));
        assertEquals(1, value("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE CATEGORY = 'COUNTER SALE' AND RECEIPT_TO_BANK = 200"));
        // 24 − 2 = 22 and 24 − 1 = 23.
        Sales.stock(stag, 22);
        Sales.stock(monk, 23);
        Trial_Balance tb = Sales.open(desktop, new Trial_Balance());
        edt(() -> assertEquals("500.00 500.00", Screens.<JLabel>part(tb, "L_Debit").getText() + " "
                + Screens.<JLabel>part(tb, "L_Credit").getText()));
    }

    /**
     * Types (or scans) into the counter's search field and presses Enter on the one item shown;
     * waits for the bill to hold that many.
     */
    void scan(Sale_inCounter counter, String text, String qnty) {
        JTextField search = Screens.part(counter, "TF_ItemSearch");
        JTable stock = Screens.part(counter, "inv_table");
        JTable bill = Screens.part(counter, "item_table");
        edt(() -> Screens.type(search, text));
        // Waits for the stock list to narrow to one match, because Enter takes the item that is
        // shown.
        Screens.waitFor(() -> stock.getRowCount() == 1);
        edt(() -> Screens.key(search, KeyEvent.VK_ENTER, 0));
        // Column 6 of the bill holds the quantity; find returns -1 while the item is absent, and
        // the search field clears once the line is added.
        Screens.waitFor(() -> Screens.find(bill, text) > -1 && qnty.equals("" + bill.getValueAt(Screens.find(bill, text), 6))
                && search.getText().isEmpty());
        // Saves after every scan, so each check sees the stored voucher.
        Sales.saved(counter);
    }

    @Test
    void aNewPartyAddedFromTheSaleIsADebtorThatTheSaleIsPostedTo() {
        Sale sale = Sales.open(desktop, new Sale());
        edt(() -> {
            Screens.<JButton>part(sale, "Btn_AddParty").doClick();
            Add_Party add = Screens.front(desktop, Add_Party.class);
            Screens.<JButton>part(add, "btnSave").doClick();
            // Saving with no name is refused with a prompt and no ledger is created.
            assertEquals("ENTER THE PARTY NAME", Screens.<JLabel>part(add, "L_Message").getText());
            Screens.<JTextField>part(add, "TF_Name").setText("gopal bar");
            Screens.<JTextField>part(add, "TF_Address").setText("STATION ROAD");
            Screens.<JTextField>part(add, "TF_Phone").setText("98640 33333");
            Screens.<JButton>part(add, "btnSave").doClick();
        });
        // Typed in lower case, the name is stored as 'GOPAL BAR' under group 26, the same group
        // given to RAM TRADERS.
        long gopal = (long) value("SELECT ID FROM LEDGER_MASTER WHERE LEDGER_NAME = 'GOPAL BAR' AND CHILD_GROUP_ID = 26");
        // The new party's address is copied straight into the open sale.
        assertEquals("STATION ROAD", Screens.<JTextField>part(sale, "TF_Address").getText());
        assertEquals("98640 33333", new LedgerListLoader__POS().getById(gopal).getPhoneNo());

        Sales.item(sale, "OLD", 2, "BTLS");
        assertEquals(gopal, Sales.saved(sale).getLedgerId());
        // Two bottles at 100 are debited to the new party.
        assertEquals(200, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_NO = ?", gopal, no(1)));
    }

    @Test
    void theSalePreferencesOpenAnItemDiscountPerBottleAndRefuseMoreThanTheStock() {
        Preference_Setup_Sale prefs = Sales.open(desktop, new Preference_Setup_Sale());
        JComboBox<?>[] boxes = Screens.part(prefs, "boxes");
        // Each box index maps to preference id index + 14, so box 1 stores preference 15.
        choose(boxes, 1, 15, "YES");
        choose(boxes, 2, 16, "NO");
        choose(boxes, 3, 17, "NO");
        choose(boxes, 5, 19, "YES");
        choose(boxes, 7, 21, "NO");
        edt(() -> Screens.<JButton>part(prefs, "btnSave").doClick());

        Sale sale = Sales.open(desktop, new Sale());
        Object entry = Screens.part(sale, "itemEntry");
        edt(() -> {
            JTextField search = Screens.part(sale, "TF_ItemSearch");
            Screens.type(search, "ROYAL");
            Screens.key(search, KeyEvent.VK_ENTER, 0);
        });
        assertEquals("DISC / UNIT", Screens.<JLabel>part(entry, "L_Disc").getText());
        Sales.line(sale, "25", "BTLS", "0");
        // 25 bottles exceeds the 24 in stock, so the line is refused and no INV_VOUCHER row is
        // written.
        assertEquals("ONLY 24 BTLS IN STOCK", Screens.<JLabel>part(entry, "L_Message").getText());
        assertEquals(0, value("SELECT COUNT(*) FROM INV_VOUCHER"));
        Sales.line(sale, "4", "BTLS", "5");
        InvVoucherMaster m = Sales.saved(sale);
        // 4 × 200 = 800 for the items, less 5 per bottle × 4 = 20, gives 780.
        assertEquals(780, m.getGrandTotal());
        assertEquals("800.00", Screens.<JLabel>part(sale, "L_ItemTotal").getText());
        // The discount is stored as 5, the per-bottle amount that was entered.
        assertEquals(5, value("SELECT DISC_AMOUNT FROM INV_VOUCHER WHERE MASTER_ID = ?", m.getId()));

        edt(() -> Screens.<JButton>part(sale, "btnMore").doClick());
        XtraWin_Sales more = Screens.front(desktop, XtraWin_Sales.class);
        // The extra window disables the adjustment field and enables the percent discount under
        // these preferences.
        assertFalse(Screens.<JTextField>part(more, "tf_Adjustment").isEnabled());
        assertTrue(Screens.<JTextField>part(more, "tf_DiscP").isEnabled());
    }

    /**
     * Picks the value and presses Enter, which saves it; waits for it to be stored.
     */
    static void choose(JComboBox<?>[] boxes, int box, int prefNo, String value) {
        edt(() -> {
            Screens.select(boxes[box], value);
            // Selecting a value alone stores nothing; the combo's "enterPressed" action is run
            // with a null event to save the choice.
            boxes[box].getActionMap().get("enterPressed").actionPerformed(null);
        });
        // Polls until the PREFERENCE row with that id holds exactly the chosen value.
        Screens.waitFor(() -> value("SELECT COUNT(*) FROM PREFERENCE WHERE ID = ? AND CONFIG_VALUE = ?", prefNo, value) == 1);
    }
}
