/*
 * Posts the ledger rows of one stock voucher, given as an InvVoucherMaster, through AcUpdater, and
 * reads the voucher's party ledger for display. updateLedger picks a posting routine from either
 * the master's voucher type text or one of the VCH_TYPE__ codes. Each routine builds one AcUpdater
 * per row, fills it with the master's date, voucher number, ledger and amount, and saves it at
 * once. Each row's own id is read from an AcId field of the master, so those ids must be filled
 * before posting, as POS_LedgerV2Upgrade does for purchases and sales. setLedgerDetail must run
 * before the setLedger text-field methods, which read the ledger it loads.
 */
package px.tipple.pos.entr.util;

import accounts.db.account.sav.AcUpdater;
import accounts.db.ledger.loader.LedgerListLoader__POS;
import accounts.models.Address_Book;
import accounts.models.DefaultLedgers;
import accounts.models.Ledgers;

import java.math.BigDecimal;

import javax.swing.JTextField;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherTaxSummary;

public class POS_Ledger {
    
    /**
     * Codes accepted by updateLedger(int); the lost-stock code is the only way to reach the
     * breakage posting.
     */
    public static final int VCH_TYPE__SALE = 1;
    public static final int VCH_TYPE__PURCHASE = 2;
    public static final int VCH_TYPE__SALE_RETURN = 3;
    public static final int VCH_TYPE__PURCHASE_RETURN = 4;
    public static final int VCH_TYPE__LOST = 5;
    public static final int VCH_TYPE__NOT_APPLICABLE = 0;
    
    /**
     * Fixed ledger ids; TCS_LEDGER receives the tcs row of purchases and purchase returns.
     */
    public static final long VAT_LEDGER = 9;
    public static final long ADV_LAVY_LEDGER = 10;
    public static final long FEES_LEDGER = 11;
    public static final long TCS_LEDGER = 12;
    
    POS_Components pos;
    /**
     * The voucher being posted; every amount, id and text in the postings is read from it at call
     * time.
     */
    InvVoucherMaster vchMaster;
    InvVoucherTaxSummary taxSummary;
    /**
     * Filled only by setLedgerDetail, and null before that.
     */
    Ledgers ledgerMaster;
    Address_Book aBook;
    
    public POS_Ledger(InvVoucherMaster vchMaster){
        this.vchMaster = vchMaster;
    }
    
    
    public void updateLedger(){                        
        // Type text is matched exactly and case-sensitively, and any other text, breakage
        // included, posts nothing. The four texts differ, so at most one routine runs.
        if(vchMaster.getVchType().equals("SALE")){
            Update_OnSale();            
        }
        if(vchMaster.getVchType().equals("PURCHASE")){
            Update_OnPurchase();
        }
        if(vchMaster.getVchType().equals("SALE RETURN")){
            Update_OnSaleReturn();
        }
        if(vchMaster.getVchType().equals("PURCHASE RETURN")){
            Update_OnPurchaseReturn();
        }
    }
        
    public void updateLedger(int vchtype){
        switch (vchtype) {
            // Code 0 only logs a message, and codes outside the listed ones post nothing.
            case VCH_TYPE__NOT_APPLICABLE:
                System.out.println("Ledger update not required");
                break;
            case VCH_TYPE__SALE:
                Update_OnSale();
                break;
            case VCH_TYPE__PURCHASE:
                Update_OnPurchase();
                break;
            case VCH_TYPE__SALE_RETURN:
                Update_OnSaleReturn();
                break;
            case VCH_TYPE__PURCHASE_RETURN:
                Update_OnPurchaseReturn();
                break;
            case VCH_TYPE__LOST:
                Update_OnBreakage();
                break;
            default:
                break;
        }
        
    }
    
