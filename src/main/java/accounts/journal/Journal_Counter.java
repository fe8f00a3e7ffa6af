/*
 * Counts and sums JOURNAL rows whose LONGDATE lies within an inclusive range. Each method gets a
 * fresh connection from Kanexon, binds the two bounds to one prepared query, and reads the single
 * aggregate row. It then closes the statement, connection and result set in finally. The shared
 * conn, stmt and rs fields are reassigned on every call, so an instance should not run two calls
 * at once.
 */
package accounts.journal;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Journal_Counter {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    String VIEW_NAME = "JOURNAL";

    /**
     * COUNT(*) always yields one row, so total is the number of matches; for example, three
     * vouchers between dateFrom and dateTo, bounds included, give 3. On SQLException the method
     * prints the message and returns 0.
     */
    public int gettotalVoucher(long dateFrom, long dateTo) {
        String QUERY_COUNT = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_COUNT);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            // Errors while closing are swallowed, so they cannot replace the computed total.
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException e) {
            }
        }
        return total;
    }

    /**
     * With no matching rows, SUM returns NULL and getDouble turns that into 0. So a result of 0
     * can mean an empty range or a failed query.
     */
    public double gettotalAmount(long dateFrom, long dateTo) {
        String QUERY_TOTAL = "SELECT SUM(AMOUNT) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_TOTAL);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }
        return total;
    }

}
