/*
 * Writes inventory type rows using values held on the object itself: the class extends InvType, so
 * a caller sets the name and active flag through the inherited setters, then calls insert, update
 * or delete. Each method opens its own connection, turns off auto-commit, runs one statement as a
 * single-entry batch and commits. It returns true only when no SQLException occurred; on failure
 * it prints a message and returns false.
 */
package px.tipple.db.inv.type;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.tipple.db.models.InvType;

public class Inv_Type_Save extends InvType {
	/**
	 * These fields are reassigned on every call, so they only hold the connection and statement of
	 * the latest operation.
	 */
	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;
	
    public boolean insert() {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            // With auto-commit off, nothing is committed until conn.commit(); an exception before
            // that line skips the commit and leaves ok false.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(InvType.QUERY_INSERT);
            // Parameters follow InvType.QUERY_INSERT: the name first, then the active flag.
            stmt.setString(1, this.getName());
            stmt.setString(2, this.getIsActive());
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("Error!! INVENTORY_TYPE cannot be saved ! ");
        } finally {
            try {
                // The statement and the connection are closed in separate try blocks, so a failure
                // closing the statement does not stop the connection from being closed.
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException ex) {
            }
            try {
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {
            }
        }
        return ok;
    }
    
	//UPDATE
    public boolean update(long id) {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(InvType.QUERY_UPDATE);
            // Only the name and the row id are bound; the object's active flag is not passed to
            // this statement.
            stmt.setString(1, this.getName());
            stmt.setLong(2, id);
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("Error!! INVENTORY_TYPE cannot be saved ! ");
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException ex) {
            }
            try {
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {
            }
        }
        return ok;
    }
    
    //DELETE
    public boolean delete(long id) {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(InvType.QUERY_DEL);
            // Unlike update, delete binds the object's active flag as the first parameter and the
            // id second, so the caller must set isActive before calling.
            stmt.setString(1, this.getIsActive());
            stmt.setLong(2, id);
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("Error!! INVENTORY_TYPE cannot be saved ! ");
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException ex) {
            }
            try {
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {
            }
        }
        return ok;
    }
}
