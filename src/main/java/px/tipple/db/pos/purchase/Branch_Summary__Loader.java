/*
 * Totals purchase vouchers per godown and prefix between two dates. It runs its own grouped SQL
 * over VIEW_PURCHASE_MASTER and packs each group into an InvVoucherMaster that carries only the
 * godown id, prefix, voucher count and summed grand total.
 */
package px.tipple.db.pos.purchase;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;

public class Branch_Summary__Loader 
{
    
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;        
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
    public ArrayList<InvVoucherMaster> LoadAll ( long fromDate, long toDate )
    {
        ArrayList <InvVoucherMaster> list = new ArrayList<>();
        
        // Both bounds are inclusive. For example, three vouchers with godown 2 and prefix P inside
        // the range collapse into one row with INVOICE 3 and an AMOUNT equal to the sum of their
        // GRAND_TOTAL values.
        String QUERY =  "SELECT GODOWN_ID, PREFIX, COUNT(ID) AS INVOICE, SUM (GRAND_TOTAL) AS AMOUNT "
            + " FROM VIEW_PURCHASE_MASTER"
            + " WHERE LONGDATE >= ?"
            + " AND LONGDATE <= ?"
            + " GROUP BY GODOWN_ID, PREFIX";
        
        try 
        {
            conn = new Kanexon ().db ();
            stmt = conn.prepareStatement(QUERY) ;
            
            stmt.setLong ( 1, fromDate);
            stmt.setLong ( 2, toDate);
            
            rs = stmt.executeQuery ();

            while ( rs.next () )
            {
                InvVoucherMaster obj =  new InvVoucherMaster ();
                
                obj.setGoDown_id ( rs.getLong ( "GODOWN_ID" ) );
                obj.setPerFix ( rs.getString ( "PREFIX" ) );                
                obj.setInvoiceCount ( rs.getInt ( "INVOICE" ) );                                       
                obj.setGrandTotal (  rs.getDouble ( "AMOUNT"    )  );                           
                list.add ( obj );
            }            
        } 
        catch ( SQLException ex) 
        {
            // Errors are only printed to standard output here, not shown in a dialog, so a failed
            // query quietly yields an empty or partial list.
            System.out.println("Cannot load latest sales. " + ex.toString ());           
        }
        finally
        {
            try { if (stmt != null) stmt.close(); if (conn != null) conn.close (); if (rs != null) rs.close (); } catch (SQLException se) { }
        }
        
        return list;
    }    

}
