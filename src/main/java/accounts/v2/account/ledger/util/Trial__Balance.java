/*
 * Builds a trial balance table from ledger summaries supplied by AccountSumary. Each ledger's
 * balance goes into the debit or credit column according to its Dr/Cr side, followed by either a
 * grand total or a balancing difference row and a grand total. The setupUI overloads must run
 * before loading; the date-picker overload also presets the range from the first date of the year
 * to today. loadByLedger and loadByGroup make the same call, while loadByDate passes day-bounded
 * millisecond limits. populateTable accumulates totalDebit and totalCredit, which setTotal then
 * compares. setShortcuts adds search filtering and opens a ledger statement for the id in column
 * 0.
 */
package accounts.v2.account.ledger.util;

import accounts.db.account.load.AccountSumary;
import accounts.hack.common.WinActions;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Trial__Balance {

    ArrayList<Ledgers> lList;

    int reportType = 0;
    String[] reportTypes = {"LEDGER", "GROUP"};

    /**
     * Recomputed from zero on every populateTable, so the totals reflect only the last load.
     */
    BigDecimal totalDebit = new BigDecimal("0");
    BigDecimal totalCredit = new BigDecimal("0");
    BigDecimal difference = new BigDecimal("0");

    private static int tcol_sl_no = 0;
    private static int tcol_ledger_name = 1;
    private static int tcol_groupName = 2;
    private static int tcol_debit = 3;
    private static int tcol_credit = 4;

    DecimalFormat df = new DecimalFormat("0.00");

    DateSetter ds = new DateSetter();
    JTextField tf_search;
    JLabel L_Debit;
    JLabel L_Credit;
    JLabel L_DebitDiff;
    JLabel L_CreditDiff;
    JTable table;
    JXDatePicker datF;
    JXDatePicker datT;

    DefaultTableModel model;
    JInternalFrame frame;

    public Trial__Balance(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();

        // CELL ALIGN RIGHT
        ts.cellAlign(tcol_debit, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_credit, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setupUI(JTextField tf_search, JLabel L_Debit, JLabel L_Credit,
            JLabel L_DebitDiff, JLabel L_CreditDiff) {
        this.tf_search = tf_search;
        this.L_Debit = L_Debit;
        this.L_Credit = L_Credit;
        this.L_DebitDiff = L_DebitDiff;
        this.L_CreditDiff = L_CreditDiff;
    }

    public void setupUI(JXDatePicker datF, JXDatePicker datT) {
        this.datF = datF;
        this.datT = datT;

        ds.setFirstDateOfYear(this.datF);
        ds.setDateToday(this.datT);

    }

    public void loadByLedger() {

        lList = new AccountSumary().getAll();
        populateTable();
        setTotal();

    }

    /**
     * Uses the first millisecond of the from day and the last millisecond of the to day, so the
     * whole end date is included.
     */
    public void loadByDate() {
        // SET DATES
        long f = ds.getFirstMillisOfDay(datF);
        long t = ds.getLastMillisOfDay(datT);

        lList = new AccountSumary().getAll(f,t);
        populateTable();
        setTotal();
    }

    public void loadByGroup() {
        lList = new AccountSumary().getAll();
        populateTable();
        setTotal();
    }

    private void populateTable() {
       
        new TableStyle(table).ClearRows();

        totalDebit = new BigDecimal("0");
        totalCredit = new BigDecimal("0");
        difference = new BigDecimal("0");

        // The column is chosen by the Crdr text. If it is neither "Dr" nor "Cr", obj stays an
        // empty array. Rows with a balance that is not above zero are hidden but still counted in
        // the totals.
        for (Ledgers l : lList) {
            Object[] obj = {};
            if (l.getCrdr().equals("Dr")) {
                obj = new Object[]{
                    String.valueOf(l.getId()),
                    l.getLedgerName(),
                    l.getNature(),
                    df.format(l.getBalance()),
                    ""
                };

            }

            if (l.getCrdr().equals("Cr")) {
                obj = new Object[]{
                    String.valueOf(l.getId()),
                    l.getLedgerName(),
                    l.getNature(),
                    "",
                    df.format(l.getBalance())
                };
            }
            if (l.getBalance() > 0) {
                model.addRow(obj);
            }

            // The totals come from debit minus credit, not from getBalance. For example, debit 300
            // and credit 500 give -200, which adds 200 to totalCredit. String.valueOf keeps the
            // decimal text instead of the binary expansion of the double.
            double bal = l.getDebit() - l.getCredit(); 
            double dr = bal > 0 ? bal : 0;
            double cr = bal < 0 ? bal * -1 : 0;   

            totalDebit = totalDebit.add(new BigDecimal(String.valueOf(dr)));
            totalCredit = totalCredit.add(new BigDecimal(String.valueOf(cr)));
        }

        model.fireTableDataChanged();

    }

    /**
     * The sign of the difference picks the closing rows. For example, totals of 1500 debit and
     * 1200 credit give 300, shown on the credit side, with a grand total of 1500 on both sides.
     */
    private void setTotal() {
        L_Debit.setText(df.format(totalDebit.doubleValue()));
        L_Credit.setText(df.format(totalCredit.doubleValue()));
        L_DebitDiff.setText("");
        L_CreditDiff.setText("");
        difference = totalDebit.subtract(totalCredit);

        if (difference.compareTo(BigDecimal.ZERO) == 0) {
            model.addRow(new Object[]{"", "GRAND TOTAL", "", df.format(totalDebit.doubleValue()), df.format(totalCredit.doubleValue())});
        }
        if (difference.compareTo(BigDecimal.ZERO) > 0) {
            L_CreditDiff.setText(df.format(difference.doubleValue()));
            model.addRow(new Object[]{"", "DIFFERENCE IN BALANCE", "", "", df.format(difference.doubleValue())});
            model.addRow(new Object[]{"", "GRAND TOTAL", "", df.format(totalDebit.doubleValue()), df.format(totalDebit.doubleValue())});
        }
        // A credit surplus is made positive and placed on the debit side, so both grand total
        // columns show totalCredit.
        if (difference.compareTo(BigDecimal.ZERO) < 0) {
            difference = difference.multiply(new BigDecimal("-1"));
            L_DebitDiff.setText(df.format(difference.doubleValue()));
            model.addRow(new Object[]{"", "DIFFERENCE IN BALANCE", "", df.format(difference.doubleValue()), ""});
            model.addRow(new Object[]{"", "GRAND TOTAL", "", df.format(totalCredit.doubleValue()), df.format(totalCredit.doubleValue())});
        }
        model.fireTableDataChanged();
    }

    public void setShortcuts() {
        WinActions win = new WinActions(frame);
        win.setFocusOnTable(table);
        win.setFocusOnSearch(tf_search);
        new TableRowFilter(table).filterOnKeyPress(tf_search);

        Action open_statement = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // JTable.getValueAt uses view coordinates, so the id read from column 0 is that of
                // the visible selected row even while a filter is active.
                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                new WindowOpener(frame).OpenDown(new Ledger_Statement(id));
            }
        };

        // L and Enter share the same action through separate key bindings.
        new TableKeys(table).setKey(KeyEvent.VK_L, "l").setAction(open_statement);
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "enter").setAction(open_statement);

    }

}
