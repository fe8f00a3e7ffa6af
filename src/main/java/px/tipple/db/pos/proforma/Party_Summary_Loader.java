/*
 * Reads a per-ledger summary of proforma vouchers between two dates into a list of
 * InvVoucherMaster objects. loadAll gets a connection from Kanexon and prepares the SQL that
 * Party_Summery builds over the VIEW_PROFORMA_MASTER view. It binds the two bounds and passes the
 * open result set to getList, which copies each row's totals into a new object. The connection,
 * statement and result set are instance fields that each call overwrites.
 */
package px.tipple.db.pos.proforma;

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

public class Party_Summary_Loader 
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
            stmt = conn.prepareStatement (  new Party_Summery ( "VIEW_PROFORMA_MASTER" ).Query ()  ) ;      
            
            stmt.setLong ( 1 , dateFrom );
            stmt.setLong ( 2 , dateTo );
            
            rs = stmt.executeQuery ();           
            // getList appends to and returns the same list object, so if reading fails part way,
            // the rows already copied stay in the list that is returned.
            list = getList ( list , rs ); 
        } 
        catch (SQLException ex) 
        {                                       
           // Errors go to a modal dialog with no parent window rather than to the caller, who then
           // gets an empty or partial list.
           JOptionPane.showMessageDialog ( null, ex + "" );
        }
        finally
        {
            // Closes in the reverse order of opening and ignores any failure while closing.
            try { if (rs != null) rs.close (); if (stmt != null) stmt.close(); if (conn != null) conn.close (); } catch (SQLException se) { }
        }
        
        return list; 
    }

    /**
     * Columns are read by label, so the Party_Summery query must supply every name used here. A
     * SQL NULL comes back as 0 or 0.0 in a numeric column and as null in LEDGER_NAME.
     */
    private ArrayList<InvVoucherMaster> getList(  ArrayList <InvVoucherMaster> list, ResultSet resultSet ) throws SQLException 
    {
        while  ( resultSet.next () ) 
        {
            InvVoucherMaster obj = new InvVoucherMaster ();
            
            obj.setLedgerId ( resultSet.getLong ("LEDGER_ID" ) );
            obj.setLedgerName ( resultSet.getString ( "LEDGER_NAME" ) );   
            
            obj.setFromDate ( resultSet.getLong ("FROM_DATE" ) );
            obj.setToDate ( resultSet.getLong ( "TO_DATE") ); 
            obj.setInvoiceCount ( resultSet.getInt ( "INVOICE") ); 
            
            obj.setProductTotal (   resultSet.getDouble ( "PRODUCT_TOTAL"  )  );                        
            obj.setItemTotal (  resultSet.getDouble ( "ITEM_TOTAL"    )  );           
            obj.setAdvLevy (    resultSet.getDouble ( "ADV_LEVY"     )  );        
            obj.setFees (   resultSet.getDouble ( "FEES"     )  );         
            obj.setVat (   resultSet.getDouble ( "VAT"     )  ); 
            obj.setTcs (   resultSet.getDouble ( "TCS"     )  );
            
            obj.setTotalTax (   resultSet.getDouble ( "TOTAL_TAX"     )  ); 
            obj.setTotalAmountBilled (   resultSet.getDouble ( "TOTAL_AMOUNT_BILLED"     )  ); 
            obj.setAdjustment (   resultSet.getDouble ( "ADJUSTMENT"     )  ); 
            obj.setDiscountAmount (   resultSet.getDouble ( "DISCOUNT_AMOUNT"     )  ); 
            
            obj.setChargedAmount (   resultSet.getDouble ( "CHARGED_AMOUNT"     )  ); 
            obj.setGrandTotal (   resultSet.getDouble ( "GRAND_TOTAL"     )  ); 
        
            list.add ( obj );
        }
        return list;
    }    
    
}
