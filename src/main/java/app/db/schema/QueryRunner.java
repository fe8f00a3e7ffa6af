package app.db.schema;

import data.Kanexon;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Runs one SQL statement with no parameters (DDL, fixed updates).
 */
public class QueryRunner {

    String query;

    /**
     * update runs whatever query was set last.
     */
    public QueryRunner setQuery(String query) {
        this.query = query;
        return this;
    }

    /**
     * True when the statement ran; an error is printed.
     */
    public boolean update() {
        // Each call opens and closes its own connection. Errors are caught here, so callers only
        // ever see false.
        try (Connection conn = new Kanexon().db(); Statement st = conn.createStatement()) {
            st.execute(query);
            return true;
        } catch (SQLException ex) {
            System.out.println("Statement failed: " + ex.getMessage() + " :: " + query);
            return false;
        }
    }
}
