/*
 * Lists sold items for the chosen date range and lets ENTER drill into one item. A SwingWorker
 * loads the sale summary rows in the background, then fills the table and the totals. It runs on a
 * one-shot scheduled executor after a delay of 200 on the first load, and 0 once any load has
 * finished.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.db.models.InvVoucher;
import px.tipple.pos.reports.item.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sales_ItemSummary extends Item_Summary {

    @Override
    public void setTitleLabel() {
        getTitleLbl().setText("SOLD ITEM SUMMARY | BY DATE");
    }

    @Override
    public void loadByDate() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // The list field hands this result to done(), which runs only after this step
                // returns.
                list = new StockIO_ItemSummary().getSaleSummary(getFirstMillis(), getLastMillis());
                return null;
            }

            @Override
            protected void done() {
                setList(list);
                setTableItems();
                setTotals();
                // Later reloads skip the wait; only the first load is delayed.
                delay = 0;
            }
        };
        // A fresh scheduler is made on every load and is shut down once the task is queued.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, delay, TimeUnit.MICROSECONDS);
        scheduler.shutdown();
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.setENTER(() -> {
            // ENTER opens Sales_Item_InInvoice for the selected row's item id, as a window opened
            // from this one through WindowOpener.
            long itemId = getSelectedItemId();
            Sales_Item_InInvoice si = new Sales_Item_InInvoice(itemId);
            (new WindowOpener(this)).OpenDown(si);

        });
    }

    int delay = 200;
    ArrayList<InvVoucher> list = new ArrayList<>();

}
