/*
 * Writes Statutory records with the insert, update and delete statements held on Statutory. Each
 * method gets a connection from Kanexon, turns auto-commit off, binds the record's fields by
 * position, executes and commits, then closes the statement and connection in finally. insert
 * returns the first generated key, or 0 when none comes back or the insert fails. update and
 * delete return true only once the commit has gone through. Any SQLException is printed to
 * standard output.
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

public class Statutory_Master_Save
{

    public Statutory_Master_Save()
    {
        conn = null;
        md = null;
        rs = null;
        stmtt = null;
        stmt = null;
    }

    public long insert(Statutory tax)
    {
        // Stays 0 unless the driver returns a generated key, so 0 signals failure to the caller.
        long id = 0L;
        try
        {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // The second argument 1 is Statement.RETURN_GENERATED_KEYS, which lets
            // getGeneratedKeys return the new row's key after the insert.
            stmt = conn.prepareStatement(Statutory.QUERY_INSERT, 1);
            // Parameter order must match the placeholders in Statutory.QUERY_INSERT; the id is
            // last here.
            stmt.setString(1, tax.getTax_type());
            stmt.setString(2, tax.getTax_name());
            stmt.setString(3, tax.getTax_nature());
            stmt.setString(4, tax.getTaxability());
            stmt.setDouble(5, tax.getIntegrated_tax());
            stmt.setDouble(6, tax.getState_tax());
            stmt.setDouble(7, tax.getCentral_tax());
            stmt.setDouble(8, tax.getCess());
            stmt.setDouble(9, tax.getVat());
            stmt.setDouble(10, tax.getTotal_tax());
            stmt.setLong(11, tax.getLedger_id());
            stmt.setLong(12, tax.getApplicable_from());
            stmt.setLong(13, tax.getCreate_on());
            stmt.setString(14, tax.getCreate_by());
            stmt.setLong(15, tax.getModify_on());
            stmt.setString(16, tax.getModify_by());
            stmt.setString(17, tax.getIs_active());
            stmt.setString(18, tax.getTaxDescription());
            stmt.setLong(19, tax.getId());
            stmt.executeUpdate();
            conn.commit();
            // The generated key is read only after the commit; when the driver returns no row, id
            // keeps its 0.
            rs = stmt.getGeneratedKeys();
            if(rs.next())
            {
                id = rs.getLong(1);
            }

        }
        catch(SQLException ex)
        {
            System.out.println((new StringBuilder()).append("STATUTORY_MASTER CANNOT BE INSERTED").append(ex.toString()).toString());
        }
        finally
        {
            try
            {
                if(stmt != null)
                {
                    stmt.close();
                }
                if(conn != null)
                {
                    conn.close();
                    conn.setAutoCommit(true);
                }
            }
            catch(SQLException eq)
            {
            }
        }
        return id;
    }

    public boolean update(Statutory tax)
    {
        // ok only becomes true after the commit, so any failure in binding, execution or commit
        // returns false.
        boolean ok = false;
        try
        {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // Binds 16 parameters: the same first twelve values as insert, then modify time and
            // user, the description, and the id last at position 16.
            stmt = conn.prepareStatement(Statutory.QUERY_UPDATE);
            stmt.setString(1, tax.getTax_type());
            stmt.setString(2, tax.getTax_name());
            stmt.setString(3, tax.getTax_nature());
            stmt.setString(4, tax.getTaxability());
            stmt.setDouble(5, tax.getIntegrated_tax());
            stmt.setDouble(6, tax.getState_tax());
            stmt.setDouble(7, tax.getCentral_tax());
            stmt.setDouble(8, tax.getCess());
            stmt.setDouble(9, tax.getVat());
            stmt.setDouble(10, tax.getTotal_tax());
            stmt.setLong(11, tax.getLedger_id());
            stmt.setLong(12, tax.getApplicable_from());
            stmt.setLong(13, tax.getModify_on());
            stmt.setString(14, tax.getModify_by());
            stmt.setString(15, tax.getTaxDescription());
            stmt.setLong(16, tax.getId());
            // The single row is sent as a one-element batch; the update counts from executeBatch
            // are not read, so an id that matches no row still returns true.
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        }
        catch(SQLException ex)
        {
            System.out.println((new StringBuilder()).append("STATUTORY_MASTER CANNOT BE UPDATE").append(ex.toString()).toString());
        }
        finally
        {
            try
            {
                if(stmt != null)
                {
                    stmt.close();
                }
                if(conn != null)
                {
                    conn.close();
                    conn.setAutoCommit(true);
                }
            }
            catch(SQLException eq)
            {
            }
        }
        return ok;
    }

    public boolean delete(long id)
    {
        boolean ok = false;
        try
        {
            conn = new Kanexon().db();
            // With auto-commit off, the delete takes effect only when commit runs below; an
            // exception before that skips the commit.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(Statutory.QUERY_DELETE);
            stmt.setLong(1, id);
            // As in update, the batch result is not inspected, so deleting an id that does not
            // exist still sets ok to true.
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        }
        catch(SQLException ex)
        {
            System.out.println((new StringBuilder()).append("Failed To Delete on STATUTORY_MASTER").append(ex.toString()).toString());
        }
        finally
        {
            try
            {
                if(stmt != null)
                {
                    stmt.close();
                }
                if(conn != null)
                {
                    conn.close();
                    conn.setAutoCommit(true);
                }
            }
            catch(SQLException eq)
            {
            }
        }
        return ok;
    }

    /**
     * Handles overwritten by each call; rs holds the generated-keys cursor from insert.
     */
    Connection conn;
    DatabaseMetaData md;
    ResultSet rs;
    Statement stmtt;
    PreparedStatement stmt;
}
