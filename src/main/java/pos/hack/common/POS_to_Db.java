/*
 * Holds a voucher master, a voucher line and a tax summary for a POS voucher. The setters return
 * this so they can be chained, e.g. new POS_to_Db().setMaster(m).setVch(v).setTax(t).
 */
package pos.hack.common;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherTaxSummary;

public class POS_to_Db {

    public POS_to_Db() {
    }

    public POS_to_Db(InvVoucherMaster master) {
        this.master = master;
    }

    public void insertMaster() {

        // A positive id marks a master that already has a record, and insertMaster returns at once
        // for it; a master must be set before this call.
        if (master.getId() > 0) {
            return;
        }
    }

    public void SaveItem() {
    }

    public boolean UpdateItem(InvVoucher EditingVch) {
        return false;
    }

    public boolean DeleteItem() {
        return false;

    }

    public InvVoucher getVch() {
        return vch;
    }

    public POS_to_Db setVch(InvVoucher vch) {
        this.vch = vch;
        return this;
    }

    public InvVoucherTaxSummary getTaxSum() {
        return taxSum;
    }

    public POS_to_Db setTax(InvVoucherTaxSummary taxSum) {
        this.taxSum = taxSum;
        return this;
    }

    public InvVoucherMaster getMaster() {
        return master;
    }

    public POS_to_Db setMaster(InvVoucherMaster mst) {
        this.master = mst;
        return this;
    }

    //<editor-fold defaultstate="collapsed" desc="Global Variables ">
    long id = 0;
    private InvVoucher vch;
    InvVoucherTaxSummary taxSum;
    InvVoucherMaster master;
    //</editor-fold >

}
