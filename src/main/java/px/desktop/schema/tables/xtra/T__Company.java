/*
 * Describes the COMPANY table as Java constants: each constant's value is its own column name, its
 * @DataType annotation carries that column's SQL type text, and @Table on the interface carries
 * the table name. Code can use these constants instead of repeating string literals, so changing a
 * constant's value renames that column wherever the constant is used. Because this is an
 * interface, every field is implicitly public static final and no instance is ever created.
 */
package px.desktop.schema.tables.xtra;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "COMPANY")
public interface T__Company {

  /**
   * The type text is a bare BIGINT with no key or identity clause, so whatever inserts the row has
   * to supply the ID value.
   */
  @DataType(type = "BIGINT")
  public static final String ID = "ID";

  @DataType(type = "BIGINT")
  public static final String USER_ID = "USER_ID";

  /**
   * INTEGER rather than BIGINT, unlike the other numeric columns here, so values above 2147483647
   * will not fit.
   */
  @DataType(type = "INTEGER")
  public static final String PIN_NO = "PIN_NO";

  @DataType(type = "BIGINT")
  public static final String PLAN_ID = "PLAN_ID";

  @DataType(type = "VARCHAR(50)")
  public static final String APP_NAME = "APP_NAME";

  @DataType(type = "VARCHAR(150)")
  public static final String COMPANY_NAME = "COMPANY_NAME";

  @DataType(type = "VARCHAR(255)")
  public static final String TAG_LINE = "TAG_LINE";

  @DataType(type = "VARCHAR(100)")
  public static final String EMAIL = "EMAIL";

  @DataType(type = "VARCHAR(50)")
  public static final String PHONE_NO = "PHONE_NO";

  @DataType(type = "VARCHAR(50)")
  public static final String GSTN = "GSTN";

  @DataType(type = "VARCHAR(50)")
  public static final String PAN_NO = "PAN_NO";

  @DataType(type = "VARCHAR(50)")
  public static final String TIN_NO = "TIN_NO";

  @DataType(type = "VARCHAR(50)")
  public static final String CST_NO = "CST_NO";

  @DataType(type = "VARCHAR(80)")
  public static final String FSSAI_NO = "FSSAI_NO";

  @DataType(type = "VARCHAR(50)")
  public static final String GSTN_REG_TYPE = "GSTN_REG_TYPE";

  @DataType(type = "VARCHAR(100)")
  public static final String WEBSITE = "WEBSITE";

  @DataType(type = "VARCHAR(80)")
  public static final String LICENSE_NO = "LICENSE_NO";

  @DataType(type = "VARCHAR(80)")
  public static final String LICENSE_NO2 = "LICENSE_NO2";

  @DataType(type = "VARCHAR(80)")
  public static final String SERVICE_TAX_NO = "SERVICE_TAX_NO";

  /**
   * The address must fit in 200 characters, the widest text column in this table.
   */
  @DataType(type = "VARCHAR(200)")
  public static final String ADDRESS = "ADDRESS";

  @DataType(type = "VARCHAR(50)")
  public static final String CITY = "CITY";

  @DataType(type = "VARCHAR(50)")
  public static final String STATE = "STATE";

  @DataType(type = "VARCHAR(50)")
  public static final String ZIP = "ZIP";

  @DataType(type = "VARCHAR(100)")
  public static final String JURISDICTION = "JURISDICTION";

  @DataType(type = "VARCHAR(20)")
  public static final String CURRENT_FYEAR = "CURRENT_FYEAR";

  @DataType(type = "VARCHAR(200)")
  public static final String SYNC_URL = "SYNC_URL";

  @DataType(type = "VARCHAR(200)")
  public static final String BACKUP_URL = "BACKUP_URL";

  @DataType(type = "VARCHAR(200)")
  public static final String ONLINE_ACCESS_URL = "ONLINE_ACCESS_URL";

  @DataType(type = "VARCHAR(100)")
  public static final String REGISTRANT_NAME = "REGISTRANT_NAME";

  @DataType(type = "VARCHAR(100)")
  public static final String REGISTRANT_TYPE = "REGISTRANT_TYPE";

  /**
   * REGISTER_ON, VALID_TILL, LICENCED_DATE, LAST_ACTIVE and LAST_BACKUP are BIGINT, not a SQL date
   * type, so every reader and writer must use the same numeric encoding for these moments.
   */
  @DataType(type = "BIGINT")
  public static final String REGISTER_ON = "REGISTER_ON";

  @DataType(type = "BIGINT")
  public static final String VALID_TILL = "VALID_TILL";

  @DataType(type = "BIGINT")
  public static final String SMS_BALANCE = "SMS_BALANCE";

  @DataType(type = "VARCHAR(100)")
  public static final String ACTIVATION_CODE = "ACTIVATION_CODE";

  @DataType(type = "BIGINT")
  public static final String TOTAL_USAGE = "TOTAL_USAGE";

  @DataType(type = "INTEGER")
  public static final String TOTAL_USERS = "TOTAL_USERS";

  @DataType(type = "VARCHAR(100)")
  public static final String SERVER_NAME = "SERVER_NAME";

  @DataType(type = "VARCHAR(100)")
  public static final String OS = "OS";

  @DataType(type = "BIGINT")
  public static final String PARTNER_ID = "PARTNER_ID";

  @DataType(type = "BIGINT")
  public static final String SOLD_BY = "SOLD_BY";

  @DataType(type = "BIGINT")
  public static final String CONSULTANT_ID = "CONSULTANT_ID";

  /**
   * With DEFAULT 'N', a row inserted without this column reads as 'N' until it is set; VARCHAR(3)
   * leaves room for up to three characters.
   */
  @DataType(type = "VARCHAR(3) DEFAULT 'N'")
  public static final String IS_LICENCED = "IS_LICENCED";

  @DataType(type = "BIGINT")
  public static final String LICENCED_DATE = "LICENCED_DATE";

  @DataType(type = "BIGINT")
  public static final String LAST_ACTIVE = "LAST_ACTIVE";
  
  @DataType(type = "BIGINT")
  public static final String LAST_BACKUP = "LAST_BACKUP";

  /**
   * This default is the opposite of IS_LICENCED: an insert that leaves out IS_ACTIVE gets 'Y'.
   */
  @DataType(type = "VARCHAR(3) DEFAULT 'Y'")
  public static final String IS_ACTIVE = "IS_ACTIVE";

}
