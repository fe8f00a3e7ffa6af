/*
 * Maps the PREFERENCE table's columns to constant names and their @DataType SQL types.
 */
package px.desktop.schema.tables.xtra;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "PREFERENCE")
public interface T__Preference {
  
  /**
   * Primary key with no identity clause, so callers must supply a unique ID.
   */
  @DataType(type = "BIGINT PRIMARY KEY")
  public static final String ID = "ID";
  
  /**
   * Fields without modifiers are still public static final, as in any interface.
   */
  @DataType(type = "VARCHAR(50)")
  String CATEGORY = "CATEGORY";
  
  @DataType(type = "VARCHAR(250)")
  String CONFIG_KEY = "CONFIG_KEY";
  
  @DataType(type = "VARCHAR(250)")
  String CONFIG_DISPLAY = "CONFIG_DISPLAY";
  
  @DataType(type = "VARCHAR(250)")
  String CONFIG_DESCRIPTION = "CONFIG_DESCRIPTION";
  
  @DataType(type = "VARCHAR(50)")
  String CONFIG_VALUE = "CONFIG_VALUE";
  
}
