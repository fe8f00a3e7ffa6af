/*
 * Writes ledger groups to the database. insert takes its values from the group passed in, gets a
 * new ID from AutoIncrement and hands a column map for LEDGER_GROUP to DbUpdater. update and
 * delete open their own connection from Kanexon and run one prepared statement in a transaction.
 * update reads its values from this object's own inherited fields, so those must be set on this
 * instance before it is called.
 */
package accounts.db.lgroup;

import accounts.models.Ledger_Groups;

import app.db.query.AutoIncrement;
import app.db.query.DbUpdater;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class Ledger_Group_Save extends Ledger_Groups
{
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns true only when DbUpdater reports at least one row written. The ID comes from
     * AutoIncrement, never from g.
     */
    public boolean insert(Ledger_Groups g) {
        Map<String, Object> cols = new HashMap<>();
        cols.put("ID", AutoIncrement.get().getId());
        cols.put("PARENT_ID", g.getParentId());
        cols.put("GROUP_NAME", g.getGroupNmae());
        cols.put("NATURE", g.getNature());
        cols.put("HAS_ADDRESS", g.getHasAddress());
        cols.put("INTEREST", g.getInterest());

        DbUpdater upd = new DbUpdater();
        upd.setQuery("LEDGER_GROUP", cols);
        int rows = upd.executeRow();
        return rows > 0;
    }

    /**
     * Binds parent id, name, nature, address flag and interest to placeholders 1 to 5 and id to 6,
     * so QUERY_UPDATE must take them in that order. Returns true only once commit succeeds; any
     * SQLException is printed and gives false.
     */
    public boolean update(long id)
    {
        boolean ok = false;
        try
        {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_UPDATE);
            stmt.setLong(1, getParentId());
            stmt.setString(2, getGroupNmae());
            stmt.setString(3, getNature());
            stmt.setString(4, getHasAddress());
            stmt.setString(5, getInterest());
            stmt.setLong(6, id);
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;

        }
        catch(SQLException ex)
        {
            System.out.println("LEDGER GROUP CANNOT BE UPDATE"+ex.toString());
        }
        finally
        {
            try
            {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            }catch(SQLException ex) {}
        }

        return ok;
    }

    /**
     * Runs QUERY_DELETE for id and commits. Any SQLException is printed and the method returns
     * false.
     */
    public boolean delete(long id)
    {
        boolean ok = false;
        try
        {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_DELETE);
            stmt.setLong(1, id);
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        }
        catch(SQLException ex)
        {
            System.out.println("Faile To Delete on LEDGER GROUP"+ex.toString());
        }
        finally
        {
            try
            {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            }catch(SQLException ex) {}
        }

        return ok;
    }
}
