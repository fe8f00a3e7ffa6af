/*
 * Declares the LEDGER_GROUP table as column-name constants with SQL types. Each group has an ID
 * primary key, a PARENT_ID, a name, a nature and two three-character flag columns.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "LEDGER_GROUP")
public interface T__LedgerGroup {
    
    
    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";
    
    
    @DataType (type = "BIGINT")
    public String PARENT_ID = "PARENT_ID";
    
    @DataType (type = "VARCHAR(50)")
    public String GROUP_NAME = "GROUP_NAME";
    
    @DataType (type = "VARCHAR(50)")
    public String NATURE  = "NATURE";
    
    
    @DataType (type = "VARCHAR(3)")
    public String HAS_ADDRESS = "HAS_ADDRESS";
    
    @DataType (type = "VARCHAR(3)")
    public String INTEREST = "INTEREST";
    
    
}
