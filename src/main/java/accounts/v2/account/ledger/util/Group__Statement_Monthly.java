/*
 * Builds a month-by-month statement for one ledger group that starts from its opening balance and
 * carries a running balance forward through the months FYMonths supplies. The caller runs both
 * setupUI overloads, sets the group with setGroup or loadGroup, and then calls loadStatement. Row
 * 0 is kept for the opening balance and rows 1 onward match mList; setData fills them up to the
 * current month while T_DEBIT and T_CREDIT accumulate, and loadTotal shows the totals and closing
 * balance. setShortCut makes Enter on a month row open a Group_Statement window for that month.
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

public class Group__Statement_Monthly {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    TableStyle ts;

    public Group__Statement_Monthly(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Must run before loadStatement and setGroup; the Cr/Dr column is centred and the amount
     * columns are right-aligned.
     */
    public void setupUI(JTable table, JTextField tf) {
        this.table = table;
        tModel = (DefaultTableModel) table.getModel();
        TF_LedgerName = tf;

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.cellAlign(COL_OPENING, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_DEBIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_CREDIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_CRDR, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(COL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    /**
     * Must run before loadStatement, because loadTotal writes into all three labels.
     */
    public void setupUI(JLabel l_debit, JLabel l_credit, JLabel l_balance) {
        this.l_debit = l_debit;
        this.l_credit = l_credit;
        this.l_balance = l_balance;

    }

    /**
     * Each call rebuilds the rows and restarts the totals; loadDefaultData must come first because
     * setData writes into the rows it adds, by index.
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
     * setData seeds the totals with the opening debit and credit, so these labels include the
     * opening balance and not just the months' own movements.
     */
    private void loadTotal() {
        l_debit.setText(df.format(T_DEBIT.doubleValue()));
        l_credit.setText(df.format(T_CREDIT.doubleValue()));

        l_balance.setText(df.format(getBalance()) + " " + getCrDr());
    }

    private void loadDefaultData() {

        ts.ClearRows();
        acList = new ArrayList<>();
        mList = new FYMonths().getMonths();

        // Placeholder for row 0; setData later replaces it in acList and writes the opening
        // figures straight into the table row.
        Accounts ac = new Accounts();
        ac.setParticulars("OPENING BALANCE");
        acList.add(ac);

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
                lm.getOpening() == 0 ? "" : df.format(lm.getOpening()),
                lm.getDebit() == 0 ? "" : df.format(lm.getDebit()),
                lm.getCredit() == 0 ? "" : df.format(lm.getCredit()),
                lm.getCrdr(),
                df.format(lm.getBalance()),
                lm.getNote()
            });

            tModel.fireTableDataChanged();
        }

    }

    /**
     * Each month's opening is the running balance before that month's debit and credit are added,
     * and its balance column is the running balance after. For example, an opening debit of 1000
     * gives row 0 a balance of 1000 Dr; a month with debit 200 and credit 500 then shows opening
     * 1000.00 Dr and balance 700.00 Dr, and a second such month shows opening 700.00 Dr and
     * balance 400.00 Dr.
     */
    private void setData(long ledgerId) {

        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;

        /* ------------------------
        for Opening Balance set
        --------------------------*/
        GroupStatement stmt = new GroupStatement(ledgerId);
        Accounts opening = stmt.getOpening();

        // Replaces the zero totals, so the running balance starts from the opening balance rather
        // than from zero.
        T_DEBIT = new BigDecimal(opening.getDebit());
        T_CREDIT = new BigDecimal(opening.getCredit());

        acList.set(0, opening);

        table.setValueAt(opening.getDebit() == 0 ? "" : df.format(opening.getDebit()), 0, COL_DEBIT);
        table.setValueAt(opening.getCredit() == 0 ? "" : df.format(opening.getCredit()), 0, COL_CREDIT);
        table.setValueAt(getCrDr(), 0, COL_CRDR);
        table.setValueAt(getBalance(), 0, COL_BALANCE);

        String curMonth = new SimpleDateFormat(MONTH_YEAR).format(new Date());

        for (int i = 0; i < mList.size(); i++) {

            // Each month sits one row below its mList index, because row 0 holds the opening
            // balance.
            Accounts ac = stmt.getTransaction(mList.get(i).getDatFrom(), mList.get(i).getDatTo());
            // Set before this month's amounts are added, so it records the balance carried in from
            // the month before.
            ac.setOpening(getBalance());
            ac.setCrdr(getCrDr());

            // A zero opening leaves the cell blank, with no Cr/Dr suffix.
            table.setValueAt(ac.getOpening() == 0 ? "" : df.format(ac.getOpening()) + " " + ac.getCrdr(), i + 1, COL_OPENING);
            table.setValueAt(ac.getDebit() == 0 ? "" : df.format(ac.getDebit()), i + 1, COL_DEBIT);
            table.setValueAt(ac.getCredit() == 0 ? "" : df.format(ac.getCredit()), i + 1, COL_CREDIT);

            T_DEBIT = T_DEBIT.add(new BigDecimal(ac.getDebit()));
            T_CREDIT = T_CREDIT.add(new BigDecimal(ac.getCredit()));
            table.setValueAt(getCrDr(), i + 1, COL_CRDR);
            table.setValueAt(df.format(getBalance()), i + 1, COL_BALANCE);

            tModel.fireTableDataChanged();

            // months after the current one are left empty
            if (mList.get(i).getStrMonth().equals(curMonth)) {
                break;
            }

        }

    }

    /**
     * A zero balance counts as Dr. The result reads the running totals, so it depends on how far
     * setData has got.
     */
    public String getCrDr() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        return bal.compareTo(ZERO) < 0 ? "Cr" : "Dr";
    }

    /**
     * Returns the net balance without its sign; for example, debit 300 and credit 450 give 150.0,
     * and getCrDr returns Cr.
     */
    public double getBalance() {

        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);

        BigDecimal newBal = bal.compareTo(ZERO) < 0 ? bal.multiply(MINUS_ONE) : bal;

        return newBal.doubleValue();
    }

    public void setShortCut() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(TF_LedgerName);
        wKey.setFocusOnTable(table);

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
            @Override
            public void run() {

                int row = table.getSelectedRow();

                // row 0 is the opening balance, not a month
                if (row < 1) {
                    return;
                }

                // Row r shows mList.get(r - 1), so the index shifts back by one.
                long f = mList.get(row - 1).getDatFrom();
                long t = mList.get(row - 1).getDatTo();

                // lGroup must have been set by setGroup or loadGroup before Enter is pressed.
                new WindowOpener(frame).Open(new Group_Statement(lGroup.getId(), f, t));

            }
        });

    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    List<FYMonths.FYDates> mList;

    /**
     * Must produce the same text as FYMonths' month labels in the default locale; otherwise no
     * month matches and setData loads every month.
     */
    final String MONTH_YEAR = "MMM yyyy";

    JXDatePicker dt_from, dt_to;

    ArrayList<Accounts> acList;
    Ledger_Groups lGroup;
    StatementLoader stmtLoader;
    JLabel l_balance, l_debit, l_credit;

    JTextField TF_LedgerName;

    int COL_SL_NO = 0, COL_MONTH_YEAR = 1,
            COL_OPENING = 2, COL_DEBIT = 3,
            COL_CREDIT = 4, COL_CRDR = 5,
            COL_BALANCE = 6, COL_NOTE = 7;

    BigDecimal MINUS_ONE = new BigDecimal("-1");
    BigDecimal ZERO = BigDecimal.ZERO;

    BigDecimal T_DEBIT = BigDecimal.ZERO;
    BigDecimal T_CREDIT = BigDecimal.ZERO;

}
