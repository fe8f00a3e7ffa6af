/*
 * Shows sales figures for each financial-year month. A background thread sets the month rows, asks
 * VchMaster_Sum for each month's sale totals and writes them into the table, then computes the
 * totals.
 */
package px.tipple.pos.sale.ui;

import app.utils.xtra.Decimals;
import app.utils.xtra.FYMonths;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.vchmaster.VchMaster_Sum;
import px.tipple.pos.reports.monthly.MonthlySummary;

import uiAction.table.TableKeysAction;

public class Sale_MonthlySummary extends MonthlySummary {

    @Override
    public void setTitleLabel() {
        getTitleLabel().setText("SALE | MONTHLY SUMMARY");
    }

    @Override
    public void loadMonthlyData() {
        (new Thread(()
                -> {
            // The order is fixed: the months are set before loadData walks them, and
            // calculateTotal runs only after every row has been written.
            setMonths();
            loadData();
            calculateTotal();
        })).start();
    }

    private void loadData() {
        VchMaster_Sum sum = new VchMaster_Sum();
        // Row i of the table takes the figures for month i of getFYMonths(), each queried from
        // that month's start millis to its end millis.
        for (int i = 0; i < getFYMonths().size(); i++) {
            FYMonths.FYDates date = (FYMonths.FYDates) getFYMonths().get(i);
            long first = date.getDatFrom();
            long last = date.getDatTo();
            InvVoucherMaster master = sum.getSales(first, last);

            // Columns 2 to 7 hold invoice count, billed, discount, adjustment, charged amount and
            // grand total, with every amount passed through Decimals.get2.
            getTable().setValueAt(master.getInvoiceCount(), i, 2);
            getTable().setValueAt(Decimals.get2(master.getTotalAmountBilled()), i, 3);
            getTable().setValueAt(Decimals.get2(master.getDiscountAmount()), i, 4);
            getTable().setValueAt(Decimals.get2(master.getAdjustment()), i, 5);
            getTable().setValueAt(Decimals.get2(master.getChargedAmount()), i, 6);
            getTable().setValueAt(Decimals.get2(master.getGrandTotal()), i, 7);

        }
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.setENTER(() -> {

        });
    }

}
