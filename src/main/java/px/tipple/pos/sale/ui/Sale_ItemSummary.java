/*
 * Fills the sold-item summary for the chosen date range. A SwingWorker fetches sale rows off the
 * event thread, and its done step hands them to the inherited list, table and total setters. The
 * worker runs on a one-shot scheduled executor after a delay that starts at 200 and drops to 0
 * once any load has finished.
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

public class Sale_ItemSummary extends Item_Summary {

    @Override
    public void setTitleLabel() {
        getTitleLbl().setText("SOLD ITEM SUMMARY | BY DATE");
    }

    @Override
    public void loadByDate() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // The list field carries the result from this background step to done(), which
                // runs only after this step has returned.
                list = new StockIO_ItemSummary().getSaleSummary(getFirstMillis(), getLastMillis());
                return null;
            }

            @Override
            protected void done() {
                setList(list);
                setTableItems();
                setTotals();
                // With the delay at zero, every later reload starts at once; only the first load
                // waits.
                delay = 0;
            }
        };
        // Each call builds a new single-thread scheduler that shuts down once the delayed task has
        // run; the worker is merely submitted to it as a Runnable.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, delay, TimeUnit.MICROSECONDS);
        scheduler.shutdown();
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.setENTER(() -> {

        });
    }

    int delay = 200;
    ArrayList<InvVoucher> list = new ArrayList<>();

}
