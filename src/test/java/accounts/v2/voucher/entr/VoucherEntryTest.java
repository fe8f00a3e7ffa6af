/*
 * Checks voucher entry: validation before anything is saved, per-type numbering after the fiscal
 * year prefix, the postings each voucher makes including its tax share, editing a saved voucher
 * from its list, and tax on a journal. Every test starts from TestDb.fresh, and the first two link
 * tax 8 to the LIQUOR_VAT ledger before a taxed payment is entered. Results are read back through
 * numbers, which lists one type's vouchers, and posted, whose two values the assertions compare as
 * debit then credit for a ledger over a date range.
 */
package accounts.v2.voucher.entr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Vouchers.day;
import static support.Vouchers.enter;
import static support.Vouchers.key;
import static support.Vouchers.linkTax;
import static support.Vouchers.opened;
import static support.Vouchers.posted;
import static support.Vouchers.tax;
import static support.Vouchers.type;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.db.account.load.StatementLoader;
import accounts.models.Accounts;
import accounts.models.AcVouchers;
import accounts.v2.voucher.payment.Payment_ViewAll;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import support.TestDb;
import support.Vouchers;
import uiAction.win.WindowOpener;

class VoucherEntryTest {

    /**
     * These are ledger ids in the fresh test database used by the posted checks; the last test
     * passes 7 directly.
     */
    static final long CASH = 1, SALES = 2, PURCHASE = 3, STOCK = 8, LIQUOR_VAT = 9, BANK = 13;

    /**
     * Collects "voucherNo amount" for each voucher of the type dated 4/1 to 6/1, in the loader's
     * order. The first test shows this order is not by number, since fy/4 comes before fy/1.
     */
    List<String> numbers(String type) {
        List<String> no = new ArrayList<>();
        for (AcVouchers v : new AcVchList().LoadListByVch(day(4, 1), day(6, 1), type)) {
            no.add(v.getVoucherNo() + " " + v.getAmount());
        }
        return no;
    }

    @Test
    void eachVoucherTypeIsNumberedAndPostedAndItsTaxGoesToTheTaxLedger() {
        TestDb.fresh();
        linkTax(8, LIQUOR_VAT);
        Ac_Payment payment = new Ac_Payment();
        // Three bad entries are tried in turn: a missing second ledger, the same ledger on both
        // sides, and a zero amount. Each one only sets a message, and the empty list below shows
        // none of them took a number.
        enter(payment, day(4, 10), "PURCHASE A/C", null, "500");
        assertEquals("SELECT BOTH LEDGERS FROM THE LIST", payment.getLMessage().getText());
        enter(payment, day(4, 10), "CASH", "CASH", "500");
        assertEquals("THE TWO LEDGERS MUST DIFFER", payment.getLMessage().getText());
        enter(payment, day(4, 10), "PURCHASE A/C", "CASH", "0");
        assertEquals("ENTER AN AMOUNT ABOVE ZERO", payment.getLMessage().getText());
        assertEquals(List.of(), numbers("PAYMENT"));

        // VAT 14.5% on 200 is 29. That 29 is credited to the tax ledger and makes this voucher's
        // total 229.00.
        tax(payment, "VAT 14.5%");
        enter(payment, day(4, 20), "PURCHASE A/C", "BANK", "200");
        String fy = conf.Application.FISCAL_YEAR;
        assertEquals("SAVED: " + fy + "/1", payment.getLMessage().getText());
        // The sample adds three more payments, which take numbers 2 to 4 after the refused
        // attempts used none.
        Vouchers.sample();

        assertEquals(List.of(fy + "/4 70.0", fy + "/1 200.0", fy + "/3 200.0", fy + "/2 500.0"), numbers("PAYMENT"));
        for (String type : new String[]{"RECEIPT", "JOURNAL", "CONTRA", "CREDIT NOTE", "DEBIT NOTE"}) {
            assertEquals(1, numbers(type).size(), type);
            assertTrue(numbers(type).get(0).startsWith(fy + "/1 "), type);
        }
        // A payment debits the total with tax, credits the amount, and credits the tax to its ledger.
        assertArrayEquals(new double[]{799, 40}, posted(PURCHASE, day(4, 1), day(5, 31)));
        assertArrayEquals(new double[]{0, 200}, posted(BANK, day(4, 20), day(4, 20)));
        assertArrayEquals(new double[]{0, 29}, posted(LIQUOR_VAT, day(4, 1), day(5, 31)));
        assertArrayEquals(new double[]{50, 300}, posted(SALES, day(4, 1), day(5, 31)));
        List<String> cash = new ArrayList<>();
        for (Accounts a : new StatementLoader(CASH).getStatement(day(4, 1), day(6, 1))) {
            cash.add(a.getVoucher_type() + " " + a.getDebit() + " " + a.getCredit() + " " + a.getBalance() + " " + a.getCrdr());
        }
        // The running balance starts from a zero opening row. It goes 500 Cr, less the 300 receipt
        // to 200 Cr, then adds the 100, 70 and 50 credits to reach 420 Cr, and the 40 debit note
        // leaves 380 Cr.
        assertEquals(List.of("OPP. BALANCE 0.0 0.0 0.0 Dr", "PAYMENT 0.0 500.0 500.0 Cr", "RECEIPT 300.0 0.0 200.0 Cr",
                "CONTRA 0.0 100.0 300.0 Cr", "PAYMENT 0.0 70.0 370.0 Cr", "CREDIT NOTE 0.0 50.0 420.0 Cr",
                "DEBIT NOTE 40.0 0.0 380.0 Cr"), cash);
    }

