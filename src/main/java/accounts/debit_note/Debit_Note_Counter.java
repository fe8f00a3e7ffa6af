/*
 * Counts and sums DEBIT_NOTE rows whose LONGDATE falls within an inclusive range. Each method
 * opens its own connection from Kanexon, runs one prepared query, and closes the statement,
 * connection and result set in its finally block. Every call reassigns the conn, stmt and rs
 * fields, so one instance should handle only one call at a time.
 */
package accounts.debit_note;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Debit_Note_Counter {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    String VIEW_NAME = "DEBIT_NOTE";

    /**
     * Both bounds are inclusive: with dateFrom 100 and dateTo 200, rows at 100 and at 200 are both
     * counted. On SQLException the method prints the message and returns 0.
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
            // Errors while closing are ignored, so the total already read is still returned.
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }
        return total;
    }

    /**
     * SUM over no matching rows yields SQL NULL, which getDouble reads as 0. So both an empty
     * range and a failed query return 0.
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
