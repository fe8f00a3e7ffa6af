package px.tipple.db.inv.stock;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.models.InvStock;

/**
 * Stock and stock value of each item, over all its batches and godowns.
 */
public class Stock_List_Summary {

    private static final String SELECT = "SELECT INV_ID, NAME, PACKING, SUB_UNIT_VALUE, MRP_VALUE, ITEM_VALUE, "
            + " SUM(OPENING_STOCK) AS OPENING_STOCK, SUM(OPENING_VALUE) AS OPENING_VALUE, "
            + " SUM(INWARD_STOCK) AS INWARD_STOCK, SUM(INWARD_VALUE) AS INWARD_VALUE, "
            + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
            + " SUM(LOST_STOCK) AS LOST_STOCK, SUM(LOST_VALUE) AS LOST_VALUE, "
            + " SUM(CLOSING_STOCK) AS CLOSING_STOCK, SUM(CLOSING_VALUE) AS CLOSING_VALUE FROM VIEW_STOCK ";
    /**
     * The ORDER BY lives in GROUP, so any WHERE clause must go before it, as search does.
     */
    private static final String GROUP = " GROUP BY INV_ID, NAME, PACKING, SUB_UNIT_VALUE, MRP_VALUE, ITEM_VALUE ORDER BY NAME, PACKING";

    /**
     * The query is held on this one DbObject. Call all or search first, then get.
     */
    DbObject<InvStock> db = new DbObject<>(InvStock.class);

    /**
     * Every item. The caller's flag asks for nothing more than the whole list here.
     */
    public Stock_List_Summary all(boolean flag) {
        db.setQuery(SELECT + GROUP);
        return this;
    }

    /**
     * Items whose name holds the text.
     */
    public Stock_List_Summary search(String name) {
        // The text is wrapped in % on both sides, and any % or _ inside it also act as wildcards.
        // A null name becomes the text "null".
        db.setQuery(SELECT + " WHERE NAME LIKE ? " + GROUP).bindParam("%" + name + "%");
        return this;
    }

    public ArrayList<InvStock> get() {
        return db.getAll();
    }
}
