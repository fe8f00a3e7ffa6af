/*
 * Computes purchase and sale totals and the gross trading result. The date-range constructor
 * serves getPurchaseTotal, getSaleTotal, getTrading and isProfit. The table constructor serves
 * Load and Calculate_Trading, which read and write fixed cells. getTrading uses the totals cached
 * by the two getters, so they must run first, and profit stays true until getTrading sets it.
 */
package pos.ui.pl_acc;

import accounts.ledger_accounts.Ledger_transaction;

import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Purchase_Sale {

    long from, to;
    double purchaseAc, saleAc;

    public Purchase_Sale(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
    }

    public Purchase_Sale(long f, long t) {

        from = f;
        to = t;
    }

    public double getPurchaseTotal() {
        Ledger_transaction trans = new Ledger_transaction();
        trans.LoadByGroupId(10L, from, to);

        purchaseAc = trans.getTotalBalance();
        return purchaseAc;

    }

    public double getSaleTotal() {

        Ledger_transaction trans = new Ledger_transaction();
        trans.LoadByGroupId(11L, from, to);

        saleAc = trans.getTotalBalance();
        return saleAc;
    }

    /**
     * Example: opening 500 plus purchases of 2000 is 2500, and closing 800 plus sales of 2100 is
     * 2900, so profit is true and 400 is returned; equal sides count as a profit of 0.
     */
    public double getTrading(double opening, double closing) {

        double t_expense = opening + purchaseAc;
        double t_income = closing + saleAc;

        double pl = 0;
        if (t_expense > t_income) {
            profit = false;
            pl = t_expense - t_income;
        } else {
            profit = true;
            pl = t_income - t_expense;
        }

        return pl;
    }

    public boolean isProfit() {
        return profit;
    }

    boolean profit = true;

    JTable table;
    DefaultTableModel model;

    /**
     * Loads both groups with no date range into the purchase cell (1,3) and the sales cell (0,7);
     * the opening and closing cells that Calculate_Trading also reads are not filled here.
     */
    public void Load() {

        Ledger_transaction trans = new Ledger_transaction();
        trans.LoadByGroupId(10L);

        table.setValueAt("PURCHASE ACCOUNT", 1, 1);
        table.setValueAt(df.format(trans.getTotalBalance()), 1, 3);

        trans.LoadByGroupId(11L);

        table.setValueAt("SALES ACCOUNT", 0, 5);
        table.setValueAt(df.format(trans.getTotalBalance()), 0, 7);

    }

    /**
     * Each of the four cells read must hold text that Double.parseDouble accepts, or it throws
     * NumberFormatException; a loss is written to row 2 on the right and a profit to row 2 on the
     * left.
     */
    public void Calculate_Trading() {

        //CALCULATE GROSS PROFIT AND LOSS
        double opening = Double.parseDouble(table.getValueAt(0, 3).toString());
        double purchase = Double.parseDouble(table.getValueAt(1, 3).toString());

        double t_expense = opening + purchase;

        double sale = Double.parseDouble(table.getValueAt(0, 7).toString());
        double closing = Double.parseDouble(table.getValueAt(1, 7).toString());

        double t_income = sale + closing;

        double pl = 0;
        if (t_expense > t_income) {
            pl = t_expense - t_income;
            table.setValueAt("GROSS LOSS ", 2, 5);
            table.setValueAt(df.format(pl), 2, 7);

        } else {
            pl = t_income - t_expense;

            table.setValueAt("GROSS PROFIT ", 2, 1);
            table.setValueAt(df.format(pl), 2, 3);
        }
    }

    DecimalFormat df = new DecimalFormat("0.00");

}
