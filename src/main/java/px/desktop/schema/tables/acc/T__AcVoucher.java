/*
 * Declares the AC_VOUCHER table as an interface whose constants name its columns, each annotated
 * with the SQL type text for that column. Interface fields are implicitly public static final, so
 * code can write T__AcVoucher.AMOUNT to get the column name string. The columns cover voucher
 * number and type, debit and credit ledger ids, amount and mode, instrument and reference details,
 * tax fields, and creation and change audit data.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

@Table(tableName = "AC_VOUCHER")
public interface T__AcVoucher {

    /**
     * The annotation text is a full column definition, so it carries the PRIMARY KEY constraint as
     * well as the type.
     */
    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "ID";
    
    @DataType (type = "BIGINT")
    public String LONGDATE = "LONGDATE";
    
    @DataType (type = "VARCHAR(20)")
    public String PREFIX = "PREFIX";

    @DataType (type = "VARCHAR(20)")
    public String FYEAR = "FYEAR";
    
    @DataType (type = "VARCHAR(50)")
    public String VCH_NO = "VCH_NO";
    
    @DataType (type = "VARCHAR(50)")
    public String VCH_TYPE = "VCH_TYPE";
    
    @DataType (type = "BIGINT")
    public String NUM = "NUM";
    
    @Index
    @DataType (type = "BIGINT")
    public String DR_LEDGER_ID = "DR_LEDGER_ID";
    
    @Index
    @DataType (type = "BIGINT")
    public String CR_LEDGER_ID = "CR_LEDGER_ID";
    
    @DataType (type = "VARCHAR(200)")
    public String PARTICULARS = "PARTICULARS";
    
    @DataType (type = "VARCHAR(300)")
    public String NOTES = "NOTES";
    
    /**
     * DECIMAL(30, 2) keeps two digits after the point; AMOUNT, REF_AMOUNT, TAX_PERCENTAGE,
     * TAX_AMOUNT and TOTAL_AMOUNT all share this type.
     */
    @DataType (type = "DECIMAL(30, 2)")
    public String AMOUNT = "AMOUNT";
    
    @DataType (type = "VARCHAR(20)")
    public String MODE = "MODE";
    
    @DataType (type = "VARCHAR(50)")
    public String INST_NO = "INST_NO";
    
    /**
     * INST_DATE, REF_DATE and REF_DUE_DATE are stored as VARCHAR(50) text, unlike LONGDATE,
     * CREATE_ON and MODIFY_ON, which are BIGINT.
     */
    @DataType (type = "VARCHAR(50)")
    public String INST_DATE = "INST_DATE";
    
    @DataType (type = "VARCHAR(150)")
    public String BANK_NAME = "BANK_NAME";
    
    
    @DataType (type = "VARCHAR(50)")
    public String REF_TYPE = "REF_TYPE";
    
    
    @DataType (type = "VARCHAR(50)")
    public String REF_NO = "REF_NO";
    
    @DataType (type = "VARCHAR(50)")
    public String REF_DATE = "REF_DATE";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String REF_AMOUNT = "REF_AMOUNT";
    
    @DataType (type = "VARCHAR(50)")
    public String REF_DUE_DATE = "REF_DUE_DATE";
    
    @DataType (type = "BIGINT")
    public String STATUTORY_ID = "STATUTORY_ID";
    
    @DataType (type = "BIGINT")
    public String STATUTORY_LEDGER_ID = "STATUTORY_LEDGER_ID";
    
    @DataType (type = "VARCHAR(50)")
    public String TAX_NAME = "TAX_NAME";
    
    @DataType (type = "VARCHAR(20)")
    public String TAX_TYPE = "TAX_TYPE";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String TAX_PERCENTAGE = "TAX_PERCENTAGE";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String TAX_AMOUNT = "TAX_AMOUNT";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String TOTAL_AMOUNT = "TOTAL_AMOUNT";
    
    @DataType (type = "BIGINT")
    public String ACID_DR = "ACID_DR";
    
    @DataType (type = "BIGINT")
    public String ACID_CR = "ACID_CR";
    
    @DataType (type = "BIGINT")
    public String ACID_TAX = "ACID_TAX";
    
    
    @DataType (type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";
    
    @DataType (type = "VARCHAR(50)")
    public String CREATE_BY = "CREATE_BY";
    
    @DataType (type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";
    
    @DataType (type = "VARCHAR(50)")
    public String MODIFY_BY = "MODIFY_BY";
    
    /**
     * The type text includes a DEFAULT 'YES' clause, and VARCHAR(3) is just wide enough for YES.
     */
    @DataType (type = "VARCHAR(3) DEFAULT 'YES' ")
    public String IS_ACTIVE = "IS_ACTIVE";
    
    
    
}
