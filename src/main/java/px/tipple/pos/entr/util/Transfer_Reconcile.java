/*
 * Builds the receiving side of a stock transfer from an outward voucher master: a TRANSFER-IN
 * master, plus the outward item lines rewritten as inward lines under it, with stock reconciled
 * for each line. Callers call setMaster() to look up or create the inward master, addMaster() to
 * write it, then reconcileInward with the outward items. Every step shares the master field, so
 * setMaster() or its overload must come first.
 */
package px.tipple.pos.entr.util;

import app.db.query.AutoIncrement;
import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.ArrayList;
import java.util.Map;

import px.tipple.db.inv.stock.Stock_Reconciler;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.vchMaster.MasterLoader;
import px.tipple.db.pos.loaders.voucher.VoucherLoader;
import px.tipple.db.pos.pos.Map__Voucher;
import px.tipple.db.pos.pos.Map__VoucherMaster;
import px.tipple.db.pos.vchitem.InvVoucher_Loader;

public class Transfer_Reconcile {

    public Transfer_Reconcile(InvVoucherMaster outMaster) {
        this.outMaster = outMaster;
    }
    
    public void setMaster(){
        // Finds any stored TRANSFER-IN master with the same voucher number; the copied fields
        // below overwrite what it held.
        master = new MasterLoader().byVchNo(
                VOUCHER_TYPE, outMaster.getVoucherNo()
        ).get();
        System.out.println("MasterID: "+master.getId());
                
        master.setLedgerId(outMaster.getLedgerId());
        master.setLedgerName("STOCK IN HAND");
        master.setfYear(outMaster.getfYear());
        master.setSlNo(outMaster.getSlNo());
        master.setVoucherNo(outMaster.getVoucherNo());
        master.setVchType(VOUCHER_TYPE);
        master.setCategory(VOUCHER_TYPE);
        // The inward godown is the other one: outward godown 1 gives 2, and any other id, such as
        // 2, gives 1.
        master.setGoDown_id(
                (outMaster.getGoDown_id()==1L) ? 2L : 1L
        );
        master.setPerFix("Main");
        master.setLongDate(outMaster.getLongDate());
        master.setTaxIo(TAX_IO);
        // An id of 0 means no stored master was found, so AutoIncrement supplies a new one.
        if(master.getId() == 0L){
            // When no master found
            master.setId(AutoIncrement.get().getId());
        }
    }
    
    /**
     * Skipped while the id is 0; setMaster() assigns one.
     */
    public void addMaster(){
        if(master.getId() == 0L) {
            return;
        }
        Map__VoucherMaster map = new Map__VoucherMaster(master);
        DbQuery query = new DbQuery("INV_VOUCHER_MASTER").build(map.getInsert());
        DbUpdater updater = new DbUpdater().setQuery(
                query.getQuery(), true
        ).bindParam(query.getColumnValues());
        updater.executeRow();
    }

    /*
    1. obtain vouchar of outward type
    2. delete inwards of present master ID if any
    3. save each vouchers to inward db
     */
    public void reconcileInward(ArrayList<InvVoucher> outwardList) {
        this.outwardList = outwardList;
        this.inwardList = new ArrayList();

        deleteAllInward(); //Inward items of particular master ID will be deleted.
        // save each outward item as inward
        for (InvVoucher vch : outwardList) {
            saveToInward(vch);
        }
        // reload the inward list from the saved data
        inwardList = new VoucherLoader().byMasterId(master.getId(), IO_TYPE)
                .getList();

        // we will reconcile stock here

        reconcileStok();

    }

    /**
     * Rewrites the outward voucher in place as an inward line under the inward master and godown.
     * Because the object is shared, the matching outwardList entry changes too.
     */
    private void saveToInward(InvVoucher vch) {
        InvVoucher_Loader loader = new InvVoucher_Loader();
        long deleted = 0;
        
        vch.setVchType(VOUCHER_TYPE);
        vch.setVchNo(VOUCHER_NO);
        vch.setMasterId(master.getId());
        vch.setGodownId(master.getGoDown_id());
        vch.setIoType(IO_TYPE);
        vch.setIsActive("YES");
        
        if (deleted > 0) {
            System.out.println("Row Number: " + deleted + " will be update");
            vch.setId(deleted);
            updateVoucher(vch);
        } else {
            insertVoucher(vch);
        }

        inwardList.add(vch);
    }

    private void insertVoucher(InvVoucher ivch) {

        Map__Voucher voucher = new Map__Voucher(ivch);
        
        // DbQuery tells what query to run for that particular table.
        DbQuery dbQuery = new DbQuery("INV_VOUCHER").build(voucher.getInsert());

        //DbUpdater will run the query obtained from dbquery. 
        DbUpdater updater = new DbUpdater()
                .setQuery(dbQuery.getQuery())
                .bindParam(dbQuery.getColumnValues());
        updater.execute();
    }

    private void updateVoucher(InvVoucher ivch) {
        Map__Voucher voucher = new Map__Voucher(ivch);

        // Index 0 and 1 of the maps go to DbQuery in that order, and column values are bound
        // before param values.
        Map mVch[] = voucher.getUpdateById();
        DbQuery dbQuery = new DbQuery("INV_VOUCHER").build(mVch[0], mVch[1]);
        DbUpdater updater = new DbUpdater()
                .setQuery(dbQuery.getQuery())
                .bindParam(dbQuery.getColumnValues())
                .bindParam(dbQuery.getParamValues());
        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
            }
        });

    }

    /**
     * Each inward line reconciles its item, batch and godown, so an item on several lines is
     * reconciled once per line.
     */
    private void reconcileStok() {
        Stock_Reconciler rec = new Stock_Reconciler();
        System.out.println("Running reconcile: " + inwardList.size() + " items");
        for (InvVoucher vch : inwardList) {
            System.out.println("RECONCILING ITEM: " + vch.getItemId());
            rec.reconcile(vch.getItemId(), vch.getBatchNo(), vch.getGodownId());
        }
    }

    /**
     * Clearing rows under the inward master's id means a rerun of reconcileInward replaces earlier
     * inward lines instead of adding more.
     */
    private void deleteAllInward() {
        Map__Voucher voucher = new Map__Voucher();
        Map maps[] = voucher.getDeleteByMasterId(master.getId());
        DbQuery q = new DbQuery("INV_VOUCHER").build(maps[0], maps[1]);
        DbUpdater update = new DbUpdater().setQuery(q.getQuery())
                .bindParam(q.getColumnValues()).bindParam(q.getParamValues());
        update.execute(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if(rows >= 0){
                    System.out.println("Rows deleted: " + rows);
                }
            }
        });
    }
    
    

    /**
     * @param VchMaster the master to set
     */
    public void setMaster(InvVoucherMaster VchMaster) {
        // Sets the master directly, skipping the lookup and copying done by setMaster().
        this.master = VchMaster;
    }

    /**
     * @return the master
     */
    public InvVoucherMaster getMaster() {
        return master;
    }
    ArrayList<InvVoucher> outwardList = new ArrayList();
    ArrayList<InvVoucher> inwardList = new ArrayList();

    /**
     * Used for the lookup, and as vchType and category for the inward master and its lines.
     */
    private String VOUCHER_TYPE = "TRANSFER-IN";
    private String VOUCHER_NO = "";
    private String IO_TYPE = "I";
    private String TAX_IO = "N/A";
    private long GODOWN_ID = 2L;
    private InvVoucherMaster master;
    private InvVoucherMaster outMaster;
}
