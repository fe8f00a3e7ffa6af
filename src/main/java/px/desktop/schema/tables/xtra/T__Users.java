/*
 * Maps the USERS columns to constants, each paired with SQL type text in @DataType, with the table
 * name in @Table.
 */
package px.desktop.schema.tables.xtra;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "USERS")
public interface T__Users {

  /**
   * The only table here whose ID is both PRIMARY KEY and identity: the database assigns 1, 2, 3
   * and so on, and inserts omit it.
   */
  @DataType(type = "BIGINT PRIMARY KEY GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1)")
  public static final String ID = "ID";

  @DataType(type = "VARCHAR(100)")
  public static final String USERNAME = "USERNAME";

  @DataType(type = "VARCHAR(100)")
  public static final String PASSWORD = "PASSWORD";

  @DataType(type = "BIGINT")
  public static final String EMP_ID = "EMP_ID";

  @DataType(type = "BIGINT")
  public static final String PEASX_ID = "PEASX_ID";

  @DataType(type = "VARCHAR(100)")
  public static final String EMAIL = "EMAIL";

  @DataType(type = "VARCHAR(100)")
  public static final String PHONE_NO = "PHONE_NO";

  @DataType(type = "BIGINT")
  public static final String CREATE_ON = "CREATE_ON";

  /**
   * Inserts that leave out ACCESS get 'USER', and those that leave out IS_ACTIVE get 'Y'.
   */
  @DataType(type = "VARCHAR(50) DEFAULT 'USER' ")
  public static final String ACCESS = "ACCESS";

  @DataType(type = "VARCHAR(3) DEFAULT 'Y' ")
  public static final String IS_ACTIVE = "IS_ACTIVE";

}
