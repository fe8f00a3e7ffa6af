/*
 * Queries the JOURNAL table for vouchers by date range, by debit or credit ledger within a date
 * range, or by a substring of either ledger name. Rows are mapped through
 * AcVch_DataSetter.getModelList. The constructor opens one Kanexon connection, and every query
 * method closes that connection through closeResources in finally. So each instance serves exactly
 * one query, and a new Load_Journal is needed for the next. On a SQLException the error is printed
 * and the list field is returned, which is null on a fresh instance.
 */
package accounts.db.acVoucher.journal;

import accounts.db.acVoucher.loader.AcVch_DataSetter;
import accounts.db.query.Q_AcVoucher;
import accounts.models.AcVouchers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Load_Journal implements Q_AcVoucher {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    /**
     * Holds the last mapped result; stays null until a query succeeds.
     */
    ArrayList<AcVouchers> list;

    public Load_Journal() {
        conn = new Kanexon().db();
    }

    public ArrayList<AcVouchers> loadAll(long fromDate, long toDate, boolean asc) {

        // asc selects ascending or descending order by ID, not by LONGDATE. Both dates are
        // inclusive bounds.
        String QUERY = asc ? "SELECT * FROM JOURNAL WHERE LONGDATE>= ? AND LONGDATE <=?  ORDER BY ID ASC " : "SELECT * FROM JOURNAL WHERE LONGDATE>= ? AND LONGDATE <=?  ORDER BY ID DESC ";

        try {
            stmt = conn.prepareStatement(QUERY);
            stmt.setLong(1, fromDate);
            stmt.setLong(2, toDate);
            rs = stmt.executeQuery();
            list = new AcVch_DataSetter(rs).getModelList();
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : loadAll.");
            System.out.println("" + ex);
        } finally {
            closeResources();
        }
        return list;
    }

    public ArrayList<AcVouchers> loadByDrLedger(long drLedger, long dateFrom, long dateTo) {

        String QUERY = "SELECT * FROM JOURNAL WHERE DR_LEDGER_ID = ? AND ( LONGDATE>= ? AND LONGDATE <=? )";

        return loadLedger(QUERY, drLedger, dateFrom, dateTo);
    }

    public ArrayList<AcVouchers> loadByCrLedger(long drLedger, long dateFrom, long dateTo) {

        // The ledger value passed as drLedger is matched against CR_LEDGER_ID here.
        String QUERY = "SELECT * FROM JOURNAL WHERE CR_LEDGER_ID = ? AND ( LONGDATE>= ? AND LONGDATE <=? )";

        return loadLedger(QUERY, drLedger, dateFrom, dateTo);
    }

    public ArrayList<AcVouchers> loadSearch(String searchString) {

        String QUERY = "SELECT * FROM JOURNAL WHERE DR_LEDGER_NAME LIKE ? OR CR_LEDGER_NAME LIKE ? ";

        try {
            stmt = conn.prepareStatement(QUERY);
            // The term is wrapped in % on both sides, so it matches anywhere in the name. Any % or
            // _ inside searchString also acts as a LIKE wildcard.
            stmt.setString(1, "%" + searchString + "%");
            stmt.setString(2, "%" + searchString + "%");
            rs = stmt.executeQuery();
            list = new AcVch_DataSetter(rs).getModelList();
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : loadSearch.");
            System.out.println("" + ex);
        } finally {
            closeResources();
        }
        return list;
    }

    /**
     * Binds placeholders in the order ledger id, dateFrom, dateTo, so QUERY must contain exactly
     * three markers in that order.
     */
    private ArrayList<AcVouchers> loadLedger(String QUERY, long drLedger, long dateFrom, long dateTo) {
        try {
            stmt = conn.prepareStatement(QUERY);
            stmt.setLong(1, drLedger);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            list = new AcVch_DataSetter(rs).getModelList();
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : loadSearch.");
            System.out.println("" + ex);
        } finally {
            closeResources();
        }
        return list;
    }

    /**
     * Closes the statement, result set and connection in that order, including the connection
     * opened by the constructor. An exception from any close is printed, and the closes after it
     * do not run.
     */
    private void closeResources() {
        try {
            if (stmt != null) {
                stmt.close();
            }
            if (rs != null) {
                rs.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException ex) {
            System.out.println("Error: " + ex.toString());
        }
    }

}
