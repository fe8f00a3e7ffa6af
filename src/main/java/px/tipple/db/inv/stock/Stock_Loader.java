/*
 * Reads one InvStock row from VIEW_STOCK, keyed by inventory id and batch number and optionally
 * narrowed to one godown, using DbObject with positional parameters.
 */
package px.tipple.db.inv.stock;

import app.db.query.DbObject;

import px.tipple.db.models.InvStock;

public class Stock_Loader {

    public InvStock getStock(long inventoryId, long godownId, String batchNo) {
        String query = "SELECT * FROM VIEW_STOCK WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";

        DbObject<InvStock> db = new DbObject(InvStock.class);
        db.setQuery(query);
        // Binds in placeholder order: inventory, then godown, then batch.
        db.bindParam(inventoryId);
        db.bindParam(godownId);
        db.bindParam(batchNo);

        InvStock stock = db.get();

        return stock;
    }

    /**
     * This overload leaves out the godown filter, so the WHERE clause can match one row for each
     * godown that holds this batch.
     */
    public InvStock getStock(long invId, String batchNo) {
        String query = "SELECT * FROM VIEW_STOCK WHERE INV_ID = ? AND BATCH_NO = ? ";

        DbObject<InvStock> db = new DbObject(InvStock.class);
        db.setQuery(query);
        db.bindParam(invId);
        db.bindParam(batchNo);

        InvStock stock = db.get();

        return stock;
    }

}
