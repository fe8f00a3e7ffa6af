/*
 * Fills the month rows that MonthlySummary lays out with this fiscal year's purchase figures,
 * running one VchMaster_Sum query per month, and then adds the TOTAL row. Pressing Enter on a
 * month row opens the purchase Datewise window for that month's first and last dates. Every step
 * runs in order inside loadMonthlyData, which the base class calls on first show and again on Load
 * or F5.
 */
package px.tipple.pos.purchase.ui;

import app.utils.xtra.Decimals;
import app.utils.xtra.FYMonths;

import pos.ui.purchase.Datewise;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.vchmaster.VchMaster_Sum;
import px.tipple.pos.reports.monthly.MonthlySummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

/**
 * The purchases of each month of the fiscal year; Enter lists the month's purchases.
 */
public class Purchase_MonthlySummary extends MonthlySummary {

    @Override
    public void setTitleLabel() {
        getTitleLabel().setText("PURCHASE | MONTHLY SUMMARY");
    }

    @Override
    public void loadMonthlyData() {
        // setMonths must run first because it clears the table and rebuilds the month list that
        // the loop below indexes. This keeps row i matched to getFYMonths().get(i).
        setMonths();
        VchMaster_Sum sum = new VchMaster_Sum();
        for (int i = 0; i < getFYMonths().size(); i++) {
            FYMonths.FYDates month = getFYMonths().get(i);
            InvVoucherMaster m = sum.getPurchase(month.getDatFrom(), month.getDatTo());
            // Columns 2 to 7 follow MonthlySummary's header. calculateTotal later reads each of
            // these cells back through String.valueOf into a BigDecimal, so every value written
            // here must print as a plain number.
            getTable().setValueAt(m.getInvoiceCount(), i, 2);
            getTable().setValueAt(Decimals.get2(m.getTotalAmountBilled()), i, 3);
            getTable().setValueAt(Decimals.get2(m.getDiscountAmount()), i, 4);
            getTable().setValueAt(Decimals.get2(m.getAdjustment()), i, 5);
            getTable().setValueAt(Decimals.get2(m.getChargedAmount()), i, 6);
            getTable().setValueAt(Decimals.get2(m.getGrandTotal()), i, 7);
        }
        calculateTotal();
    }

    @Override
    public void setTableKeys() {
        new TableKeysAction(getTable()).setENTER(() -> {
            int row = getTable().getSelectedRow();
            // The bounds check skips -1, which means no row is selected. It also skips the TOTAL
            // row, which sits at index months.size() and has no dates of its own.
            if (row >= 0 && row < getFYMonths().size()) {
                FYMonths.FYDates month = getFYMonths().get(row);
                new WindowOpener(this).OpenDown(new Datewise(month.getDatFrom(), month.getDatTo()));
            }
        });
    }
}
