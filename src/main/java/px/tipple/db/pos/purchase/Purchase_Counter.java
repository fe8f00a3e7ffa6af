/*
 * Computes purchase counts and GRAND_TOTAL sums over VIEW_PURCHASE_MASTER for three filters: a
 * date window, a ledger within a date window, or a ledger alone. Each method opens a connection
 * from Kanexon().db(), runs one aggregate query, reads its single TOTAL column and closes result
 * set, statement and connection in its finally block. The conn, stmt and rs fields declared at the
 * end of the class are reassigned by every call. Any SQLException is printed to standard output,
 * and the method returns 0.
 */
package px.tipple.db.pos.purchase;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Purchase_Counter {
    
    
    public Purchase_Counter (){
        
    }
    
    /**
     * COUNT(*) always yields exactly one row, so on success rs.next() is true and a window with no
     * purchases gives 0. Both date bounds are inclusive, as in the loader's loadByDate.
     */
    public int gettotalInvoice (long dateFrom, long dateTo){
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT COUNT(*) AS TOTAL FROM VIEW_PURCHASE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ?");
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            if (rs.next()) {                
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            // On failure total keeps its initial 0, so a failed query and an empty range return
            // the same value.
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {                
                // Handles are closed in reverse order of opening, result set first; an exception
                // while closing is discarded.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }        
        return total;
    }
    
    /**
     * Counts a single ledger's purchases inside the inclusive window; parameters 1 to 3 bind
     * ledger, start and end in that order.
     */
    public int gettotalInvoice (long ledgerId, long dateFrom, long dateTo){
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT COUNT(*) AS TOTAL FROM VIEW_PURCHASE_MASTER WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)");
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
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }        
        return total;
    }
    
    /**
     * No date filter: counts every purchase recorded for the ledger.
     */
    public int gettotalInvoice (long ledgerId){
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT COUNT(*) AS TOTAL FROM VIEW_PURCHASE_MASTER WHERE LEDGER_ID = ? ");
            stmt.setLong(1, ledgerId);
            rs = stmt.executeQuery();
            if (rs.next()) {                
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {                
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }        
        return total;
    }
    
    /**
     * SUM over no matching rows yields SQL NULL, which getDouble reads as 0, so an empty range
     * returns 0.0. Two purchases with grand totals 150.50 and 49.50 give 200.0.
     */
    public double gettotalAmount(long dateFrom, long dateTo) {
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_PURCHASE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ?");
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
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }        
        return total;
    }
    
    /**
     * Uses the same ledger and window filter as the loader's three-argument loadByDateAndLedger,
     * so the sum covers the rows that method returns.
     */
    public double gettotalAmount(long ledgerId, long dateFrom, long dateTo){
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_PURCHASE_MASTER WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)");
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
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }        
        return total;
    }
    /**
     * Sums GRAND_TOTAL for the ledger across all dates; a ledger with no purchases gives 0.0.
     */
    public double gettotalAmount(long ledgerId){
        double total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_PURCHASE_MASTER WHERE LEDGER_ID = ? ");
            stmt.setLong(1, ledgerId);
            rs = stmt.executeQuery();
            if (rs.next()) {                
                total = rs.getDouble("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {                
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }        
        return total;
    }
    /**
     * Instance fields shared by all six methods; each call overwrites conn, stmt and rs before
     * using them.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;

    PreparedStatement stmt = null;
}
