/*
 * Maps the SERVER_LOG columns to constants, each paired with SQL type text in its @DataType.
 */
package px.desktop.schema.tables.xtra;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "SERVER_LOG")
public interface T__ServerLog {

  /**
   * GENERATED ALWAYS AS IDENTITY makes the database number rows 1, 2, 3 and so on, so inserts
   * leave ID out.
   */
  @DataType(type = "BIGINT GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1)")
  public static final String ID = "ID";

  @DataType(type = "VARCHAR(100)")
  public static final String DB_NAME = "DB_NAME";

  @DataType(type = "VARCHAR(100)")
  public static final String TABLE_NAME = "TABLE_NAME";

  @DataType(type = "BIGINT")
  public static final String PARAMS = "PARAMS";

  /**
   * At VARCHAR(32670), COLUMNS is by far the widest text column in these tables.
   */
  @DataType(type = "VARCHAR(32670)")
  public static final String COLUMNS = "COLUMNS";

  @DataType(type = "INTEGER")
  public static final String DEVICE_ID = "DEVICE_ID";
  
  @DataType(type = "BIGINT")
  public static final String USER_ID = "USER_ID";

  @DataType(type = "BIGINT")
  public static final String UPDATE_ON = "UPDATE_ON";

}
