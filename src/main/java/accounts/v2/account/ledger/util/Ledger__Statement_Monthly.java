/*
 * Builds a month-by-month statement for one ledger in a Swing table. Row 0 holds the opening
 * balance, and one row follows for each financial-year month, showing that month's opening, debit,
 * credit, Dr/Cr side and running balance. Both setupUI overloads must run before loadStatement.
 * loadStatement clears the table, adds placeholder rows, overwrites their cells with figures from
 * StatementLoader and then writes the totals into the labels. The running totals T_DEBIT and
 * T_CREDIT are shared state, and getBalance and getCrDr derive the absolute balance and its side
 * from them. setShortCut lets Enter on a month row open a detailed statement for that month's date
 * range, using the ledger given to setLedger.
 */
package accounts.v2.account.ledger.util;

import accounts.db.account.load.StatementLoader;
import accounts.models.Accounts;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.utils.xtra.FYMonths;

import globals.DateSetter;

import java.awt.event.KeyAdapter;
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

public class Ledger__Statement_Monthly {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    TableStyle ts;

    public Ledger__Statement_Monthly(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Caches the table model and style helper. tModel and ts are used by every later load, so this
     * must run first.
     */
    public void setupUI(JTable table, JTextField tf) {
        this.table = table;
        this.tModel = (DefaultTableModel) table.getModel();
        this.TF_LedgerName = tf;
        this.ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();

        // CELL ALIGN RIGHT
        ts.cellAlign(COL_OPENING, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_DEBIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_CREDIT, TableStyle.CELL_ALIGN_RIGHT);
        // -- cell align CENTER
        ts.cellAlign(COL_CRDR, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(COL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);

        ts.autoResize();

    }

    /**
     * loadTotal writes into these labels, so they must be set before loadStatement.
     */
    public void setupUI(JLabel l_debit, JLabel l_credit, JLabel l_balance) {
        this.l_debit = l_debit;
        this.l_credit = l_credit;
        this.l_balance = l_balance;
    }

    /**
     * The order matters: setData writes into rows by index, so loadDefaultData must create them
     * first, and loadTotal reads the totals that setData accumulates.
     */
    public void loadStatement(long ledgerId) {
        loadDefaultData();
        setData(ledgerId);
        loadTotal();

    }

    public Ledgers getLedger() {
        return this.ledgers;
    }

    public void setLedger(Ledgers ledger) {
        this.ledgers = ledger;
    }

    /**
     * Shows cumulative totals, with the balance as an absolute value followed by its side. For
     * example, debit 500 and credit 800 give "300.00 Cr".
     */
    private void loadTotal() {
        l_debit.setText(df.format(T_DEBIT.doubleValue()));
        l_credit.setText(df.format(T_CREDIT.doubleValue()));
        l_balance.setText(df.format(this.getBalance()) + " " + this.getCrDr());
    }

    /**
     * Creates one opening row plus one row per month, so table row i + 1 always corresponds to
     * mList.get(i). setData and the Enter shortcut both rely on this mapping.
     */
    private void loadDefaultData() {
        ts.ClearRows();
        acList = new ArrayList<>();

        // MONTHS OF THE FINANCIAL YEAR
        // -----------------------------------
        mList = new FYMonths().getMonths();

        //  setup first row of "OPENING BALANCE"
        // -------------------------------------
        Accounts ac = new Accounts();
        ac.setParticulars("OPENING BALANCE");
        acList.add(ac);

        // setup one row per financial year month
        // -------------------------------------------------------
        for (FYMonths.FYDates fDate : mList) {
            Accounts acc = new Accounts();
            acc.setParticulars(fDate.getStrMonth());
            acList.add(acc);
        }

        populateTable();

    }

    /**
     * Adds one row per entry in acList with a 1-based serial number. Zero amounts are shown blank
     * rather than as 0.00.
     */
    private void populateTable() {

        if (acList.isEmpty()) {
            return;
        }

        Accounts lm;
        int counter = 0;

        for (Accounts acs : acList) {
            lm = acs;
            counter++;
            tModel.addRow(new Object[]{
                String.valueOf(counter),
                lm.getParticulars(),                                        // PARTICULARS
                lm.getOpening() == 0d ? "" : df.format(lm.getOpening()),    // OPENING BALANCE
                lm.getDebit() == 0d ? "" : df.format(lm.getDebit()),        // DEBIT
                lm.getCredit() == 0d ? "" : df.format(lm.getCredit()),      // CREDIT
                lm.getCrdr(),                                                // -- CrDr -- 
                df.format(lm.getBalance()),                                       // -- BALANCE  
                lm.getNote()                                                 // -- NOTE                
            });
            tModel.fireTableDataChanged();

        }
    }

    /**
     * Fills the placeholder rows in place with setValueAt instead of rebuilding the model. Row 0
     * gets the opening figures and each month row gets its movements plus the running balance.
     */
    private void setData(long ledgerId) {

        // SETUP LEDGER INFO ON ROW 0
        T_DEBIT = ZERO;
        T_CREDIT = ZERO;

        StatementLoader stmt = new StatementLoader(ledgerId);
        // SET OPENING BALANCE IN ROW 0 ALSO UPDATE acList
        // ---------------------------------------------
        Accounts opening = stmt.getOpening();
        // Seeds the running totals with the opening debit and credit, so each month's balance
        // builds on the opening balance.
        T_DEBIT = new BigDecimal(opening.getDebit());
        T_CREDIT = new BigDecimal(opening.getCredit());
        // Replaces the placeholder in acList, but the table cells are updated separately just
        // below.
        acList.set(0, opening);
        table.setValueAt(opening.getDebit() == 0d ? "" : df.format(opening.getDebit()), 0, COL_DEBIT);
        table.setValueAt(opening.getCredit() == 0d ? "" : df.format(opening.getCredit()), 0, COL_CREDIT);
        table.setValueAt(this.getCrDr(), 0, COL_CRDR);
        table.setValueAt(this.getBalance(), 0, COL_BALANCE);

        // PRESENT MONTH USING CURRENT SYSTEM DATE 
        // => month and year in "MMM yyyy" format
        String curMonth = new SimpleDateFormat(MONTH_YEAR).format(new Date()); 

        // SHOW MONTH WISE MONTHLY DATE RANGE
        for (int i = 0; i < mList.size(); i++) {

            // Fetches the month's debit and credit between that month's from and to bounds. The
            // month's opening is the running balance before this month is added.
            Accounts ac = stmt.getTransaction( // MonthWIze
                    mList.get(i).getDatFrom(),
                    mList.get(i).getDatTo());

            // PREVIOUS OPENING => CURRENT OPENING
            ac.setOpening(this.getBalance());
            ac.setCrdr(this.getCrDr());

            // OPENING BALANCE
            table.setValueAt(
                    ac.getOpening() == 0d ? ""
                    : df.format(ac.getOpening()) + " " + ac.getCrdr(),
                    i + 1, COL_OPENING);

            // DEBIT
            table.setValueAt(
                    ac.getDebit() == 0d ? ""
                    : df.format(ac.getDebit()), i + 1, COL_DEBIT);

            // CREDIT
            table.setValueAt(
                    ac.getCredit() == 0d ? ""
                    : df.format(ac.getCredit()),
                    i + 1, COL_CREDIT);

            // Totals are added only after the opening column is written, so the balance column
            // includes this month's movements. For example, an opening of 1000 Dr with debit 200
            // and credit 500 shows "1000.00 Dr" as the opening and 700.00 Dr as the balance.
            T_DEBIT = T_DEBIT.add(new BigDecimal(ac.getDebit()));
            T_CREDIT = T_CREDIT.add(new BigDecimal(ac.getCredit()));

            table.setValueAt(this.getCrDr(), i + 1, COL_CRDR);
            table.setValueAt(df.format(this.getBalance()), i + 1, COL_BALANCE);

            tModel.fireTableDataChanged();

            // Stops after the row whose label matches the current system month, so later months
            // keep their placeholder values. If no label matches, every month is filled.
            if (mList.get(i).getStrMonth().equals(curMonth)) {
                return;
            }
        }

    }

    /**
     * Zero or a debit surplus gives "Dr"; only a credit surplus gives "Cr".
     */
    public String getCrDr() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        return bal.compareTo(ZERO) < 0 ? "Cr" : "Dr";
    }

    /**
     * Returns the absolute difference between the totals; getCrDr supplies the side.
     */
    public double getBalance() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        BigDecimal newBal = bal.compareTo(ZERO) < 0
                ? bal.multiply(MINUS_ONE) // iff negative
                : bal;
        return newBal.doubleValue();
    }