    @Test
    void aVoucherOpenedFromItsListAndSavedWithAnotherAmountMovesItsPostings() {
        TestDb.fresh();
        linkTax(8, LIQUOR_VAT);
        Ac_Payment payment = new Ac_Payment();
        tax(payment, "VAT 14.5%");
        enter(payment, day(4, 12), "PURCHASE A/C", "BANK", "200");

        JDesktopPane desktop = Vouchers.desktop();
        Payment_ViewAll list = new Payment_ViewAll(day(4, 1), day(4, 30));
        new WindowOpener(desktop).Open(list);
        JTable table = Vouchers.find(list, JTable.class, null);
        table.setRowSelectionInterval(0, 0);
        // Enter on the first row opens that voucher in a new Ac_Payment frame, showing the 200 +
        // 29 tax total as 229.00.
        key(table, KeyEvent.VK_ENTER);
        Ac_Payment edit = opened(desktop, Ac_Payment.class);
        assertEquals("229.00", edit.getTfTotalAmount().getText());
        // At 300 the 14.5% tax becomes 43.5, so purchase is debited 343.5. The voucher keeps
        // number 1 rather than taking a new one, and STOCK stays untouched.
        type(edit.getTfAmount(), "300");
        Vouchers.find(edit, AbstractButton.class, "Save").doClick();

        assertTrue(edit.isClosed());
        assertEquals(List.of(conf.Application.FISCAL_YEAR + "/1 300.0"), numbers("PAYMENT"));
        assertArrayEquals(new double[]{343.5, 0}, posted(PURCHASE, day(4, 1), day(4, 30)));
        assertArrayEquals(new double[]{0, 300}, posted(BANK, day(4, 1), day(4, 30)));
        assertArrayEquals(new double[]{0, 43.5}, posted(LIQUOR_VAT, day(4, 1), day(4, 30)));
        assertArrayEquals(new double[]{0, 0}, posted(STOCK, day(4, 1), day(4, 30)));
    }

    @Test
    void aTaxWithoutItsLedgerIsRefusedAndNoTaxTakesTheTaxOff() {
        TestDb.fresh();
        Ac_Journal journal = new Ac_Journal();
        tax(journal, "GST 5%");
        // GST 5% lifts the total to 105.00, but this test links no ledger for it, so the save is
        // refused with a message.
        enter(journal, day(4, 15), "ROUND OFF", "REBATE ON PURCHASE", "100");
        assertEquals("105.00", journal.getTfTotalAmount().getText());
        assertEquals("THE TAX CHOSEN HAS NO LEDGER", journal.getLMessage().getText());
        // NO TAX brings the tax back to 0.00. After F2 and Escape the glass pane is hidden, and
        // Save then debits the plain 100 to ledger 7.
        tax(journal, "NO TAX");
        assertEquals("0.00", journal.getTfTaxAmount().getText());
        key(journal, KeyEvent.VK_F2);
        key(journal, KeyEvent.VK_ESCAPE);
        assertTrue(!journal.getGlassPane().isVisible());
        Vouchers.find(journal, AbstractButton.class, "Save").doClick();
        assertEquals(List.of(conf.Application.FISCAL_YEAR + "/1 100.0"), numbers("JOURNAL"));
        assertArrayEquals(new double[]{100, 0}, posted(7, day(4, 15), day(4, 15)));
    }
}
