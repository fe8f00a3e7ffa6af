/*
 * Lists the INVENTORY_CATEGORY columns as constants whose values equal their names, so code can
 * name a column without a loose literal. Each constant's DataType annotation carries the SQL type
 * of that column, and P_ID links each row to its parent in the tree.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

/**
 * Item groups and categories in one tree: P_ID 1 is a group, a group id makes a category.
 */
@Table(tableName = "INVENTORY_CATEGORY")
public interface T__InvCategory {

    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType (type = "BIGINT")
    public String P_ID = "P_ID";

    @DataType (type = "VARCHAR(100)")
    public String CATEGORY_NAME = "CATEGORY_NAME";

    @DataType (type = "VARCHAR(50)")
    public String HSN_CODE = "HSN_CODE";

    /**
     * Three characters are enough for YES or NO, the same size as IS_ACTIVE.
     */
    @DataType (type = "VARCHAR(3)")
    public String APPLY_TAX = "APPLY_TAX";

    @DataType (type = "VARCHAR(50)")
    public String TAX_TYPE = "TAX_TYPE";

    @DataType (type = "VARCHAR(30)")
    public String TAXABILITY = "TAXABILITY";

    @DataType (type = "BIGINT")
    public String STATUTORY_ID = "STATUTORY_ID";

    @DataType (type = "BIGINT")
    public String STATUTORY_LEDGER_ID = "STATUTORY_LEDGER_ID";

    /**
     * DECIMAL(30, 2) keeps two decimal places and up to 28 digits before the point; the same type
     * is used for every tax column below.
     */
    @DataType (type = "DECIMAL(30, 2)")
    public String INTEGRATED_TAX = "INTEGRATED_TAX";

    @DataType (type = "DECIMAL(30, 2)")
    public String STATE_TAX = "STATE_TAX";

    @DataType (type = "DECIMAL(30, 2)")
    public String CENTRAL_TAX = "CENTRAL_TAX";

    @DataType (type = "DECIMAL(30, 2)")
    public String CESS = "CESS";

    @DataType (type = "DECIMAL(30, 2)")
    public String VAT = "VAT";

    @DataType (type = "DECIMAL(30, 2)")
    public String TOTAL_TAX = "TOTAL_TAX";

    /**
     * Rows inserted without a value get YES.
     */
    @DataType (type = "VARCHAR(3) DEFAULT 'YES'")
    public String IS_ACTIVE = "IS_ACTIVE";

}
