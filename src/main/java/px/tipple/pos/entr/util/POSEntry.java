/*
 * Saves one item voucher of the current master, then saves the master again along with its ledger.
 * setVoucher must be called before addItem, updateItem or deleteItem. addItem and updateItem copy
 * the master's id, date, number, type and godown onto the item. Item changes then call
 * updateMaster, which works on a background thread. It numbers a master that has no voucher
 * number, updates the master row or else inserts it, refreshes the ledger, switches POS_Components
 * into edit mode and notifies the observer.
 */
package px.tipple.pos.entr.util;

import app.db.query.AutoIncrement;
import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.Map;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.pos.Map__Voucher;
import px.tipple.db.pos.pos.Map__VoucherMaster;
import px.tipple.db.pos.pos.VchNoUtils;

// perform both voucher and updating ledger
public class POSEntry {

    POS_Observer observer;
    POS_Components components;
    InvVoucherMaster master;
    InvVoucher ivch;
    /**
     * Held by the background part of updateMaster, so within one POSEntry only one master save
     * numbers, writes or inserts at a time.
     */
    private final Object masterLock = new Object();

    public POSEntry(POS_Components components, POS_Observer observer) {
        this.components = components;
        this.observer = observer;
        this.master = components.getMaster();

        master = components.getMaster();
    }

    public POSEntry setVoucher(InvVoucher vch) {
        this.ivch = vch;
        return this;
    }

    public synchronized void addItem() {
        // Each addItem call gets a fresh id, so calling it twice for the same voucher inserts two
        // rows.
        ivch.setId(AutoIncrement.get().getId());

        ivch.setMasterId(master.getId());
        ivch.setLongDate(master.getLongDate());
        ivch.setVchNo(master.getVoucherNo());
        ivch.setVchType(master.getVchType());
        ivch.setGodownId(master.getGoDown_id());

        Map__Voucher voucher = new Map__Voucher(ivch);
        DbUpdater updater = new DbUpdater();
        updater.setQuery("INV_VOUCHER", voucher.getInsert());
        int rows = updater.executeRow();
        if (rows > 0) {
            updateMaster();
        }
    }

    /**
     * Updates by the id the voucher already carries; if no row has that id, row stays 0 and the
     * master is not saved.
     */
    public synchronized void updateItem() {

        ivch.setMasterId(master.getId());
        ivch.setLongDate(master.getLongDate());
        ivch.setVchNo(master.getVoucherNo());
        ivch.setVchType(master.getVchType());
        ivch.setGodownId(master.getGoDown_id());

        Map__Voucher voucher = new Map__Voucher(ivch);
        Map[] mVch = voucher.getUpdateById();

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INV_VOUCHER", mVch[0], mVch[1]);
        int row = updater.executeRow();

        if (row > 0) {
            updateMaster();
        }

    }

    public void deleteItem() {

        Map__Voucher voucher = new Map__Voucher(ivch);
        Map[] mVch = voucher.getDeleteById();
        DbQuery dbQuery = new DbQuery("INV_VOUCHER").build(mVch[0], mVch[1]);

        DbUpdater updater = new DbUpdater().setQuery(dbQuery.getQuery())
                .bindParam(dbQuery.getColumnValues())
                .bindParam(dbQuery.getParamValues());

        // The master is saved again from the callback whether or not ok is true.
        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
                updateMaster();               
            }
        });
    }

    /**
     * The synchronized lock covers only starting the thread; the update itself runs in the
     * background, one master update at a time.
     */
    public synchronized void updateMaster() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized (masterLock) {
                // An empty voucher number marks a master not yet numbered; VchNoUtils works out
                // the serial and voucher numbers from the master before the save.
                if (master.getVoucherNo().isEmpty()) {
                    VchNoUtils vchNoUtils = new VchNoUtils();
                    vchNoUtils.checkNumber(master);

                    master.setSlNo(vchNoUtils.getSlNo());
                    master.setVoucherNo(vchNoUtils.getVchNo());
                }

                Map__VoucherMaster vchMaster = new Map__VoucherMaster(master);
                Map[] maps = vchMaster.getUpdate();
                DbUpdater updater = new DbUpdater();
                updater.setQuery("INV_VOUCHER_MASTER", maps[0], maps[1]);
                int rows = updater.executeRow();
                updateLedger();
                // No updated row means the master row does not exist yet, so it is inserted; on
                // this path the ledger is updated once before the insert and once after it.
                if (rows == 0) {
                    Map cols = new Map__VoucherMaster(master).getInsert();
                    DbUpdater insert = new DbUpdater();
                    insert.setQuery("INV_VOUCHER_MASTER", cols);
                    rows = rows + insert.executeRow();
                    updateLedger();
                }

                // Edit mode is set after every save, which also stops
                // Counter_UIActions.setNewVchNo from fetching a new number.
                components.setEditMode(true);               
                observer.notifyMaster(master);
                System.out.println("Edit mode: " + components.isEditMode());
                }
            }
        };

        Thread t = new Thread(r);
        t.start();

    }

    /**
     * Writes only the rebate columns. The purchase-rebate ledger is updated only when a row
     * changed, but the observer is told in both cases.
     */
    public synchronized void updateRebate() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Map__VoucherMaster vchMaster = new Map__VoucherMaster(master);
                Map[] maps = vchMaster.getRebateUpdate();
                DbUpdater updater = new DbUpdater();
                updater.setQuery("INV_VOUCHER_MASTER", maps[0], maps[1]);
                int rows = updater.executeRow();
                if (rows > 0) {
                    new POS_Ledger(master).Update_PurchaseRebate();                    
                }
                observer.notifyMaster(master);
            }
        };

        Thread t = new Thread(r);
        t.start();
    }

    /**
     * Uses the ledger voucher type held by POS_Components.
     */
    public void updateLedger() {
        new POS_Ledger(master).updateLedger(components.getLedgerVchType());
    }
}
