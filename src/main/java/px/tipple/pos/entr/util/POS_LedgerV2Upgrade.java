/*
 * Fills in the ledger row ids on a voucher master before its ledger rows are posted. For each id
 * that is still 0, it looks in LEDGER_ACCOUNT for a row with a given voucher type label and the
 * master's voucher number. It reuses that row's ID when it is above 0 and otherwise takes a fresh
 * id from AutoIncrement. Ids already set are left as they are.
 */
package px.tipple.pos.entr.util;

import app.db.query.AutoIncrement;
import app.db.query.DbLoader;

import px.tipple.db.models.InvVoucherMaster;

public class POS_LedgerV2Upgrade {
  
    POS_Components pos;
    /**
     * Captured once from pos.getMaster() in the constructor. The zero checks read it while the
     * setters write through pos.getMaster(), so both must stay the same object.
     */
    InvVoucherMaster master;
    
    public POS_LedgerV2Upgrade(POS_Components pos){
        this.pos = pos;
        master = pos.getMaster();
    }
    
    
    /**
     * Fills five ids (party, account, tax, rebate debit and rebate credit), each looked up under
     * its own voucher type label.
     */
    public void loadPurchase(){
        System.out.println("ACID: "+pos.getMaster().getAcIdParty());
        String query = "SELECT ID FROM LEDGER_ACCOUNT "
                    + "WHERE VOUCHER_TYPE = ? "
                    + "AND VOUCHER_NO = ? ";
        
        // The lookup runs only for an id that is still 0, and the label must match the stored
        // VOUCHER_TYPE text exactly.
        if(master.getAcIdParty() == 0){
            DbLoader party = new DbLoader()
                    .setQuery(query)
                    .bindParam(1, "PURCHASES")
                    .bindParam(2, master.getVoucherNo());
            long acIdParty = party.getLongValue(1);
            // Only a value above 0 counts as found; otherwise a new id is drawn from
            // AutoIncrement.
            if(acIdParty > 0){
                pos.getMaster().setAcIdParty(acIdParty);
            }else{
                pos.getMaster().setAcIdParty(AutoIncrement.get().getId());
            }            
        }
        
        
        if(master.getAcIdAccount() == 0){
            DbLoader account = new DbLoader()
                    .setQuery(query)
                    .bindParam(1, "PURCHASE")
                    .bindParam(2, master.getVoucherNo());
            long acIdAccount = account.getLongValue(1);
            if(acIdAccount > 0){
                pos.getMaster().setAcIdAccount(acIdAccount);
            }else{
                pos.getMaster().setAcIdAccount(AutoIncrement.get().getId());
            }
        }
        
        // This id becomes the row id of the tcs row in POS_Ledger's purchase posting.
        if(master.getAcIdTax() == 0){
            DbLoader tax = new DbLoader()
                    .setQuery(query)
                    .bindParam(1, "TCS")
                    .bindParam(2, master.getVoucherNo());
            long acIdTax = tax.getLongValue(1);
            if(acIdTax > 0){
                pos.getMaster().setAcIdTax(acIdTax);
            }else{
                pos.getMaster().setAcIdTax(AutoIncrement.get().getId());
            }
        }
        
        // The two rebate ids are the row ids read by Update_PurchaseRebate in POS_Ledger.
        if(master.getAcIdRebateDr() == 0){
            DbLoader rebateDr = new DbLoader()
                    .setQuery(query)
                    .bindParam(1, "REBATE ON PURCHASE")
                    .bindParam(2, master.getVoucherNo());
            long acIdRebateDr = rebateDr.getLongValue(1);
            if(acIdRebateDr > 0){
                pos.getMaster().setAcIdRebateDr(acIdRebateDr);
            }else{
                pos.getMaster().setAcIdRebateDr(AutoIncrement.get().getId());
            }
        }
        
        if(master.getAcIdRebateCr() == 0){
            DbLoader rebateCr = new DbLoader()
                    .setQuery(query)
                    .bindParam(1, "RBT PURCHASE")
                    .bindParam(2, master.getVoucherNo());
            long acIdRebateCr = rebateCr.getLongValue(1);
            if(acIdRebateCr > 0){
                pos.getMaster().setAcIdRebateCr(acIdRebateCr);
            }else{
                pos.getMaster().setAcIdRebateCr(AutoIncrement.get().getId());
            }
        }
        
    }
    
    /**
     * Fills only the party and account ids, under the labels "SALE" and "SALES".
     */
    public void loadSale(){
        String query = "SELECT ID FROM LEDGER_ACCOUNT "
                    + "WHERE VOUCHER_TYPE = ? "
                    + "AND VOUCHER_NO = ? ";
        System.out.println("ACID: "+pos.getMaster().getAcIdParty());
        if(master.getAcIdParty() == 0){
            DbLoader party = new DbLoader()
                    .setQuery(query)
                    .bindParam(1, "SALE")
                    .bindParam(2, master.getVoucherNo());
            long acIdParty = party.getLongValue(1);
            if(acIdParty > 0){
                pos.getMaster().setAcIdParty(acIdParty);
            }else{
                pos.getMaster().setAcIdParty(AutoIncrement.get().getId());
            }            
        }
        
        
        if(master.getAcIdAccount() == 0){
            DbLoader account = new DbLoader()
                    .setQuery(query)
                    .bindParam(1, "SALES")
                    .bindParam(2, master.getVoucherNo());
            long acIdAccount = account.getLongValue(1);
            if(acIdAccount > 0){
                pos.getMaster().setAcIdAccount(acIdAccount);
            }else{
                pos.getMaster().setAcIdAccount(AutoIncrement.get().getId());
            }
        }
    }
}
