/*
 * Loads ledger groups into Ledger_Groups models in two ways. The chained methods (all, byParentId,
 * assetNLiability, expenseNIncome, byNature, search) each store a DbLoader holding a query and its
 * bound value, and get then runs that loader and collects the rows through Result. The other
 * public methods open their own connection from Kanexon, run one prepared query and copy rows by
 * hand through addToList or setModel. Those JDBC methods share the conn, stmt and rs fields and
 * overwrite them on each call.
 */
package accounts.db.lgroup;

import accounts.models.Ledger_Groups;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class GroupListLoader
{
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    /**
     * Filled by the callback in get, and it keeps the previous result until a later load replaces
     * it.
     */
    ArrayList<Ledger_Groups> list;
    /**
     * Set by whichever query-choosing method ran last. One of them must be called before get,
     * because get calls load on this field.
     */
    DbLoader loader;

    public GroupListLoader all() {
        String query = Ledger_Groups.QUERY_SELECT_ALL;
        loader = new DbLoader().setQuery(query);
        return this;
    }

    public GroupListLoader byParentId(long parentId) {
        String query = Ledger_Groups.QUERY_SELECT_ALL_BY_PARENT_ID;
        loader = new DbLoader().setQuery(query).bindParam(1, parentId);
        return this;
    }

    public GroupListLoader assetNLiability() {
        String query = Ledger_Groups.QUERY_SELECT_ASSET_N_LIBABILITY;
        loader = new DbLoader().setQuery(query);
        return this;
    }

    public GroupListLoader expenseNIncome() {
        String query = Ledger_Groups.QUERY_SELECT_EXPENSE_N_INCOME;
        loader = new DbLoader().setQuery(query);
        return this;
    }

    public GroupListLoader byNature(String nature) {
        String query = Ledger_Groups.QUERY_SELECT_ALL_BY_NATURE;
        loader = new DbLoader().setQuery(query).bindParam(1, nature);
        return this;
    }

    public GroupListLoader search(String searchString) {
        String query = Ledger_Groups.QUERY_SEARCH_GROUP;
        // The text is wrapped in % so LIKE matches it anywhere, e.g. "bank" becomes "%bank%". A
        // null argument becomes "%null%" through string concatenation.
        loader = new DbLoader().setQuery(query).bindParam(1, "%"+searchString+"%");
        return this;
    }

    /**
     * Returns the list field as it stands once load returns, so the result is whatever the
     * callback last stored.
     */
    public ArrayList<Ledger_Groups> get() {
        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                Result<Ledger_Groups> result = new Result<>(Ledger_Groups.class).setResult(rs).build();
                list = result.getList();
            }
        });
        return list;
    }

    /**
     * Returns one model per row, in query order. On SQLException a dialog shows the error text and
     * the rows read before the failure are returned, which may be none; the result is never null.
     */
    public ArrayList<Ledger_Groups> getAllByParentId(long id)
    {
        ArrayList<Ledger_Groups> list = new ArrayList<>();
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_SELECT_ALL_BY_PARENT_ID);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            list = addToList(list, rs);

        }
        catch(SQLException ex)
        {
            JOptionPane.showMessageDialog(null, ""+ex);
        }
        finally {
            // Close failures are ignored so they cannot change the returned list.
            try
            {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            }catch(SQLException ex) {}
        }

        return list;
    }

    /**
     * Follows the same flow as getAllByParentId with QUERY_SELECT_ALL_BY_ID_PARENT_DETAILS, and it
     * still returns a list.
     */
    public ArrayList<Ledger_Groups> getAllDetailsParentDetailById(long id)
    {
        ArrayList<Ledger_Groups> list = new ArrayList<>();
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_SELECT_ALL_BY_ID_PARENT_DETAILS);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            list = addToList(list, rs);

        }
        catch(SQLException ex)
        {
            JOptionPane.showMessageDialog(null, ""+ex);
        }
        finally {
            try
            {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            }catch(SQLException ex) {}
        }

        return list;
    }

    //GET GROUP LIST BY GROUPNAME (PARAM STRING)...
    public ArrayList<Ledger_Groups> getAllByGroupNmae(String groupName)
    {
        ArrayList<Ledger_Groups> list = new ArrayList<>();
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_SELECT_BY_GROUP_NAME);
            // Wrapped in % for a substring match, e.g. "bank" becomes "%bank%".
            stmt.setString(1, "%"+groupName+"%");
            rs = stmt.executeQuery();
            list = addToList(list, rs);

        }
        catch(SQLException ex)
        {
            JOptionPane.showMessageDialog(null, ""+ex);
        }
        finally {
            try
            {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            }catch(SQLException ex) {}
        }

        return list;
    }

    /**
     * Returns the first matching row as a model. With no match or on SQLException it returns a new
     * Ledger_Groups with unset fields, not null.
     */
    public Ledger_Groups loadById(long id)
    {
        Ledger_Groups group = new Ledger_Groups();
        try
        {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_SELECT_ALL_BY_ID);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            group = setModel(group, rs);

        }
        catch(SQLException ex)
        {
            JOptionPane.showMessageDialog(null, ""+ex);
        }
        finally {
            try
            {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            }catch(SQLException ex) {}
        }

        return group;
    }


    /**
     * Appends one model per remaining row to the given list and returns that same list. Any query
     * passed here must return all seven columns by these names, or a getter throws SQLException.
     * SQL NULL in ID or PARENT_ID reads as 0 through getLong.
     */
    private ArrayList<Ledger_Groups> addToList(ArrayList<Ledger_Groups> list, ResultSet r) throws SQLException
    {
        while(r.next()) {
            Ledger_Groups lg = new Ledger_Groups();
            lg.setId(r.getLong("ID"));
            lg.setParentId(r.getLong("PARENT_ID"));
            lg.setParentGroupNmae(r.getString("PARENT_GROUP_NAME"));
            lg.setGroupNmae(r.getString("GROUP_NAME"));
            lg.setNature(r.getString("NATURE"));
            lg.setHasAddress(r.getString("HAS_ADDRESS"));
            lg.setInterest(r.getString("INTEREST"));
            list.add(lg);
        }
        return list;
    }

    /**
     * Fills lg from the first row only. With no row, lg comes back unchanged.
     */
    private Ledger_Groups setModel(Ledger_Groups lg, ResultSet r) throws SQLException
    {
        if(r.next()) {
            lg.setId(r.getLong("ID"));
            lg.setParentId(r.getLong("PARENT_ID"));
            lg.setParentGroupNmae(r.getString("PARENT_GROUP_NAME"));
            lg.setGroupNmae(r.getString("GROUP_NAME"));
            lg.setNature(r.getString("NATURE"));
            lg.setHasAddress(r.getString("HAS_ADDRESS"));
            lg.setInterest(r.getString("INTEREST"));
        }
        return lg;
    }
}
