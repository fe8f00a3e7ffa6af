package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one SELECT with bound parameters. Errors are printed; the getters then answer 0.
 */
public class DbLoader {

    String query;
    List<Object> params = new ArrayList<>();

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    /**
     * Binds the next placeholder.
     */
    public DbLoader bindParam(Object value) {
        params.add(value);
        return this;
    }

    /**
     * Binds the placeholder at a 1-based position.
     */
    public DbLoader bindParam(int index, Object value) {
        Statements.set(params, index, value);
        return this;
    }

    /**
     * Hands the result set to the callback, then closes it with its connection.
     */
    public void load(OnLoad onLoad) {
        // The result set, statement and connection close in that order after the callback returns,
        // so the callback must not keep rs.
        try (Connection conn = new Kanexon().db();
                PreparedStatement ps = Statements.prepare(conn, query, params);
                ResultSet rs = ps.executeQuery()) {
            onLoad.result(rs);
        } catch (SQLException ex) {
            // A failure is only printed. The callback may not have run, so callers keep their
            // defaults.
            System.out.println("Query failed: " + ex.getMessage() + " :: " + query);
        }
    }

    /**
     * The first column of the first row, as an int.
     */
    public int getCount() {
        // Each getter runs the query again.
        return getIntValue(1);
    }

    /**
     * The first column (TOTAL) of the first row, 0 when it is NULL.
     */
    public double getSum() {
        return getDoubleValue(1);
    }

    public int getIntValue(int column) {
        // The value is read as a double and cut: 3.9 gives 3, and values beyond int range stop at
        // Integer.MAX_VALUE or MIN_VALUE.
        return (int) getDoubleValue(column);
    }

    public long getLongValue(int column) {
        // An array, so the lambda can write to it. The value stays 0 with no row, a NULL column or
        // an error.
        long[] value = {0};
        load(rs -> {
            try {
                if (rs.next()) {
                    value[0] = rs.getLong(column);
                }
            } catch (SQLException ex) {
                System.out.println("Read failed: " + ex.getMessage());
            }
        });
        return value[0];
    }

    public double getDoubleValue(int column) {
        double[] value = {0};
        load(rs -> {
            try {
                if (rs.next()) {
                    value[0] = rs.getDouble(column);
                }
            } catch (SQLException ex) {
                System.out.println("Read failed: " + ex.getMessage());
            }
        });
        return value[0];
    }
}
