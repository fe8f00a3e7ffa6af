/*
 * Builds a two-sided profit and loss statement in a table and keeps its figures for a summary.
 * LoadByDate turns the pickers into a millisecond range and clears the table to nine blank rows.
 * It then fills stock, purchases and sales with the gross result, and last expenses, incomes and
 * the net result, each step reading fields set by the step before. setupTable must set the table
 * before any load, and LoadPLSummary shows only the values from the last LoadByDate.
 */
package pos.ui.pl_acc;

import globals.DateSetter;

import java.text.DecimalFormat;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.table.style.TableStyle;

public class PL_UIUtils implements Table_Columns {

    double openingStock;
    double closingStock;

    double purchaseTotal, saleTotal;
    double expenseTotal, incomeTotal, grossAmount, grossPL, netPL;
    boolean netProfit, grossProfit;

    JTable table;
    JInternalFrame frame;

    public PL_UIUtils(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Right-aligns the transaction and balance columns of both sides, 2, 3, 6 and 7, and keeps the
     * table for every later load.
     */
    public void setupTable(JTable table) {
        this.table = table;

        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setupDatePicker(JXDatePicker dtFrom, JXDatePicker dtTo) {
        DateSetter ds = new DateSetter();
        ds.setFirstDateOfYear(dtFrom);
        ds.setDateToday(dtTo);
    }

    public void LoadByDate(JXDatePicker dtFrom, JXDatePicker dtTo) {
        DateSetter ds = new DateSetter();
        // The range runs from the first millisecond of the start day to the last millisecond of
        // the end day, so both days count in full.
        dateFrom = ds.getFirstMillisOfDay(dtFrom);
        dateTo = ds.getLastMillisOfDay(dtTo);

        // Order matters: rows must exist before setValueAt, stock values feed the trading result,
        // and the sign of grossPL decides how the net result counts the gross amount.
        resetTable();
        LoadStock();
        LoadPurchaseNSale();
        LoadIncomeNExpense();
    }

    public void LoadPLSummary(JLabel L_GrossPL, JLabel L_NetPL, JLabel TF_GrossPL, JLabel TF_NetPL) {

        // grossPL keeps its sign, so a gross loss shows as negative, while netPL holds only the
        // size of the net result and the label gives its direction.
        L_GrossPL.setText(grossProfit ? "Gross Profit " : "Gross Loss");
        L_NetPL.setText(netProfit ? "Net Profit " : "Net Loss");

        TF_GrossPL.setText(df.format(grossPL));
        TF_NetPL.setText(df.format(netPL));
    }

    private void resetTable() {
        new TableStyle(table).ClearRows();
        DefaultTableModel mdl = (DefaultTableModel) table.getModel();

        // Nine rows of eight empty strings give a cell for every row and column index in
        // Table_Columns.
        for (int i = 0; i < 9; i++) {
            mdl.addRow(new Object[]{"", "", "", "", "", "", "", ""});
        }
    }

    private void LoadStock() {
        PL_Stock plStock = new PL_Stock(dateFrom, dateTo);
        plStock.calculateStock();

        openingStock = plStock.getOpening();
        closingStock = plStock.getClosing();

        table.setValueAt("OPENING STOCK", ROW_OPENING_STOCK, LCOL_PRTCL);
        table.setValueAt(df.format(openingStock), ROW_OPENING_STOCK, LCOL_BALANCE);

        table.setValueAt("CLOSING STOCK", ROW_CLOSING_STOCK, RCOL_PRTCL);
        table.setValueAt(df.format(closingStock), ROW_CLOSING_STOCK, RCOL_BALANCE);
    }

    private void LoadPurchaseNSale() {
        Purchase_Sale ps = new Purchase_Sale(dateFrom, dateTo);
        purchaseTotal = ps.getPurchaseTotal();
        saleTotal = ps.getSaleTotal();

        // getTrading uses the purchase and sale totals cached by the two calls just above, so
        // those calls must come first.
        grossAmount = ps.getTrading(openingStock, closingStock);

        table.setValueAt("PURCHASE ACCOUNT", ROW_PURCHASE, LCOL_PRTCL);
        table.setValueAt(df.format(purchaseTotal), ROW_PURCHASE, LCOL_BALANCE);

        table.setValueAt("SALE ACCOUNT", ROW_SALE_AC, RCOL_PRTCL);
        table.setValueAt(df.format(saleTotal), ROW_SALE_AC, RCOL_BALANCE);

        // A profit is written on the left at row 2 and carried forward on the right at row 4, and
        // a loss mirrors this. grossPL is signed: a loss of 150 leaves grossAmount at 150 and
        // grossPL at -150.
        if (ps.isProfit()) {
            grossProfit = true;
            table.setValueAt("GROSS PROFIT", ROW_GROSS_PL, LCOL_PRTCL);
            table.setValueAt(df.format(grossAmount), ROW_GROSS_PL, LCOL_BALANCE);
            table.setValueAt("GROSS PROFIT BF", ROW_GROSS_PLBF, RCOL_PRTCL);
            table.setValueAt(df.format(grossAmount), ROW_GROSS_PLBF, RCOL_BALANCE);
            grossPL = grossAmount;
        } else {
            grossProfit = false;
            table.setValueAt("GROSS LOSS", ROW_GROSS_PL, RCOL_PRTCL);
            table.setValueAt(df.format(grossAmount), ROW_GROSS_PL, RCOL_BALANCE);
            table.setValueAt("GROSS LOSS B/F", ROW_GROSS_PLBF, LCOL_PRTCL);
            table.setValueAt(df.format(grossAmount), ROW_GROSS_PLBF, LCOL_BALANCE);
            grossPL = grossAmount * -1;
        }

    }

    private void LoadIncomeNExpense() {
        Expense_Income ps = new Expense_Income(dateFrom, dateTo);
        double dExpense = ps.getDirectExpense();
        double iExpense = ps.getInDirectExpense();
        double dIncome = ps.getDirectIncome();
        double iIncome = ps.getInDirectIncome();

        table.setValueAt("INDIRECT EXPENSE", ROW_INDIRECT, LCOL_PRTCL);
        table.setValueAt(df.format(iExpense), ROW_INDIRECT, LCOL_BALANCE);

        table.setValueAt("INDIRECT INCOME", ROW_INDIRECT, RCOL_PRTCL);
        table.setValueAt(df.format(iIncome), ROW_INDIRECT, RCOL_BALANCE);

        table.setValueAt("DIRECT EXPENSE", ROW_DIRECT, LCOL_PRTCL);
        table.setValueAt(df.format(dExpense), ROW_DIRECT, LCOL_BALANCE);

        table.setValueAt("DIRECT INCOME", ROW_DIRECT, RCOL_PRTCL);
        table.setValueAt(df.format(dIncome), ROW_DIRECT, RCOL_BALANCE);

        // grossAmount is a magnitude, so the sign of grossPL decides whether getNetPL counts it as
        // a loss or as a profit; the four getters above have already filled its cached fields.
        netPL = grossPL < 0 ? ps.getNetPL(0, grossAmount) : ps.getNetPL(grossAmount, 0);

        //INSERT PROFIT LOSS ACCOUNT
        LoadNetAmount(ps.isProfit());

    }

    /**
     * A net profit goes on the left side of row 7 and a net loss on the right; netProfit is kept
     * for LoadPLSummary.
     */
    private void LoadNetAmount(boolean profit) {
        if (profit) {
            netProfit = true;
            table.setValueAt("NET PROFIT", ROW_PL, LCOL_PRTCL);
            table.setValueAt(df.format(netPL), ROW_PL, LCOL_BALANCE);
        } else {
            netProfit = false;
            table.setValueAt("NET LOSS", ROW_PL, RCOL_PRTCL);
            table.setValueAt(df.format(netPL), ROW_PL, RCOL_BALANCE);
        }
    }

    /**
     * Defaults until LoadByDate overwrites them: the epoch start through the moment of
     * construction.
     */
    long dateFrom = 0, dateTo = System.currentTimeMillis();
    DecimalFormat df = new DecimalFormat("0.00");

}
