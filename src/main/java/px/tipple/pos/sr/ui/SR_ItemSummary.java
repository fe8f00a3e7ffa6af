/*
 * Shows returned items summed over a date range, replacing the parent report's title, loading and
 * ENTER key. Loading fetches the summary for the parent's first and last millis on a one-off
 * scheduled thread and stores it in the list field. When the worker finishes, that list is passed
 * to the parent's table and totals.
 */
package px.tipple.pos.sr.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.db.models.InvVoucher;
import px.tipple.pos.reports.item.Item_Summary;

import uiAction.table.TableKeysAction;

public class SR_ItemSummary extends Item_Summary {
    @Override
    public void setTitleLabel() {
        getTitleLbl().setText("RETURNED ITEM SUMMARY | BY DATE");
    }

    @Override
    public void loadByDate() {
        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {
                // This runs on the executor thread, because SwingWorker.run executes
                // doInBackground on whichever thread calls it. The result replaces the field
                // rather than adding to it.
                list = new StockIO_ItemSummary().getSRSummary(getFirstMillis(), getLastMillis());
                return null;
            }

            @Override
            protected void done() {
                // done() runs on the Swing event thread after doInBackground, so the table is
                // filled only after the list is set.
                setList(list);
                setTableItems();
                setTotals();
                // only the first load is delayed
                delay = 0;
            }
        };
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // With delay at 200, the first load waits 200 microseconds and later loads start at once.
        executor.schedule(task, delay, TimeUnit.MICROSECONDS);
        // the already scheduled load still runs; the thread ends after it
        executor.shutdown();
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        // ENTER does nothing in this view
        tKey.setENTER(()->{

        });
    }

    int delay = 200;
    ArrayList<InvVoucher> list = new ArrayList<>();
}
