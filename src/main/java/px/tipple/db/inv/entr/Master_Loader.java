/*
 * Fetches one InvMaster by its ID, and one InvPrice by the item it belongs to, each through a new
 * DbObject with a single bound parameter.
 */
package px.tipple.db.inv.entr;

import app.db.query.DbObject;

import px.tipple.db.models.InvMaster;
import px.tipple.db.models.InvPrice;

public class Master_Loader {

    String INV_MASTER = "SELECT * FROM INVENTORY_MASTER WHERE ID = ? ";
    /**
     * Pricing is found by INV_ID, the item's id, not by the pricing row's own ID.
     */
    String INV_PRICE = "SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? ";

    public InvMaster getById(long id) {
        DbObject<InvMaster> db = new DbObject<>(InvMaster.class);
        db.setQuery(INV_MASTER);
        db.bindParam(id);

        return db.get();
    }

    public InvPrice getPriceByInvId(long id) {
        DbObject<InvPrice> db = new DbObject<>(InvPrice.class);
        db.setQuery(INV_PRICE);
        db.bindParam(id);

        return db.get();
    }
}
