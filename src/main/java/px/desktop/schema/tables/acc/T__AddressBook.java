/*
 * Declares the ADDRESS_BOOK table as an interface of column-name constants, each annotated with
 * its SQL type text, with an index marker on LEDGER_ID. The columns hold contact and address
 * fields, tax registration numbers, membership and points data, and dates kept as BIGINT numbers.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Index;
import app.db.schema.Table;

@Table(tableName = "ADDRESS_BOOK")
public interface T__AddressBook {

    @DataType (type = "BIGINT PRIMARY KEY")
    public String ID = "LEDGER_ID";
    
    @Index
    @DataType (type = "BIGINT")
    public String LEDGER_ID = "LEDGER_ID";
    
    @DataType (type = "VARCHAR(200)")
    public String CONTACT_PERSON = "CONTACT_PERSON";
    
    @DataType (type = "VARCHAR(300)")
    public String ADDRESS = "ADDRESS";
    
    @DataType (type = "VARCHAR(50)")
    public String STATE = "STATE";
    
    /**
     * STATE_CODE and POINTS are the INTEGER columns; the other numeric columns here are BIGINT or
     * DECIMAL.
     */
    @DataType (type = "INTEGER")
    public String STATE_CODE = "STATE_CODE";
    
    @DataType (type = "VARCHAR(50)")
    public String CITY = "CITY";
    
    /**
     * ZIP and the phone, tax and membership numbers are VARCHAR text rather than numbers, so
     * leading zeros and separators are kept.
     */
    @DataType (type = "VARCHAR(20)")
    public String ZIP = "ZIP";
    
    @DataType (type = "VARCHAR(100)")
    public String PHONE_NO = "PHONE_NO";
    
    @DataType (type = "VARCHAR(100)")
    public String EMAIL = "EMAIL";
    
    
    @DataType (type = "VARCHAR(100)")
    public String GSTN = "GSTN";
    
    
    @DataType (type = "VARCHAR(30)")
    public String PAN_IT_NO = "PAN_IT_NO";
    
    @DataType (type = "VARCHAR(30)")
    public String SALES_TAX_NO = "SALES_TAX_NO";
       
    @DataType (type = "VARCHAR(30)")
    public String CST_NO = "CST_NO";
    
    @DataType (type = "VARCHAR(30)")
    public String CUSTOMER_TYPE = "CUSTOMER_TYPE";
    
    @DataType (type = "VARCHAR(30)")
    public String MEMBER_NO = "MEMBER_NO";
    
    @DataType (type = "VARCHAR(30)")
    public String MEMBER_TYPE = "MEMBER_TYPE";
    
    
    /**
     * B_DAY, A_DAY and the two membership dates are BIGINT, like LONGDATE and CONVERTED_DATE,
     * rather than SQL date types.
     */
    @DataType (type = "BIGINT")
    public String B_DAY = "B_DAY";
    
    @DataType (type = "BIGINT")
    public String A_DAY = "A_DAY";
    
    
    @DataType (type = "BIGINT")
    public String MEMBERSHIP_ISSUED = "MEMBERSHIP_ISSUED";
    
    @DataType (type = "BIGINT")
    public String MEMBERSHIP_EXPIRY = "MEMBERSHIP_EXPIRY";
    
    @DataType (type = "DECIMAL(30, 2)")
    public String MEMBERSHIP_AMOUNT = "MEMBERSHIP_AMOUNT";
    
    @DataType (type = "INTEGER")
    public String POINTS = "POINTS";
    
    /**
     * POINTS_DIVDER is DECIMAL(13, 2), narrower than the DECIMAL(30, 2) of MEMBERSHIP_AMOUNT: at
     * most 11 digits before the point.
     */
    @DataType (type = "DECIMAL(13, 2)")
    public String POINTS_DIVDER = "POINTS_DIVDER";

    
    @DataType (type = "VARCHAR(30)")
    public String REFER_BY = "REFER_BY";
    
    @DataType (type = "BIGINT")
    public String LONGDATE = "LONGDATE";
    
    @DataType (type = "BIGINT")
    public String CONVERTED_DATE = "CONVERTED_DATE";
    
    
}
