/*
 * Writes rows to CHEQ_BOOK, either one row from the inherited fields or one row per cheque number
 * in a range. Each method opens its own connection, turns off auto-commit and sends its rows as
 * one batch, then commits. On an SQLException it shows a Swing message dialog. Its finally block
 * rolls back whatever did not commit, closes the statement and restores auto-commit before closing
 * the connection.
 */
package accounts.cheq_Book;

import accounts.models.Cheq_Book;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class Cheq_Book_Save extends Cheq_Book
{
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
    /**
     * Inserts one row built from the inherited fields and returns true only after the commit
     * succeeds.
     */
    public boolean insert()
    {
        boolean ok = false;
        // The twelve columns are bound by position in the same order by the setters below, so
        // adding a column means adding both a placeholder and a setter.
        String query = "INSERT INTO CHEQ_BOOK(CHEQNO , MASTER_ID , BANK , IS_OUTWARD , IS_RECONCILED , STATUS , AMOUNT , LONGDATE , VOUCHER_TYPE , VOUCHER_NO , AC_VOUCHER_ID , IS_ACTIVE) VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?) ";
        
        try{
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            
            stmt = conn.prepareStatement(query);
            
            stmt.setString(1, getCheqno());
            stmt.setLong(2, getMasterId());
            stmt.setString(3, getBank());
            stmt.setString(4, getIsOutward());
            stmt.setString(5, getIsReconciled());
            stmt.setString(6, getStatus());
            stmt.setDouble(7, getAmount());
            stmt.setLong(8, getLongdate());
            stmt.setString(9, getVoucherType());
            stmt.setString(10, getVoucherNo());
            stmt.setLong(11, getAcVoucherId());
            stmt.setString(12, getIsActive());
            
            
            // A batch of one row is sent, so this path commits the same way as the range insert.
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            
            ok = true;
        }catch(SQLException ex)
        {
            JOptionPane.showMessageDialog(null, "Error!! ledger code cannot be saved ! ");
        }finally{
            try{
                // The rollback is keyed on ok rather than placed in the catch, so it also runs
                // when a non-SQL exception stops the method before commit.
                if(conn != null && !ok) conn.rollback();
            }catch(SQLException e){}
            try{
                if(stmt != null) stmt.close();
            }catch(SQLException e){}
            try{
                if(conn != null){
                    conn.setAutoCommit(true);
                    conn.close();
                }
            }catch(SQLException e){}
        }
        return ok;
    }
    
    
    
    /**
     * Inserts one row per cheque number from firstCheqNo to lastChqNo inclusive, for example 1001
     * to 1003 gives three rows. Every field except CHEQNO is copied from this object, and if
     * firstCheqNo is greater than lastChqNo the loop adds no rows.
     */
    public boolean insert( long firstCheqNo , long lastChqNo)
    {
        boolean ok = false;
        String query = "INSERT INTO CHEQ_BOOK(CHEQNO , MASTER_ID , BANK , IS_OUTWARD , IS_RECONCILED , STATUS , AMOUNT , LONGDATE , VOUCHER_TYPE , VOUCHER_NO , AC_VOUCHER_ID , IS_ACTIVE) VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?) ";
        
        try{
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            
            stmt = conn.prepareStatement(query);
            
            // one row per cheque number in the range, inclusive
            for( long l = firstCheqNo ; l<= lastChqNo; l++ )
            {
                // The counter is stored as its plain decimal text, so leading zeros are not kept:
                // a range starting at 000123 is saved as "123".
                stmt.setString(1, ""+l);
                stmt.setLong(2, getMasterId());
                stmt.setString(3, getBank());
                stmt.setString(4, getIsOutward());
                stmt.setString(5, getIsReconciled());
                stmt.setString(6, getStatus());
                stmt.setDouble(7, getAmount());
                stmt.setLong(8, getLongdate());
                stmt.setString(9, getVoucherType());
                stmt.setString(10, getVoucherNo());
                stmt.setLong(11, getAcVoucherId());
                stmt.setString(12, getIsActive());
                
                
                stmt.addBatch();
            }
            
            // All rows in the range go out in one batch under one transaction, so after a failure
            // the rollback in finally leaves none of the range saved.
            stmt.executeBatch();
            conn.commit();
            
            ok = true;
        }catch(SQLException ex)
        {
            JOptionPane.showMessageDialog(null, "Error!! ledger code cannot be saved ! ");
        }finally{
            try{
                if(conn != null && !ok) conn.rollback();
            }catch(SQLException e){}
            try{
                if(stmt != null) stmt.close();
            }catch(SQLException e){}
            try{
                if(conn != null){
                    conn.setAutoCommit(true);
                    conn.close();
                }
            }catch(SQLException e){}
        }
        return ok;
    }
}
