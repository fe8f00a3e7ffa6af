/*
 * Declares the INVENTORY_MASTER table as constants that hold column names. @Table gives the table
 * name, each @DataType gives the SQL type of the column its constant names, and @Index marks
 * GROUP_ID and CATEGORY_ID for indexing.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

/**
 * Items. The packing and volume columns came from INVENTORY_CONFIG; they carry no default, so the upgrade finds them NULL on older databases.
 */
@Table(tableName = "INVENTORY_MASTER")
public interface T__InvMaster {

    /**
     * A plain BIGINT key with no identity clause, so any insert has to supply the ID itself.
     */
    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType (type = "VARCHAR(50)")
    public String CODE = "CODE";

    @DataType (type = "VARCHAR(200)")
    public String NAME = "NAME";

    @DataType (type = "VARCHAR(100)")
    public String SHORT_NAME = "SHORT_NAME";

    @Index
    @DataType (type = "BIGINT")
    public String GROUP_ID = "GROUP_ID";

    @Index
    @DataType (type = "BIGINT")
    public String CATEGORY_ID = "CATEGORY_ID";

    @DataType (type = "VARCHAR(50)")
    public String INV_TYPE = "INV_TYPE";

    @DataType (type = "BIGINT")
    public String COMPANY_ID = "COMPANY_ID";

    @DataType (type = "VARCHAR(300)")
    public String DESCRIPTION = "DESCRIPTION";

    /**
     * A whole number per item, read back as an int by ViewInventory.
     */
    @DataType (type = "INTEGER")
    public String PACKING = "PACKING";

    /**
     * Two decimal places and up to 28 digits before the point.
     */
    @DataType (type = "DECIMAL(30, 2)")
    public String STRENGTH = "STRENGTH";

    @DataType (type = "DECIMAL(30, 2)")
    public String L_PROOF = "L_PROOF";

    /**
     * The litre columns keep six decimal places, so a figure such as 0.562500 is stored without
     * rounding.
     */
    @DataType (type = "DECIMAL(30, 6)")
    public String LPL_IN_UNIT = "LPL_IN_UNIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String BL_IN_UNIT = "BL_IN_UNIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String LPL_IN_SUB_UNIT = "LPL_IN_SUB_UNIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String BL_IN_SUB_UNIT = "BL_IN_SUB_UNIT";

    @DataType (type = "VARCHAR(50)")
    public String UNIT = "UNIT";

    @DataType (type = "VARCHAR(50)")
    public String SUB_UNIT = "SUB_UNIT";

    /**
     * The number of sub-units in one unit. Stock is counted in sub-units, so ViewInventory passes
     * this value to StockFactory to split a count into units and loose sub-units.
     */
    @DataType (type = "INTEGER")
    public String SUB_UNIT_VALUE = "SUB_UNIT_VALUE";

    @DataType (type = "INTEGER")
    public String ROL_QNTY = "ROL_QNTY";

    @DataType (type = "INTEGER")
    public String ROL_MIN_QNTY = "ROL_MIN_QNTY";

    @DataType (type = "INTEGER")
    public String ROL_MAX_QNTY = "ROL_MAX_QNTY";

    @DataType (type = "INTEGER")
    public String ROL_DAYS = "ROL_DAYS";

    /**
     * Creation and change times are kept as BIGINT numbers, not as SQL date types.
     */
    @DataType (type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";

    @DataType (type = "VARCHAR(80)")
    public String CREATE_BY = "CREATE_BY";

    @DataType (type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";

    @DataType (type = "VARCHAR(80)")
    public String MODIFY_BY = "MODIFY_BY";

    /**
     * STATUS defaults to 'Y' while IS_ACTIVE below defaults to 'YES'. Both fit VARCHAR(3), and a
     * new row that names neither column gets both defaults.
     */
    @DataType (type = "VARCHAR(3) DEFAULT 'Y'")
    public String STATUS = "STATUS";

    @DataType (type = "VARCHAR(3) DEFAULT 'YES'")
    public String IS_ACTIVE = "IS_ACTIVE";

}
