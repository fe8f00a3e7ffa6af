/*
 * Lists the sale vouchers that hold one item within a date range and opens a chosen voucher. Two
 * independent SwingWorkers run. One loads the item's "SALE" entries and fills the table, and the
 * other loads the item's inventory record to show its name. The item id is fixed at construction
 * and used by both loaders, and ENTER opens the Sale window for the selected row's master id.
 */
package px.tipple.pos.sale.ui;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.tipple.db.inv.master.InventoryLoader;
import px.tipple.db.inv.stockio.StockIO_Item;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.ViewInventory;
import px.tipple.pos.entr.ui.Sale;
import px.tipple.pos.reports.item.Item_In_Vouchers;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sales_Item_InInvoice extends Item_In_Vouchers {

    /**
     * Every load in this window uses this id, and nothing shown changes it after construction.
     */
    public Sales_Item_InInvoice(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void initDef() {
        setDefaultDuration();
    }

    @Override
    public void loadByDate() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // "SALE" limits the item's stock entries to sale vouchers, and the list field
                // carries them on to done().
                list = new StockIO_Item(itemId).byDate(getFirstMillis(), getLastMillis(), "SALE");
                return null;
            }

            @Override
            protected void done() {
                setList(list);
                setTableItem();
            }
        };
        task.execute();
    }

    @Override
    public void setTitleLabel() {
        getTitleLbl().setText("SOLD ITEMS | BY DATE");
    }

    @Override
    public void loadItemDetail() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // The loaded record replaces the empty ViewInventory default before done() takes
                // the item name from it.
                inv = new InventoryLoader().getInventory(itemId);
                return null;
            }

            @Override
            protected void done() {
                setItemName(inv);
            }
        };
        task.execute();

    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.setENTER(() -> {
            // The selected row's master id picks the sale voucher that the Sale window opens.
            long masterId = getSelectedMasterId();
            (new WindowOpener(this)).OpenDown(new Sale(masterId));
        });

    }

    long itemId = 0L;
    ViewInventory inv = new ViewInventory();
    ArrayList<InvVoucher> list = new ArrayList<>();

}
