/*
 * Lists debtor and creditor ledgers in a Swing table loaded through LedgerList, sums their debits
 * and credits per side into labels, binds keys that open statement, monthly statement and address
 * windows, and prints the table through a Jasper report. setupUI must run before loading,
 * addShortcut or print, since it stores the table, model and labels. The loaded list is shared
 * state replaced by each load, and only loadAll recomputes the totals. print reads the total
 * labels' text, so the printed totals are whatever setTotal last wrote.
 */
package accounts.v2.account.ledger.util;

import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Address;
import accounts.v2.account.ledger.ui.Ledger_Statement;
import accounts.v2.account.ledger.ui.Ledger_Statement_Monthly;

import app.comp.db.CompanyData;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import printPreview.Print_JTable;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Ledger__Debtors_N_Creditors {

	/**
	 * Replaced by each load method; populateTable and setTotal read it.
	 */
	ArrayList<Ledgers> list;
	TableStyle ts;

	JInternalFrame frame;
	JTable table;
	JTextField TF_LedgerName;
	JLabel l_drTotal, l_crTotal, l_ledgerCount;
	DefaultTableModel model;

	public Ledger__Debtors_N_Creditors(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table, JTextField TF_LedgerName,
			JLabel l_drTotal, JLabel l_crTotal, JLabel l_ledgerCount) {
		this.table = table;
		this.TF_LedgerName = TF_LedgerName;
		this.l_drTotal = l_drTotal;
		this.l_crTotal = l_crTotal;
		this.l_ledgerCount = l_ledgerCount;
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(7, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	/**
	 * The only load path that also refreshes the total and count labels.
	 */
	public void loadAll() {
		list = new LedgerList().getDebtorNCreditor().get();
		populateTable();
		setTotal();
	}

	/**
	 * Any id other than 26 or 25 leaves the list as it was, so the table is redrawn with the
	 * previous rows. The totals are not recomputed.
	 */
	public void loadByGroup(long LedgerGroup) {
		// group 26 is debtors, group 25 is creditors
		if (LedgerGroup == 26L){
			list = new LedgerList().getDebtors().get();
		}
		if (LedgerGroup == 25L){
			list = new LedgerList().getCreditors().get();
		}
		populateTable();
	}

	/**
	 * Loads whatever group id is passed, debtor, creditor or not.
	 */
	public void loadSearch(long LedgerGroup) {
		list = new LedgerList().getByGroup(LedgerGroup).get();
		populateTable();
	}

	/**
	 * A ledger counts toward debtors when 26 is its child or parent group and toward creditors
	 * when 25 is. A ledger matching both is summed on both sides, and one matching neither is
	 * summed on none yet still counted. E.g. debtor debit 1000 and credit 400 give 600, shown as
	 * "600.00 Dr".
	 */
	private void setTotal() {
		BigDecimal dr_dr = BigDecimal.ZERO, dr_cr = BigDecimal.ZERO;
		BigDecimal dr_bal = BigDecimal.ZERO;

		BigDecimal cr_dr = BigDecimal.ZERO, cr_cr = BigDecimal.ZERO;
		BigDecimal cr_bal = BigDecimal.ZERO;
		String dr = "Dr", cr = "Cr";
		for (Ledgers ledger : list) {
			if (ledger.getChildGroupId() == 26L
					|| ledger.getParentGroupId() == 26L) {
				dr_dr = dr_dr.add(new BigDecimal(ledger.getDebit()));
				dr_cr = dr_cr.add(new BigDecimal(ledger.getCredit()));
			}
			if (ledger.getChildGroupId() == 25L
					|| ledger.getParentGroupId() == 25L) {
				cr_dr = cr_dr.add(new BigDecimal(ledger.getDebit()));
				cr_cr = cr_cr.add(new BigDecimal(ledger.getCredit()));
			}
		}
		dr_bal = dr_dr.subtract(dr_cr);
		cr_bal = cr_dr.subtract(cr_cr);
		// The side is taken from the sign; then the balances become non-negative.
		dr = dr_bal.compareTo(BigDecimal.ZERO) < 0 ? "Cr" : "Dr";
		cr = cr_bal.compareTo(BigDecimal.ZERO) < 0 ? "Cr" : "Dr";
		// A zero balance is multiplied by -1, still zero, and shows as "0.00 Dr".
		dr_bal = dr_bal.compareTo(BigDecimal.ZERO) > 0 ? dr_bal : dr_bal
				.multiply(new BigDecimal("-1"));
		cr_bal = cr_bal.compareTo(BigDecimal.ZERO) > 0 ? cr_bal : cr_bal
				.multiply(new BigDecimal("-1"));
		l_drTotal.setText(df.format(dr_bal.doubleValue()) + " " + dr);
		l_crTotal.setText(df.format(cr_bal.doubleValue()) + " " + cr);
		l_ledgerCount.setText(list.size() + " Ledgers");
	}

	/**
	 * F5 reloads everything with totals; Enter, L and U open the statement, monthly statement and
	 * address windows for the selected ledger; typing in the name field filters rows.
	 */
	public void addShortcut() {
		WinKeysAction wKey = new WinKeysAction(frame);
		TableKeysAction tKey = new TableKeysAction(table);

		wKey.setFocusOnSearch(TF_LedgerName);
		wKey.setFocusOnTable(table);
		wKey.setF5(new OnWinKey() {
			public void run() {
				loadAll();
			}
		});
		tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
			public void run() {
				new WindowOpener(frame).OpenDown(new Ledger_Statement(
						getSelectedLedger()));
			}
		});
		tKey.runOnKey(KeyEvent.VK_L, new OnTableKey() {
			public void run() {
				new WindowOpener(frame).OpenDown(new Ledger_Statement_Monthly(
						getSelectedLedger()));
			}
		});
		tKey.runOnKey(KeyEvent.VK_U, new OnTableKey() {
			public void run() {
				new WindowOpener(frame).OpenDown(new Ledger_Address(
						getSelectedLedger()));
			}
		});

		new TableRowFilter(table).filterOnKeyPress(TF_LedgerName);

	}

	/**
	 * Clears first so a reload replaces rows; a zero debit or credit shows as an empty cell.
	 */
	private void populateTable() {
		ts.ClearRows();
		if (list.isEmpty())
			return;

		for (int i = 0; i < list.size(); i++) {
			Ledgers lm = list.get(i);
			model.addRow(new Object[] { String.valueOf(lm.getId()),
					lm.getLedgerName(), lm.getGroupName(), lm.getAddress(),
					lm.getPhoneNo(),
					lm.getDebit() == 0 ? "" : df.format(lm.getDebit()),
					lm.getCredit() == 0 ? "" : df.format(lm.getCredit()),
					lm.getCrdr(), df.format(lm.getBalance()) });
		}
		model.fireTableDataChanged();
	}

	/**
	 * Takes the ledger id from column 0 in view coordinates, which matches the filtered view; a
	 * row must be selected.
	 */
	private long getSelectedLedger() {
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0)
				.toString());
	}

	/**
	 * Builds the report parameters from the company record and the current label texts, then opens
	 * a print preview of the table.
	 */
	public void print() {
		Map<String, String> hm = new HashMap<String, String>();
		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("COMPANY_ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("DEBIT_TOTAL", "" + l_drTotal.getText());
		hm.put("CREDIT_TOTAL", "" + l_crTotal.getText());
		// The report receives an empty balance total.
		hm.put("BALANCE_TOTAL", "");

		// Passes each of the first nine column headers to the report under a COLUMN_n key; the
		// table must have at least nine columns or getColumnName throws.
		for (int col = 0; col < 9; col++) {
			hm.put("COLUMN_" + col, table.getColumnName(col));
		}

		// A relative path, resolved against the process working directory.
		String fileName = "info/print/001_ledgerlist__debtor_creditor.jasper";
		Print_JTable PT = new Print_JTable("LEDGERS :: DEBTOR & CREDITOR",
				fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	public void export() {
		String[] header = { "SL_NO", "LEDGER A/C", "GROUP", "ADDRESS",
				"PHONE NO", "DEBIT", "CREDIT", "CRDR", "BALANCE" };
		int[] columns = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };

	}

	/**
	 * Two fixed decimals, e.g. 600 becomes "600.00".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
}
