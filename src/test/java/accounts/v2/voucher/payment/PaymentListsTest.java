/*
 * Exercises the voucher list, monthly and party summary screens over the shared sample vouchers.
 * rows reads chosen columns of the frame's table, so expected strings name columns by position: 3,
 * 4 and 8 hold the two ledgers and the amount in the payment lists. totals reads a summary line
 * with a per-screen index. The tests cover the cash and bank filter, changing the date range,
 * deleting with and without a confirm, and opening a month's vouchers from the monthly screen.
 */
package accounts.v2.voucher.payment;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Vouchers.answerYes;
import static support.Vouchers.day;
import static support.Vouchers.find;
import static support.Vouchers.key;
import static support.Vouchers.posted;
import static support.Vouchers.range;
import static support.Vouchers.totals;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.v2.voucher.contra.Contra_ViewAll;
import accounts.v2.voucher.crnote.CrNote_ViewAll;
import accounts.v2.voucher.drnote.DrNote_ViewAll;
import accounts.v2.voucher.journals.Journals_ViewAll;
import accounts.v2.voucher.parts.View__List;
import accounts.v2.voucher.receipts.Receipt_Monthly;
import accounts.v2.voucher.receipts.Receipt_ViewAll;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import support.TestDb;
import support.Vouchers;
import uiAction.win.WindowOpener;

class PaymentListsTest {

    static final long CASH = 1, PURCHASE = 3, ROUND_OFF = 7;

