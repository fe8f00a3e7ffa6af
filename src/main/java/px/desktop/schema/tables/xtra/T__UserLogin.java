/*
 * Maps the USER_LOGIN columns to constants, each carrying its SQL type text in @DataType.
 */
package px.desktop.schema.tables.xtra;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "USER_LOGIN")
public interface T__UserLogin {

  @DataType(type = "BIGINT GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1)")
  public static final String ID = "ID";

  @DataType(type = "VARCHAR(100)")
  public static final String USERNAME = "USERNAME";

  @DataType(type = "VARCHAR(100)")
  public static final String SYSTEM_NAME = "SYSTEM_NAME";

  /**
   * LOGIN_FROM and LOGIN_TO are BIGINT numbers rather than SQL timestamps.
   */
  @DataType(type = "BIGINT")
  public static final String LOGIN_FROM = "LOGIN_FROM";

  @DataType(type = "BIGINT")
  public static final String LOGIN_TO = "LOGIN_TO";

  /**
   * A row inserted without flags starts with IS_SYNCED set to 'N' and IS_LOGGED set to 'Y'.
   */
  @DataType(type = "VARCHAR(3) DEFAULT 'N'")
  public static final String IS_SYNCED = "IS_SYNCED";

  @DataType(type = "VARCHAR(3) DEFAULT 'Y'")
  public static final String IS_LOGGED = "IS_LOGGED";

}
