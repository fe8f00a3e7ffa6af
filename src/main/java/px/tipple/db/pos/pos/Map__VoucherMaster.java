/*
 * Turns one voucher master into key-value maps whose keys include the SL_NO, VCH_TYPE and FYEAR
 * columns that VchNoUtils reads from INV_VOUCHER_MASTER. getUpdate builds the full value map plus
 * a key map holding ID. getInsert reuses that value map and adds ID to it, and getRebateUpdate
 * builds a narrow pair for just the rebate fields. Every call reads the stored master again, so
 * changes made to it between calls show up in the next map.
 */
package px.tipple.db.pos.pos;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvVoucherMaster;

public class Map__VoucherMaster {
    InvVoucherMaster ivm;
    
    public Map__VoucherMaster (InvVoucherMaster ivm) {
        this.ivm = ivm;
    }
    
    /**
     * Takes the fresh value map from getUpdate and adds ID, so an insert map carries every update
     * column plus the key. The key map from that call is dropped.
     */
    public Map getInsert() {
        Map ins = getUpdate()[0];
        ins.put("ID", ivm.getId());
        return ins;
    }
    
    /**
     * Returns a two-element array: index 0 holds the new values, and index 1 holds ID alone to
     * select the row. ID is kept out of index 0, which lets getInsert add it only for new rows.
     */
    public Map[] getUpdate() {
        
        Map ins = new HashMap();
        Map prm = new HashMap();
        
        ins.put("PARENT_ID", ivm.getParentId());
        ins.put("FYEAR",ivm.getfYear());
        ins.put("VCH_TYPE",ivm.getVchType());
        ins.put("SL_NO",ivm.getSlNo());
        ins.put("PREFIX",ivm.getPerFix());
        ins.put("VOUCHER_NO",ivm.getVoucherNo());
        ins.put("LONGDATE",ivm.getLongDate());
        ins.put("LEDGER_ID",ivm.getLedgerId());
        ins.put("ORDER_NO",ivm.getOrderNo());
        ins.put("ORDER_DATE",ivm.getOrderDate());
        ins.put("NAME",ivm.getName());
        ins.put("ADDRESS",ivm.getAddress());
        ins.put("PHONE_NO",ivm.getPhoneNo());
        ins.put("BILL_NO",ivm.getBillNo());
        ins.put("BILL_DATE",ivm.getBillDate());
        ins.put("CONVERTED",ivm.getConvered());
        ins.put("WEIGHT",ivm.getWeight());
        ins.put("PKT",ivm.getPkt());
        ins.put("DELIVERY_MODE",ivm.getDeliveryMode());
        ins.put("DELIVERY_ADDRESS",ivm.getDeliveryAdderss());
        ins.put("DELIVERY_NOTE",ivm.getDeliveryNote());
        ins.put("OTHER_NOTE",ivm.getOtherNote());
        ins.put("TOTAL_AMOUNT_BILLED",ivm.getTotalAmountBilled());
        ins.put("TOTAL_AMOUNT_SHIPPED",ivm.getTotalAmountShipped());
        ins.put("TOTAL_AMOUNT_UNBILLED",ivm.getTotalAmountUnbilled());
        ins.put("ITEM_TOTAL",ivm.getItemTotal());
        ins.put("DISCOUNT_PERCENTAGE",ivm.getDiscountPercentage());
        ins.put("DISCOUNT_AMOUNT",ivm.getDiscountAmount());
        ins.put("AMOUNT_AFTER_DISCOUNT",ivm.getAmountAfterDiscount());
        ins.put("TAX_AMOUNT",ivm.getTaxAmount());
        ins.put("OTHER_CHARGE",ivm.getOtherCharge());
        ins.put("CHARGED_AMOUNT",ivm.getChargedAmount());
        ins.put("DELIVERY_CHARGE",ivm.getDeliveryCharge());
        ins.put("ADJUSTMENT",ivm.getAdjustment());
        ins.put("ROUND_OFF",ivm.getRoundOff());
        ins.put("GRAND_TOTAL",ivm.getGrandTotal());
        ins.put("REBATE_LEDGER_ID",ivm.getRebateLedger());
        ins.put("RECEIPT_CASH_LEDGER_ID",ivm.getRcptCashLedgerId());
        ins.put("RECEIPT_BANK_LEDGER_ID",ivm.getRcptBankLedgerId());
        ins.put("RECEIPT_TO_CASH",ivm.getRcptToCash());
        ins.put("RECEIPT_TO_BANK",ivm.getRcptToBank());
        ins.put("RECEIPT_TOTAL",ivm.getRcptTotal());
        ins.put("REBATE_AMOUNT",ivm.getRebateAmount());
        ins.put("ACID_ACCOUNT",ivm.getAcIdAccount());
        ins.put("ACID_PARTY",ivm.getAcIdParty());
        ins.put("ACID_TAX",ivm.getAcIdTax());
        ins.put("ACID_REBATE_DR",ivm.getAcIdRebateDr());
        ins.put("ACID_REBATE_CR",ivm.getAcIdRebateCr());
        ins.put("ACID_CASH_RECEIPT",ivm.getAcIdCashRcpt());
        ins.put("ACID_BANK_RECEIPT",ivm.getAcIdBankRcpt());
        ins.put("CREATE_BY",ivm.getCreateBy());
        ins.put("CREATE_ON",ivm.getCreateOn());
        ins.put("MODIFY_BY",ivm.getMOdifyBy());
        ins.put("MODIFY_ON",ivm.getModifyOn());
        ins.put("GODOWN_ID",ivm.getGoDown_id());
        ins.put("CATEGORY",ivm.getCategory());
        ins.put("ITEM_QNTY",ivm.getItemQnty());
        ins.put("BL_TOTAL",ivm.getBlTotal());
        ins.put("LPL_TOTAL",ivm.getLplTotal());
        ins.put("MRP_TOTAL",ivm.getMRPTotal());
        ins.put("PRODUCT_TOTAL",ivm.getProductTotal());
        ins.put("ITEM_DISCOUNT",ivm.getItemDiscount());
        // These six tax keys match those built by Map__VchTaxSummary, so both maps carry the same
        // figures when they are made from one master.
        ins.put("TAX_IO",ivm.getTaxIo());
        ins.put("ADV_LEVY",ivm.getAdvLevy());
        ins.put("FEES",ivm.getFees());
        ins.put("VAT",ivm.getVat());
        ins.put("TCS",ivm.getTcs());
        ins.put("TOTAL_TAX",ivm.getTotalTax());
        // Unlike the tax summary map, IS_ACTIVE here is taken from the master rather than fixed to
        // "YES".
        ins.put("IS_ACTIVE",ivm.getIsActive());
        
        prm.put("ID",ivm.getId());
        
        return new Map[]{ins,prm};
    }
    
    /**
     * Uses the same two-element layout as getUpdate, but index 0 holds only REBATE_LEDGER_ID and
     * REBATE_AMOUNT, so only those two values are offered for change.
     */
    public Map[] getRebateUpdate() {
        Map ins = new HashMap();
        Map prm = new HashMap();
        
        ins.put("REBATE_LEDGER_ID" , ivm.getRebateLedger());
        ins.put("REBATE_AMOUNT" , ivm.getRebateAmount());
        
        prm.put("ID" , ivm.getId());
        
        return new Map[] {ins,prm};
    }
}
