/*
 * Names the INV_VOUCHER table and its columns as string constants, and each @DataType string gives
 * the SQL type text for its column. A row carries item, pricing, stock and godown identifiers,
 * per-unit rates, quantities and computed amounts. Five identifier columns are marked @Index, and
 * no other column is. The per-unit rates and values use two decimal places, while the BL and LPL
 * quantities and every amount column from VAT_AMOUNT on use six.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

@Table(tableName = "INV_VOUCHER")
public interface T__InvVoucher {
    @DataType(type = "BIGINT PRIMARY KEY")
    public static final String ID = "ID";
    @DataType(type = "VARCHAR(50)")
    public static final String VCH_TYPE = "VCH_TYPE";
    @DataType(type = "VARCHAR(50)")
    public static final String VCH_NO = "VCH_NO";
    @Index
    @DataType(type = "BIGINT")
    public static final String MASTER_ID = "MASTER_ID";
    @Index
    @DataType(type = "BIGINT")
    public static final String ITEM_ID = "ITEM_ID";

    @Index
    @DataType(type = "BIGINT")
    public static final String PRICING_ID = "PRICING_ID";
    @Index
    @DataType(type = "BIGINT")
    public static final String STOCK_ID = "STOCK_ID";
    @Index
    @DataType(type = "BIGINT")
    public static final String GODOWN_ID = "GODOWN_ID";
    @DataType(type = "VARCHAR(50)")
    public static final String IO_TYPE = "IO_TYPE";
    /**
     * DECIMAL(30, 2) keeps 28 digits before the point and 2 after, so a rate of 12.345 cannot keep
     * its third decimal.
     */
    @DataType(type = " DECIMAL(30, 2)")
    public static final String MRP = "MRP";
    @DataType(type = " DECIMAL(30, 2)")
    public static final String PRICE_PER_UNIT = "PRICE_PER_UNIT";

    @DataType(type = " DECIMAL(30, 2)")
    public static final String VAT_PERCENTAGE = "VAT_PERCENTAGE";
    @DataType(type = " DECIMAL(30, 2)")
    public static final String VAT_PER_UNIT = "VAT_PER_UNIT";
    @DataType(type = " DECIMAL(30, 2)")
    public static final String ADV_LAVY_PER_UNIT = "ADV_LAVY_PER_UNIT";
    @DataType(type = " DECIMAL(30, 2)")
    public static final String FEES_PER_UNIT = "FEES_PER_UNIT";
    @DataType(type = " DECIMAL(30, 2)")
    public static final String G_FEES_PER_UNIT = "G_FEES_PER_UNIT";

    /**
     * PRODUCT_VALUE and CONVERSION_RATE share the two-decimal scale of the rates above, so a
     * conversion rate of 1.2345 keeps only 1.23's precision.
     */
    @DataType(type = " DECIMAL(30, 2)")
    public static final String PRODUCT_VALUE = "PRODUCT_VALUE";
    @DataType(type = "VARCHAR(50)")
    public static final String ITEM_CURRENCY = "ITEM_CURRENCY";
    @DataType(type = "DECIMAL(30, 2)")
    public static final String CONVERSION_RATE = "CONVERSION_RATE";
    @DataType(type = "VARCHAR(50)")
    public static final String UNIT = "UNIT";
    @DataType(type = "VARCHAR(50)")
    public static final String BATCH_NO = "BATCH_NO";
    /**
     * The billed, shipped, unbilled and bottle quantities are INTEGER, so they hold whole units
     * only. The BL and LPL quantities below keep six decimals.
     */
    @DataType(type = "INTEGER")
    public static final String QNTY_BILLED = "QNTY_BILLED";
    @DataType(type = "INTEGER")
    public static final String QNTY_SHIPPED = "QNTY_SHIPPED";
    @DataType(type = "INTEGER")
    public static final String QNTY_UNBILLED = "QNTY_UNBILLED";
    @DataType(type = "INTEGER")
    public static final String QNTY_IN_BTLS = "QNTY_IN_BTLS";
    /**
     * DECIMAL(30, 6) leaves 24 digits before the point, so a value such as 1.234567 keeps all six
     * places.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String QNTY_BL = "QNTY_BL";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String QNTY_LPL = "QNTY_LPL";
    /**
     * From here to TOTAL_AMOUNT every amount keeps six decimals, more than the two-decimal
     * per-unit rates. For example, 10 units at 0.05 VAT per unit gives 0.500000, which is stored
     * without loss.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String VAT_AMOUNT = "VAT_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String ADV_LAVY_AMOUNT = "ADV_LAVY_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String FEES = "FEES";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String G_FEES = "G_FEES";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String ITEM_TOTAL = "ITEM_TOTAL";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String BILLED_AMOUNT = "BILLED_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String SHIPPED_AMOUNT = "SHIPPED_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String UNBILLED_AMOUNT = "UNBILLED_AMOUNT";
    /**
     * Discount and tax percentages also use six decimals here, whereas VAT_PERCENTAGE above uses
     * two.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String DISC_PERCENTAGE = "DISC_PERCENTAGE";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String DISC_AMOUNT = "DISC_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String AMOUNT_AFTER_DISCOUNT = "AMOUNT_AFTER_DISCOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TAX_PERCENTAGE = "TAX_PERCENTAGE";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TAX_AMOUNT = "TAX_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";
    /**
     * Rows inserted without this column read 'YES'. This matches INV_VOUCHER_TYPES but not the 'Y'
     * default of INV_VOUCHER_MASTER.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'YES'")
    public static final String IS_ACTIVE = "IS_ACTIVE";
}
