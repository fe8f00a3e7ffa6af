/*
 * Deactivates a ledger instead of removing rows: one transaction sets IS_ACTIVE to NO on its
 * LEDGER_MASTER row and on the LEDGER_ACCOUNT rows whose LEDGER_ID matches. delete takes a
 * connection from Kanexon().db(), runs both updates, commits, and rolls back on SQLException.
 */
package accounts.db.ledger.save;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LedgerDelete {


    /**
     * Returns true once both updates and the commit finish, even if either matched zero rows; any
     * SQLException gives false. Example: 1 master row and 3 account rows print 4 Rows updated.
     */
    public boolean delete(long ledgerId){
        boolean succ = false;
        try {
            conn = new Kanexon().db();
            // With auto-commit off, the two updates commit or roll back together; finally turns it
            // back on before closing.
            conn.setAutoCommit(false);
            stmt_1 = conn.prepareStatement(DELETE_TBL_LEDGER);
            stmt_2 = conn.prepareStatement(DELETE_TBL_LEDGER_AC);

            stmt_1.setString(1, "NO");
            stmt_1.setLong(2,ledgerId);

            stmt_2.setString(1,"NO");
            stmt_2.setLong(2,ledgerId);

            int i1 = stmt_1.executeUpdate();
            int i2 = stmt_2.executeUpdate();
            conn.commit();
            System.out.println((i1+i2)+" Rows updated");
            succ = true;

        } catch( SQLException ex ){
            try { if (conn != null) conn.rollback(); } catch (SQLException re) { }
            System.out.println("Error in Class : "+getClass().getName()+" : Function : delete(long ledgerId) ");
            System.out.println("Cannot Load from ledger master."+ex);
        }finally {
            try {
                if (conn != null) conn.setAutoCommit(true);
                if (stmt_1 != null) stmt_1.close();
                if (stmt_2 != null) stmt_2.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {

            }
        }
        return succ;
    }



    String DELETE_TBL_LEDGER = "UPDATE LEDGER_MASTER SET IS_ACTIVE = ? WHERE ID = ? ";
    String DELETE_TBL_LEDGER_AC = "UPDATE LEDGER_ACCOUNT SET IS_ACTIVE = ? WHERE LEDGER_ID = ? ";
    /**
     * The connection and statements are instance fields, so every call to delete on one object
     * uses the same fields.
     */
    Connection conn = null;
    ResultSet rs =  null;

    PreparedStatement stmt_1 = null;
    PreparedStatement stmt_2 = null;

}
