/*
 * Loads one ledger's account entries for a date range through StatementLoader, fills a Swing table
 * with them, and shows the ledger's name, group, total debit, total credit and balance in labels.
 * All three setupUI overloads must run before loadStatement: the table overload creates the model
 * and TableStyle, the date overload stores the pickers, and the label overload stores the labels.
 * loadStatement fills the table, then the totals, then the ledger labels, and getLedger returns
 * null until loadStatement has run.
 */
package accounts.v2.account.ledger.util;

import accounts.db.account.load.StatementLoader;
import accounts.db.ledger.LedgerLoader;
import accounts.models.Accounts;
import accounts.models.Ledgers;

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

public class Ledger__Statement {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel tModel;
	TableStyle ts;

	public Ledger__Statement(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table, JTextField tf) {
		this.table = table;
		tModel = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		// The entry id stays in the model but is hidden from view.
		ts.HideColumn(0);

		ts.cellAlign(COL_DEBIT, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_CREDIT, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_CRDR, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();

		new TableRowFilter(table).filterOnKeyPress(tf);

	}

	/**
	 * A value of 0 picks a default: the first date of the current month for from and today for to;
	 * any other value is a millisecond date.
	 */
	public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, long from, long to) {
		this.dt_from = dt_from;
		this.dt_to = dt_to;
		if(from == 0)
			ds.setFirstDateOfMonth(dt_from);
		else
			dt_from.setDateInMillis(from);
		if(to == 0)
			ds.setDateToday(dt_to);
		else
			dt_to.setDateInMillis(to);
	}

	public void setupUI(JLabel l_ledger_name, JLabel l_ledger_group,
			JLabel l_debit, JLabel l_credit, JLabel l_balance) {
		this.l_ledger_name = l_ledger_name;
		this.l_ledger_group = l_ledger_group;
		this.l_debit = l_debit;
		this.l_credit = l_credit;
		this.l_balance = l_balance;
	}

	/**
	 * Runs from the start of the from day to the last millisecond of the to day, so entries made
	 * at any time on the end date are included.
	 */
	public void loadStatement(long ledgerId) {
		long f = ds.getFirstMillisOfDay(dt_from);
		long t = ds.getLastMillisOfDay(dt_to);

		stmtLoader = new StatementLoader(ledgerId);
		acList = stmtLoader.getStatement(f, t);
		populateTable();
		loadTotal();
		loadLedger(ledgerId);
	}

	public Ledgers getLedger() {
		return ledgers;
	}

	/**
	 * Totals come from the same StatementLoader that produced the rows, so they cover the same
	 * date range.
	 */
	private void loadTotal() {
		l_debit.setText(df.format(stmtLoader.getTotalDebit()));
		l_credit.setText(df.format(stmtLoader.getTotalCredit()));
		l_balance.setText(df.format(stmtLoader.getBalance()) + " "
				+ stmtLoader.getCrDr());
	}

	private void loadLedger(long ledgerId) {
		ledgers = new LedgerLoader().getLedger(ledgerId);
		l_ledger_name.setText(ledgers.getLedgerName());
		l_ledger_group.setText(ledgers.getGroupName());
	}

	/**
	 * Clears first so a new range replaces the rows; a zero debit or credit shows as an empty
	 * cell.
	 */
	private void populateTable() {
		ts.ClearRows();
		if (acList.isEmpty())
			return;

		for (Accounts lm : acList) {
			tModel.addRow(new Object[] { String.valueOf(lm.getId()),
					ds.LongToStrDate(lm.getLongdate()), lm.getParticulars(),
					lm.getVoucher_type(), lm.getVoucher_no(),
					lm.getDebit() == 0 ? "" : df.format(lm.getDebit()),
					lm.getCredit() == 0 ? "" : df.format(lm.getCredit()),
					lm.getCrdr(), df.format(lm.getBalance()), lm.getNote() });
			tModel.fireTableDataChanged();
		}
	}

	DateSetter ds = new DateSetter();
	DecimalFormat df = new DecimalFormat("0.00");
	JXDatePicker dt_from, dt_to;
	ArrayList<Accounts> acList;
	Ledgers ledgers;
	StatementLoader stmtLoader;
	JLabel l_ledger_name, l_ledger_group, l_balance, l_debit, l_credit;

	/**
	 * Column positions in the order populateTable builds each row.
	 */
	int COL_SL_NO = 0, COL_DATE = 1, COL_PARTICULARS = 2, COL_VCH_TYPE = 3,
			COL_VCH_NO = 4, COL_DEBIT = 5, COL_CREDIT = 6, COL_CRDR = 7,
			COL_BALANCE = 8, COL_NOTE = 9;
}
