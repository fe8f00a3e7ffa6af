/*
 * Lists the INVENTORY_CONFIG columns as constants equal to their names, each with its SQL type in
 * DataType. INV_ID ties each row to an item.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

/**
 * Per-item packing of older databases; the upgrade copies it into INVENTORY_MASTER.
 */
@Table(tableName = "INVENTORY_CONFIG")
public interface T__InvConfig {

    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    /**
     * The Index annotation marks INV_ID to be indexed.
     */
    @Index
    @DataType (type = "BIGINT")
    public String INV_ID = "INV_ID";

    @DataType (type = "INTEGER")
    public String PACKING = "PACKING";

    @DataType (type = "DECIMAL(30, 2)")
    public String STRENGTH = "STRENGTH";

    @DataType (type = "DECIMAL(30, 2)")
    public String L_PROOF = "L_PROOF";

    /**
     * The per-unit and per-sub-unit measures keep six decimals, against two for STRENGTH and
     * L_PROOF.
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
     * SUB_UNIT_VALUE is a whole number, like PACKING.
     */
    @DataType (type = "INTEGER")
    public String SUB_UNIT_VALUE = "SUB_UNIT_VALUE";

}
