/*
 * Puts direct and indirect expense totals into fixed table cells: each method loads one ledger
 * group's balance with no date range, then writes a label to column 1 and the amount, at two
 * decimals, to column 3 of row 4 or 5.
 */
package pos.ui.pl_acc;

import accounts.ledger_accounts.Ledger_transaction;

import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Expense {

    JTable table;
    DefaultTableModel model;

    public Expense(JTable table) {
	this.table = table;
	model = (DefaultTableModel) table.getModel();
    }

    public void loadDirectExpenses() {
	Ledger_transaction lt = new Ledger_transaction();
	lt.LoadByGroupId(29L);

	table.setValueAt("DIRECT EXPENSES", 4, 1);
	table.setValueAt(df.format(lt.getTotalBalance()), 4, 3);
    }

    public void loadIndirectExpenses() {
	Ledger_transaction lt = new Ledger_transaction();
	lt.LoadByGroupId(5L);

	table.setValueAt("INDIRECT EXPENSES", 5, 1);
	table.setValueAt(df.format(lt.getTotalBalance()), 5, 3);
    }

    DecimalFormat df = new DecimalFormat("0.00");

}
