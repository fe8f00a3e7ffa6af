/*
 * Deletes one stored voucher by id and then removes the related ledger postings for its voucher
 * number, once the delete reports changed rows. Each public method handles one voucher kind and
 * differs from the others only in the three type labels it passes to updateLedger. The id and
 * number come from the constructor, and the outcome is kept in the shared deleted flag, which each
 * method returns.
 */
package accounts.v2.voucher.utils;

import accounts.db.acVoucher.sav.Save_Voucher;
import accounts.db.account.sav.AccUpdater;

import app.db.query.OnUpdate;

public class Ac_Delete {

    public Ac_Delete(long id, String vchNo){
        this.id = id;
        this.vchNo = vchNo;
    }

    public boolean payment(){
        boolean ok = false;
        // The ledger cleanup runs inside the success callback, so postings are removed only when
        // the delete affected at least one row.
        new Save_Voucher().delete(id, new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if(rows > 0){
                    // The flag is never cleared, so once it is set it stays true for this object's
                    // life, and later calls also return true.
                    deleted = true;
                    // The three labels are removed in this order, each through its own AccUpdater
                    // with the same voucher number.
                    updateLedger("PAID", vchNo);
                    updateLedger("PAYMENT", vchNo);
                    updateLedger("PMNT-TAX-CR", vchNo);
                }
            }
        });
        // Returns the flag as it stands when delete returns; it reads true only if the callback
        // has already run with a positive row count.
        return deleted;
    }// delete / edit payment

    public boolean receipt(){
        boolean ok = false;
        new Save_Voucher().delete(id ,new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if(rows > 0){
                    deleted = true;
                    updateLedger("RECEIVED", vchNo);
                    updateLedger("RECEIPT", vchNo);
                    updateLedger("RCV-TAX-DR", vchNo);
                }
            }
        });
        return deleted;
    }// delete / edit receipt

    public boolean journal(){
        boolean ok =false;
        new Save_Voucher().delete(id ,new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if(rows > 0){
                    deleted = true;
                    updateLedger("JOURNALS", vchNo);
                    updateLedger("JOURNAL", vchNo);
                    updateLedger("JOURNAL-TAX", vchNo);
                }
            }
        });
        return deleted;
    }// delete / edit journal

    public boolean crNote(){
        new Save_Voucher().delete(id ,new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if(rows > 0){
                    deleted = true;
                    updateLedger("CREDIT NOTES", vchNo);
                    updateLedger("CREDIT NOTE", vchNo);
                    updateLedger("CREDIT-NOTE-TAX", vchNo);
                }
            }
        });
        return deleted;
    }// delete / edit credit note

    public boolean drNote(){
        new Save_Voucher().delete(id ,new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if(rows > 0){
                    deleted = true;
                    updateLedger("DEBIT NOTES", vchNo);
                    updateLedger("DEBIT NOTE", vchNo);
                    updateLedger("DEBIT-NOTE-TAX", vchNo);
                }
            }
        });
        return deleted;
    }// delete / edit debit note

    public boolean contra(){
        new Save_Voucher().delete(id ,new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if(rows > 0){
                    deleted = true;
                    updateLedger("CNTR", vchNo);
                    updateLedger("CONTRA", vchNo);
                    updateLedger("CONTRA-TAX", vchNo);
                }
            }
        });
        return deleted;
    }// delete / edit contra

    /**
     * A fresh AccUpdater is built for each label and its delete is called, so each label is a
     * separate operation.
     */
    public void updateLedger(String vchType, String vchNo){
        new AccUpdater(vchType, vchNo).delete();
    }

    /** Receive edit data */
    boolean deleted = false;
    /**
     * The id selects the voucher row to delete, and vchNo keys the ledger postings removed
     * afterwards.
     */
    long id = 0;
    String vchNo = "";
}
