/*
 * Describes the COMPANY_INFO table: each constant's value is its column name, its @DataType holds
 * the SQL type text, and @Table holds the table name. Every bank column, the UPI ones included, is
 * VARCHAR(100).
 */
package px.desktop.schema.tables.xtra;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "COMPANY_INFO")
public interface T__CompanyInfo {
  
  /**
   * A bare BIGINT, so whatever inserts the row supplies the ID.
   */
  @DataType(type = "BIGINT")
  public static final String ID = "ID";

  @DataType(type = "VARCHAR(100)")
  public static final String BANK_AC_NUMBER = "BANK_AC_NUMBER";

  @DataType(type = "VARCHAR(100)")
  public static final String BANK_NAME = "BANK_NAME";

  @DataType(type = "VARCHAR(100)")
  public static final String BANK_AC_HOLDER = "BANK_AC_HOLDER";

  @DataType(type = "VARCHAR(100)")
  public static final String BANK_BRANCH_NAME = "BANK_BRANCH_NAME";

  @DataType(type = "VARCHAR(100)")
  public static final String BANK_IFSC = "BANK_IFSC";
  
  @DataType(type = "VARCHAR(100)")
  public static final String BANK_UPI_ID = "BANK_UPI_ID";
  
  @DataType(type = "VARCHAR(100)")
  public static final String BANK_UPI_HOLDER = "BANK_UPI_HOLDER";

}
