/*
 * Fills a sale-return monthly report. On a new thread it sets the months, writes each month's
 * sale-return sums into the parent's table row by row, then computes the totals. ENTER is given an
 * empty action.
 */
package px.tipple.pos.sr.ui;

import app.utils.xtra.Decimals;
import app.utils.xtra.FYMonths;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.vchmaster.VchMaster_Sum;
import px.tipple.pos.reports.monthly.MonthlySummary;

import uiAction.table.TableKeysAction;

public class SR_MonthlySummary extends MonthlySummary {
    @Override
    public void setTitleLabel() {
        getTitleLabel().setText("SALE RETURN | MONTHLY SUMMARY");
    }

    @Override
    public void loadMonthlyData() {
        // This keeps the per-month queries off the caller's thread. The order matters because
        // loadData reads the months set here, and calculateTotal runs only after every row is
        // written.
        new Thread(()->{
            setMonths();
            loadData();
            calculateTotal();
        }).start();
    }

    private void loadData() {
        VchMaster_Sum sum = new VchMaster_Sum();
        // Row i matches the i-th month from getFYMonths. Columns 2 to 7 get the invoice count,
        // billed total, discount, adjustment, charged amount and grand total, with the amounts
        // formatted by Decimals.get2.
        for (int i = 0; i < getFYMonths().size(); i++){
            FYMonths.FYDates date = getFYMonths().get(i);
            long first = date.getDatFrom();
            long last = date.getDatTo();
            InvVoucherMaster master = sum.getSaleR(first, last);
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
        // ENTER does nothing in this view
        tKey.setENTER(()->{

        });
    }
}