    //SALE VOUCHER    
    private void Update_OnSale(){
        //Parties a/c dr.
        AcUpdater party = new AcUpdater()
                .setId(vchMaster.getAcIdParty())
                .setLedger(vchMaster.getLedgerId())
                .setDate(vchMaster.getLongDate())
                .setVoucher("SALE", vchMaster.getVoucherNo())
                .setParticulars("SALES")
                .setDebit(BigDecimal.valueOf(vchMaster.getGrandTotal()).subtract(BigDecimal.valueOf(vchMaster.getRcptToCash()))
                        .subtract(BigDecimal.valueOf(vchMaster.getRcptToBank())).doubleValue());
        // The party is debited with what is still owed; the cash and bank receipts make up the rest.
        party.save();
                
        //Accounts a/c cr.
        AcUpdater account = new AcUpdater()
                .setId(vchMaster.getAcIdAccount())
                .setLedger(DefaultLedgers.SALE_ACCOUNT)
                .setDate(vchMaster.getLongDate())
                .setVoucher("SALE", vchMaster.getVoucherNo())
                .setParticulars("SALES: "+vchMaster.getLedgerName())
                .setCredit(vchMaster.getGrandTotal());                
        // The sales ledger is credited the full grand total, which the three debits balance: a
        // grand total of 1000 with 300 cash and 200 bank gives party 500, cash 300 and bank 200.
        // The party amount is worked in BigDecimal from each double's decimal text, so 0.1
        // subtracts as 0.1.
        account.save();
        
       
        //Cash a/c dr.
        AcUpdater cashReceipt = new AcUpdater()
                .setId(vchMaster.getAcIdCashRcpt())
                .setLedger(vchMaster.getRcptCashLedgerId())
                .setDate(vchMaster.getLongDate())
                .setVoucher("SALE", vchMaster.getVoucherNo())
                .setParticulars("SALES: "+vchMaster.getLedgerName())
                .setDebit(vchMaster.getRcptToCash());
        // Saved whatever the cash receipt amount, with the row id and ledger taken from the
        // master's cash receipt fields.
        cashReceipt.save();
        
        
        //Bank a/c dr.
        AcUpdater bankReceipt = new AcUpdater()
                .setId(vchMaster.getAcIdBankRcpt())
                .setLedger(vchMaster.getRcptBankLedgerId())
                .setDate(vchMaster.getLongDate())
                .setVoucher("SALE", vchMaster.getVoucherNo())
                .setParticulars("SALES: "+vchMaster.getLedgerName())
                .setDebit(vchMaster.getRcptToBank());
        // Same as the cash row, for the bank receipt.
        bankReceipt.save();
       
    }
    
    
    //PURCHASE VOUCHER
    private void Update_OnPurchase(){
        
        //subtract tcs
        BigDecimal tcs = new BigDecimal(vchMaster.getTcs());
        BigDecimal gt = new BigDecimal(vchMaster.getGrandTotal());
        // Grand total less tcs: a grand total of 1180 with tcs 10 gives 1170 for the purchase
        // ledger. new BigDecimal(double) keeps each double's exact binary value, so the difference
        // can carry long decimals.
        BigDecimal purchase = gt.subtract(tcs);
        
        StringBuilder prtclrs = new StringBuilder("PURCHASE ");
        // getOrderNo must be non-null. When it is empty the particulars stay "PURCHASE ";
        // otherwise they become "PURCHASE : P. No: " plus the order number, " / Dt." and the order
        // date.
        if(!vchMaster.getOrderNo().isEmpty()){
            prtclrs.append(": P. No: ")
                    .append(vchMaster.getOrderNo())
                    .append(" / Dt.")
                    .append(vchMaster.getOrderDate());
        } 
        
        //Parties a/c credit Total invoice Value including tcs
        AcUpdater party = new AcUpdater()
                .setId(vchMaster.getAcIdParty())
                .setLedger(vchMaster.getLedgerId())
                .setDate(vchMaster.getLongDate())
                .setVoucher("PURCHASE", vchMaster.getVoucherNo())
                .setParticulars(prtclrs.toString())                
                .setCredit(vchMaster.getGrandTotal());
        // The party is credited the whole grand total, tcs included.
        party.save();
        
        
        //Purchase a/c, debit the invoice value without tcs
        AcUpdater account = new AcUpdater()
                .setId(vchMaster.getAcIdAccount())
                .setLedger(DefaultLedgers.PURCHASE_ACCOUNT)
                .setDate(vchMaster.getLongDate())
                .setVoucher("PURCHASE", vchMaster.getVoucherNo())
                .setParticulars("PURCHASE:" + vchMaster.getLedgerName())
                .setDebit(purchase.doubleValue());                
        // The purchase row and the tcs row below together match the party's credit: 1170 + 10 =
        // 1180.
        account.save();
                
        
        //Tax a/c, debit with tcs
        AcUpdater tax = new AcUpdater()
                .setId(vchMaster.getAcIdTax())
                .setLedger(POS_Ledger.TCS_LEDGER)
                .setDate(vchMaster.getLongDate())
                .setVoucher("PURCHASE", vchMaster.getVoucherNo())
                .setParticulars("PURCHASE:" + vchMaster.getLedgerName())
                .setDebit(vchMaster.getTcs());                
        // The tcs row reuses the master's tax row id and the fixed TCS_LEDGER.
        tax.save();
        

    }
    
