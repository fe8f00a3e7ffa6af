/*
 * Saves, updates and deletes one ledger detail row through JDBC, using the SQL text and field
 * values of the inherited Ledger_Detail. Save first runs an existence check on the given ledger ID
 * and then calls either update or insert. Each of those calls opens its own connection with
 * auto-commit off, runs one statement as a single-row batch, commits, and closes.
 * updateTransaction writes the running totals and balance, and delete removes a row; both use the
 * same pattern. Every method reports failure as false and prints the SQLException instead of
 * throwing it.
 */
package accounts.ledger_detail;

import accounts.models.Ledger_Detail;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Ledger_Detail_Save extends Ledger_Detail {

    /**
     * Each database method stores its own connection and statement in these fields and closes them
     * before returning. They carry nothing useful between calls, and two calls running at once on
     * one instance would overwrite each other's handles.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
    //FOR save with check ledger id first
    public boolean Save(long ledger_id) {
        // Returns true only if the branch that was chosen reports success. A failure in either
        // update or insert leaves this false.
        boolean saved = false;
        
        // The check uses its own connection, closed before update or insert opens another, so the
        // check and the write do not run in one transaction.
        if(LedgerIdExists(ledger_id)){
            System.out.println("Ledger detail already exists...");
            // The existing row is keyed by the ledger_id argument, but the values written come
            // from this object's getters. For Save(42) with getLedgerId() returning 42, parameter
            // 1 and the key parameter are both bound to 42.
            if (update(ledger_id)) {
               System.out.println("Ledger detail updated...");
               saved = true;
            }
        }else{
            System.out.println("Ledger detail not found. New data will be inserted...");
            if(insert()){
               System.out.println("Ledger detail inserted...");
               saved = true;
            }
        }
        
        return saved;
    }
    
    /**
     * Returns true when the check query yields at least one row. An SQLException also yields
     * false, so a failed check sends Save down the insert branch.
     */
    private boolean LedgerIdExists(long ledgerId){
        boolean exists = false;
        
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(QUERY_CHECK_LEDGER_ID);
            
            stmt.setLong(1, ledgerId);
            
            rs = stmt.executeQuery();
            if(rs.next()){
                exists = true;
            }
        } catch (SQLException ex) {
            System.out.println("LEDGER DETAIL CANNOT BE UPDATE" + ex.toString());
        }finally{
            try {
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {

            }
        }
        
        return exists;
    }
    
    /**
     * Binds thirteen values from this object's getters, in the order QUERY_INSERT's placeholders
     * must follow. That order is the ledger ID, the inventory, cost-centre and rate fields, then
     * the debit and credit totals, the CR/DR flag and the balance, then the credit limit and three
     * display flags.
     */
    private boolean insert(){
        boolean saved = false;
        
        try {
            
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(QUERY_INSERT);
            
            stmt.setLong(1, this.getLedgerId());
            stmt.setString(2, this.getInventoryValue());
            stmt.setString(3, this.getCostCenter());
            stmt.setDouble(4, this.getTaxRate());
            stmt.setDouble(5, this.getInterestRate());
            
            stmt.setDouble(6, this.getTotalDebit());
            stmt.setDouble(7, this.getTotalCredit());
            stmt.setString(8, this.getCrdr());
            stmt.setDouble(9, this.getBalance());
            
            stmt.setDouble(10, this.getCredit_limit());
            stmt.setString(11, this.getCan_edit_from_ledger_master());
            stmt.setString(12, this.getShow_in_ledger_master());
            stmt.setString(13, this.getShow_in_sale());
            
            // The batch holds a single row, and the update counts from executeBatch are ignored.
            // The method therefore returns true whenever no SQLException occurs, even if the
            // statement affected nothing.
            stmt.addBatch();
            stmt.executeBatch();
            // Auto-commit was switched off above, so without this commit the insert would not be
            // made permanent.
            conn.commit();
            saved = true;
        } catch (SQLException ex) {
             System.out.println("LEDGER DETAIL CANNOT BE UPDATE" + ex.toString());
        }finally{
            try {
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {

            }
        }
        
        return saved;
        
    }
    
    /**
     * Binds only the ledger ID, inventory value, cost centre, tax rate and interest rate, with the
     * key id as parameter 6. The totals, CR/DR flag and balance are left for updateTransaction to
     * write.
     */
    private boolean update(long id){
        boolean updated = false;
        
         try {
            
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(QUERY_UPDATE);
            
            stmt.setLong(1, this.getLedgerId());
            stmt.setString(2, this.getInventoryValue());
            stmt.setString(3, this.getCostCenter());
            stmt.setDouble(4, this.getTaxRate());
            stmt.setDouble(5, this.getInterestRate());
            
            stmt.setLong(6, id);
            
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            updated = true;
        } catch (SQLException ex) {
             System.out.println("LEDGER DETAILS CANNOT BE UPDATE" + ex.toString());
        }finally{
            try {
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {

            }
        }
        
        return updated;
    }
    
    /**
     * Writes the debit, credit, CR/DR flag and balance exactly as the caller passes them, with
     * ledgerId bound last as the key. This method does no arithmetic and does not check that the
     * balance agrees with the debit and credit.
     */
    public boolean updateTransaction(long ledgerId, double debit, double credit, String CrDr, double balance) {
        boolean updated = false;

        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(QUERY_UPDATE_BALANCE);

            stmt.setDouble(1, debit);
            stmt.setDouble(2, credit);
            stmt.setString(3, CrDr);
            stmt.setDouble(4, balance);

            stmt.setLong(5, ledgerId);

            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            updated = true;
        } catch (SQLException ex) {
            System.out.println("LEDGER DETAILS CANNOT BE UPDATE" + ex.toString());
        }finally{
            try {
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {

            }
        }

        return updated;
     }
    
    /**
     * Deletes the detail row with this ID.
     */
    public boolean delete(long id){
        // As in insert, this becomes true whenever executeBatch throws no SQLException, even if no
        // row matched id.
        boolean deleted = false;
        try {
            
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(QUERY_DELETE);
            stmt.setLong(1, id);
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            deleted = true;
        } catch (SQLException ex) {
             System.out.println("Faile To Delete on LEDGER DETAIL" + ex.toString());
        }finally{
            try {
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {

            }
        }
                
        return deleted;
    }
       
}
