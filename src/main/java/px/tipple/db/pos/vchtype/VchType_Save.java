/*
 * Saves an edited voucher type back to its table by matching on ID. getMaps copies the voucher
 * type's fields into a column-to-value map and puts the id in a separate key map. Update passes
 * both maps and the table name to DbUpdater and reports whether at least one row changed.
 */
package px.tipple.db.pos.vchtype;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvVoucherType;

public class VchType_Save {
    
    public boolean Update(InvVoucherType vchType){
        Map[] maps = getMaps(vchType);
        DbUpdater upd = new DbUpdater();
        upd.setQuery(InvVoucherType.TBL_INV_VOUCHER_TYPES, maps[0], maps[1]);
        // Zero affected rows, such as when no row has the given ID, yields false.
        int row = upd.executeRow();
        return row > 0;
    }
    
    
    private Map[] getMaps(InvVoucherType types){
        Map cols = new HashMap<>();
        Map parm = new HashMap<>();
        // Keys are column names of the voucher type table. The fees ledger id is stored under
        // TPF_LEDGER_ID, so the getter name and the column name differ there.
        cols.put("VOUCHER_NAME", types.getVoucherName());
        cols.put("ALIAS_NAME", types.getAliasName());
        cols.put("CATEGORY_NAME", types.getCategoryName());        
        cols.put("AUTO_NUMBERING", types.getAutoNum());
        cols.put("START_NO", types.getStartNo());
        cols.put("VOUCHER_PREFIX", types.getVchPrefix());
        cols.put("ADD_FISCAL_YEAR", types.getAddFiscalYear());
        cols.put("PRINT_NAME", types.getPrintName());
        cols.put("DESCRIPTION", types.getDescription());
        cols.put("DEFAULT_LOCATION", types.getDefaultLocation());
        cols.put("PARTY_LEDGER_ID", types.getPartyLedgerId());
        cols.put("AC_LEDGER_ID", types.getAcLedgerId());
        cols.put("VAT_LEDGER_ID", types.getVatLedgerId());
        cols.put("ADV_LEDGER_ID", types.getAdvLedgerId());
        cols.put("TPF_LEDGER_ID", types.getFeesLedgerId());
        cols.put("TCS_LEDGER_ID", types.getTcsLedgerId());
        cols.put("REBATE_LEDGER_ID", types.getRebateLedgerId());
        cols.put("DELIVERY_LEDGER_ID", types.getDeliveryLedgerId());
        cols.put("EXTRA_CHARGE_LEDGER_ID", types.getExtChargeLedgerId());
        cols.put("ADJUSTMENT_LEDGER_ID", types.getAdjustmentLedgerId());
        cols.put("ROUND_OFF_LEDGER_ID", types.getRoundOffLedgerId());
        cols.put("CASH_LEDGER_ID", types.getCashLedgerId());
        cols.put("BANK_LEDGER_ID", types.getBankLedgerId());
        cols.put("APPLY_FROM", types.getApplyFrom());        
        // ID is kept out of the column map, so it only selects the row and is never itself
        // rewritten.
        parm.put("ID", types.getId());
        return new Map[]{cols, parm};
    }
    
}
