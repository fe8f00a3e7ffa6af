/*
 * Reads INVENTORY_PRICING rows as InvPrice objects through DbObject with bound parameters, and
 * counts rows to check whether a batch number exists. Each method builds its own DbObject or
 * DbLoader, so no query state carries over between calls.
 */
package px.tipple.db.inv.pricing;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.inv.q.Q_Pricing;
import px.tipple.db.models.InvPrice;

public class Price_Loader  implements Q_Pricing{
    
    public InvPrice getById(long id)
    {
        DbObject<InvPrice> db = new DbObject<>(InvPrice.class);
        
        db.setQuery("SELECT * FROM INVENTORY_PRICING  WHERE ID = ?");
        db.bindParam(id);
        
        return db.get();
    }
    
    
    /**
     * The query has no ordering, unlike getOpeningBatch and getLastBatch, so when an item has
     * several batches the SQL does not fix which row comes back.
     */
    public InvPrice getByInvId(long invId)
    {
        DbObject<InvPrice> db = new DbObject<>(InvPrice.class);
        
        db.setQuery("SELECT * FROM INVENTORY_PRICING  WHERE INV_ID = ?");
        db.bindParam(invId);
        
        return db.get();
    }
    
    /**
     * Ascending ID order limited to one row returns the batch row with the lowest ID for the item.
     */
    public InvPrice getOpeningBatch(long invId)
    {
        DbObject<InvPrice> db = new DbObject<>(InvPrice.class);
        
        db.setQuery("SELECT * FROM INVENTORY_PRICING  WHERE INV_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY");
        db.bindParam(invId);
        
        return db.get();
    }
    
    /**
     * Descending ID order limited to one row returns the batch row with the highest ID for the
     * item.
     */
    public InvPrice getLastBatch(long invId)
    {
        DbObject<InvPrice> db = new DbObject<>(InvPrice.class);
        
        db.setQuery("SELECT * FROM INVENTORY_PRICING  WHERE INV_ID = ? ORDER BY ID DESC FETCH FIRST 1 ROW ONLY");
        db.bindParam(invId);
        
        return db.get();
        
    }
    
    /**
     * Returns every batch row for the item, in no fixed order because the query has no ORDER BY.
     */
    public ArrayList<InvPrice> getPrices(long invId)
    {
        DbObject<InvPrice> db = new DbObject<>(InvPrice.class);
        
        db.setQuery("SELECT * FROM INVENTORY_PRICING  WHERE INV_ID = ?");
        db.bindParam(invId);
        
        return db.getAll();
    }
    
    /**
     * Matches on both the item and the batch number, so the same batch number under another item
     * is not returned.
     */
    public InvPrice getByBatch(long invId, String batchNo)
    {
        DbObject<InvPrice> db = new DbObject<>(InvPrice.class);
        
        db.setQuery("SELECT * FROM INVENTORY_PRICING  WHERE INV_ID = ? AND BATCH_NO = ?");
        db.bindParam(invId);
        db.bindParam(batchNo);
        
        return db.get();
    }    
    
    
    public boolean batchNoAlreadyExist(long inventoryId, String batchNo)
    {
       DbLoader loader = new DbLoader();
        
        loader.setQuery("SELECT COUNT(*) AS TOTAL FROM INVENTORY_PRICING WHERE INV_ID = ? AND BATCH_NO = ? ");
        loader.bindParam(inventoryId);
        loader.bindParam(batchNo);
        
        int rows = loader.getCount();
        
        
        // Any count above zero counts as existing, so duplicate rows for one batch still give
        // true.
        return rows>0;
    }
    
}
