/*
 * Counts sale invoices and totals their sale amounts over inclusive LONGDATE ranges, optionally
 * narrowed by godown id, category or both. Every method follows the same path: open a connection
 * from Kanexon, prepare a query, bind parameters by position, read the first row's TOTAL column,
 * then close the statement, connection and result set in finally. The connection, statement and
 * result set are instance fields shared by all methods, so each call overwrites the handles the
 * previous call left behind. When a query fails, the method prints the error and returns 0, which
 * is the same value as an empty range.
 */
package px.tipple.db.pos.sale;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.tipple.db.models.SaleMaster;

public class Sale_Counter {
    public Sale_Counter() {

    }

    /**
     * Counts invoices whose LONGDATE lies in [dateFrom, dateTo], both ends inclusive, using the
     * SaleMaster count constant with the two dates bound at positions 1 and 2. For example, with
     * dateFrom=100 and dateTo=200, rows dated 100 and 200 are both counted. If dateFrom is greater
     * than dateTo, no row can match and the result is 0.
     */
    public int gettotalInvoice(long dateFrom, long dateTo) {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_COUNT_INVOICE_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            // COUNT(*) always yields one row, so this branch runs whenever the query succeeds, and
            // total is 0 when nothing matches.
            if(rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch(SQLException ex) {
            // The exception is only printed, so the caller gets the initial 0 and cannot tell a
            // failure from a range with no invoices.
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            // If the connection or prepare step throws, stmt and rs can still be null here, so
            // each close is skipped when its object is null.
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                // The result set is closed last, after its connection. A close that throws jumps
                // to the empty catch and skips the closes after it.
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Same count as the date-only overload, restricted to one godown. The godown id is bound at
     * position 1 and the dates at 2 and 3, so the SaleMaster constant's placeholders must come in
     * that order.
     */
    public int gettotalInvoice(long godownId, long dateFrom, long dateTo) {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_COUNT_INVOICE_BY_DATE_BY_GODOWN_ID);
            stmt.setLong(1, godownId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Counts invoices of one category in the inclusive date range. The category must equal the
     * stored CATEGORY value exactly for a row to count.
     */
    public int gettotalInvoice(String Category, long dateFrom, long dateTo) {
        int total = 0;
        String QUERY = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_MASTER WHERE CATEGORY = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY);
            // Binds follow placeholder order, not parameter order, so the dates go to positions 2
            // and 3 after the category.
            stmt.setString(1, Category);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * The query filters CATEGORY before GODOWN_ID, so the category is bound first even though
     * godownId is the first method parameter. Swapping these binds would compare the godown id
     * against CATEGORY.
     */
    public int gettotalInvoice(long godownId, String Category, long dateFrom, long dateTo) {
        int total = 0;
        String QUERY = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_MASTER WHERE CATEGORY = ? AND GODOWN_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY);
            stmt.setString(1, Category);
            stmt.setLong(2, godownId);
            stmt.setLong(3, dateFrom);
            stmt.setLong(4, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Produces the same count as gettotalInvoice(long, long, long), but the SQL is written inline
     * against VIEW_SALE_MASTER instead of using the SaleMaster constant.
     */
    public int gettotalInvoiceByGodown(long godownId, long dateFrom, long dateTo) {
        int total = 0;
        String QUERY = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_MASTER WHERE GODOWN_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY);
            stmt.setLong(1, godownId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Sums item totals over the inclusive date range via a SaleMaster constant. SUM returns SQL
     * NULL when no rows match, and getDouble turns that NULL into 0.0, so an empty range gives 0.
     */
    public double getItemTotal(long dateFrom, long dateTo) {
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SUM_ITEM_TOTAL_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getDouble("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Sums grand totals over the inclusive date range. An empty range and a failed query both
     * return 0.0.
     */
    public double gettotalAmount(long dateFrom, long dateTo) {
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getDouble("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Grand total for one godown in the date range, binding the godown id first and then the two
     * dates. The SaleMaster constant's placeholders must match that order.
     */
    public double gettotalAmount(long godownId, long dateFrom, long dateTo) {
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_GODOWN_ID);
            stmt.setLong(1, godownId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getDouble("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Unlike the invoice count that takes the same filters, this query checks GODOWN_ID before
     * CATEGORY, so the binds run godown, category, then the dates. Each overload's bind order has
     * to be checked against its own SQL string.
     */
    public double gettotalAmount(long godownId, String Category, long dateFrom, long dateTo) {
        double total = 0;
        String query = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_SALE_MASTER WHERE GODOWN_ID = ? AND CATEGORY = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            // Position 1 is GODOWN_ID in this query, so the long goes first here.
            stmt.setLong(1, godownId);
            stmt.setString(2, Category);
            stmt.setLong(3, dateFrom);
            stmt.setLong(4, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getDouble("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Grand total for one category across all godowns in the inclusive date range. A category with
     * no sales yields a SQL NULL sum, which is read as 0.0.
     */
    public double gettotalAmount(String Category, long dateFrom, long dateTo) {
        double total = 0;
        String query = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_SALE_MASTER WHERE CATEGORY = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, Category);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getDouble("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }

    /**
     * Binds only the godown id, so these binds place no date limit on the sum.
     */
    public double gettotalAmount(long godownId) {
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SUM_GRAND_TOTAL_BY_GODOWN_ID);
            stmt.setLong(1, godownId);
            rs = stmt.executeQuery();
            if(rs.next()) {
                total = rs.getDouble("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return total;
    }


    /**
     * These handles are reassigned on every call and closed in each finally block without being
     * reset to null. After any call they refer to closed objects, and calls on the same instance
     * must not overlap.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
