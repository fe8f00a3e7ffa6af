/*
 * Declares the LEDGER_MASTER table as column-name constants with SQL types: a ledger name and
 * alias, indexed parent and child group ids, a nature, audit columns and two flags.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

@Table(tableName = "LEDGER_MASTER")
public interface T__LedgerMaster {
    
    
    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";
    
    
    @DataType (type = "VARCHAR(200)")
    public String LEDGER_NAME  = "LEDGER_NAME";
    
    @DataType (type = "VARCHAR(200)")
    public String LEDGER_ALIAS  = "LEDGER_ALIAS";
    
    
    
    /**
     * PARENT_GROUP_ID and CHILD_GROUP_ID are the two indexed columns, so lookups of ledgers by
     * either group id can use an index.
     */
    @Index
    @DataType (type = "BIGINT")
    public String PARENT_GROUP_ID  = "PARENT_GROUP_ID";
    
    @Index
    @DataType (type = "BIGINT")
    public String CHILD_GROUP_ID  = "CHILD_GROUP_ID";
    
    
    
    @DataType (type = "VARCHAR(50)")
    public String NATURE  = "NATURE";
    
    
    @DataType (type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";
    
    
    @DataType (type = "VARCHAR(80)")
    public String CREATE_BY = "CREATE_BY";
    
    @DataType (type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";
    
    @DataType (type = "VARCHAR(80)")
    public String MODIFY_BY = "MODIFY_BY";
    
    /**
     * IS_VISIBLE and IS_ACTIVE both default to 'YES' through their type text.
     */
    @DataType (type = "VARCHAR(3) DEFAULT 'YES' ")
    public String IS_VISIBLE = "IS_VISIBLE";
    
    @DataType (type = "VARCHAR(3) DEFAULT 'YES' ")
    public String IS_ACTIVE = "IS_ACTIVE";
    
}
