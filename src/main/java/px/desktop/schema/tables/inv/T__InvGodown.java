/*
 * Lists the INVENTORY_GODOWN columns as constants equal to their names, each with its SQL type in
 * DataType.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

/**
 * Stock locations: 1 is the main godown, 2 the counter.
 */
@Table(tableName = "INVENTORY_GODOWN")
public interface T__InvGodown {

    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType (type = "VARCHAR(50)")
    public String CODE = "CODE";

    @DataType (type = "VARCHAR(100)")
    public String GODOWN_NAME = "GODOWN_NAME";

    @DataType (type = "VARCHAR(200)")
    public String DESCRIPTION = "DESCRIPTION";

    /**
     * Rows inserted without a value get YES.
     */
    @DataType (type = "VARCHAR(3) DEFAULT 'YES'")
    public String IS_ACTIVE = "IS_ACTIVE";

}
