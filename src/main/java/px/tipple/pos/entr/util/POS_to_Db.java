/*
 * Applies a POS voucher line change to the database and then to stock. Insert, update and delete
 * each run the matching POSEntry operation, reload the master UI, have POS_Stock adjust stock and
 * print the elapsed milliseconds. The methods are synchronized, so on one instance only one change
 * runs at a time.
 */
package px.tipple.pos.entr.util;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;

public class POS_to_Db {

    public POS_to_Db() {
    }

    /**
     * The master is taken from the components once, at construction.
     */
    public POS_to_Db(POS_Components component, POS_Observer observer) {
        this.component = component;
        this.observer = observer;
        this.master = component.getMaster();
    }

   
    public synchronized void insert(InvVoucher vch) {
        long start = System.currentTimeMillis();
        POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
        entry.addItem();
        component.reloadMasterUI();
        //update stock here
        new POS_Stock(vch).onAdd();
        long end = System.currentTimeMillis();
        System.out.println("Time taken: " + (end - start));
        
    }
    
    public synchronized void update(InvVoucher vch, InvVoucher oldVoucher) {
        long start = System.currentTimeMillis();
        POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
        entry.updateItem();
        component.reloadMasterUI();
        //update stock here
        new POS_Stock(vch).onUpdate(oldVoucher);
        long end = System.currentTimeMillis();
        System.out.println("Time taken: " + (end - start));

    }
    
    public synchronized void delete(InvVoucher vch) {
        long start = System.currentTimeMillis();
        // The line is marked inactive before POSEntry and POS_Stock receive it.
        vch.setIsActive("NO");
        //delete here
        POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
        entry.deleteItem();
        component.reloadMasterUI();
        //update stock here
        new POS_Stock(vch).onDelete();
        long end = System.currentTimeMillis();
        System.out.println("Time taken: " + (end - start));
    }
    
    public synchronized void saveRebate() {
        POSEntry entry = new POSEntry(component, observer);
        entry.updateRebate();
    }
    

    volatile boolean canEdit = false;

    private InvVoucher vch;

    InvVoucherMaster master;
    POS_Components component;
    POS_Observer observer;
}
