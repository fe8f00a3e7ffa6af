/*
 * Declares the INVENTORY_TYPE table, with an ID key, a name and an IS_ACTIVE flag that defaults to
 * 'YES'.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

/**
 * Kinds of items.
 */
@Table(tableName = "INVENTORY_TYPE")
public interface T__InvType {

    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType (type = "VARCHAR(100)")
    public String NAME = "NAME";

    @DataType (type = "VARCHAR(3) DEFAULT 'YES'")
    public String IS_ACTIVE = "IS_ACTIVE";

}