    //SALE RETURN
    private void Update_OnSaleReturn(){
         //Parties a/c cr
        AcUpdater party = new AcUpdater()
                .setId(vchMaster.getAcIdParty())
                .setLedger(vchMaster.getLedgerId())
                .setDate(vchMaster.getLongDate())
                .setVoucher("SALE RETURN", vchMaster.getVoucherNo())
                .setParticulars("SALE RETURN")
                .setCredit(vchMaster.getGrandTotal());
        // A sale return posts only two rows: the party is credited and sales is debited the grand
        // total, with no cash, bank or tcs rows.
        party.save();
        
        
        //Accounts a/c dr.
        AcUpdater account = new AcUpdater()
                .setId(vchMaster.getAcIdAccount())
                .setLedger(DefaultLedgers.SALE_ACCOUNT)
                .setDate(vchMaster.getLongDate())
                .setVoucher("SALE RETURN", vchMaster.getVoucherNo())
                .setParticulars("SALE RTRN: "+vchMaster.getLedgerName())
                .setDebit(vchMaster.getGrandTotal());                
        // Same amount as the party row, so the two rows balance.
        account.save();
        
    }
    
    //PURCHASE RETURN
    private void Update_OnPurchaseReturn(){
        
        //subtract tcs
        BigDecimal tcs = new BigDecimal(vchMaster.getTcs());
        BigDecimal gt = new BigDecimal(vchMaster.getGrandTotal());
        // Same grand-total-less-tcs split as for a purchase.
        BigDecimal purchase = gt.subtract(tcs);
        
        //Parties a/c dr.
        AcUpdater party = new AcUpdater()
                .setId(vchMaster.getAcIdParty())
                .setLedger(vchMaster.getLedgerId())
                .setDate(vchMaster.getLongDate())
                .setVoucher("PURCHASE RETURN", vchMaster.getVoucherNo())
                .setParticulars("PURCHASE RETURN")
                .setDebit(vchMaster.getGrandTotal());
        // The party is debited the whole grand total.
        party.save();
        
        
        //Purchase a/c cr.
        AcUpdater account = new AcUpdater()
                .setId(vchMaster.getAcIdAccount())
                .setLedger(DefaultLedgers.PURCHASE_ACCOUNT)
                .setDate(vchMaster.getLongDate())
                .setVoucher("PURCHASE RETURN", vchMaster.getVoucherNo())
                .setParticulars("RETURN:" + vchMaster.getLedgerName())
                .setCredit(purchase.doubleValue());
        // The purchase ledger is credited the grand total less tcs, from above.
        account.save();
        
        //Tax a/c, debit with tcs
        AcUpdater tax = new AcUpdater()
                .setId(vchMaster.getAcIdTax())
                .setLedger(POS_Ledger.TCS_LEDGER)
                .setDate(vchMaster.getLongDate())
                .setVoucher("PURCHASE RETURN", vchMaster.getVoucherNo())
                .setParticulars("PURCHASE:" + vchMaster.getLedgerName())
                .setDebit(vchMaster.getTcs());                
        // Tcs row on TCS_LEDGER under the master's tax row id.
        tax.save();
       
    }
    
    
    //BREAKAGE / TRANSIT LOST
    private void Update_OnBreakage(){
        
        //Parties a/c dr.
        AcUpdater party = new AcUpdater()
                .setId(vchMaster.getAcIdParty())
                .setLedger(vchMaster.getLedgerId())
                .setDate(vchMaster.getLongDate())
                .setVoucher("BREAKAGE/LOST", vchMaster.getVoucherNo())
                .setParticulars("BREAKAGE/TRANSIT LOST")
                .setDebit(vchMaster.getGrandTotal());
        // Reached only through updateLedger(VCH_TYPE__LOST); the party is debited the grand total.
        party.save();
        
        
        //Purchase a/c cr.
        AcUpdater account = new AcUpdater()
                .setId(vchMaster.getAcIdAccount())
                .setLedger(DefaultLedgers.PURCHASE_ACCOUNT)
                .setDate(vchMaster.getLongDate())
                .setVoucher("BREAKAGE/LOST", vchMaster.getVoucherNo())
                .setParticulars("BREAKAGE/TRANSIT LOST: " + vchMaster.getLedgerName())
                .setCredit(vchMaster.getGrandTotal());
        // The purchase ledger is credited the same grand total, balancing the party row.
        account.save();
       
    }
    
    
    /**
     * Not called by either updateLedger; posts the rebate as its own pair of rows using the
     * master's rebate row ids. The party is debited and the rebate ledger credited the same rebate
     * amount. The notes carry the order number and date, and the supplier's bill number.
     */
    public void Update_PurchaseRebate(){
        //Parties a/c dr.
        AcUpdater party = new AcUpdater()
                .setId(vchMaster.getAcIdRebateDr())
                .setLedger(vchMaster.getLedgerId())
                .setDate(vchMaster.getLongDate())
                .setVoucher("REBATE", vchMaster.getVoucherNo())
                .setParticulars("REBATE AGAINST INVOICE : "+vchMaster.getBillNo())
                .setNote("PERMIT NO. "+vchMaster.getOrderNo()+" DT. "+vchMaster.getOrderDate())
                .setDebit(vchMaster.getRebateAmount());
        party.save();
        
        
        //Rebate ledger cr.
        AcUpdater rbtLezer = new AcUpdater()
                .setId(vchMaster.getAcIdRebateCr())
                .setLedger(vchMaster.getRebateLedger())
                .setDate(vchMaster.getLongDate())
                .setVoucher("REBATE", vchMaster.getVoucherNo())
                .setParticulars("REBATE AGAINST PURCHASE INVOICE : "+vchMaster.getVoucherNo())
                .setNote(vchMaster.getLedgerName() + " SUPPL. INV: "+vchMaster.getBillNo())
                .setCredit(vchMaster.getRebateAmount());
        rbtLezer.save();
    }
    
    
    //SET LEDGER
    public POS_Ledger setLedgerDetail(){
        // Loads the ledger for the master's ledger id and returns this, so a caller can chain
        // setLedgerDetail().setLedgerName(tf).
        ledgerMaster = new LedgerListLoader__POS().getById(vchMaster.getLedgerId());
        return this;
    }
    
    //show ledger values in text fields
    public void setLedgerName(JTextField tf){
        // Needs setLedgerDetail first; while ledgerMaster is still null this throws
        // NullPointerException.
        tf.setText(ledgerMaster.getLedgerName());               
    }
    
    /**
     * The address and phone come with the ledger read by setLedgerDetail.
     */
    public void setLedgerAddress(JTextField tf){
        tf.setText(ledgerMaster.getAddress());
    }
    
    public void setLedgerPhone(JTextField tf){
        // Same precondition as setLedgerName.
        tf.setText(ledgerMaster.getPhoneNo());
    }
    
    
}
