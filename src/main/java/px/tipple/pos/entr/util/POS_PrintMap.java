/*
 * Collects one voucher master and its party ledger into a flat map of named print values. getMap
 * reloads both records from masterId on every call and stores them in the master and ledgers
 * fields. It then copies each getter result under a fixed key: MASTER_ keys come from the voucher
 * master, LEDGER_ keys from the ledger, and there is one unprefixed ID. POS_Print passes the
 * returned map to both preview and silent printing.
 */
package px.tipple.pos.entr.util;

import accounts.db.ledger.LedgerLoader;
import accounts.models.Ledgers;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.vchMaster.MasterLoader;

public class POS_PrintMap {

    /**
     * Only the id is stored here; nothing is loaded until getMap runs.
     */
    long masterId = 0;
    InvVoucherMaster master;
    Ledgers ledgers;

    public POS_PrintMap(long masterId) {
        this.masterId = masterId;
    }

    /**
     * The ledger lookup uses the ledger id stored on the loaded master, so the master must be
     * loaded first. Values go into a raw HashMap as whatever objects the getters return, with no
     * type checks. Readers of the map look values up by these key strings, so renaming a key
     * changes the name they must use.
     */
    public Map getMap() {
        master = new MasterLoader().byId(masterId).get();
        ledgers = new LedgerLoader().getLedger(master.getLedgerId());
        Map map = new HashMap();
        
        //MASTER DATA
        map.put("ID",master.getId());
        // ID has no MASTER_ prefix even though it is the master's id, the same value that selected
        // the record.
        map.put("MASTER_FYEAR",master.getfYear());
        map.put("MASTER_VCH_TYPE",master.getVchType());
        map.put("MASTER_SL_NO",master.getSlNo());
        map.put("MASTER_PREFIX",master.getPerFix());
        map.put("MASTER_CATEGORY",master.getCategory());
        map.put("MASTER_GODOWN_ID",master.getGoDown_id());
        map.put("MASTER_VOUCHER_NO",master.getVoucherNo());
        map.put("MASTER_LONGDATE",master.getLongDate());
        map.put("MASTER_LEDGER_ID",master.getLedgerId());
        map.put("MASTER_ORDER_NO",master.getOrderNo());
        map.put("MASTER_ORDER_DATE",master.getOrderDate());
        map.put("MASTER_NAME",master.getName());
        map.put("MASTER_ADDRESS",master.getAddress());
        map.put("MASTER_PHONE_NO",master.getPhoneNo());
        map.put("MASTER_BILL_NO",master.getBillNo());
        map.put("MASTER_BILL_DATE",master.getBillDate());
        map.put("MASTER_WEIGHT",master.getWeight());
        map.put("MASTER_PKT",master.getPkt());
        map.put("MASTER_DELIVERY_MODE",master.getDeliveryMode());
        map.put("MASTER_DELIVERY_ADDRESS",master.getDeliveryAdderss());
        map.put("MASTER_OTHER_NOTE",master.getOtherNote());
        map.put("MASTER_ITEM_QNTY",master.getItemQnty());
        map.put("MASTER_BL_TOTAL",master.getBlTotal());
        map.put("MASTER_LPL_TOTAL",master.getLplTotal());
        map.put("MASTER_MRP_TOTAL",master.getMRPTotal());
        map.put("MASTER_PRODUCT_TOTAL",master.getProductTotal());
        map.put("MASTER_ITEM_TOTAL",master.getItemTotal());
        map.put("MASTER_ITEM_DISCOUNT",master.getItemDiscount());
        map.put("MASTER_TOTAL_AMOUNT_BILLED",master.getTotalAmountBilled());
        map.put("MASTER_ADV_LEVY",master.getAdvLevy());
        map.put("MASTER_FEES",master.getFees());
        map.put("MASTER_VAT",master.getVat());
        map.put("MASTER_TCS",master.getTcs());
        map.put("MASTER_TOTAL_TAX",master.getTotalTax());
        map.put("MASTER_TAX_IO",master.getTaxIo());
        map.put("MASTER_DISCOUNT_PERCENTAGE",master.getDiscountPercentage());
        map.put("MASTER_DISCOUNT_AMOUNT",master.getDiscountAmount());
        map.put("MASTER_DELIVERY_CHARGE",master.getDeliveryCharge());
        map.put("MASTER_OTHER_CHARGE",master.getOtherCharge());
        map.put("MASTER_CHARGED_AMOUNT",master.getChargedAmount());
        map.put("MASTER_TAX_AMOUNT",master.getTaxAmount());
        map.put("MASTER_ADJUSTMENT",master.getAdjustment());
        map.put("MASTER_ROUND_OFF",master.getRoundOff());
        map.put("MASTER_GRAND_TOTAL",master.getGrandTotal());
        map.put("MASTER_REBATE_AMOUNT",master.getRebateAmount());
        // The party name appears twice: MASTER_LEDGER_NAME is the name stored on the voucher
        // master, while LEDGER_LEDGER_NAME below is read from the ledger record loaded by id, so
        // the two come from different records.
        map.put("MASTER_LEDGER_NAME",master.getLedgerName());
        //LEDGER DATA
        map.put("LEDGER_LEDGER_NAME",ledgers.getLedgerName());
        map.put("LEDGER_LEDGER_ALIAS",ledgers.getLedgerAlias());
        map.put("LEDGER_ADDRESS",ledgers.getAddress());
        map.put("LEDGER_STATE",ledgers.getState());
        map.put("LEDGER_CITY",ledgers.getCity());
        map.put("LEDGER_ZIP",ledgers.getZip());
        map.put("LEDGER_PHONE_NO",ledgers.getPhoneNo());
        map.put("LEDGER_EMAIL",ledgers.getEmail());
        map.put("LEDGER_GSTN",ledgers.getGstn());
        map.put("LEDGER_PAN_IT_NO",ledgers.getPanItNo());
        map.put("LEDGER_SALES_TAX_NO",ledgers.getSalesTaxNo());
        map.put("LEDGER_CST_NO",ledgers.getCstNo());
        // LEDGER_LICENCE_NO is always the empty string and is not read from the ledger.
        map.put("LEDGER_LICENCE_NO","");
        return map;
    }

}
