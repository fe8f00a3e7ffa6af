/*
 * Saves one cheque book master row from the inherited getters in a single manual-commit
 * transaction on a new connection from Kanexon, and returns whether it was committed. On an
 * SQLException it prints the error and rolls back. The finally block then closes the statement and
 * turns auto-commit back on before closing the connection.
 */
package accounts.cheq_Book;

import accounts.models.Cheq_Book_Master;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Cheq_Book_Master_Save extends Cheq_Book_Master
{
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
    
    public boolean insert()
    {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            
            stmt = conn.prepareStatement(Cheq_Book_Master.QUERY_INSERT);
            
            // Parameter positions 1 to 3 must line up with the placeholders in the inherited
            // QUERY_INSERT, or the wrong values land in the wrong columns.
            stmt.setString(1, getBookName());
            stmt.setLong(2, getLedgerId());
            stmt.setString(3, getLedgerName());
            
            stmt.addBatch();
            
            stmt.executeBatch();
            conn.commit();
            // ok becomes true only once commit has returned, so any earlier failure leaves false
            // as the result.
            ok = true;
        }catch(SQLException ex)
        {
            System.out.println("CHEQ_BOOK_MASTER CANNOT BE INSERTED"+ex.toString());
            try{
                if (conn != null) conn.rollback();
            }catch(SQLException rb)
            {}
        }finally{
            try{
                if (stmt != null) stmt.close();
            }catch(SQLException r)
            {}
            try{
                if (conn != null) {
                    conn.setAutoCommit(true);
                    conn.close();
                }
            }catch(SQLException r)
            {}
        }
        return ok;
    }
}