    /**
     * Builds one string per table row from the given columns, in the order given.
     */
    static List<String> rows(JInternalFrame f, int... cols) {
        JTable t = find(f, JTable.class, null);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            StringBuilder b = new StringBuilder();
            for (int c : cols) {
                // A separator goes in only once the text is non-empty, so an empty first cell
                // makes the second value follow with no "|".
                b.append(b.length() > 0 ? "|" : "").append(t.getValueAt(r, c));
            }
            rows.add(b.toString());
        }
        return rows;
    }

    @Test
    void eachTypeIsListedForARangeWithTheCashAndBankFilterAndTotals() {
        TestDb.fresh();
        Vouchers.sample();
        Payment_ViewAll payments = new Payment_ViewAll(day(4, 1), day(4, 30));
        // April holds a 200 bank payment and a 500 cash payment. The totals line reads count 2,
        // sum 700.00, cash 500.00 and bank 200.00.
        assertEquals(List.of("ROUND OFF|BANK|200.00", "PURCHASE A/C|CASH|500.00"), rows(payments, 3, 4, 8));
        assertEquals("2 700.00 500.00 200.00", totals(payments, 4));
        // The Cash and Bank buttons each narrow the rows to the payments on that side.
        find(payments, AbstractButton.class, "Cash").doClick();
        assertEquals(List.of("PURCHASE A/C|CASH|500.00"), rows(payments, 3, 4, 8));
        find(payments, AbstractButton.class, "Bank").doClick();
        assertEquals(List.of("ROUND OFF|BANK|200.00"), rows(payments, 3, 4, 8));
        // Widening the range to the end of May adds the 70 cash payment: 3 vouchers, 770 in all,
        // 570 cash and 200 bank.
        range(payments, day(4, 1), day(5, 31));
        assertEquals("3 770.00 570.00 200.00", totals(payments, 4));

        Receipt_ViewAll receipts = new Receipt_ViewAll(day(4, 1), day(5, 31));
        assertEquals(List.of("SALES A/C|CASH|300.00"), rows(receipts, 3, 4, 8));
        Contra_ViewAll contra = new Contra_ViewAll();
        range(contra, day(4, 1), day(5, 31));
        assertEquals(List.of("BANK|CASH|100.00"), rows(contra, 3, 4, 8));
        assertEquals("1 100.00 0.00 100.00", totals(contra, 4));
        // These lists are read from columns 7 and 8 as two amount columns, with the unused side
        // left empty. Each frame yields two rows, for example ROUND OFF debited 10 and REBATE ON
        // PURCHASE credited 10.
        JInternalFrame[] notes = {new Journals_ViewAll(), new CrNote_ViewAll(), new DrNote_ViewAll()};
        List<String> shown = new ArrayList<>();
        for (JInternalFrame f : notes) {
            range(f, day(4, 1), day(5, 31));
            shown.addAll(rows(f, 3, 7, 8));
        }
        assertEquals(List.of("ROUND OFF|10.00|", "REBATE ON PURCHASE||10.00",
                "CASH||50.00", "SALES A/C|50.00|", "CASH|40.00|", "PURCHASE A/C||40.00"), shown);
    }

    @Test
    void aVoucherDeletedFromItsListLeavesTheListsAndTheLedgers() {
        TestDb.fresh();
        Vouchers.sample();
        Payment_ViewAll payments = new Payment_ViewAll(day(4, 1), day(4, 30));
        JTable table = find(payments, JTable.class, null);
        table.setRowSelectionInterval(1, 1);
        // answerYes is set before Delete is pressed. Row 1 is the 500 cash payment, and afterwards
        // neither purchase nor cash has a posting on that date.
        answerYes();
        key(table, KeyEvent.VK_DELETE);
        assertEquals(List.of("ROUND OFF|BANK|200.00"), rows(payments, 3, 4, 8));
        assertEquals(1, new AcVchList().LoadListByVch(day(4, 1), day(4, 30), "PAYMENT").size());
        assertArrayEquals(new double[]{0, 0}, posted(PURCHASE, day(4, 10), day(4, 10)));
        assertArrayEquals(new double[]{0, 0}, posted(CASH, day(4, 10), day(4, 10)));

        Journals_ViewAll journals = new Journals_ViewAll();
        range(journals, day(4, 1), day(4, 30));
        JTable jt = find(journals, JTable.class, null);
        // Rows 0 and 1 both belong to the single April journal. A Delete with no answerYes keeps
        // it, and only the confirmed second Delete removes it along with its round off posting.
        jt.setRowSelectionInterval(1, 1);
        key(jt, KeyEvent.VK_DELETE);
        assertEquals(1, new AcVchList().LoadListByVch(day(4, 1), day(4, 30), "JOURNAL").size());
        jt.setRowSelectionInterval(0, 0);
        answerYes();
        key(jt, KeyEvent.VK_DELETE);
        assertEquals(0, new AcVchList().LoadListByVch(day(4, 1), day(4, 30), "JOURNAL").size());
        assertArrayEquals(new double[]{0, 0}, posted(ROUND_OFF, day(4, 15), day(4, 15)));

        // deleted while the search shows only its row, the voucher's own row leaves the list
        Payment_ViewAll both = new Payment_ViewAll(day(4, 1), day(5, 31));
        JTable bt = find(both, JTable.class, null);
        // The 500 payment went in the first delete, so once the ROUND row is deleted and the
        // search cleared, only the May 70 payment is left.
        Vouchers.type(find(both, View__List.class, null).getTfSearch(), "ROUND");
        bt.setRowSelectionInterval(0, 0);
        answerYes();
        key(bt, KeyEvent.VK_DELETE);
        Vouchers.type(find(both, View__List.class, null).getTfSearch(), "");
        assertEquals(List.of("PURCHASE A/C|CASH|70.00"), rows(both, 3, 4, 8));
    }

    @Test
    void monthlySummariesSplitCashAndBankOpenAMonthAndThePartySummaryAddsUpByLedger() {
        TestDb.fresh();
        Vouchers.sample();
        JDesktopPane desktop = Vouchers.desktop();
        Payment_Monthly monthly = new Payment_Monthly();
        new WindowOpener(desktop).Open(monthly);
        // The monthly table has 12 rows. The first two hold the April and May counts with cash,
        // bank and total in columns 2 to 5.
        assertEquals(12, find(monthly, JTable.class, null).getRowCount());
        assertEquals(List.of("2|500.00|200.00|700.00", "1|70.00|0.00|70.00"), rows(monthly, 2, 3, 4, 5).subList(0, 2));
        assertEquals("3 Vouchers 570.00 200.00 770.00", totals(monthly, 4));
        JTable months = find(monthly, JTable.class, null);
        months.setRowSelectionInterval(0, 0);
        // Enter on the first row opens a Payment_ViewAll with April's two vouchers. Once "May" is
        // typed into the search, the May row is first, so the same Enter opens a list holding only
        // the 70 payment.
        key(months, KeyEvent.VK_ENTER);
        assertEquals(2, find(Vouchers.opened(desktop, Payment_ViewAll.class), JTable.class, null).getRowCount());
        Vouchers.type(find(monthly, View__List.class, null).getTfSearch(), "May");
        months.setRowSelectionInterval(0, 0);
        key(months, KeyEvent.VK_ENTER);
        assertEquals(List.of("PURCHASE A/C|CASH|70.00"), rows(Vouchers.opened(desktop, Payment_ViewAll.class), 3, 4, 8));
        assertEquals("1|300.00|0.00|300.00", rows(new Receipt_Monthly(), 2, 3, 4, 5).get(0));

        // Rows are sorted before comparing, so only their contents are checked. Purchase sums its
        // two cash payments, 500 + 70 = 570, and round off has the single 200 bank payment. The
        // totals count is 2 for the two ledgers.
        Payment_PartySummary party = new Payment_PartySummary();
        range(party, day(4, 1), day(5, 31));
        List<String> byLedger = rows(party, 1, 2, 3, 4, 5);
        Collections.sort(byLedger);
        assertEquals(List.of("PURCHASE A/C|2|570.00|0.00|570.00", "ROUND OFF|1|0.00|200.00|200.00"), byLedger);
        assertEquals("2 770.00 570.00 200.00", totals(party, 4));
    }
}
