/*
 * Runs the ledger report screens against one set of books that Books.shop posts into a fresh
 * database once for the class, with the desktop built on the event thread. Each test opens screens
 * on the shared desktop and checks table rows, with cells joined by "|", and total labels. It also
 * checks that Enter, Ctrl+Enter, L, M and U on a row open the linked screen in front. setDates
 * sets both pickers and commits the to picker, and the tests rely on that commit to reload the
 * form for the new range.
 */
package accounts.v2.account.ledger.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Screens.find;
import static support.Screens.front;
import static support.Screens.key;
import static support.Screens.keyOnRow;
import static support.Screens.part;
import static support.Screens.row;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import support.Books;
import support.Screens;
import support.TestDb;

class LedgerBooksTest {

    /**
     * Shared by every test in the class and built once.
     */
    static JDesktopPane desktop;

    @BeforeAll
    static void books() throws Exception {
        TestDb.fresh();
        Books.shop();
        // invokeAndWait builds the desktop on the event thread and returns only once desktop is
        // set, before any test runs.
        SwingUtilities.invokeAndWait(() -> desktop = Screens.desktop());
    }

    /**
     * Fails with a ClassCastException if the named part is not a JLabel.
     */
    static String text(Object form, String label) {
        return ((JLabel) part(form, label)).getText();
    }

    /**
     * Sets from before to, because only the to picker is committed and that commit is expected to
     * read both dates.
     */
    static void setDates(Object form, long from, long to) throws Exception {
        JXDatePicker f = part(form, "DT_From"), t = part(form, "DT_To");
        f.setDate(new Date(from));
        t.setDate(new Date(to));
        // commitEdit can throw ParseException, hence the throws clause.
        t.commitEdit();
    }

    @Test
    void ledgersListAllByGroupAndBySearchAndTheDebtorsCashAndBankListsShowTheirBalances() throws Throwable {
        Screens.onEdt(() -> {
            Ledger_View_All all = Screens.open(desktop, new Ledger_View_All());
            JTable t = part(all, "table");
            // Debit 3500 less credit 1000 leaves 2500 Dr.
            assertEquals(Books.RAM + "|RAM TRADERS|SUNDRY DEBTOR|3500.00|1000.00|Dr|2500.00", row(t, find(t, "RAM TRADERS")));
            // The leading id is stripped, so only the names and amounts are compared; here credit
            // 2100 less debit 500 leaves 1600 Cr.
            assertEquals("SHYAM & SONS|SUNDRY CREDITOR|500.00|2100.00|Cr|1600.00", row(t, find(t, "SHYAM")).replaceFirst("^\\d+\\|", ""));
            assertEquals("2500.00 Dr", text(all, "L_Debtor"));
            JTextField search = part(all, "TF_Search");
            search.setText("shyam");
            // setText fires no key event; the key press runs the filter.
            key(search, KeyEvent.VK_M, 0);
            assertEquals(1, t.getRowCount());
            // Built with group id 26, the list shows only that group's ledgers, which is one row.
            JTable byGroup = part(Screens.open(desktop, new Ledger_View_All(26)), "table");
            assertEquals(1, byGroup.getRowCount());

            Ledger_Debtors_n_Creditors dc = Screens.open(desktop, new Ledger_Debtors_n_Creditors());
            JTable d = part(dc, "table");
            assertEquals(2, d.getRowCount());
            assertTrue(row(d, find(d, "RAM")).contains("1 MAIN ROAD|98640 11111|3500.00|1000.00|Dr|2500.00"));
            assertEquals("2500.00 Dr", text(dc, "L_DrTotal"));
            assertEquals("1600.00 Cr", text(dc, "L_CrTotal"));
            ((javax.swing.JComboBox<?>) part(dc, "CbxShow")).setSelectedIndex(2);
            // Index 2 of the combo leaves only the creditor.
            assertEquals(1, d.getRowCount());
            assertTrue(row(d, 0).contains("SHYAM & SONS"));

            Ledger_CashN_Bank cb = Screens.open(desktop, new Ledger_CashN_Bank());
            JTable c = part(cb, "table");
            // Cash has 1000 in and 900 out, leaving 100 Dr; the bank has 600 less 500, also 100
            // Dr.
            assertTrue(row(c, find(c, "|CASH|")).endsWith("1000.00|900.00|Dr|100.00"));
            assertTrue(row(c, find(c, "|BANK|")).endsWith("600.00|500.00|Dr|100.00"));
            assertEquals("100.00 Dr", text(cb, "L_CashTotal"));
            assertEquals("100.00 Dr", text(cb, "L_BankTotal"), "a bank in funds is on the debit side");
        });
    }

