/*
 * Counts PAYMENT rows and sums their AMOUNT over a LONGDATE range that includes both ends. Each
 * method gets a new connection from Kanexon, keeps its connection, statement and result set in
 * shared instance fields, and closes them in finally. On an SQLException a message is printed and
 * 0 is returned.
 */
package accounts.payment;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Payment_Counter {

    String VIEW_NAME = "PAYMENT";

    public int gettotalVoucher(long dateFrom, long dateTo) {
        int total = 0;
        // Both ends are included, so passing the same value as from and to counts the rows at
        // exactly that LONGDATE.
        String QUERY_COUNT = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_COUNT);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            // COUNT always yields one row, so total stays 0 only when an exception is thrown
            // first.
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                // The statement is closed before the result set. Handles that were never opened
                // are skipped.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException sqlEx) {
            }
        }
        return total;
    }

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
                // With no rows in the range, SUM is NULL and getDouble returns 0, the same result
                // as a failed query.
                total = rs.getDouble("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException sqlEx) {
            }
        }
        return total;
    }
    /**
     * Both methods reassign these fields on every call, so no handle is kept from one call to the
     * next.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
