/*
 * Builds the per-ledger purchase summary between two dates, using the same Party_Summery query
 * builder as the proforma summary but pointed at VIEW_PURCHASE_MASTER. loadAll opens a Kanexon
 * connection and binds dateFrom and dateTo to the two placeholders. getList then maps each row
 * into an InvVoucherMaster. Errors appear in a dialog, and the list built so far is returned.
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

import javax.swing.JOptionPane;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.Party_Summery;
import px.tipple.db.models.PurchaseMaster;

public class Party_Summary_Loader implements PurchaseMaster
{
    
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;        
    Statement stmtt = null;
    PreparedStatement stmt = null;   
    
   
    
    public ArrayList<InvVoucherMaster> loadAll ( long dateFrom, long dateTo )
    {
        ArrayList <InvVoucherMaster> list = new ArrayList<>();
        
        try 
        {                       
            conn = new Kanexon ().db ();
            // The view name is the only argument that differs from the proforma summary call, so
            // the query built over VIEW_PURCHASE_MASTER must produce every column this getList
            // reads.
            stmt = conn.prepareStatement (  new Party_Summery ( "VIEW_PURCHASE_MASTER" ).Query ()  ) ;      
            
            stmt.setLong ( 1 , dateFrom );
            stmt.setLong ( 2 , dateTo );
            
            rs = stmt.executeQuery ();           
            list = getList ( list , rs ); 
        } 
        catch (SQLException ex) 
        {                                       
           JOptionPane.showMessageDialog ( null, ex + "" );
        }
        finally
        {
            // Closes the result set first, then the statement, then the connection, and ignores
            // any close errors.
            try { if ( rs != null ) rs.close (); if ( stmt != null ) stmt.close(); if ( conn != null ) conn.close (); } catch (SQLException se) { }
        }
        
        return list; 
    }    
    
    /**
     * Reads fewer columns than the proforma summary mapper: ADJUSTMENT, DISCOUNT_AMOUNT and
     * CHARGED_AMOUNT are not set here, so callers cannot rely on those fields for purchase rows.
     */
    private ArrayList<InvVoucherMaster> getList(  ArrayList <InvVoucherMaster> list, ResultSet resultSet ) throws SQLException 
    {
        while  ( resultSet.next () ) 
        {
            InvVoucherMaster obj = new InvVoucherMaster ();
            
            obj.setLedgerId ( resultSet.getLong ( "LEDGER_ID" ) );
            obj.setLedgerName ( resultSet.getString ( "LEDGER_NAME" ) );  
            
            obj.setFromDate ( resultSet.getLong ( "FROM_DATE" ) );
            obj.setToDate ( resultSet.getLong ( "TO_DATE" ) );
            obj.setInvoiceCount ( resultSet.getInt ( "INVOICE" ) );
            
            obj.setProductTotal (   resultSet.getDouble ( "PRODUCT_TOTAL" ) );
            obj.setItemTotal (  resultSet.getDouble ( "ITEM_TOTAL"      ) );
            
            obj.setAdvLevy (    resultSet.getDouble ( "ADV_LEVY"        ) );
            obj.setFees (   resultSet.getDouble (     "FEES"              ) );
            obj.setVat (   resultSet.getDouble (      "VAT"             ) );
            obj.setTcs (   resultSet.getDouble (     "TCS"             ) );
            
            obj.setTotalAmountBilled (   resultSet.getDouble ( "TOTAL_AMOUNT_BILLED"            ) );
            obj.setTotalTax (   resultSet.getDouble ( "TOTAL_TAX"            ) );
            // A SQL NULL grand total is read as 0.0.
            obj.setGrandTotal ( resultSet.getDouble ( "GRAND_TOTAL"        ) );

            list.add ( obj );
        }
        return list;
    } 
    
}
