/*
 * Declares the INVENTORY_PRICING table: one row per price of an item, tied to the item by the
 * indexed INV_ID, with @DataType giving each column's SQL type. Stock rows and duty rows point
 * back at a row here through their PRICING_ID.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

/**
 * Prices per item and batch ("N/A" is the default batch). The duty columns came from INVENTORY_TAX and carry no default.
 */
@Table(tableName = "INVENTORY_PRICING")
public interface T__InvPricing {

    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @Index
    @DataType (type = "BIGINT")
    public String INV_ID = "INV_ID";

    /**
     * Together with INV_ID this picks out a batch. ViewInventory matches it with = rather than
     * LIKE, so a caller must pass the stored text.
     */
    @DataType (type = "VARCHAR(50)")
    public String BATCH_NO = "BATCH_NO";

    /**
     * Manufacture and expiry dates are BIGINT numbers, as are the time columns further down.
     */
    @DataType (type = "BIGINT")
    public String MFG_DATE = "MFG_DATE";

    @DataType (type = "BIGINT")
    public String EXP_DATE = "EXP_DATE";

    /**
     * Money columns keep two decimal places, and the duty columns further down keep six.
     */
    @DataType (type = "DECIMAL(30, 2)")
    public String MRP = "MRP";

    @DataType (type = "DECIMAL(30, 2)")
    public String STANDARD_COST = "STANDARD_COST";

    @DataType (type = "DECIMAL(30, 2)")
    public String SELLING_PRICE = "SELLING_PRICE";

    /**
     * ViewInventory reads this column under the alias VAT_PERCENTAGE.
     */
    @DataType (type = "DECIMAL(30, 2)")
    public String TAX_PERCENTAGE = "TAX_PERCENTAGE";

    @DataType (type = "DECIMAL(30, 2)")
    public String COST_WITH_TAX = "COST_WITH_TAX";

    @DataType (type = "DECIMAL(30, 2)")
    public String COST_WITHOUT_TAX = "COST_WITHOUT_TAX";

    @DataType (type = "DECIMAL(30, 2)")
    public String PRICE_WITH_TAX = "PRICE_WITH_TAX";

    @DataType (type = "DECIMAL(30, 2)")
    public String PRICE_WITHOUT_TAX = "PRICE_WITHOUT_TAX";

    @DataType (type = "DECIMAL(30, 2)")
    public String MAX_WS_DISC = "MAX_WS_DISC";

    @DataType (type = "DECIMAL(30, 2)")
    public String MAX_RE_DISC = "MAX_RE_DISC";

    @DataType (type = "DECIMAL(30, 6)")
    public String VAT_IN_UNIT = "VAT_IN_UNIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String VAT_IN_SUB_UNIT = "VAT_IN_SUB_UNIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String ADV_LAVY_IN_UNIT = "ADV_LAVY_IN_UNIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String ADV_LAVY_IN_SUB_UNIT = "ADV_LAVY_IN_SUB_UNIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String FEES_IN_UNIT = "FEES_IN_UNIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String FEES_IN_SUBUNIT = "FEES_IN_SUBUNIT";

    @DataType (type = "VARCHAR(20)")
    public String CURRENCY = "CURRENCY";

    /**
     * Stored as a BIGINT number, like the other time columns.
     */
    @DataType (type = "BIGINT")
    public String APPLY_FROM = "APPLY_FROM";

    @DataType (type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";

    @DataType (type = "VARCHAR(80)")
    public String CREATE_BY = "CREATE_BY";

    @DataType (type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";

    @DataType (type = "VARCHAR(80)")
    public String MODIFY_BY = "MODIFY_BY";

}
