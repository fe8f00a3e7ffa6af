/*
 * Loads full proforma voucher records into InvVoucherMaster objects by date range, by ledger with
 * or without a date range, or by a text search. Each public method follows the same path: get a
 * connection from Kanexon, prepare one of the query strings held on ProformaMaster, bind its
 * parameters in the order that query expects, and pass the result set to the shared getList
 * mapper. Failures are shown in a dialog, and the method still returns its list. The connection
 * objects are instance fields reused by every method, so each call replaces the references left by
 * the previous one.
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
import px.tipple.db.models.ProformaMaster;

public class ProformaMaster__Loader 
{
    
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;        
    Statement stmtt = null;
    PreparedStatement stmt = null;   
    
   
    
    /**
     * Binds dateFrom and then dateTo to the two placeholders of QUERY_SELECT_ALL_DATEWISE. It
     * returns an empty list if nothing matches or the query fails before any row is read.
     */
    public ArrayList<InvVoucherMaster> loadByDate ( long dateFrom, long dateTo )
    {
        ArrayList <InvVoucherMaster> list = new ArrayList<>();
        
        try 
        {
                        
            conn = new Kanexon ().db ();
            stmt = conn.prepareStatement (  ProformaMaster.QUERY_SELECT_ALL_DATEWISE ) ;
            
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
            // Close failures are swallowed so the list is still returned; each resource is checked
            // for null on its own because an earlier step may have thrown before it was assigned.
            try { if (stmt != null) stmt.close(); if (conn != null) conn.close (); if (rs != null) rs.close (); } catch (SQLException se) { }
        }
        
        return list;        
    }
    
    /**
     * ledgerId fills the first placeholder and the two dates fill the second and third, so this
     * binding order must match QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger ( long ledgerId, long dateFrom, long dateTo )
    {
        ArrayList <InvVoucherMaster> list = new ArrayList<>();        
        
        try 
        {
                        
            conn = new Kanexon ().db ();
            stmt = conn.prepareStatement (  ProformaMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID ) ;
            
            stmt.setLong ( 1 , ledgerId );
            stmt.setLong ( 2 , dateFrom );
            stmt.setLong ( 3 , dateTo );
            
            rs = stmt.executeQuery ();           
            list = getList ( list , rs ); 
        } 
        catch (SQLException ex) 
        {                                       
           JOptionPane.showMessageDialog ( null, ex + "" );
        }
        finally
        {
            try { if (stmt != null) stmt.close(); if (conn != null) conn.close (); if (rs != null) rs.close (); } catch (SQLException se) { }
        }
        
        return list; 
    }
    
    
    /**
     * Although it shares its name with the three-argument version, this overload applies no date
     * range: it binds only ledgerId to QUERY_SELECT_ALL_BY_LEDGER_ID.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger ( long ledgerId )
    {
        ArrayList <InvVoucherMaster> list = new ArrayList<>();        
        
        try 
        {
                        
            conn = new Kanexon ().db ();
            stmt = conn.prepareStatement (  ProformaMaster.QUERY_SELECT_ALL_BY_LEDGER_ID ) ;
            
            stmt.setLong ( 1 , ledgerId );
            
            rs = stmt.executeQuery ();           
            list = getList ( list , rs ); 
        } 
        catch (SQLException ex) 
        {                                       
           JOptionPane.showMessageDialog ( null, ex + "" );
        }
        finally
        {
            try { if (stmt != null) stmt.close(); if (conn != null) conn.close (); if (rs != null) rs.close (); } catch (SQLException se) { }
        }
        
        return list; 
    }    
    
    
    /**
     * Matches vouchers against one search string through QUERY_LOAD_SEARCH, which takes a single
     * placeholder.
     */
    public ArrayList<InvVoucherMaster> loadSearchResult ( String searchText )
    {
        ArrayList <InvVoucherMaster> list = new ArrayList<>();
        
        try 
        {                        
            conn = new Kanexon ().db ();
            stmt = conn.prepareStatement (  ProformaMaster.QUERY_LOAD_SEARCH ) ;      
            // Wraps the text in % on each side, so "ram" becomes "%ram%"; a null searchText
            // becomes "%null%" through Java string concatenation.
            stmt.setString ( 1 , "%" + searchText + "%" );
            
            rs = stmt.executeQuery ();           
            list = getList ( list , rs );            
        
        } 
        catch (SQLException ex) 
        {   // Handle any errors                     
            JOptionPane.showMessageDialog (null, ex + "" );
        }
        finally 
        {
            try { if (stmt != null) stmt.close(); if (conn != null) conn.close (); if (rs != null) rs.close (); } catch (SQLException se) { }  
        }
        
        return list;
    }
    
    
    /**
     * Copies every row of the result set into a new InvVoucherMaster, appends it to the list
     * passed in, and returns that same list. Columns are read by label, so each query used above
     * must expose all of these names; the first missing name throws SQLException and stops the
     * loop.
     */
    private ArrayList<InvVoucherMaster> getList(  ArrayList <InvVoucherMaster> list, ResultSet resultSet ) throws SQLException 
    {
        while  ( resultSet.next () ) 
        {
            InvVoucherMaster obj = new InvVoucherMaster ();
            
            obj.setId ( resultSet.getLong ( "ID" ) );                               
            obj.setfYear ( resultSet.getString ( "FYEAR" ) );                               
            obj.setVchType ( resultSet.getString ( "VCH_TYPE" ) );                               
            obj.setSlNo ( resultSet.getInt ( "SL_NO" ) );   
            
            obj.setPerFix ( resultSet.getString ( "PREFIX" ) );
            obj.setVoucherNo ( resultSet.getString ( "VOUCHER_NO" ) );
            obj.setLongDate ( resultSet.getLong ( "LONGDATE") );
            obj.setLedgerId ( resultSet.getLong ("LEDGER_ID" ) );
            obj.setLedgerName ( resultSet.getString ( "LEDGER_NAME" ) );   
            
            obj.setOrderNo ( resultSet.getString ( "ORDER_NO" ) );
            obj.setOrderDate ( resultSet.getString ( "ORDER_DATE" ) );   
            
            obj.setName ( resultSet.getString ( "NAME" ) );
            obj.setAddress ( resultSet.getString ( "ADDRESS" ) );   
            obj.setPhoneNo ( resultSet.getString ( "PHONE_NO" ) ); 
            
            obj.setBillNo ( resultSet.getString ( "BILL_NO" ) );
            obj.setBillDate ( resultSet.getString ( "BILL_DATE" ) );   
            
            obj.setConvered ( resultSet.getString ( "CONVERTED" ) );
            obj.setWeight ( resultSet.getString ( "WEIGHT" ) );   
            
            obj.setPkt ( resultSet.getInt ( "PKT" ) );
            
            obj.setDeliveryMode ( resultSet.getString ( "DELIVERY_MODE" ) );
            obj.setDeliveryAdderss ( resultSet.getString ( "DELIVERY_ADDRESS" ) );
            
            obj.setDeliveryNote ( resultSet.getString ( "DELIVERY_NOTE" ) );
            obj.setOtherNote ( resultSet.getString ( "OTHER_NOTE" ) );
            
            // getDouble returns 0.0 for SQL NULL, so an absent amount looks the same as zero;
            // string columns such as BILL_NO stay null instead.
            obj.setTotalAmountBilled (   resultSet.getDouble ( "TOTAL_AMOUNT_BILLED"     )  ); 
            obj.setTotalAmountShipped ( resultSet.getDouble ( "TOTAL_AMOUNT_SHIPPED" ) );
            obj.setTotalAmountUnbilled (   resultSet.getDouble ( "TOTAL_AMOUNT_UNBILLED" ) );
            obj.setItemTotal (  resultSet.getDouble ( "ITEM_TOTAL"    )  );
            obj.setDiscountPercentage ( resultSet.getDouble ( "DISCOUNT_PERCENTAGE" ) );
            obj.setDiscountAmount ( resultSet.getDouble ( "DISCOUNT_AMOUNT" ) );
            obj.setAmountAfterDiscount ( resultSet.getDouble ( "AMOUNT_AFTER_DISCOUNT" ) );
            // OTHER_CHARGE is read as text, unlike the numeric amounts around it.
            obj.setOtherCharge ( resultSet.getString ( "OTHER_CHARGE" ) );
            
            obj.setChargedAmount ( resultSet.getDouble ( "CHARGED_AMOUNT"     )  );
            obj.setTaxAmount ( resultSet.getDouble ( "TAX_AMOUNT"     )  );
            
            obj.setAdjustment ( resultSet.getDouble ( "ADJUSTMENT"     )  );
            obj.setRoundOff ( resultSet.getDouble ( "ROUND_OFF" )  );
            
            obj.setGrandTotal ( resultSet.getDouble ( "GRAND_TOTAL"     )  );
            
            // CREATE_ON and MODIFY_ON are read as long values, while the matching user columns are
            // read as strings.
            obj.setCreateOn ( resultSet.getLong ( "CREATE_ON" ) );
            obj.setCreateBy ( resultSet.getString ( "CREATE_BY" ) );   
            obj.setModifyOn ( resultSet.getLong ( "MODIFY_ON" ) );
            obj.setMOdifyBy ( resultSet.getString ( "MODIFY_BY" ) );   
            obj.setIsActive ( resultSet.getString ( "IS_ACTIVE" ) );   
            
            // The tax breakdown is mapped through the same setters that the party summary loaders
            // use, and those loaders fill these fields from their own views.
            obj.setAdvLevy (  resultSet.getDouble ( "ADV_LEVY"     )  );         
            obj.setFees (   resultSet.getDouble ( "FEES"     )  );         
            obj.setVat (   resultSet.getDouble ( "VAT"     )  );         
            obj.setTcs (   resultSet.getDouble ( "TCS"     )  );         
            obj.setTotalTax (   resultSet.getDouble ( "TOTAL_TAX"     )  ); 
        
            list.add ( obj );
        }
        return list;
    }
    
}
