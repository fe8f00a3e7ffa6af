/*
 * Builds a month-by-month cash flow table for one ledger group over the months FYMonths supplies,
 * with inflows under IN and outflows under OUT. The caller runs both setupUI overloads, sets the
 * group with setGroup or loadGroup, and then calls loadStatement. loadStatement lays out one blank
 * row per month, fills each month from GroupStatement up to the current month while summing
 * T_DEBIT and T_CREDIT, and appends DIFFERENCE and TOTAL rows. setShortCut makes Enter on a month
 * row open a Group_Statement window for that month's date range.
 */
package accounts.v2.account.ledger.util;

import accounts.db.account.load.GroupStatement;
import accounts.db.account.load.StatementLoader;
import accounts.db.lgroup.GroupLoader;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;
import accounts.v2.account.ledger.ui.Group_Statement;

import app.utils.xtra.FYMonths;

import globals.DateSetter;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class CashFlow__Monthly {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    TableStyle ts;

    public CashFlow__Monthly(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Must run before loadStatement and setGroup, because both write through table, tModel, ts and
     * TF_LedgerName; the IN and OUT amount columns are right-aligned here.
     */
    public void setupUI(JTable table, JTextField tf) {
        this.table = table;
        tModel = (DefaultTableModel) table.getModel();
        TF_LedgerName = tf;

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.cellAlign(COL_IN, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_OUT, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    /**
     * Must also run before loadStatement, because loadTotal writes the debit and credit totals
     * into these labels.
     */
    public void setupUI(JLabel l_debit, JLabel l_credit) {
        this.l_debit = l_debit;
        this.l_credit = l_credit;

    }

    /**
     * The order matters: loadDefaultData builds mList and the month rows, setData then overwrites
     * those rows by index, and loadTotal reads the totals setData leaves behind. Each call clears
     * the table and restarts the totals from zero.
     */
    public void loadStatement(long ledgerId) {
        loadDefaultData();
        setData(ledgerId);
        loadTotal();
    }

    public Ledger_Groups getGroup() {
        return lGroup;
    }

    public void setGroup(Ledger_Groups ledger) {
        lGroup = ledger;
        TF_LedgerName.setText(lGroup.getGroupNmae());
    }

    public void loadGroup(long gId) {
        setGroup(new GroupLoader().byId(gId).get());
    }

    /**
     * The DIFFERENCE row puts the gap under the column with the smaller total, so both sides would
     * match. For example, debit 500 and credit 800 give bal -300, shown as 300.00 under IN, while
     * debit 800 and credit 500 show 300.00 under OUT.
     */
    private void loadTotal() {
        l_debit.setText(df.format(T_DEBIT.doubleValue()));
        l_credit.setText(df.format(T_CREDIT.doubleValue()));

        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        if (bal.doubleValue() < 0) {
            tModel.addRow(new Object[]{"", "DIFFERENCE", df.format(bal.multiply(MINUS_ONE).doubleValue()), ""});
        } else {
            tModel.addRow(new Object[]{"", "DIFFERENCE", "", df.format(bal.doubleValue())});
        }
        tModel.addRow(new Object[]{"", "TOTAL", df.format(T_DEBIT.doubleValue()), df.format(T_CREDIT.doubleValue())});

    }

    private void loadDefaultData() {

        ts.ClearRows();
        acList = new ArrayList<>();

        // Row i of the table stands for mList.get(i), and both setData and the Enter handler rely
        // on that match.
        mList = new FYMonths().getMonths();

        for (FYMonths.FYDates fDate : mList) {
            Accounts acc = new Accounts();
            acc.setParticulars(fDate.getStrMonth());
            acList.add(acc);

        }
        populateTable();
    }

    private void populateTable() {
        if (acList.isEmpty()) {
            return;
        }
        int counter = 0;

        for (Accounts lm : acList) {
            counter++;

            tModel.addRow(new Object[]{
                String.valueOf(counter),
                lm.getParticulars(),
                lm.getDebit() == 0 ? "" : df.format(lm.getDebit()),
                lm.getCredit() == 0 ? "" : df.format(lm.getCredit()),
                lm.getNote()
            });

            tModel.fireTableDataChanged();
        }

    }

    /**
     * For each month, this asks GroupStatement for the debit and credit between getDatFrom and
     * getDatTo and writes them into row i. A zero amount shows as a blank cell rather than 0.00.
     */
    private void setData(long ledgerId) {

        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;

        GroupStatement stmt = new GroupStatement(ledgerId);
        // This is formatted in the default locale, so it only matches a month label if FYMonths
        // produces the same "MMM yyyy" text. If no label matches, every month in mList is loaded.
        String curMonth = new SimpleDateFormat(MONTH_YEAR).format(new Date());

        for (int i = 0; i < mList.size(); i++) {

            Accounts ac = stmt.getTransaction(mList.get(i).getDatFrom(), mList.get(i).getDatTo());
            table.setValueAt(ac.getDebit() == 0 ? "" : df.format(ac.getDebit()), i, COL_IN);
            table.setValueAt(ac.getCredit() == 0 ? "" : df.format(ac.getCredit()), i, COL_OUT);

            T_DEBIT = T_DEBIT.add(new BigDecimal(ac.getDebit()));
            T_CREDIT = T_CREDIT.add(new BigDecimal(ac.getCredit()));
            tModel.fireTableDataChanged();

            // months after the current one are left empty
            if (mList.get(i).getStrMonth().equals(curMonth)) {
                break;
            }

        }

    }

    /**
     * A zero balance counts as Dr.
     */
    public String getCrDr() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        return bal.compareTo(ZERO) < 0 ? "Cr" : "Dr";
    }

    /**
     * Returns the size of the net balance without its sign; for example, debit 200 and credit 350
     * give 150.0, and getCrDr supplies the side.
     */
    public double getBalance() {

        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);

        BigDecimal newBal = bal.compareTo(ZERO) < 0 ? bal.multiply(MINUS_ONE) : bal;

        return newBal.doubleValue();
    }

    /**
     * lGroup is read only when Enter is pressed, so setGroup or loadGroup must have run by then.
     */
    public void setShortCut() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(TF_LedgerName);
        wKey.setFocusOnTable(table);

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
            @Override
            public void run() {

                int row = table.getSelectedRow();

                // Rows past index 11 are ignored; when mList holds twelve months, these are the
                // DIFFERENCE and TOTAL rows, which have no date range.
                if (row > 11) {
                    return;
                }

                long f = mList.get(row).getDatFrom();
                long t = mList.get(row).getDatTo();

                new WindowOpener(frame).Open(new Group_Statement(lGroup.getId(), f, t));

            }
        });

    }

    DateSetter ds = new DateSetter();
    /**
     * Two decimals with no grouping, so 1234.5 becomes 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    List<FYMonths.FYDates> mList;

    final String MONTH_YEAR = "MMM yyyy";

    JXDatePicker dt_from, dt_to;

    ArrayList<Accounts> acList;
    Ledger_Groups lGroup;
    StatementLoader stmtLoader;
    JLabel l_debit, l_credit;

    JTextField TF_LedgerName;

    /**
     * These indexes must match the column order of the table model passed to setupUI.
     */
    int COL_SL_NO = 0, COL_MONTH_YEAR = 1, COL_IN = 2, COL_OUT = 3;

    BigDecimal MINUS_ONE = new BigDecimal("-1");
    BigDecimal ZERO = BigDecimal.ZERO;

    BigDecimal T_DEBIT = BigDecimal.ZERO;
    BigDecimal T_CREDIT = BigDecimal.ZERO;

}
