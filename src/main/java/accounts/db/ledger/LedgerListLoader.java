/*
 * Loads ledger rows from the VIEW_LEDGER_MASTER view into Ledgers lists, either all rows or those
 * in one group. Each query method opens its own connection through Kanexon and runs a read-only
 * scrollable prepared statement. It hands the result set to LedgerDataSetter, then closes
 * resources in finally. The list, connection, statement and result set are fields shared by both
 * methods, so one instance must not run two loads at once.
 */
package accounts.db.ledger;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class LedgerListLoader implements Q_Ledgers {
    ArrayList<Ledgers> ledgerList;
    public LedgerListLoader() {}
    
    /**
     * Binds the same id to both placeholders, so a ledger matches whether its LEDGER_GROUP equals
     * the id or its parent group does. On SQLException it prints the error and returns the list
     * built so far, possibly empty but never null.
     */
    public ArrayList<Ledgers> getByGroup(long groupId){
        ledgerList = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            String sql = " SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";
            stmt = conn.prepareStatement(
                    sql, 
                    ResultSet.TYPE_SCROLL_INSENSITIVE, 
                    ResultSet.CONCUR_READ_ONLY);
            stmt.setLong(1, groupId);
            stmt.setLong(2, groupId);
            rs = stmt.executeQuery();
            ledgerList = new LedgerDataSetter().addToList(ledgerList, rs);
        }catch (SQLException ex){
            System.out.println("Error in Class : "+getClass().getName()+" : Function : LoadAll.");
            System.out.println("Cannot Load from ledger master."+ex);
        }finally{
            // Each of the connection, statement and result set is closed only if it was created.
            try{
                // Any SQLException raised while closing is swallowed, so the list already built is
                // still returned.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            }catch (SQLException ex){
                
            }
        }
        return ledgerList;
    }
    
    /**
     * Same flow as getByGroup, but with no filter, so every row of the view is loaded.
     */
    public ArrayList<Ledgers> getAll(){
        ledgerList = new ArrayList<>();
        try{
            conn = new Kanexon().db();
            String sql = " SELECT * FROM VIEW_LEDGER_MASTER";
            stmt = conn.prepareStatement(
                    sql, 
                    ResultSet.TYPE_SCROLL_INSENSITIVE, 
                    ResultSet.CONCUR_READ_ONLY);
            rs = stmt.executeQuery();
            ledgerList = new LedgerDataSetter().addToList(ledgerList, rs);
        }catch (SQLException ex){
            System.out.println("Error in Class : "+getClass().getName()+" : Function : LoadAll.");
            System.out.println("Cannot Load from ledger master."+ex);
        }finally{
            try{
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            }catch (SQLException ex){
                
            }
        }
        return ledgerList;
    }
    
    /**
     * Returns the list from the most recent getByGroup or getAll on this instance, or null if
     * neither has run.
     */
    public ArrayList<Ledgers> getList(){
        return ledgerList;
    }
    
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
}
