package px.tipple.pos.reports.monthly;

import app.utils.xtra.FYMonths;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.tipple.pos.reports.Report_Window;

import uiAction.win.WinKeysAction;
import uistyle.table.style.TableStyle;

/**
 * The months of the open fiscal year, a row each, with a TOTAL row under them. The subclass fills
 * columns 2 to 7 (invoices, billed, discount, adjustment, charges, grand total) of the month rows
 * that setMonths lays out, then calls calculateTotal; Load and F5 load again.
 */
public abstract class MonthlySummary extends Report_Window {

    public MonthlySummary() {
        // No total names are passed, so the footer is left empty and the totals go into the TOTAL
        // row instead.
        super(new String[]{"SL", "MONTH", "INVOICES", "BILLED", "DISCOUNT", "ADJUSTMENT", "CHARGES", "GRAND TOTAL"});
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        for (int col = 2; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        // Removes the pickers and the search field, because the months come from the fiscal year
        // and not from a picked range.
        Panel_Top.removeAll();
        Panel_Top.add(Btn_Load);
        Btn_Load.addActionListener(e -> loadMonthlyData());
        new WinKeysAction(this).setF5(() -> loadMonthlyData());
        SwingUtilities.invokeLater(() -> {
            setTitleLabel();
            setTableKeys();
            loadMonthlyData();
        });
    }

    public abstract void setTitleLabel();

    public abstract void loadMonthlyData();

    public abstract void setTableKeys();

    public JLabel getTitleLabel() {
        return L_Title;
    }

    /**
     * One row a month, added at once (the subclass writes to them right after, from its thread).
     */
    public void setMonths() {
        months = new FYMonths().getMonths();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        for (int i = 0; i < months.size(); i++) {
            // Starting each month at "0" and "0.00" lets calculateTotal parse months that the
            // subclass has not filled.
            model.addRow(new Object[]{i + 1, months.get(i).getStrMonth(), 0, "0.00", "0.00", "0.00", "0.00", "0.00"});
        }
    }

    public List<FYMonths.FYDates> getFYMonths() {
        return months;
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Sums columns 2 to 7 of the month rows into the TOTAL row.
     */
    public void calculateTotal() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Column 2 adds up as an int. The other columns are rounded to 2 places with HALF_EVEN, so
        // 10.015 becomes 10.02 and 10.005 becomes 10.00.
        Object[] total = {"", "TOTAL", 0, null, null, null, null, null};
        for (int col = 2; col < total.length; col++) {
            BigDecimal sum = BigDecimal.ZERO;
            // Only the month rows are summed. Each call appends one more TOTAL row, so setMonths
            // must run before every call.
            for (int row = 0; row < months.size(); row++) {
                // Each cell goes through String.valueOf into BigDecimal, so it must print as a
                // plain number or the parse throws.
                sum = sum.add(new BigDecimal(String.valueOf(model.getValueAt(row, col))));
            }
            total[col] = col == 2 ? (Object) sum.intValue() : sum.setScale(2, java.math.RoundingMode.HALF_EVEN).toPlainString();
        }
        model.addRow(total);
    }

    List<FYMonths.FYDates> months = new ArrayList<>();
}