    public void setShortCut() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(TF_LedgerName);
        wKey.setFocusOnTable(table);

        TableKeysAction tKey = new TableKeysAction(table);

        // Key code 10 is KeyEvent.VK_ENTER. Row 0 is skipped, and row r maps to mList.get(r - 1).
        // The ledger id comes from setLedger, which must have been called beforehand.
        tKey.runOnKey(10, new OnTableKey() {
            @Override
            public void run() {

                int row = table.getSelectedRow();
                // row 0 is the opening balance, month rows start at 1
                if (row < 1) {
                    return;
                }
                long f = mList.get(row - 1).getDatFrom();
                long t = mList.get(row - 1).getDatTo();

                new WindowOpener(frame).Open(
                        new Ledger_Statement(ledgers.getId(), f, t));
            }
        });

        TF_LedgerName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Clears the statement rows once the ledger name field is emptied.
                if (TF_LedgerName.getText().isEmpty()) {
                    ts.ClearRows();
                }
            }
        });
    }

    /**
     * Pattern for the current month, compared against each month's label in setData.
     */
    final String MONTH_YEAR = "MMM yyyy";
    JXDatePicker dt_from;
    JXDatePicker dt_to;

    Ledgers ledgers;
    StatementLoader stmtLoader;

    ArrayList<Accounts> acList;
    DecimalFormat df = new DecimalFormat("0.00");

    List<FYMonths.FYDates> mList;
    DateSetter ds = new DateSetter();

    JLabel l_balance;
    JLabel l_debit;
    JLabel l_credit;
    JTextField TF_LedgerName;

    // TABLE ON UI
    int COL_SL_NO = 0;
    int COL_MONTH_YEAR = 1;
    int COL_OPENING = 2;
    int COL_DEBIT = 3;
    int COL_CREDIT = 4;
    int COL_CRDR = 5;
    int COL_BALANCE = 6;
    int COL_NOTE = 7;

    BigDecimal MINUS_ONE = new BigDecimal("-1");
    BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Running totals shared by setData, getBalance, getCrDr and loadTotal. setData resets them on
     * each load.
     */
    BigDecimal T_DEBIT = BigDecimal.ZERO;
    BigDecimal T_CREDIT = BigDecimal.ZERO;

}
