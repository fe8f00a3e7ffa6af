/*
 * Runs ALTER and RENAME statements on one table through QueryRunner, and checks Derby's catalog
 * for whether the table's ID column is an identity column. The table and column names go into the
 * SQL text exactly as given.
 */
package app.db.schema;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Column changes on one table, used by the upgrade that replaces identity ids.
 */
public class DbColumns {

    String table;

    public DbColumns(String table) {
        this.table = table;
    }

    /**
     * True when the table's ID is an identity column.
     */
    public boolean checkAutoIncrement() {
        // AUTOINCREMENTVALUE is non-null only for identity columns. The table name must match the
        // catalog exactly, in schema APP, and the catalog holds unquoted names in upper case.
        String sql = "SELECT C.AUTOINCREMENTVALUE FROM SYS.SYSCOLUMNS C JOIN SYS.SYSTABLES T ON C.REFERENCEID = T.TABLEID "
                + "JOIN SYS.SYSSCHEMAS S ON T.SCHEMAID = S.SCHEMAID WHERE S.SCHEMANAME = ? AND T.TABLENAME = ? AND C.COLUMNNAME = ?";
        try (Connection conn = new Kanexon().db(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, "APP");
            ps.setString(2, table);
            ps.setString(3, "ID");
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() && rs.getObject(1) != null;
            }
        } catch (SQLException ex) {
            System.out.println("Identity check: " + ex.getMessage());
            // A failed check reads as no identity column.
            return false;
        }
    }

    public void add(String column, String type) {
        run("ALTER TABLE " + table + " ADD COLUMN " + column + " " + type);
    }

    public void dropColumn(String column) {
        run("ALTER TABLE " + table + " DROP COLUMN " + column);
    }

    public void rename(String from, String to) {
        run("RENAME COLUMN " + table + "." + from + " TO " + to);
    }

    public void setPrimary(String column) {
        // The column is made NOT NULL first, since Derby refuses a primary key over a nullable
        // column.
        run("ALTER TABLE " + table + " ALTER COLUMN " + column + " NOT NULL");
        run("ALTER TABLE " + table + " ADD PRIMARY KEY (" + column + ")");
    }

    private void run(String sql) {
        new QueryRunner().setQuery(sql).update();
    }
}
