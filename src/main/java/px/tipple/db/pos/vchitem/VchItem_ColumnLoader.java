package px.tipple.db.pos.vchitem;

import app.db.query.DbLoader;

public class VchItem_ColumnLoader {
    
    /**
     * Price from the most recent sale row for the item by LONGDATE. With equal dates, which row
     * wins is undefined. Only column 1 is read; LONGDATE is selected for the ordering.
     */
    public double getLastSalePrice(long itemId){
        String query = "SELECT PRICE_PER_UNIT, LONGDATE FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? "
                        + "ORDER BY LONGDATE DESC FETCH FIRST 1 ROW ONLY ";
        DbLoader db = new DbLoader().setQuery(query);
        db.bindParam(itemId);
        db.bindParam("SALE");
        return db.getDoubleValue(1);
    }
    
    /**
     * Discount percentage from the most recent voucher for this item with this ledger. Parameters
     * are bound in order: item, then ledger.
     */
    public double getLastPartyDiscP(long itemId, long ledgerId){
        String query = "SELECT DISC_PERCENTAGE, LONGDATE FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND LEDGER_ID = ?  "
                        + "ORDER BY LONGDATE DESC FETCH FIRST 1 ROW ONLY ";
        DbLoader db = new DbLoader().setQuery(query);
        db.bindParam(itemId);
        db.bindParam(ledgerId); 
        return db.getDoubleValue(1);
    }
    
    /**
     * Same as getLastPartyDiscP but returns the discount amount.
     */
    public double getLastPartyDiscA(long itemId, long ledgerId){
        String query = "SELECT DISC_AMOUNT, LONGDATE FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND LEDGER_ID = ?  "
                        + "ORDER BY LONGDATE DESC FETCH FIRST 1 ROW ONLY ";
        DbLoader db = new DbLoader().setQuery(query);
        db.bindParam(itemId);
        db.bindParam(ledgerId); 
        return db.getDoubleValue(1);
    }

}
