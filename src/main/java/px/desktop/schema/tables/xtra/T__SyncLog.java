/*
 * Maps the SYNC_LOG columns to constants with their SQL types; OPERATION, TABLE_ID and DONE are
 * INTEGER, while the ID columns are BIGINT.
 */
package px.desktop.schema.tables.xtra;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "SYNC_LOG")
public interface T__SyncLog {

  /**
   * The database assigns ID itself, counting up from 1, so inserts omit it.
   */
  @DataType(type = "BIGINT GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1)")
  public static final String ID = "ID";

  @DataType(type = "BIGINT")
  public static final String GEN_ID = "GEN_ID";

  @DataType(type = "INTEGER")
  public static final String OPERATION = "OPERATION";

  @DataType(type = "VARCHAR(100)")
  public static final String TABLE_NAME = "TABLE_NAME";

  @DataType(type = "INTEGER")
  public static final String TABLE_ID = "TABLE_ID";

  @DataType(type = "INTEGER")
  public static final String DONE = "DONE";
}
