/*
 * Totals four ledger groups over a date range and turns them into a net profit or loss. Each
 * getter loads its group between from and to, caches the balance in a field and returns it.
 * getNetPL reads only those cached fields, so all four getters must run before it, or any skipped
 * one counts as zero.
 */
package pos.ui.pl_acc;

import accounts.ledger_accounts.Ledger_transaction;

public class Expense_Income {

    double dExpense, iExpense;
    double dIncome, iIncome;
    boolean profit;
    long from, to;

    public Expense_Income(long f, long t) {

	from = f;
	to = t;
    }

    public double getDirectExpense() {

	Ledger_transaction lt = new Ledger_transaction();
	lt.LoadByGroupId(29L, from, to);
	dExpense = lt.getTotalBalance();

	return dExpense;
    }

    public double getInDirectExpense() {

	Ledger_transaction lt = new Ledger_transaction();
	lt.LoadByGroupId(5L, from, to);
	iExpense = lt.getTotalBalance();

	return iExpense;
    }

    public double getDirectIncome() {
	Ledger_transaction lt = new Ledger_transaction();
	lt.LoadByGroupId(30L, from, to);
	dIncome = lt.getTotalBalance();

	return dIncome;

    }

    public double getInDirectIncome() {
	Ledger_transaction lt = new Ledger_transaction();
	lt.LoadByGroupId(6L, from, to);
	iIncome = lt.getTotalBalance();

	return iIncome;
    }

    public double getNetPL(double grossProfit, double grossLoss) {

	double t_expense = dExpense + iExpense + grossLoss;
	double t_income = iIncome + dIncome + grossProfit;

	// Example: incomes 500 plus a gross profit of 100, against expenses of 700, give -100, so
	// profit becomes false and 100 is returned.
	double pl = t_income - t_expense;

	if (pl < 0) {
	    profit = false;
	    pl *= -1;
	} else {
	    profit = true;
	}

	return pl;
    }

    public boolean isProfit() {
	return profit;
    }

}
