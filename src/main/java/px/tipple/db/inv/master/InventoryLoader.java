/*
 * Loads a single ViewInventory row through DbObject, narrowed by item alone, by item and batch, or
 * by item, godown and batch, and also loads the item's opening batch. The bind calls carry no
 * position, and the inline queries list their placeholders in the same order as the calls, item
 * first and then batch.
 */
package px.tipple.db.inv.master;

import app.db.query.DbObject;

import px.tipple.db.models.ViewInventory;

public class InventoryLoader {

    ////////////////////////////////////////////////////
    /////// Load by INV_ID, GODOWN_ID, BATCH_NO
    ////////////////////////////////////////////////////
    public ViewInventory getInventory(long invId, long godownId, String batchNo) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        // Values go in as item, godown, batch, which is the order Loaders uses for this query's
        // positions 1 to 3.
        db.setQuery(ViewInventory.QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO);
        db.bindParam(invId);
        db.bindParam(godownId);
        db.bindParam(batchNo);
        return db.get();
    }

    public ViewInventory getInventory(long invId, String batchNo) {
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND BATCH_NO = ? ";
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(QUERY);
        db.bindParam(invId);
        db.bindParam(batchNo);
        return db.get();
    }

    public ViewInventory getInventory(long invId) {
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ";
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(QUERY);
        db.bindParam(invId);
        return db.get();
    }

    public ViewInventory getOpeningBatch(long inventoryId) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_LOAD_OPENING_BATCH);
        db.bindParam(inventoryId);
        return db.get();
    }


    ViewInventory vInventory = new ViewInventory();

}
