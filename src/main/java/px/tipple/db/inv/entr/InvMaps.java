/*
 * Converts the inventory models into pairs of maps for DbUpdater. Index 0 maps column names to
 * values for the SET or INSERT part. Index 1 holds only ID, for the WHERE part. Save_Inventory
 * passes both maps for updates; for inserts it uses only index 0 and adds ID to it first. Map keys
 * must match the table column names exactly.
 */
package px.tipple.db.inv.entr;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvMaster;
import px.tipple.db.models.InvPrice;
import px.tipple.db.models.InvStock;

public class InvMaps {

    /**
     * Maps INVENTORY_MASTER columns from the model's getters, one column per getter, except
     * STATUS.
     */
    public Map[] getMaster(InvMaster master) {
        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("CODE", master.getCode());
        cols.put("NAME", master.getName());
        cols.put("SHORT_NAME", master.getShortName());

        cols.put("GROUP_ID", master.getGroupId());
        cols.put("CATEGORY_ID", master.getCategoryId());
        cols.put("INV_TYPE", master.getInvType());
        cols.put("COMPANY_ID", master.getCompanyId());
        cols.put("DESCRIPTION", master.getDescription());

        cols.put("PACKING", master.getPacking());
        cols.put("STRENGTH", master.getStrength());
        // L_PROOF is read from getlProof, with the lower-case l as the model names it.
        cols.put("L_PROOF", master.getlProof());
        cols.put("LPL_IN_UNIT", master.getLplInUnit());
        cols.put("BL_IN_UNIT", master.getBlInUnit());
        cols.put("LPL_IN_SUB_UNIT", master.getLplInSubUnit());
        cols.put("BL_IN_SUB_UNIT", master.getBlInSubUnit());

        cols.put("UNIT", master.getUnit());
        cols.put("SUB_UNIT", master.getSubUnit());
        cols.put("SUB_UNIT_VALUE", master.getSubUnitValue());

        cols.put("ROL_QNTY", master.getRolQnty());
        cols.put("ROL_DAYS", master.getRolDays());
        cols.put("ROL_MIN_QNTY", master.getRolMinQnty());
        cols.put("ROL_MAX_QNTY", master.getRolMaxQnty());

        // The create columns are included, so an update built from these maps rewrites CREATE_ON
        // and CREATE_BY with whatever the model holds.
        cols.put("CREATE_ON", master.getCreateOn());
        cols.put("CREATE_BY", master.getCreateBy());
        cols.put("MODIFY_ON", master.getModifyOn());
        // STATUS is always written as "Y", whatever the model holds.
        cols.put("STATUS", "Y");
        cols.put("IS_ACTIVE", master.getIsActive());

        // ID goes only into the params map. An insert must copy it into cols itself.
        prms.put("ID", master.getId());

        // The order is fixed: columns at index 0, WHERE params at index 1.
        return new Map[]{cols, prms};
    }

    /**
     * Maps INVENTORY_PRICING columns and prints the pricing id and item id to standard output on
     * each call.
     */
    public Map[] getPricing(InvPrice price) {
        System.out.println("Pricingid; " + price.getId());
        System.out.println("invid; " + price.getInvId());

        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("INV_ID", price.getInvId());

        cols.put("BATCH_NO", price.getBatchNo());
        cols.put("MFG_DATE", price.getMfgDate());
        cols.put("EXP_DATE", price.getExpDate());

        cols.put("MRP", price.getMrp());

        cols.put("STANDARD_COST", price.getStandardCost());
        cols.put("SELLING_PRICE", price.getSellingPrice());

        // The TAX_PERCENTAGE column takes its value from getVatPercentage.
        cols.put("TAX_PERCENTAGE", price.getVatPercentage());
        cols.put("COST_WITH_TAX", price.getCostWithTax());
        cols.put("COST_WITHOUT_TAX", price.getCostWithoutTax());

        cols.put("PRICE_WITH_TAX", price.getPriceWithTax());
        cols.put("PRICE_WITHOUT_TAX", price.getPriceWithoutTax());

        // discounts
        cols.put("MAX_WS_DISC", price.getWholeSaleDiscount());
        cols.put("MAX_RE_DISC", price.getRetailDiscount());

        // vat, fees and advance lavy
        cols.put("VAT_IN_UNIT", price.getVatInUnit());
        cols.put("VAT_IN_SUB_UNIT", price.getVatInSubUnit());
        cols.put("ADV_LAVY_IN_UNIT", price.getAdvLavyInUnit());
        cols.put("ADV_LAVY_IN_SUB_UNIT", price.getAdvLavyInSubUnit());
        cols.put("FEES_IN_UNIT", price.getFeesInUnit());
        // The column is spelled FEES_IN_SUBUNIT with no underscore before UNIT, unlike the VAT and
        // ADV_LAVY sub-unit columns.
        cols.put("FEES_IN_SUBUNIT", price.getFeesInSubunit());

        cols.put("CURRENCY", price.getCurrency());

        cols.put("APPLY_FROM", price.getApplyFrom());
        cols.put("CREATE_ON", price.getCreateOn());
        cols.put("CREATE_BY", price.getCreateBy());
        cols.put("MODIFY_ON", price.getModifyOn());
        // Pricing writes MODIFY_BY, which getMaster does not include.
        cols.put("MODIFY_BY", price.getModifyBy());

        prms.put("ID", price.getId());

        return new Map[]{cols, prms};
    }

    /**
     * Maps INVENTORY_STOCK columns, including the links to the item (INV_ID), the pricing row
     * (PRICING_ID) and the location (GODOWN_ID).
     */
    public Map[] getStock(InvStock stock) {
        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("INV_ID", stock.getInvId());
        cols.put("PRICING_ID", stock.getPricingId());

        cols.put("BATCH_NO", stock.getBatchNo());
        cols.put("GODOWN_ID", stock.getGodownId());

        cols.put("OPENING_STOCK", stock.getOpeningStock());
        cols.put("OPENING_VALUE", stock.getOpeningValue());
        cols.put("INWARD_STOCK", stock.getInwardStock());
        cols.put("INWARD_VALUE", stock.getInwardValue());

        cols.put("OUTWARD_STOCK", stock.getOutwardStock());
        cols.put("OUTWARD_VALUE", stock.getOutwardValue());
        cols.put("LOST_STOCK", stock.getLostStock());
        cols.put("LOST_VALUE", stock.getLostValue());

        // Closing stock and value are copied as the model holds them. Nothing here derives them
        // from the opening, inward, outward and lost figures.
        cols.put("CLOSING_STOCK", stock.getClosingStock());
        cols.put("CLOSING_VALUE", stock.getClosingValue());

        cols.put("CREATE_ON", stock.getCreateOn());
        cols.put("CREATE_BY", stock.getCreateBy());
        cols.put("MODIFY_ON", stock.getModifyOn());
        // MODIFY_BY is read through getMOdifyBy, named as the model declares it.
        cols.put("MODIFY_BY", stock.getMOdifyBy());
        cols.put("IS_ACTIVE", stock.getIsActive());

        prms.put("ID", stock.getId());

        return new Map[]{cols, prms};
    }
}
