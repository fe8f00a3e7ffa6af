/*
 * SQL text for the tax table, which is looked up by pricing row ID.
 */
package px.tipple.db.inv.q;

public interface Q_Tax {
    public static final String TABLE_NAME = "INVENTORY_TAX";
    public static final String SELECT = "SELECT * FROM " + TABLE_NAME;
    public static final String BY_PRICING_ID = SELECT + " WHERE PRICING_ID = ? ";
}
