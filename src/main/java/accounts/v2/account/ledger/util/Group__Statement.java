/*
 * Shows the dated entries of one ledger group between two picked dates, each with its running
 * balance, along with total debit, credit and balance labels. All three setupUI overloads must run
 * before loadStatement. loadStatement asks GroupStatement for the entries in the chosen range,
 * fills the table, writes the totals, and then loads the group to show its name and nature.
 */
package accounts.v2.account.ledger.util;

import accounts.db.account.load.GroupStatement;
import accounts.db.lgroup.GroupLoader;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;

import globals.DateSetter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableRowFilter;

import uistyle.table.style.TableStyle;

public class Group__Statement {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    TableStyle ts;

    public Group__Statement(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds each entry's id and is hidden from view; typing in tf filters the visible
     * rows through TableRowFilter.
     */
    public void setupUI(JTable table, JTextField tf) {
        this.table = table;
        tModel = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(0);
        ts.cellAlign(COL_DEBIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_CREDIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_CRDR, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

        new TableRowFilter(table).filterOnKeyPress(tf);

    }

    /**
     * A from or to value of 0 means no preset date: the start picker then gets the first day of
     * the month and the end picker gets today.
     */
    public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, long from, long to) {
        this.dt_from = dt_from;
        this.dt_to = dt_to;

        if (from == 0) {
            ds.setFirstDateOfMonth(dt_from);
        } else {
            dt_from.setDateInMillis(from);
        }

        if (to == 0) {
            ds.setDateToday(dt_to);
        } else {
            dt_to.setDateInMillis(to);
        }

    }

    public void setupUI(JLabel l_ledger_name, JLabel l_ledger_group, JLabel l_debit, JLabel l_credit, JLabel l_balance) {
        this.l_ledger_name = l_ledger_name;
        this.l_ledger_group = l_ledger_group;
        this.l_debit = l_debit;
        this.l_credit = l_credit;
        this.l_balance = l_balance;

    }

    /**
     * The range runs from the first millisecond of the start day to the last millisecond of the
     * end day, so both picked days are fully included.
     */
    public void loadStatement(long ledgerId) {

        long f = ds.getFirstMillisOfDay(dt_from),
                t = ds.getLastMillisOfDay(dt_to);

        // Kept in a field because loadTotal reads its totals, balance and Cr/Dr side after
        // getStatement has run.
        groupStatement = new GroupStatement(ledgerId);
        acList = groupStatement.getStatement(f, t);
        populateTable();

        loadTotal();
        // Looks up the group using the same id that was passed to GroupStatement.
        loadLedger(ledgerId);
    }
    
    public Ledger_Groups getGroup() {
        return lGroup;
    }

    private void loadTotal() {
        l_debit.setText(df.format(groupStatement.getTotalDebit()));
        l_credit.setText(df.format(groupStatement.getTotalCredit()));
        
        l_balance.setText(df.format(groupStatement.getBalance()) + " " + groupStatement.getCrDr());
    }
    
    private void loadLedger(long groupId){
        lGroup = new GroupLoader().byId(groupId).get();
        l_ledger_name.setText(lGroup.getGroupNmae());
        l_ledger_group.setText(lGroup.getNature());
    }

    /**
     * Clears the old rows before the empty check, so a reload that finds no entries leaves the
     * table empty.
     */
    private void populateTable() {
        
        ts.ClearRows();
        if (acList.isEmpty()) {
            return;
        }

        for (Accounts lm : acList) {
            tModel.addRow(new Object[]{
                String.valueOf(lm.getId()),
                ds.LongToStrDate(lm.getLongdate()),
                lm.getParticulars(),
                lm.getVoucher_type(),
                lm.getVoucher_no(),
                lm.getDebit() == 0 ? "" : df.format(lm.getDebit()),
                lm.getCredit() == 0 ? "" : df.format(lm.getCredit()),
                lm.getCrdr(),
                df.format(lm.getBalance()),
                lm.getNote()
            });

            tModel.fireTableDataChanged();
        }

    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");

    JXDatePicker dt_from, dt_to;

    ArrayList<Accounts> acList;
    Ledger_Groups lGroup;
    GroupStatement groupStatement;
    JLabel l_ledger_name, l_ledger_group, l_balance,
            l_debit, l_credit;

    /**
     * These indexes must follow the table model's column order; COL_SL_NO is the hidden id column.
     */
    int COL_SL_NO = 0, COL_DATE = 1, COL_PARTICULARS = 2,
            COL_VCH_TYPE = 3, COL_VCH_NO = 4, COL_DEBIT = 5,
            COL_CREDIT = 6, COL_CRDR = 7, COL_BALANCE = 8,
            COL_NOTE = 9;

}
