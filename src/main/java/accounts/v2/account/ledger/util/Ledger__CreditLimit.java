/*
 * Lists ledgers with their group, address, phone and credit limit in a Swing table loaded through
 * LedgerList, and binds keys for the selected row: Enter opens the credit limit update window, L
 * the monthly statement and U the address window. setupUI must run before loading or addShortcut,
 * since it stores the table and model and creates the TableStyle used to clear rows.
 */
package accounts.v2.account.ledger.util;

import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Address;
import accounts.v2.account.ledger.ui.Ledger_Statement_Monthly;
import accounts.v2.account.ledger.ui.Update_CrLimit;

import java.awt.event.KeyEvent;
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

public class Ledger__CreditLimit {

	/**
	 * Replaced by each load method and read by populateTable.
	 */
	ArrayList<Ledgers> list;
	TableStyle ts;

	JInternalFrame frame;
	JTable table;
	JTextField TF_LedgerName;
	JLabel l_crLimit, l_ledgerCount;
	DefaultTableModel model;

	public Ledger__CreditLimit(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table, JTextField TF_LedgerName,
			JLabel l_crLimit, JLabel l_ledgerCount) {
		this.table = table;
		this.TF_LedgerName = TF_LedgerName;
		this.l_crLimit = l_crLimit;
		this.l_ledgerCount = l_ledgerCount;
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		// Column 5 holds the credit limit.
		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	public void loadAll() {
		list = new LedgerList().creditLimit().get();
		populateTable();
	}

	/**
	 * Loads whatever group id is passed, so the rows need not all carry a credit limit.
	 */
	public void loadSearch(long LedgerGroup) {
		list = new LedgerList().getByGroup(LedgerGroup).get();
		populateTable();
	}

	/**
	 * F5 reloads the credit limit list; the name field filters rows as the user types.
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
				new WindowOpener(frame).OpenDown(new Update_CrLimit(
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
	 * Clears first so a reload replaces rows; the credit limit is always formatted, so a zero
	 * limit shows as "0.00".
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
					df.format(lm.getCredit_limit()) });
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

	public void export() {
		String[] header = { "SL_NO", "LEDGER A/C", "GROUP", "ADDRESS",
				"PHONE NO", "DEBIT", "CREDIT", "CRDR", "BALANCE" };
		int[] columns = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };

	}

	/**
	 * Two fixed decimals, e.g. 2500 becomes "2500.00".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
}
