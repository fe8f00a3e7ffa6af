/*
 * Loads contra vouchers from the CONTRA view into a list of AcVouchers, newest LONGDATE first. One
 * method takes the latest 100 rows and the other takes every row in an inclusive date range. Both
 * run their query on a new connection from Kanexon and pass the result set to addToList, which
 * maps each row's columns onto one AcVouchers. On an SQLException the error is printed and the
 * list is returned as it stands.
 */
package accounts.contra;

import accounts.models.AcVouchers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Contra_Loader
{
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
    String VIEW_NAME = "CONTRA";
    
    
    /**
     * Returns at most the 100 most recent contra rows, ordered by LONGDATE descending, using the
     * FETCH FIRST n ROWS ONLY clause.
     */
    public ArrayList<AcVouchers> loadPayment()
    {
        ArrayList<AcVouchers> list = new ArrayList<>();
        String query = "SELECT * FROM "+VIEW_NAME+" ORDER BY LONGDATE DESC FETCH FIRST 100 ROWS ONLY ";
        
        try{
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            
            rs = stmt.executeQuery();
            // addToList fills the same list object it is given. If reading fails part way, the
            // rows mapped before the failure are still in the returned list.
            list = addToList(list, rs);
        }catch(SQLException ex)
        {
            System.out.println("Error in Class : "+getClass().getName()+" : Function : loadPayment.");
            System.out.println(""+ex);
        }finally{
            try{
                if(stmt != null) stmt.close();
                if(rs != null) rs.close();
                if(conn != null) conn.close();
            }catch(SQLException e)
            {}
        }
        return list;
    }
    
    /**
     * Returns every row whose LONGDATE lies between fromDate and toDate, both included, newest
     * first, with no row limit.
     */
    public ArrayList<AcVouchers> loadPayment( long fromDate , long toDate )
    {
        ArrayList<AcVouchers> list = new ArrayList<>();
        String query = "SELECT * FROM "+VIEW_NAME+" WHERE LONGDATE>= ? AND LONGDATE <=? ORDER BY LONGDATE DESC ";
        
        try{
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            
            stmt.setLong(1, fromDate);
            stmt.setLong(2, toDate);
            
            rs = stmt.executeQuery();
            list = addToList(list, rs);
        }catch(SQLException ex)
        {
            System.out.println("Error in Class : "+getClass().getName()+" : Function : loadPayment.");
            System.out.println(""+ex);
        }finally{
            try{
                if(stmt != null) stmt.close();
                if(rs != null) rs.close();
                if(conn != null) conn.close();
            }catch(SQLException e)
            {}
        }
        return list;
    }
    
    
    /**
     * Maps each remaining row to a new AcVouchers and appends it to list. Most columns are read
     * through the field rs and only the audit columns through r, so callers must pass the field rs
     * itself as r, as both callers do.
     */
    private ArrayList<AcVouchers> addToList( ArrayList<AcVouchers> list , ResultSet r ) throws SQLException
    {
        while( r.next() ){
            AcVouchers vch = new AcVouchers();
            // Each column label must exist in the view. A missing label makes the getter throw
            // SQLException, which ends the load for all later rows.
            vch.setId(rs.getLong("ID"));
            vch.setLogdate(rs.getLong("LONGDATE"));
            vch.setPrefix(rs.getString("PREFIX"));
            vch.setFyear(rs.getString("FYEAR"));
            // JDBC getInt and getLong return 0 for a NULL column, so a voucher with no NUM or
            // ledger ids reads as 0, not null.
            vch.setNum(rs.getInt("NUM"));
            vch.setVoucherNo(rs.getString("VCH_NO"));
            vch.setVoucherType(rs.getString("VCH_TYPE"));

            vch.setDr_ledgerId(rs.getLong("DR_LEDGER_ID"));
            vch.setCrLedgerId(rs.getLong("CR_LEDGER_ID"));
            vch.setDr_ledgerName(rs.getString("DR_LEDGER_NAME"));
            vch.setCrLedgerName(rs.getString("CR_LEDGER_NAME"));

            vch.setParticulars(rs.getString("PARTICULARS"));
            vch.setAmount(rs.getDouble("AMOUNT"));
            vch.setMode(rs.getString("MODE"));
            vch.setInstNo(rs.getString("INST_NO"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setBankName(rs.getString("BANK_NAME"));

            vch.setRefType(rs.getString("REF_TYPE"));
            vch.setRefNo(rs.getString("REF_NO"));
            vch.setRefDate(rs.getString("REF_DATE"));
            vch.setRefAmount(rs.getDouble("REF_AMOUNT"));
            vch.setRefDueDate(rs.getString("REF_DUE_DATE"));

            // The audit columns for creator, modifier and active flag are read through the
            // parameter r.
            vch.setCreateBy(r.getString("CREATE_BY"));
            vch.setCreateOn(r.getLong("CREATE_ON"));
            vch.setModifyBy(r.getString("MODIFY_BY"));
            vch.setModifyOn(r.getLong("MODIFY_ON"));
            vch.setIsActive(r.getString("IS_ACTIVE"));

            list.add(vch);
        }      
        return list;
    }
}
