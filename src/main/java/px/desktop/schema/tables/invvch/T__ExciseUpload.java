/*
 * Names the EXCISE_UPLOAD_HIST table and its columns as string constants, with each column's SQL
 * type text carried by its @DataType annotation.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "EXCISE_UPLOAD_HIST")
public interface T__ExciseUpload {
    @DataType(type = "BIGINT PRIMARY KEY")
    public static final String ID = "ID";
    @DataType(type = "INTEGER")
    public static final String DAY_NO = "DAY_NO";
    /**
     * The date is held three ways: separate day, month and year integers, a BIGINT and text of at
     * most 10 characters. Nothing in the schema keeps these in step.
     */
    @DataType(type = "INTEGER")
    public static final String MONTH_NO = "MONTH_NO";
    @DataType(type = "INTEGER")
    public static final String YEAR_NO = "YEAR_NO";
    @DataType(type = "BIGINT")
    public static final String LONGDATE = "LONGDATE";
    @DataType(type = "VARCHAR(10)")
    public static final String STRDATE = "STRDATE";
    @DataType(type = "BIGINT")
    public static final String UPLOAD_TIME = "UPLOAD_TIME";
    /**
     * Rows inserted without this column read 'Y'.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'Y'")
    public static final String IS_ACTIVE = "IS_ACTIVE";
}
