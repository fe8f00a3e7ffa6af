/*
 * Maps the STATUTORY_MASTER table to constants: each holds its column name and carries SQL type
 * text in @DataType, with the table name in @Table. The rate columns are DECIMAL(30, 2), and the
 * audit columns pair a BIGINT time with a VARCHAR(80) actor.
 */
package px.desktop.schema.tables.xtra;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "STATUTORY_MASTER")
public interface T__Statutory {

  /**
   * Primary key with no identity clause, so each insert supplies a unique ID.
   */
  @DataType(type = "BIGINT PRIMARY KEY")
  public static final String ID = "ID";

  @DataType(type = "VARCHAR(50)")
  public static final String TAX_TYPE = "TAX_TYPE";
  
  @DataType(type = "VARCHAR(200)")
  public static final String TAX_NAME = "TAX_NAME";
  
  @DataType(type = "VARCHAR(200)")
  public static final String TAX_DESCRIPTION = "TAX_DESCRIPTION";
  
  @DataType(type = "VARCHAR(100)")
  public static final String TAX_NATURE = "TAX_NATURE";

  @DataType(type = "VARCHAR(30)")
  public static final String TAXABILITY = "TAXABILITY";

  /**
   * DECIMAL(30, 2) keeps exactly two places after the point, so a rate of 9 is held as 9.00, with
   * up to 28 digits before the point.
   */
  @DataType(type = "DECIMAL(30, 2)")
  public static final String INTEGRATED_TAX = "INTEGRATED_TAX";

  @DataType(type = "DECIMAL(30, 2)")
  public static final String STATE_TAX = "STATE_TAX";

  @DataType(type = "DECIMAL(30, 2)")
  public static final String CENTRAL_TAX = "CENTRAL_TAX";

  @DataType(type = "DECIMAL(30, 2)")
  public static final String CESS = "CESS";
  
  @DataType(type = "DECIMAL(30, 2)")
  public static final String VAT = "VAT";
  
  @DataType(type = "DECIMAL(30, 2)")
  public static final String TOTAL_TAX = "TOTAL_TAX";
  
  @DataType(type = "BIGINT")
  public static final String LEDGER_ID = "LEDGER_ID";
  
  @DataType(type = "BIGINT")
  public static final String APPLICABLE_FROM = "APPLICABLE_FROM";
  
  @DataType(type = "BIGINT")
  public static final String CREATE_ON = "CREATE_ON";
  
  @DataType(type = "VARCHAR(80)")
  public static final String CREATE_BY = "CREATE_BY";
  
  @DataType(type = "BIGINT")
  public static final String MODIFY_ON = "MODIFY_ON";
  
  @DataType(type = "VARCHAR(80)")
  public static final String MODIFY_BY = "MODIFY_BY";  
  
  /**
   * Unlike the 'Y' flags in the other tables, this default is 'YES', which exactly fills
   * VARCHAR(3).
   */
  @DataType(type = " VARCHAR(3) DEFAULT 'YES' ")
  public static final String IS_ACTIVE = "IS_ACTIVE";

}
