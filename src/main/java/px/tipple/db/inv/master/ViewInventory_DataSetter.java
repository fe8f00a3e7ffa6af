/*
 * Copies rows from a result set that joins stock, batch pricing, tax and fee and item catalogue
 * columns into ViewInventory models. setModel reads one row into an object the caller supplies,
 * and getList reads every remaining row into new objects that it appends to a list the caller
 * supplies. Both methods move the same cursor forward, so calling setModel and then getList on one
 * result set leaves the first row out of the list. Every column label read here must appear in the
 * query, or the getter throws SQLException. The column mapping is written out twice, so a change
 * to one column has to be made in both methods.
 */
package px.tipple.db.inv.master;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.tipple.db.models.ViewInventory;

/**
 * Holds no fields, so one instance can serve any number of result sets.
 */
public class ViewInventory_DataSetter {
    
    /**
     * Returns the same object it was given, filled from the next row; if the cursor has no row
     * left, the object comes back unchanged.
     */
    public ViewInventory setModel(ViewInventory view, ResultSet r) throws SQLException
    {
        
        
    
        // An if rather than a loop, so only one row is read and any later rows stay unread on the
        // cursor.
        if(r.next())
        {
            
            // The JDBC numeric getters return 0 for SQL NULL, so a null id, date or amount arrives
            // here as 0 rather than as a missing value.
            view.setId(r.getLong("ID"));
            view.setPricingId(r.getLong("PRICING_ID"));
            view.setGodownId(r.getLong("GODOWN_ID"));
            view.setGodownName(r.getString("GODOWN_NAME"));
            // The CLOSING_STOCK column is stored as the current stock and read as an int.
            view.setCurrentStock(r.getInt("CLOSING_STOCK"));
            view.setItemId(r.getLong("INV_ID"));
            view.setBatchNo(r.getString("BATCH_NO"));
            // The dates are read as long numbers, not as SQL date types, so the view has to expose
            // them as numeric values.
            view.setMfgDate(r.getLong("MFG_DATE"));
            view.setExpDate(r.getLong("EXP_DATE"));
            view.setMRP(r.getDouble("MRP"));
            view.setStandardCost(r.getDouble("STANDARD_COST"));
            view.setSellingPrice(r.getDouble("SELLING_PRICE"));
            view.setCostWithTax(r.getDouble("COST_WITH_TAX"));
            view.setCostWithoutTax(r.getDouble("COST_WITHOUT_TAX"));
            view.setPriceWithTax(r.getDouble("PRICE_WITH_TAX"));
            view.setPriceWithoutTax(r.getDouble("PRICE_WITHOUT_TAX"));
            // getString returns null for SQL NULL, so the text fields can be null, unlike the
            // numeric ones.
            view.setCurrency(r.getString("CURRENCY"));
            view.setApply_from(r.getLong("APPLY_FROM"));
            view.setRetailDisc(r.getDouble("MAX_RE_DISC"));
            view.setWholesaleDisc(r.getDouble("MAX_WS_DISC"));
            view.setVatPercentage(r.getDouble("VAT_PERCENTAGE"));
            view.setVatInUnit(r.getDouble("VAT_IN_UNIT"));
            view.setVatInSubUnit(r.getDouble("VAT_IN_SUB_UNIT"));
            view.setAdvLavyInUnit(r.getDouble("ADV_LAVY_IN_UNIT"));
            view.setAdvLavyInSubUnit(r.getDouble("ADV_LAVY_IN_SUB_UNIT"));
            view.setFeesType(r.getString("FEES_TYPE"));
            view.setFeesInUnit(r.getDouble("FEES_IN_UNIT"));
            view.setFeesInSubUnit(r.getDouble("FEES_IN_SUBUNIT"));
            view.setgFeesInUnit(r.getDouble("G_FEES_IN_UNIT"));
            view.setgFeesInSubUnit(r.getDouble("G_FEES_IN_SUB_UNIT"));
            // CODE, NAME and SHORT_NAME are unqualified labels that fill the item code, name and
            // short name.
            view.setItemCode(r.getString("CODE"));
            view.setItemName(r.getString("NAME"));
            view.setItemShortName(r.getString("SHORT_NAME"));
            view.setGroupId(r.getLong("GROUP_ID"));
            view.setCategoryId(r.getLong("CATEGORY_ID"));
            view.setInvType(r.getString("INV_TYPE"));
            view.setCompanyId(r.getLong("COMPANY_ID"));
            view.setDescription(r.getString("DESCRIPTION"));
            view.setGroupName(r.getString("GROUP_NAME"));
            view.setPacking(r.getInt("PACKING"));
            view.setCategoryName(r.getString("CATEGORY_NAME"));
            view.setUnit(r.getString("UNIT"));
            view.setSubUnit(r.getString("SUB_UNIT"));
            view.setSubUnitValue(r.getInt("SUB_UNIT_VALUE"));
            view.setStrength(r.getDouble("STRENGTH"));
            view.setLProff(r.getDouble("L_PROOF"));
            view.setLPLInUnit(r.getDouble("LPL_IN_UNIT"));
            view.setBLInUnit(r.getDouble("BL_IN_UNIT"));
            view.setLPLInSubUnit(r.getDouble("LPL_IN_SUB_UNIT"));
            view.setBLInSubUnit(r.getDouble("BL_IN_SUB_UNIT"));
            
            
        }
        
        
        
     return view;
    }
    
