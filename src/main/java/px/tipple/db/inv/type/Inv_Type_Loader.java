/*
 * Reads every inventory type row into InvType objects. LoadAll opens a fresh connection, runs
 * InvType.QUERY_SELECT_ALL and hands the result set to addToList, which copies each row's ID, NAME
 * and IS_ACTIVE columns. Errors are printed rather than thrown, so a caller always gets a list
 * back, possibly empty.
 */
package px.tipple.db.inv.type;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.InvType;

public class Inv_Type_Loader {
	/**
	 * The connection and statement live in instance fields, so each LoadAll call overwrites the
	 * references left by the previous one.
	 */
	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;

    //LOAD ALL INVENTORY_TYPE
    public ArrayList<InvType> LoadAll() {
        ArrayList<InvType> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvType.QUERY_SELECT_ALL);
            rs = stmt.executeQuery();
            // If reading fails partway, this assignment is skipped, but rows already appended stay
            // in the same list object, so the returned list can hold a partial result.
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());
        } finally {
            try {
                // If the connection or prepare failed, stmt or conn may still be null here,
                // so each is closed only when it was set.
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
        return list;
    }
    
    //ADD TO LIST
    public ArrayList<InvType> addToList(ArrayList<InvType> list, ResultSet r) throws SQLException {
        // Appends to the list it was given and returns that same object; an empty result set
        // leaves it unchanged, and a failed column read throws SQLException to the caller.
        while (r.next()) {
            InvType view = new InvType();
            view.setId(r.getLong("ID"));
            view.setName(r.getString("NAME"));
            view.setIsActive(r.getString("IS_ACTIVE"));
            list.add(view);
        }
        return list;
    }
}
