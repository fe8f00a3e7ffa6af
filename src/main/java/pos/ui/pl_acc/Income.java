/*
 * Puts direct and indirect income totals into fixed table cells: each method loads one ledger
 * group's balance with no date range, then writes a label to column 5 and the amount, at two
 * decimals, to column 7 of row 4 or 5.
 */
package pos.ui.pl_acc;

import accounts.ledger_accounts.Ledger_transaction;

import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Income {

    JTable table;
    DefaultTableModel model;

    public Income(JTable table) {
	this.table = table;
	model = (DefaultTableModel) table.getModel();
    }

    public void loadDirectIncome() {
	Ledger_transaction lt = new Ledger_transaction();
	lt.LoadByGroupId(30L);

	table.setValueAt("DIRECT INCOME", 4, 5);
	table.setValueAt(df.format(lt.getTotalBalance()), 4, 7);
    }

    public void loadIndirectIncome() {
	Ledger_transaction lt = new Ledger_transaction();
	lt.LoadByGroupId(6L);

	table.setValueAt("INDIRECT INCOME", 5, 5);
	table.setValueAt(df.format(lt.getTotalBalance()), 5, 7);
    }

    DecimalFormat df = new DecimalFormat("0.00");

}