    /**
     * Appends to the given list without clearing it, and returns that same list. With no rows the
     * list is returned unchanged, and a null list fails only once a row exists.
     */
    public ArrayList<ViewInventory> getList(ArrayList<ViewInventory> list, ResultSet r) throws SQLException
    {
        
        
    
        // Keeps reading until next() returns false, so the list grows by exactly the number of
        // rows left on the cursor.
        while(r.next())
        {
            // A new model is made for each row so that the list entries share no state.
            ViewInventory view = new ViewInventory();
            view.setId(r.getLong("ID"));
            view.setPricingId(r.getLong("PRICING_ID"));
            view.setGodownId(r.getLong("GODOWN_ID"));
            view.setGodownName(r.getString("GODOWN_NAME"));
            view.setCurrentStock(r.getInt("CLOSING_STOCK"));
            view.setItemId(r.getLong("INV_ID"));
            view.setBatchNo(r.getString("BATCH_NO"));
            view.setMfgDate(r.getLong("MFG_DATE"));
            view.setExpDate(r.getLong("EXP_DATE"));
            view.setMRP(r.getDouble("MRP"));
            view.setStandardCost(r.getDouble("STANDARD_COST"));
            view.setSellingPrice(r.getDouble("SELLING_PRICE"));
            view.setCostWithTax(r.getDouble("COST_WITH_TAX"));
            view.setCostWithoutTax(r.getDouble("COST_WITHOUT_TAX"));
            view.setPriceWithTax(r.getDouble("PRICE_WITH_TAX"));
            view.setPriceWithoutTax(r.getDouble("PRICE_WITHOUT_TAX"));
            view.setCurrency(r.getString("CURRENCY"));
            view.setApply_from(r.getLong("APPLY_FROM"));
            view.setRetailDisc(r.getDouble("MAX_RE_DISC"));
            view.setWholesaleDisc(r.getDouble("MAX_WS_DISC"));
            view.setVatPercentage(r.getDouble("VAT_PERCENTAGE"));
            view.setVatInUnit(r.getDouble("VAT_IN_UNIT"));
            view.setVatInSubUnit(r.getDouble("VAT_IN_SUB_UNIT"));
            view.setAdvLavyInUnit(r.getDouble("ADV_LAVY_IN_UNIT"));
            view.setAdvLavyInSubUnit(r.getDouble("ADV_LAVY_IN_SUB_UNIT"));
            view.setFeesType(r.getString("FEES_TYPE"));
            view.setFeesInUnit(r.getDouble("FEES_IN_UNIT"));
            view.setFeesInSubUnit(r.getDouble("FEES_IN_SUBUNIT"));
            view.setgFeesInUnit(r.getDouble("G_FEES_IN_UNIT"));
            view.setgFeesInSubUnit(r.getDouble("G_FEES_IN_SUB_UNIT"));
            view.setItemCode(r.getString("CODE"));
            view.setItemName(r.getString("NAME"));
            view.setItemShortName(r.getString("SHORT_NAME"));
            view.setGroupId(r.getLong("GROUP_ID"));
            view.setCategoryId(r.getLong("CATEGORY_ID"));
            view.setInvType(r.getString("INV_TYPE"));
            view.setCompanyId(r.getLong("COMPANY_ID"));
            view.setDescription(r.getString("DESCRIPTION"));
            view.setGroupName(r.getString("GROUP_NAME"));
            view.setPacking(r.getInt("PACKING"));
            view.setCategoryName(r.getString("CATEGORY_NAME"));
            view.setUnit(r.getString("UNIT"));
            view.setSubUnit(r.getString("SUB_UNIT"));
            view.setSubUnitValue(r.getInt("SUB_UNIT_VALUE"));
            view.setStrength(r.getDouble("STRENGTH"));
            view.setLProff(r.getDouble("L_PROOF"));
            view.setLPLInUnit(r.getDouble("LPL_IN_UNIT"));
            view.setBLInUnit(r.getDouble("BL_IN_UNIT"));
            view.setLPLInSubUnit(r.getDouble("LPL_IN_SUB_UNIT"));
            view.setBLInSubUnit(r.getDouble("BL_IN_SUB_UNIT"));
            // Rows are added in cursor order, so the list keeps whatever ordering the query used.
            list.add(view);
            
            
        }
        
        
        
    return list; 
    }
    
}
