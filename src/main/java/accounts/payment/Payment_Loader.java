/*
 * Loads PAYMENT rows into AcVouchers objects. One overload returns the 100 latest rows by
 * LONGDATE, and the other returns every row in an inclusive date range, newest first. Each
 * overload opens its own connection, runs a prepared statement, hands the result set to addToList,
 * and closes the statement, result set and connection in finally. On an SQLException the class
 * name, method name and exception are printed and the list is returned as it stands. Because
 * addToList adds to the caller's list in place, rows read before a failure stay in the returned
 * list.
 */
package accounts.payment;

import accounts.models.AcVouchers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Payment_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    String VIEW_NAME = "PAYMENT";

    public Payment_Loader() {

    }

    public ArrayList<AcVouchers> loadPayment() {
        ArrayList<AcVouchers> list = new ArrayList<>();
        // Sorting is by LONGDATE only, so rows sharing a date come back in an order the database
        // chooses.
        String query = "SELECT * FROM " + VIEW_NAME + " ORDER BY LONGDATE DESC FETCH FIRST 100 ROWS ONLY ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            // addToList returns the same list it was given, so the reassignment does not change
            // which object is returned.
            list = addToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : loadPayment.");
            System.out.println("" + ex);
        } finally {
            try {
                // The handles are closed in order: statement, then result set, then connection,
                // each only if it was opened.
                if (stmt != null) {
                    stmt.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) conn.close();
            } catch (SQLException sex) {
            }
        }
        return list;
    }

    public ArrayList<AcVouchers> loadPayment(long fromDate, long toDate) {
        ArrayList<AcVouchers> list = new ArrayList<>();
        // Both bounds are inclusive. There is no row cap here, unlike the no-argument overload.
        String query = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE>= ? AND LONGDATE <=? ORDER BY LONGDATE DESC ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, fromDate);
            stmt.setLong(2, toDate);
            rs = stmt.executeQuery();
            list = addToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : loadPayment.");
            System.out.println("" + ex);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) conn.close();
            } catch (SQLException sex) {
            }
        }
        return list;
    }

    /**
     * Most columns are read through the rs field rather than through the parameter r, so callers
     * must pass that same rs, as both overloads do. Each call to next advances the cursor by one
     * row and adds one voucher, and an empty result leaves the list unchanged.
     */
    private ArrayList<AcVouchers> addToList(ArrayList<AcVouchers> list, ResultSet r) throws SQLException {
        while (r.next()) {
            AcVouchers vch = new AcVouchers();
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
            // From here on the audit columns are read through the parameter r.
            vch.setCreateBy(r.getString("CREATE_BY"));
            vch.setCreateOn(r.getLong("CREATE_ON"));
            vch.setModifyBy(r.getString("MODIFY_BY"));
            vch.setModifyOn(r.getLong("MODIFY_ON"));
            vch.setIsActive(r.getString("IS_ACTIVE"));
            // add to list
            list.add(vch);
        }
        return list;
    }
}
