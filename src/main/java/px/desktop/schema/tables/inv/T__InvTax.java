/*
 * Declares the INVENTORY_TAX table: duty amounts per unit and per sub-unit for one
 * INVENTORY_PRICING row, which it finds through the indexed PRICING_ID.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

/**
 * Per-price duties of older databases; the upgrade copies them into INVENTORY_PRICING.
 */
@Table(tableName = "INVENTORY_TAX")
public interface T__InvTax {

    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @Index
    @DataType (type = "BIGINT")
    public String PRICING_ID = "PRICING_ID";

    /**
     * All six duty columns share names and DECIMAL(30, 6) types with INVENTORY_PRICING, so a copy
     * can pair them column by column.
     */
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

}
