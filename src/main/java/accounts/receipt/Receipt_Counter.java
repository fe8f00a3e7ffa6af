/*
 * Counts receipts and totals their AMOUNT in the RECEIPT view over an inclusive LONGDATE range.
 * Each method gets a connection from Kanexon, binds the two bounds, reads the single row the
 * aggregate returns, and closes its handles in finally. On SQLException it prints a message and
 * returns the zero it started with. The connection, statement and result set are instance fields,
 * so each call overwrites what the previous call left there.
 */
package accounts.receipt;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Receipt_Counter
{

    public int gettotalVoucher(long dateFrom, long dateTo)
    {
        int total = 0;
        // Both bounds are inclusive, so when dateFrom equals dateTo only rows whose LONGDATE is
        // exactly that value are counted.
        String QUERY_COUNT = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_COUNT);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            // COUNT(*) without GROUP BY yields one row even when nothing matches, so total is 0
            // both for an empty range and for a failed query.
            if(rs.next())
            {
                total = rs.getInt("TOTAL");
            }
        }
        catch(SQLException ex)
        {
            System.out.println("Cannot load latest sales. " + ex.toString());
        }
        finally
        {
            // Closing stops at the first SQLException, and a null stmt, conn or rs from an earlier
            // failure is skipped.
            try
            {
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }
            catch(SQLException eq)
            {
            }
        }
        return total;
    }

    public double gettotalAmount(long dateFrom, long dateTo)
    {
        String QUERY_TOTAL = "SELECT SUM(AMOUNT) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
        double total = 0.0D;
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_TOTAL);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            if(rs.next())
            {
                // SUM over no matching rows is SQL NULL, and getDouble reports NULL as 0.0, so an
                // empty range returns 0.0.
                total = rs.getDouble("TOTAL");
            }
        }
        catch(SQLException ex)
        {
            System.out.println("Cannot load latest sales. " + ex.toString());
        }
        finally
        {
            try
            {
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }
            catch(SQLException eq)
            {
            }
        }
        return total;
    }

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    /**
     * The view name is joined into both query texts as plain text; only the two dates are bound
     * parameters.
     */
    String VIEW_NAME = "RECEIPT";
}
