/*
 * Turns a voucher master's tax figures into key-value maps: one map for a new row, or a pair
 * holding the changed values plus the MASTER_ID key that selects the row. The constructor stores
 * the master, and each call reads its getters afresh.
 */
package px.tipple.db.pos.pos;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvVoucherMaster;

public class Map__VchTaxSummary {
    InvVoucherMaster ivm;
    
    public Map__VchTaxSummary( InvVoucherMaster ivm) {
        this.ivm = ivm;
    }  
    
    public Map getInsert() {
        
        Map ins = new HashMap();
        ins.put("MASTER_ID",ivm.getId());
        ins.put("TAX_IO", ivm.getTaxIo());
        ins.put("ADV_LEVY", ivm.getAdvLevy());
        ins.put("FEES", ivm.getFees());
        ins.put("VAT", ivm.getVat());
        ins.put("TCS",ivm.getTcs());
        ins.put("TOTAL_TAX", ivm.getTotalTax());
        // IS_ACTIVE is always the literal "YES" here, not a value read from the master.
        ins.put("IS_ACTIVE", "YES");
        return ins;      
                
    }  
    
    public Map[] getUpdate() {
        
        Map ins = new HashMap();
        Map prm = new HashMap();
        
        ins.put("TAX_IO", ivm.getTaxIo());
        ins.put("ADV_LEVY", ivm.getAdvLevy());
        ins.put("FEES", ivm.getFees());
        ins.put("VAT", ivm.getVat());
        ins.put("TCS", ivm.getTcs());
        ins.put("TOTAL_TAX", ivm.getTotalTax());
        ins.put("IS_ACTIVE", "YES");
        prm.put("MASTER_ID", ivm.getId());
        return new Map[]{ins, prm};
                
    }  
}
