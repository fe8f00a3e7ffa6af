/*
 * Reads statutory tax records through query texts held as constants on Statutory and maps rows
 * into Statutory objects. Methods that return lists pass the result set to setList, which builds
 * one object per row. Lookups by id or ledger id use setStatutoryValue, which fills a prepared
 * object from the first row only, and getTaxNames copies just ID and TAX_NAME. Each call gets a
 * connection from Kanexon, keeps its handles in the shared instance fields and closes them in
 * finally. Errors go to a Swing message dialog in getAllStatutory and LoadById and to standard
 * output elsewhere. After an error each method still returns what it had built.
 */
package accounts.statutory_master;

import accounts.models.Statutory;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class StatutoryMaster_Loader
{

    /**
     * Starts with no handles; each query method assigns its own before using them.
     */
    public StatutoryMaster_Loader()
    {
        conn = null;
        md = null;
        rs = null;
        stmtt = null;
        stmt = null;
    }

    public ArrayList<Statutory> getAllStatutory()
    {
        ArrayList<Statutory> list = new ArrayList<Statutory>();
        try
        {
            conn = new Kanexon().db();
            // scroll-insensitive, read-only result set
            stmtt = conn.createStatement(1004, 1007);
            rs = stmtt.executeQuery(Statutory.QUERY_SELECT_ALL);
            // setList fills and returns the same list object, so rows read before an error remain
            // in the returned list.
            list = setList(list, rs);
        }
        catch(SQLException ex)
        {
            // The dialog is modal with no parent window, so the method returns only after the user
            // closes it.
            JOptionPane.showMessageDialog(null, "" + ex);
        }
        finally
        {
            try
            {
                if(stmtt != null)
                {
                    stmtt.close();
                }
                if(conn != null)
                {
                    conn.close();
                }
                if(rs != null)
                {
                    rs.close();
                }
            }
            catch(SQLException ex)
            {

            }
        }
        return list;
    }

    public ArrayList<Statutory> getSearchResult(String TaxName)
    {
        ArrayList<Statutory> list = new ArrayList<Statutory>();
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Statutory.QUERY_SELECT_ALL_BY_TAX_NAME);
            // Surrounds the search text with % signs, so "GST" is bound as "%GST%";
            // StringBuilder.append turns a null TaxName into "%null%".
            stmt.setString(1, (new StringBuilder()).append("%").append(TaxName).append("%").toString());
            rs = stmt.executeQuery();
            list = setList(list, rs);
        }
        catch(SQLException ex)
        {
            System.out.println("" + ex);
        }
        finally
        {
            try
            {
                if(stmt != null)
                {
                    stmt.close();
                }
                if(rs != null)
                {
                    rs.close();
                }
                if(conn != null)
                {
                    conn.close();
                }
            }
            catch(SQLException ex)
            {

            }
        }
        return list;
    }

    public ArrayList<Statutory> getTaxNames()
    {
        ArrayList<Statutory> list = new ArrayList<Statutory>();
        try
        {
            conn = new Kanexon().db();
            // Runs the same full select as getAllStatutory but copies only ID and TAX_NAME, so the
            // other fields of each Statutory keep whatever its constructor set.
            stmt = conn.prepareStatement(Statutory.QUERY_SELECT_ALL);
            rs = stmt.executeQuery();
            // Loops until next() reports no further row; an empty table gives an empty list.
            do
            {
                if(!rs.next())
                {
                    break;
                }
                Statutory st = new Statutory();
                st.setId(rs.getLong("ID"));
                st.setTax_name(rs.getString("TAX_NAME"));
                list.add(st);
            }
            while(true);
        }
        catch(SQLException ex)
        {
            System.out.println("" + ex);
        }
        finally
        {
            try
            {
                if(stmt != null)
                {
                    stmt.close();
                }
                if(rs != null)
                {
                    rs.close();
                }
                if(conn != null)
                {
                    conn.close();
                }
            }
            catch(SQLException ex)
            {

            }
        }
        return list;
    }

    public Statutory LoadById(long id)
    {
        // st is created before the query, so an unknown id or a failed query returns an unfilled
        // Statutory rather than null.
        Statutory st = new Statutory();
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Statutory.QUERY_SELECT_ALL_BY_ID);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            // setStatutoryValue fills st in place from the first row and hands the same object
            // back.
            st = setStatutoryValue(rs, st);
        }
        catch(SQLException ex)
        {
            JOptionPane.showMessageDialog(null, "" + ex);
        }
        finally
        {
            try
            {
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }
            catch(SQLException ex)
            {

            }
        }
        return st;
    }

    public Statutory LoadLedgerId(long id)
    {
        Statutory st = new Statutory();
        try
        {
            conn = new Kanexon().db();
            // When several rows share this ledger id, only the first row the driver returns is
            // copied.
            stmt = conn.prepareStatement(Statutory.QUERY_SELECT_ALL_BY_LEDGER_ID);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            // An empty result leaves st as constructed, so callers cannot tell "no record" from a
            // record with default values by the return alone.
            st = setStatutoryValue(rs, st);
        }
        catch(SQLException ex)
        {
            System.out.println("" + ex);
        }
        finally
        {
            try
            {
                if(stmt != null)
                {
                    stmt.close();
                }
                if(rs != null)
                {
                    rs.close();
                }
                if(conn != null)
                {
                    conn.close();
                }
            }
            catch(SQLException ex)
            {

            }
        }
        return st;
    }

    /**
     * Builds one fully populated Statutory per row until next() returns false and appends each to
     * list. A column read error throws out of the loop, leaving the rows added so far in list.
     */
    private ArrayList<Statutory> setList(ArrayList<Statutory> list, ResultSet r) throws SQLException
    {
        do
        {
            if(!r.next())
            {
                break;
            }
            Statutory st = new Statutory();
            st.setId(r.getLong("ID"));
            st.setTax_type(r.getString("TAX_TYPE"));
            st.setTax_name(r.getString("TAX_NAME"));
            st.setTaxDescription(r.getString("TAX_DESCRIPTION"));
            st.setTax_nature(r.getString("TAX_NATURE"));
            st.setTaxability(r.getString("TAXABILITY"));
            st.setIntegrated_tax(r.getDouble("INTEGRATED_TAX"));
            st.setState_tax(r.getDouble("STATE_TAX"));
            st.setCentral_tax(r.getDouble("CENTRAL_TAX"));
            st.setCess(r.getDouble("CESS"));
            st.setVat(r.getDouble("VAT"));
            st.setTotal_tax(r.getDouble("TOTAL_TAX"));
            st.setLedger_id(r.getLong("LEDGER_ID"));
            st.setApplicable_from(r.getLong("APPLICABLE_FROM"));
            st.setCreate_by(r.getString("CREATE_BY"));
            st.setCreate_on(r.getLong("CREATE_ON"));
            st.setModify_by(r.getString("MODIFY_BY"));
            st.setModify_on(r.getLong("MODIFY_ON"));
            list.add(st);
        }
        while(true);
        return list;
    }

    /**
     * Moves to the first row only: if the result set is empty st is returned untouched, and any
     * further rows are ignored. The rs parameter shadows the field of the same name.
     */
    private Statutory setStatutoryValue(ResultSet rs, Statutory st)
            throws SQLException
    {
        if(rs.next())
        {
            st.setId(rs.getLong("ID"));
            st.setTax_type(rs.getString("TAX_TYPE"));
            st.setTax_name(rs.getString("TAX_NAME"));
            st.setTaxDescription(rs.getString("TAX_DESCRIPTION"));
            st.setTax_nature(rs.getString("TAX_NATURE"));
            st.setTaxability(rs.getString("TAXABILITY"));
            st.setIntegrated_tax(rs.getDouble("INTEGRATED_TAX"));
            st.setState_tax(rs.getDouble("STATE_TAX"));
            st.setCentral_tax(rs.getDouble("CENTRAL_TAX"));
            st.setCess(rs.getDouble("CESS"));
            st.setVat(rs.getDouble("VAT"));
            st.setTotal_tax(rs.getDouble("TOTAL_TAX"));
            st.setLedger_id(rs.getLong("LEDGER_ID"));
            st.setApplicable_from(rs.getLong("APPLICABLE_FROM"));
            st.setCreate_by(rs.getString("CREATE_BY"));
            st.setCreate_on(rs.getLong("CREATE_ON"));
            st.setModify_by(rs.getString("MODIFY_BY"));
            st.setModify_on(rs.getLong("MODIFY_ON"));
        }
        return st;
    }

    /**
     * Shared handles that every method overwrites with its own connection, statement and result
     * set.
     */
    Connection conn;
    DatabaseMetaData md;
    ResultSet rs;
    Statement stmtt;
    PreparedStatement stmt;
}
