/*
 * Returns breakage voucher counts and grand-total sums, each filtered by a date range, by a ledger
 * with a date range, or by a ledger alone, using the query constants on BreakageMaster. Every
 * method opens its own connection through new Kanexon().db(), binds its parameters, reads the
 * TOTAL column of the first row and closes what it opened in finally. The conn, stmt and rs fields
 * are shared by all methods and overwritten on each call, so between calls they hold already
 * closed objects. A caught SQLException is printed and reported as zero, which callers cannot tell
 * apart from an empty result.
 */
package px.tipple.db.pos.breakage;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.tipple.db.models.BreakageMaster;

public class Breakage_Counter
{

    /**
     * Counts vouchers whose date lies in the range; 0 comes back when the query returns no row,
     * when TOTAL is SQL NULL, or when an SQLException is caught.
     */
    public int gettotalInvoice(long dateFrom, long dateTo)
    {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_COUNT_INVOICE_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            // Only the first row is read, and TOTAL must be a column label in the query's result.
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                // If prepareStatement or executeQuery fails, stmt or rs may still be null, so each
                // is closed only when set; close errors are ignored.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {

            }
        }
        return total;
    }

    /**
     * Same count restricted to one ledger; the ledger id is bound first, then the two dates,
     * matching the placeholder order of the ledger-and-date query.
     */
    public int gettotalInvoice(long ledgerId, long dateFrom, long dateTo)
    {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getInt("TOTAL");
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
     * Counts every voucher of one ledger with no date filter.
     */
    public int gettotalInvoice(long ledgerId)
    {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_COUNT_INVOICE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getInt("TOTAL");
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
     * Sums grand totals over the date range; a SUM over no matching rows is SQL NULL, which
     * getDouble turns into 0.0, so an empty range also yields 0.
     */
    public double gettotalAmount(long dateFrom, long dateTo)
    {     
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE);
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
            } catch (SQLException ex) {

            }
        }
        return total;
    }

    /**
     * Ledger-and-range sum, binding ledger id, dateFrom and dateTo in that order.
     */
    public double gettotalAmount(long ledgerId, long dateFrom, long dateTo)
    {
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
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

            } catch (SQLException ex) {

            }
        }
        return total;
    }

    /**
     * Sums grand totals for one ledger across all dates.
     */
    public double gettotalAmount(long ledgerId)
    {
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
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

            } catch (SQLException ex) {

            }
        }
        return total;
    }

    /**
     * Calls on one instance must not overlap, because a second call would replace these handles
     * before the first one closes them.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
