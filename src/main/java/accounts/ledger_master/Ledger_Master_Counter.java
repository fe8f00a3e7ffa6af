/*
 * Counts ledgers with aggregate queries that ViewModel_LedgerMaster supplies as static constants,
 * reading the TOTAL column of the first row. Each count method that queries opens its own
 * connection from Kanexon.db() and closes it in finally; a missing row or a SQLException leaves
 * the result at 0.
 */
package accounts.ledger_master;

import accounts.models.ViewModel_LedgerMaster;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Ledger_Master_Counter {
    /**
     * Database Operation.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns 0 without touching the database.
     */
    public int getLedgerCount() {

        return 0;
    }

    public int getLedgerCount(long GroupId) {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(ViewModel_LedgerMaster.QUERY_COUNT_BY_GROUP);
            stmt.setLong(1, GroupId);
            rs = stmt.executeQuery();
            // A count query yields one row; if none comes back, total stays 0, the same value an
            // error gives, so a 0 result cannot tell an empty group from a failed query.
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : LoadByGroup. param : " + GroupId);
            System.out.println("" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (rs != null) rs.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return total;
    }

    public int getLedgerCount__ByNature(String nature) {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(ViewModel_LedgerMaster.QUERY_COUNT_BY_NATURE);
            // The nature string is bound exactly as given, with no case change, unlike LoadSearch,
            // which upper-cases its text.
            stmt.setString(1, nature);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + getClass().getName() + " : Function : getLedgerCount__ByNature. param : " + nature);
            System.out.println("" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (rs != null) rs.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return total;
    }

}
