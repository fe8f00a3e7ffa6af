/*
 * Counts credit-note rows and sums their AMOUNT over an inclusive LONGDATE range by querying the
 * CREDIT_NOTE view. Each method opens its own connection through Kanexon and keeps the connection,
 * statement and result set in shared instance fields. It reads the single aggregate row and closes
 * those resources in finally. Because the fields are shared, one instance should not run both
 * methods at once. On a SQLException the message is printed and 0 is returned.
 */
package accounts.credit_note;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Credit_Note_Counter {
    String VIEW_NAME = "CREDIT_NOTE";

    /**
     * Both bounds are inclusive: dateFrom=100 and dateTo=200 counts rows whose LONGDATE is 100,
     * 200 or anything between.
     */
    public int gettotalVoucher(long dateFrom, long dateTo) {

        int total = 0;

        String QUERY_COUNT = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_COUNT);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            if (rs.next()) {
                // COUNT(*) always yields one row, so for an empty range this reads 0.
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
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
                // SUM over no matching rows is SQL NULL, which getDouble reads as 0.0, so an empty
                // range also returns 0.
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }
        return total;
    }

    /**
     * These fields are reassigned on every call and shared by both methods; md and stmtt are never
     * set here.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
