/*
 * Declares the LEDGER_ACCOUNT table as column-name constants annotated with SQL types. Each row
 * carries a ledger id, voucher type and number, text fields, DEBIT and CREDIT amounts, a CRDR
 * flag, a BALANCE and audit columns.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

@Table(tableName = "LEDGER_ACCOUNT")
public interface T__LedgerAccount {
    
    
    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";
    
    @DataType (type = "BIGINT")
    public String SL_NO = "SL_NO";
    
    @DataType (type = "BIGINT")
    public String LONGDATE = "LONGDATE";
    
    /**
     * LEDGER_ID is the only indexed column besides the ID primary key.
     */
    @Index
    @DataType (type = "BIGINT")
    public String LEDGER_ID = "LEDGER_ID";
    
    @DataType (type = "VARCHAR(100)")
    public String VOUCHER_TYPE = "VOUCHER_TYPE";
    
    @DataType (type = "VARCHAR(100)")
    public String VOUCHER_NO = "VOUCHER_NO";
    
    @DataType (type = "VARCHAR(300)")
    public String PARTICULARS = "PARTICULARS";
    
    @DataType (type = "VARCHAR(300)")
    public String NOTE = "NOTE";
        
    @DataType (type = "DECIMAL(30, 2)")
    public String DEBIT = "DEBIT";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String CREDIT = "CREDIT";
    
    /**
     * CRDR is VARCHAR(2), so any value stored there is at most two characters.
     */
    @DataType (type = "VARCHAR(2)")
    public String CRDR = "CRDR";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String BALANCE = "BALANCE";
    
    @DataType (type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";
    
    @DataType (type = "VARCHAR(80)")
    public String CREATE_BY = "CREATE_BY";
    
    @DataType (type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";
    
    @DataType (type = "VARCHAR(80)")
    public String MODIFY_BY = "MODIFY_BY";
    
    /**
     * IS_ACTIVE is VARCHAR(3) with no default clause, unlike the IS_ACTIVE columns of AC_VOUCHER
     * and LEDGER_MASTER.
     */
    @DataType (type = "VARCHAR(3)")
    public String IS_ACTIVE = "IS_ACTIVE";
    
}
