/*
 * Loads receipt vouchers from the RECEIPT view as AcVouchers objects, newest LONGDATE first.
 * Either the latest 100 rows or every row in an inclusive LONGDATE range can be loaded. Both
 * loaders get a connection from Kanexon, run a prepared query and pass the result set to
 * addToList, which builds one AcVouchers per row. A SQLException is printed to standard output,
 * and the caller still receives the list with any rows added before the failure. Connection,
 * statement and result set live in instance fields that each call overwrites.
 */
package accounts.receipt;

import accounts.models.AcVouchers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Receipt_Loader
{

    /**
     * Sets every handle to null and the view name to RECEIPT, the name both queries are built
     * from.
     */
    public Receipt_Loader()
    {
        conn = null;
        md = null;
        rs = null;
        stmtt = null;
        stmt = null;
        VIEW_NAME = "RECEIPT";
    }

    public ArrayList<AcVouchers> loadPayment()
    {
        ArrayList<AcVouchers> list = new ArrayList<AcVouchers>();
        // FETCH FIRST 100 ROWS ONLY, applied after the DESC ordering, keeps the 100 rows with the
        // largest LONGDATE.
        String query = "SELECT * FROM " + VIEW_NAME + " ORDER BY LONGDATE DESC FETCH FIRST 100 ROWS ONLY ";
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            // addToList appends to the same list object it returns, so rows read before an
            // exception stay in list even though this assignment is then skipped.
            list = addToList(list, rs);
        }
        catch(SQLException ex)
        {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : loadPayment.");
            System.out.println("" + ex);
        }
        finally
        {
            // If opening the connection fails, stmt is still null or left from an earlier call, so
            // each handle is closed only when it is set.
            try
            {
                if(stmt != null) stmt.close();
                if(rs != null)
                {
                    rs.close();
                }
                if(conn != null) conn.close();
            }
            catch(SQLException e)
            {

            }
        }
        return list;
    }

    public ArrayList<AcVouchers> loadPayment(long fromDate, long toDate)
    {
        ArrayList<AcVouchers> list = new ArrayList<AcVouchers>();
        // Both bounds are inclusive and this query has no row cap, so a wide range returns every
        // matching row.
        String query = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE>= ? AND LONGDATE <=? ORDER BY LONGDATE DESC ";
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, fromDate);
            stmt.setLong(2, toDate);
            rs = stmt.executeQuery();
            list = addToList(list, rs);
        }
        catch(SQLException ex)
        {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : loadPayment.");
            System.out.println("" + ex);
        }
        finally
        {
            try
            {
                if(stmt != null) stmt.close();
                if(rs != null) rs.close();
                if(conn != null) conn.close();
            }
            catch(SQLException e)
            {

            }
        }
        return list;
    }

    /**
     * Advances the cursor until next() returns false, appending one filled AcVouchers per row; an
     * empty result set leaves list as it was. A SQLException from any column read stops the loop
     * and reaches the caller's catch.
     */
    private ArrayList<AcVouchers> addToList(ArrayList<AcVouchers> list, ResultSet r) throws SQLException
    {
        do
        {
            if(!r.next())
            {
                break;
            }
            AcVouchers vch = new AcVouchers();
            // Columns up to REF_DUE_DATE are read through the rs field and the audit columns
            // through r; every caller passes rs, so both name the same cursor and row.
            vch.setId(rs.getLong("ID"));
            vch.setLogdate(rs.getLong("LONGDATE"));
            vch.setPrefix(rs.getString("PREFIX"));
            vch.setFyear(rs.getString("FYEAR"));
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
            // The audit columns record who created and last modified the row and when, the times
            // held as long values.
            vch.setCreateBy(r.getString("CREATE_BY"));
            vch.setCreateOn(r.getLong("CREATE_ON"));
            vch.setModifyBy(r.getString("MODIFY_BY"));
            vch.setModifyOn(r.getLong("MODIFY_ON"));
            vch.setIsActive(r.getString("IS_ACTIVE"));
            list.add(vch);
        }
        while(true);
        return list;
    }

    Connection conn;
    DatabaseMetaData md;
    ResultSet rs;
    Statement stmtt;
    PreparedStatement stmt;
    String VIEW_NAME;
}
