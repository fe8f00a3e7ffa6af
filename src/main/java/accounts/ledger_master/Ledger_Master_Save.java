/*
 * Writes ledger master rows to the database and checks whether a name already exists. The class
 * extends Ledger_Master, so insert and update take their values from inherited getters: a caller
 * sets the fields first and then calls the method. Each write opens its own connection from
 * Kanexon.db(), turns off auto-commit, commits after the statement runs, and reports a failure
 * only through its return value after printing the SQLException.
 */
package accounts.ledger_master;

import accounts.models.Ledger_Master;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Ledger_Master_Save extends Ledger_Master {
    /**
     * Database Operation.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns true when QUERY_CHECK_ALREADY_EXIT yields any row for the name; no row and a
     * SQLException both give false, so a database error reads the same as no duplicate.
     */
    public boolean checkDuplicateName(String ledgerName) {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_CHECK_ALREADY_EXIT);
            stmt.setString(1, ledgerName);
            rs = stmt.executeQuery();
            if (rs.next()) {
                ok = true;
            }
        } catch (SQLException ex) {

        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ex) {

            }
        }
        return ok;
    }

    /**
     * Insert Into Database.
     *
     * @return Database LastId
     */
    public long insert() {
        // Stays 0 when the insert fails or the driver returns no generated key, so a result of 0
        // means no new id is known.
        long id = 0;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // RETURN_GENERATED_KEYS lets the new row's id be read back through getGeneratedKeys
            // after the commit.
            stmt = conn.prepareStatement(QUERY_INSERT, Statement.RETURN_GENERATED_KEYS);
            // Ten values are bound by position, so their order must follow the placeholders in
            // QUERY_INSERT; IsVisible and the create fields are written here, but update never
            // writes them.
            stmt.setString(1, getLedgerName());
            stmt.setString(2, getLedgerAlias());
            stmt.setLong(3, getParentGroupId());
            stmt.setLong(4, getChildGroupId());
            stmt.setString(5, getNature());
            stmt.setLong(6, getCreateOn());
            stmt.setString(7, getCreateBy());
            stmt.setLong(8, getModifyOn());
            stmt.setString(9, getModifyBy());
            stmt.setString(10, getIsVisible());
            stmt.executeUpdate();
            conn.commit();
            rs = stmt.getGeneratedKeys();
            if (rs.next()) {
                id = rs.getLong(1);
            }
        } catch (SQLException ex) {
            System.out.println("LEDGER MASTER CANNOT BE INSERTED" + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {
            }
        }
        return id;
    }

    public boolean update(long id) {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // Binds seven ledger values by position and puts the id last, at position 8, so
            // QUERY_UPDATE's placeholders must end with the id.
            stmt = conn.prepareStatement(QUERY_UPDATE);
            stmt.setString(1, getLedgerName());
            stmt.setString(2, getLedgerAlias());
            stmt.setLong(3, getParentGroupId());
            stmt.setLong(4, getChildGroupId());
            stmt.setString(5, getNature());
            stmt.setLong(6, getModifyOn());
            stmt.setString(7, getModifyBy());
            stmt.setLong(8, id);
            stmt.addBatch();
            // Runs a one-statement batch whose row counts are not checked, so ok becomes true
            // after the commit even when no row has that id.
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("LEDGER MASTER CANNOT BE UPDATE" + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {
            }
        }
        return ok;
    }

    public boolean delete(long id) {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(QUERY_DELETE);
            stmt.setLong(1, id);
            stmt.addBatch();
            // Same single-statement batch and commit as update: true means the commit went
            // through, not that a row existed for the id.
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("Faile To Delete on LEDGER MASTER" + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException ex) {
            }
        }
        return ok;
    }
}
