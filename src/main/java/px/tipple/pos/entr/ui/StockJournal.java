package px.tipple.pos.entr.ui;

import app.db.query.AutoIncrement;

import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.voucher.VoucherLoader;
import px.tipple.db.pos.vchmaster.Vch_Master__Updater;
import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Print;
import px.tipple.pos.entr.util.Transfer_Reconcile;

/**
 * The stock journal: a transfer of items out of the chosen godown (TRANSFER-OUT) into the other
 * one, whose inward side (a TRANSFER-IN voucher of the same number) Transfer_Reconcile keeps in
 * step each time the transfer is stored. No posting.
 */
public class StockJournal extends StockAdjst_Out {

    public StockJournal() {
        this(0);
    }

    public StockJournal(long masterId) {
        super(masterId, "TRANSFER-OUT", "STOCK-JOURNAL", "O", "N/A", POS_Ledger.VCH_TYPE__NOT_APPLICABLE, POS_Print.CHALLAN,
                "STOCK JOURNAL / TRANSFER");
    }

    @Override
    void Load_for_Edit() {
        // A transfer opened from storage already has its inward voucher, so the flag is set first
        // and later stores update that master instead of adding a second one.
        inwardStored = true;
        super.Load_for_Edit();
    }

    @Override
    public void notifyMaster(InvVoucherMaster master) {
        super.notifyMaster(master);
        reconcile(master);
    }

    /**
     * The inward voucher as the outward one now stands: its master stored or brought up to date,
     * its lines written again from the outward lines (under new ids) and their stock worked out.
     */
    private synchronized void reconcile(InvVoucherMaster master) {
        Transfer_Reconcile inward = new Transfer_Reconcile(master);
        inward.setMaster();
        // The method is synchronized, so two stores on this form cannot interleave the check and
        // set of inwardStored.
        if (inwardStored) {
            new Vch_Master__Updater(inward.getMaster()).update();
        } else {
            inward.addMaster();
            inwardStored = true;
        }
        ArrayList<InvVoucher> lines = new VoucherLoader().byMasterId(master.getId(), "O").getList();
        for (InvVoucher line : lines) {
            // Each copied line gets a fresh id, so the inward rows do not carry the outward rows'
            // ids.
            line.setId(AutoIncrement.get().getId());
        }
        inward.reconcileInward(lines);
    }

    boolean inwardStored = false;
}
