/*
 * Declares the LEDGER_DETAIL table as column-name constants annotated with SQL types, keyed by ID
 * with an index on LEDGER_ID. The columns hold per-ledger settings as three-character flags, rates
 * and a credit limit, and balance totals.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

@Table(tableName = "LEDGER_DETAIL")
public interface T__LedgerDetail {
    
    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";
    
    @Index
    @DataType (type = "BIGINT")
    public String LEDGER_ID = "LEDGER_ID";
    
    @DataType (type = "INTEGER")
    public String LEDGER_TYPE = "LEDGER_TYPE";
    
    /**
     * The VARCHAR(3) flag columns fit values such as YES and NO. SHOW_IN_SALE and GST_APPLICABLE
     * have DEFAULT 'NO' in their type text, while the other flags have no default.
     */
    @DataType (type = "VARCHAR(3)")
    public String INVENTORY_VALUE = "INVENTORY_VALUE";
    
    @DataType (type = "VARCHAR(3)")
    public String COST_CENTER = "COST_CENTER";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String TAX_RATE = "TAX_RATE";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String INTEREST_RATE = "INTEREST_RATE";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String CREDIT_LIMIT = "CREDIT_LIMIT";
    
    @DataType (type = "VARCHAR(3)")
    public String CAN_EDIT_FROM_LEDGER_MASTER = "CAN_EDIT_FROM_LEDGER_MASTER";
    
    @DataType (type = "VARCHAR(3)")
    public String SHOW_IN_LEDGER_MASTER = "SHOW_IN_LEDGER_MASTER";
    
    @DataType (type = "VARCHAR(3) DEFAULT 'NO' ")
    public String SHOW_IN_SALE = "SHOW_IN_SALE";
    
    @DataType (type = "VARCHAR(3) DEFAULT 'NO' ")
    public String GST_APPLICABLE = "GST_APPLICABLE";
    
    /**
     * OPENING_BALANCE, TOTAL_DEBIT, TOTAL_CREDIT and BALANCE use DECIMAL(30, 6) with six
     * fractional digits, while the rate and limit columns above keep two.
     */
    @DataType (type = "DECIMAL(30, 6)")
    public String OPENING_BALANCE = "OPENING_BALANCE";
    
    @DataType (type = "DECIMAL(30, 6)")
    public String TOTAL_DEBIT = "TOTAL_DEBIT";

    @DataType (type = "DECIMAL(30, 6)")
    public String TOTAL_CREDIT = "TOTAL_CREDIT";
    
    
    
    @DataType (type = "VARCHAR(2)")
    public String CRDR = "CRDR";

    @DataType (type = "DECIMAL(30, 6)")
    public String BALANCE = "BALANCE";
      
}
