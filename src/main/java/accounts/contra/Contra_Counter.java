/*
 * Counts the rows in CONTRA and sums their AMOUNT between two LONGDATE bounds. Both bounds are
 * inclusive. Each method opens a new connection from Kanexon, binds the bounds as parameters and
 * reads the single aggregate row. On an SQLException it prints a message and returns the zero it
 * started with.
 */
package accounts.contra;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Contra_Counter
{
    String VIEW_NAME = "CONTRA";
    
    /**
     * Returns how many rows have LONGDATE between dateFrom and dateTo, both included.
     */
    public int gettotalVoucher(long dateFrom, long dateTo)
    {
        int total = 0;
        // Only the view name is concatenated into the SQL text, and the dates are bound as
        // parameters.
        String QUERY_COUNT = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ?";
        
        try{
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_COUNT);
            
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            
            rs  = stmt.executeQuery();
            if(rs.next())
            {
                // COUNT(*) always yields exactly one row, so for an empty range this reads 0.
                total = rs.getInt("TOTAL");
            }
        }catch(SQLException ex)
        {
            System.out.println("Cannot load latest sales. " + ex.toString());
        }finally{
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException r)
            {}
        }
        return total;
    }
    
    
    
    public double gettotalAmount(long dateFrom, long dateTo)
    {
        String QUERY_TOTAL = "SELECT SUM(AMOUNT) AS TOTAL FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ?";
        
        double total = 0d;
        
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_TOTAL);
            
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            
            rs = stmt.executeQuery();
            if(rs.next())
            {
                // SUM over no matching rows is SQL NULL, and JDBC getDouble returns 0 for NULL, so
                // an empty range gives 0.0.
                total = rs.getDouble("TOTAL");
            }
        }catch(SQLException ex)
        {
            System.out.println("Cannot load latest sales. " + ex.toString());
        }finally{
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException r)
            {}
        }
        return total;
    }
    
    /**
     * These fields are shared by both methods and are overwritten on each call, so they only hold
     * the objects of the latest call.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
