/*
 * Declares the INVENTORY_STOCK table. Each row holds counts and values for one price row
 * (PRICING_ID) in one godown, with INV_ID and BATCH_NO repeated from that price row, and indexes
 * on PRICING_ID, INV_ID and GODOWN_ID.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

/**
 * Stock per item, batch and godown, counted in sub-units (bottles).
 */
@Table(tableName = "INVENTORY_STOCK")
public interface T__InvStock {

    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @Index
    @DataType (type = "BIGINT")
    public String PRICING_ID = "PRICING_ID";

    @Index
    @DataType (type = "BIGINT")
    public String INV_ID = "INV_ID";

    @DataType (type = "VARCHAR(50)")
    public String BATCH_NO = "BATCH_NO";

    @Index
    @DataType (type = "BIGINT")
    public String GODOWN_ID = "GODOWN_ID";

    /**
     * Counts are INTEGER sub-units, so one column holds at most 2,147,483,647 of them.
     */
    @DataType (type = "INTEGER")
    public String OPENING_STOCK = "OPENING_STOCK";

    @DataType (type = "INTEGER")
    public String INWARD_STOCK = "INWARD_STOCK";

    @DataType (type = "INTEGER")
    public String OUTWARD_STOCK = "OUTWARD_STOCK";

    @DataType (type = "INTEGER")
    public String LOST_STOCK = "LOST_STOCK";

    /**
     * ViewInventory reads this column as its current stock.
     */
    @DataType (type = "INTEGER")
    public String CLOSING_STOCK = "CLOSING_STOCK";

    /**
     * Values keep six decimal places, four more than the prices in INVENTORY_PRICING.
     */
    @DataType (type = "DECIMAL(30, 6)")
    public String OPENING_VALUE = "OPENING_VALUE";

    @DataType (type = "DECIMAL(30, 6)")
    public String INWARD_VALUE = "INWARD_VALUE";

    @DataType (type = "DECIMAL(30, 6)")
    public String OUTWARD_VALUE = "OUTWARD_VALUE";

    @DataType (type = "DECIMAL(30, 6)")
    public String LOST_VALUE = "LOST_VALUE";

    @DataType (type = "DECIMAL(30, 6)")
    public String CLOSING_VALUE = "CLOSING_VALUE";

    /**
     * A new row that does not name this column starts as 'N'.
     */
    @DataType (type = "VARCHAR(3) DEFAULT 'N'")
    public String IS_RECONCILED = "IS_RECONCILED";

    @DataType (type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";

    @DataType (type = "VARCHAR(80)")
    public String CREATE_BY = "CREATE_BY";

    @DataType (type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";

    @DataType (type = "VARCHAR(80)")
    public String MODIFY_BY = "MODIFY_BY";

    @DataType (type = "VARCHAR(3) DEFAULT 'YES'")
    public String IS_ACTIVE = "IS_ACTIVE";

}
