/*
 * Fills a Swing ledger table with cash and bank ledgers loaded through LedgerList, shows the cash
 * and bank balances and a ledger count in labels, and binds keys that open statement, monthly
 * statement and address windows for the selected row. setupUI must run before any load or
 * addShortcut, because it stores the table, model and labels and creates the TableStyle that
 * populateTable clears through. The loaded list is shared state that each load method replaces.
 * Only loadAll recomputes the totals, so after a group or search load the labels still show the
 * last loadAll figures.
 */
package accounts.v2.account.ledger.util;

import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Address;
import accounts.v2.account.ledger.ui.Ledger_Statement;
import accounts.v2.account.ledger.ui.Ledger_Statement_Monthly;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Ledger__CashNBank {

	/**
	 * Replaced by each load method; populateTable and setTotal both read it.
	 */
	ArrayList<Ledgers> list;
	TableStyle ts;

	JInternalFrame frame;
	JTable table;
	JTextField TF_LedgerName;
	JLabel l_cashTotal, l_bankTotal, l_ledgerCount;
	DefaultTableModel model;

	public Ledger__CashNBank(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table, JTextField TF_LedgerName,
			JLabel l_cashTotal, JLabel l_bankTotal, JLabel l_ledgerCount) {
		this.table = table;
		this.TF_LedgerName = TF_LedgerName;
		this.l_cashTotal = l_cashTotal;
		this.l_bankTotal = l_bankTotal;
		this.l_ledgerCount = l_ledgerCount;
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(5, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	/**
	 * The only load path that also refreshes the total and count labels.
	 */
	public void loadAll() {
		list = new LedgerList().getCashNBank().get();
		populateTable();
		setTotal();
	}

	/**
	 * Unlike loadAll, leaves the total and count labels untouched.
	 */
	public void loadByGroup(long LedgerGroup) {
		// group 16 is cash, anything else is treated as bank
		if (LedgerGroup == 16L) {
			list = new LedgerList().getCash().get();
		} else {
			list = new LedgerList().getBank().get();
		}
		populateTable();
	}

	/**
	 * Loads whatever group id is passed, with no cash or bank check.
	 */
	public void loadSearch(long LedgerGroup) {
		list = new LedgerList().getByGroup(LedgerGroup).get();
		populateTable();
	}

	/**
	 * A ledger goes to the cash sums when group 16 is its child or parent group, and every other
	 * ledger goes to the bank sums. Each balance is shown unsigned with its side, e.g. cash debit
	 * 500 and credit 800 give -300, shown as "300.00 Cr".
	 */
	private void setTotal() {
		BigDecimal dr_dr = BigDecimal.ZERO, dr_cr = BigDecimal.ZERO;
		BigDecimal dr_bal = BigDecimal.ZERO;

		BigDecimal cr_dr = BigDecimal.ZERO, cr_cr = BigDecimal.ZERO;
		BigDecimal cr_bal = BigDecimal.ZERO;
		String dr = "Dr", cr = "Cr";
		for (Ledgers ledger : list) {
			if (ledger.getChildGroupId() == 16L
					|| ledger.getParentGroupId() == 16L) {
				dr_dr = dr_dr.add(new BigDecimal(ledger.getDebit()));
				dr_cr = dr_cr.add(new BigDecimal(ledger.getCredit()));
			} else {
				cr_dr = cr_dr.add(new BigDecimal(ledger.getDebit()));
				cr_cr = cr_cr.add(new BigDecimal(ledger.getCredit()));
			}
		}
		dr_bal = dr_dr.subtract(dr_cr);
		cr_bal = cr_dr.subtract(cr_cr);
		// The side is taken from the sign, before the balances are turned positive.
		dr = dr_bal.compareTo(BigDecimal.ZERO) < 0 ? "Cr" : "Dr";
		cr = cr_bal.compareTo(BigDecimal.ZERO) < 0 ? "Cr" : "Dr";
		// A zero balance fails the test and is multiplied by -1, which still gives zero, so it
		// shows as "0.00 Dr".
		dr_bal = dr_bal.compareTo(BigDecimal.ZERO) > 0 ? dr_bal : dr_bal
				.multiply(new BigDecimal("-1"));
		cr_bal = cr_bal.compareTo(BigDecimal.ZERO) > 0 ? cr_bal : cr_bal
				.multiply(new BigDecimal("-1"));
		l_cashTotal.setText(df.format(dr_bal.doubleValue()) + " " + dr);
		l_bankTotal.setText(df.format(cr_bal.doubleValue()) + " " + cr);
		// Counts every loaded ledger, cash and bank together.
		l_ledgerCount.setText(list.size() + " Ledgers");
	}

	/**
	 * F5 reloads everything with totals; Enter, M and U open the statement, monthly statement and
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
		tKey.runOnKey(KeyEvent.VK_M, new OnTableKey() {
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
	 * Clears first so a reload replaces rows instead of appending; a zero debit or credit shows as
	 * an empty cell.
	 */
	private void populateTable() {
		ts.ClearRows();
		if (list.isEmpty())
			return;

		for (int i = 0; i < list.size(); i++) {
			Ledgers lm = list.get(i);
			model.addRow(new Object[] { String.valueOf(lm.getId()),
					lm.getLedgerName(), lm.getGroupName(),
					lm.getDebit() == 0 ? "" : df.format(lm.getDebit()),
					lm.getCredit() == 0 ? "" : df.format(lm.getCredit()),
					lm.getCrdr(), df.format(lm.getBalance()) });
		}
		model.fireTableDataChanged();
	}

	/**
	 * Reads the ledger id text from column 0 of the selected row. JTable.getValueAt takes view
	 * coordinates like getSelectedRow, so this stays correct while the row filter hides rows. A
	 * row must be selected.
	 */
	private long getSelectedLedger() {
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0)
				.toString());
	}

	/**
	 * Two fixed decimals with no grouping, e.g. 1234.5 becomes "1234.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
}