    @Test
    void aLedgerStatementForARangeAndTheMonthlyStatementWithItsMonthOpened() throws Throwable {
        Screens.onEdt(() -> {
            Ledger_Statement st = Screens.open(desktop, new Ledger_Statement(Books.RAM));
            // Uses the same day at both ends; the commit in setDates is what reloads the
            // statement.
            setDates(st, Books.day(0), Books.day(0));
            JTable t = part(st, "table");
            assertEquals(3, t.getRowCount());
            // Running balance: the opening 1500 Dr plus the sale of 2000 gives 3500, and less the
            // receipt of 1000 gives 2500.
            assertTrue(row(t, 0).endsWith("|OPENING BALANCE|OPP. BALANCE|" + Books.RAM + "|1500.00||Dr|1500.00|"), row(t, 0));
            assertTrue(row(t, 1).endsWith("|SALE|SALE|S-9|2000.00||Dr|3500.00|"), row(t, 1));
            assertTrue(row(t, 2).endsWith("|RECEIPT|RECEIPT|R-11||1000.00|Dr|2500.00|"), row(t, 2));
            // Totals are debit 1500 + 2000 = 3500 and credit 1000, leaving a balance of 2500 Dr.
            assertEquals("RAM TRADERS SUNDRY DEBTOR 3500.00 1000.00 2500.00 Dr", text(st, "L_Name") + " " + text(st, "L_Group")
                    + " " + text(st, "L_Debit") + " " + text(st, "L_Credit") + " " + text(st, "L_Balance"));

            Ledger_Statement_Monthly m = Screens.open(desktop, new Ledger_Statement_Monthly());
            JTextField name = part(m, "TF_Name");
            name.setText("ram t");
            // The key press looks up the partial name, and Enter takes the match and fills in the
            // full name.
            key(name, KeyEvent.VK_T, 0);
            key(name, KeyEvent.VK_ENTER, 0);
            assertEquals("RAM TRADERS", name.getText());
            JTable months = part(m, "table");
            assertEquals(13, months.getRowCount());
            // Row 1 carries the opening 1500 Dr, the month's 2000 debit and 1000 credit, and
            // closes at 2500 Dr.
            assertTrue(row(months, 1).endsWith("|1500.00 Dr|2000.00|1000.00|Dr|2500.00|"), row(months, 1));
            assertEquals("2500.00 Dr", text(m, "L_Balance"));
            // Enter on a month row opens that month's statement in front, with the three postings.
            keyOnRow(months, 1, KeyEvent.VK_ENTER, 0);
            JTable april = part(front(desktop, Ledger_Statement.class), "table");
            assertEquals(3, april.getRowCount());
        });
    }

    @Test
    void groupSummaryOpensTheGroupStatementsAndCashFlowShowsMoneyInAndOutByMonth() throws Throwable {
        Screens.onEdt(() -> {
            accounts.v2.account.group.ui.Group_Summary gs = Screens.open(desktop, new accounts.v2.account.group.ui.Group_Summary());
            JTable g = part(gs, "table");
            int debtors = find(g, "SUNDRY DEBTOR");
            // The group row sums its ledgers the same way: 1500 Dr opening, 2000 debit, 1000
            // credit, 2500 Dr.
            assertEquals("26|SUNDRY DEBTOR|ASSET|1500.00 Dr|2000.00|1000.00|Dr|2500.00", row(g, debtors));
            assertEquals("2700.00 Dr 2200.00 Cr 1500.00 Dr 2000.00 Cr", text(gs, "L_Asset") + " " + text(gs, "L_Liability")
                    + " " + text(gs, "L_Expense") + " " + text(gs, "L_Income"));
            // On a group row, Enter opens its statement, Ctrl+Enter its ledger list and M its
            // monthly statement.
            keyOnRow(g, debtors, KeyEvent.VK_ENTER, 0);
            Group_Statement statement = front(desktop, Group_Statement.class);
            assertEquals("SUNDRY DEBTOR ASSET 2500.00 Dr", text(statement, "L_Name") + " " + text(statement, "L_Group")
                    + " " + text(statement, "L_Balance"));
            keyOnRow(g, debtors, KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
            assertEquals(1, ((JTable) part(front(desktop, Ledger_View_All.class), "table")).getRowCount());
            keyOnRow(g, debtors, KeyEvent.VK_M, 0);
            JTable months = part(front(desktop, GroupStatement_Monthly.class), "table");
            assertTrue(row(months, 1).endsWith("|1500.00 Dr|2000.00|1000.00|Dr|2500.00|"), row(months, 1));
            keyOnRow(months, 1, KeyEvent.VK_ENTER, 0);
            assertEquals(3, ((JTable) part(front(desktop, Group_Statement.class), "table")).getRowCount());
            Screens.type(part(gs, "TF_Search"), "SUNDRY");
            // After typing in the search box the table may be filtered, so the model index from
            // find is turned into a view index before the key is sent.
            keyOnRow(g, g.convertRowIndexToView(find(g, "SUNDRY CREDITOR")), KeyEvent.VK_ENTER, 0);
            assertEquals("SUNDRY CREDITOR", text(front(desktop, Group_Statement.class), "L_Name"));

            CashFlow_Monthly flow = Screens.open(desktop, new CashFlow_Monthly());
            JTable f = part(flow, "table");
            // Row 0 is a month with 1000 in and 900 out; row 12 holds the difference 1000 − 900 =
            // 100, and row 13 holds the totals.
            assertTrue(row(f, 0).endsWith("|1000.00|900.00|"), row(f, 0));
            assertEquals("|DIFFERENCE||100.00|", row(f, 12));
            assertEquals("|TOTAL|1000.00|900.00|", row(f, 13));
            ((javax.swing.JComboBox<?>) part(flow, "CbxGroup")).setSelectedIndex(1);
            // Index 1 switches the figures to the bank, with 600 in and 500 out, and Enter on a
            // month opens the BANK A/C statement.
            assertTrue(row(f, 0).endsWith("|600.00|500.00|"), row(f, 0));
            assertEquals("600.00 500.00", text(flow, "L_In") + " " + text(flow, "L_Out"));
            keyOnRow(f, 0, KeyEvent.VK_ENTER, 0);
            assertEquals("BANK A/C", text(front(desktop, Group_Statement.class), "L_Name"));
        });
    }

    @Test
    void theTrialBalanceOfBalancedPostingsAgrees() throws Throwable {
        Screens.onEdt(() -> {
            Trial_Balance tb = Screens.open(desktop, new Trial_Balance());
            JTable t = part(tb, "table");
            // Both sides total 4200.
            assertEquals("4200.00 4200.00", text(tb, "L_Debit") + " " + text(tb, "L_Credit"));
            assertEquals("|GRAND TOTAL||4200.00|4200.00", row(t, t.getRowCount() - 1));
            // A liability's balance sits in the credit column: 2100 − 500 = 1600.
            assertEquals(Books.SHYAM + "|SHYAM & SONS|LIABILITY||1600.00", row(t, find(t, "SHYAM")));
            keyOnRow(t, find(t, "RAM TRADERS"), KeyEvent.VK_ENTER, 0);
            assertEquals("RAM TRADERS", text(front(desktop, Ledger_Statement.class), "L_Name"));
        });
    }

    @Test
    void aOneSidedPostingInTheRangeShowsTheDifferenceInTheTrialBalance() throws Throwable {
        Screens.onEdt(() -> {
            // Posts a debit of 75 with no matching credit, dated one day ahead (24 × 3,600,000 ms
            // = 86,400,000 ms). The ledger and the posting stay in the class-wide books.
            long suspense = Books.ledger("SUSPENSE ENTRY", 12, 1, "LIABILITY", 0, "", "");
            long tomorrow = System.currentTimeMillis() + 24 * 3600_000L;
            new accounts.db.account.sav.AcUpdater().setId(app.db.query.AutoIncrement.get().getId()).setLedger(suspense)
                    .setDate(tomorrow).setVoucher("JOURNAL", "J-1").setDebit(75).save();
            Trial_Balance tb = Screens.open(desktop, new Trial_Balance());
            // The screen opens on its default range, which does not reach tomorrow, so the posting
            // is left out.
            assertEquals("", text(tb, "L_CreditDiff"), "today's range leaves it out");
            setDates(tb, Books.day(0), tomorrow);
            JTable t = part(tb, "table");
            // The 75 shortfall on the credit side appears as its own row, so both grand totals
            // become 4200 + 75 = 4275.
            assertEquals("|DIFFERENCE IN BALANCE|||75.00", row(t, t.getRowCount() - 2));
            assertEquals("|GRAND TOTAL||4275.00|4275.00", row(t, t.getRowCount() - 1));
            assertEquals("75.00", text(tb, "L_CreditDiff"));
        });
    }

    @Test
    void theLedgerListAndTheDebtorsAndCreditorsPrintTheirRows() throws Throwable {
        Screens.onEdt(() -> {
            Ledger_View_All all = Screens.open(desktop, new Ledger_View_All());
            ((javax.swing.JButton) part(all, "BtnPrint")).doClick();
            // Reads the text of the report the print button produced.
            String list = Screens.report(desktop);
            assertTrue(list.contains("RAM TRADERS") && list.contains("SHYAM & SONS") && list.contains("2500.00"), list);

            Ledger_Debtors_n_Creditors dc = Screens.open(desktop, new Ledger_Debtors_n_Creditors());
            ((javax.swing.JButton) part(dc, "BtnPrint")).doClick();
            String parties = Screens.report(desktop);
            assertTrue(parties.contains("RAM TRADERS") && parties.contains("1 MAIN ROAD") && parties.contains("SHYAM & SONS"), parties);
        });
    }

    @Test
    void theListsOpenALedgersStatementsAddressAndEditor() throws Throwable {
        Screens.onEdt(() -> {
            JTable all = part(Screens.open(desktop, new Ledger_View_All()), "table");
            // On the ledger list, L opens the statement and Ctrl+Enter opens the ledger editor.
            keyOnRow(all, find(all, "RAM TRADERS"), KeyEvent.VK_L, 0);
            assertEquals("RAM TRADERS", text(front(desktop, Ledger_Statement.class), "L_Name"));
            keyOnRow(all, find(all, "SHYAM"), KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
            assertEquals("SHYAM & SONS", ((JTextField) part(front(desktop, Ledger_New.class), "TF_LedgerName")).getText());

            JTable parties = part(Screens.open(desktop, new Ledger_Debtors_n_Creditors()), "table");
            // On the debtors and creditors list, U opens the address and L opens the monthly
            // statement rather than the range statement.
            keyOnRow(parties, find(parties, "RAM TRADERS"), KeyEvent.VK_U, 0);
            Ledger_Address address = front(desktop, Ledger_Address.class);
            assertEquals("RAM TRADERS", text(address, "L_LedgerName"));
            assertEquals("1 MAIN ROAD", ((Ledger_AddressFields) part(address, "fields")).TF_Address.getText());
            keyOnRow(parties, find(parties, "RAM TRADERS"), KeyEvent.VK_L, 0);
            assertEquals("RAM TRADERS", ((JTextField) part(front(desktop, Ledger_Statement_Monthly.class), "TF_Name")).getText());

            JTable cash = part(Screens.open(desktop, new Ledger_CashN_Bank()), "table");
            // On the cash and bank list, M opens the monthly statement and Enter opens the range
            // statement.
            keyOnRow(cash, find(cash, "|BANK|"), KeyEvent.VK_M, 0);
            assertEquals("BANK", ((JTextField) part(front(desktop, Ledger_Statement_Monthly.class), "TF_Name")).getText());
            keyOnRow(cash, find(cash, "|CASH|"), KeyEvent.VK_ENTER, 0);
            assertEquals("CASH", text(front(desktop, Ledger_Statement.class), "L_Name"));
        });
    }
}
