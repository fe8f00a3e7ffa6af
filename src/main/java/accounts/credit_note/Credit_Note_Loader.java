/*
 * Loads credit-note rows from the CREDIT_NOTE view as AcVouchers lists, newest LONGDATE first,
 * either capped at 100 rows or limited to an inclusive date range. Each public method opens a
 * fresh Kanexon connection, prepares and runs its query, and hands the cursor to addToList for
 * mapping. It then closes the statement, result set and connection in finally. These three live in
 * instance fields shared between calls. On a SQLException the error is printed and the list is
 * returned as it stands.
 */
package accounts.credit_note;

import accounts.models.AcVouchers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Credit_Note_Loader  {

    /**
     * Shared per-call JDBC state: each load method overwrites these before use and closes them
     * when done.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    String VIEW_NAME = "CREDIT_NOTE";

    public ArrayList<AcVouchers> loadPayment() {

        ArrayList<AcVouchers> list = new ArrayList<>();

        // FETCH FIRST 100 ROWS ONLY applies after the ORDER BY, so the list holds at most the 100
        // latest rows by LONGDATE. Ties at the cutoff are settled by the database.
        String query = "SELECT * FROM " + VIEW_NAME + " ORDER BY LONGDATE DESC FETCH FIRST 100 ROWS ONLY ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            // addToList appends into the very list passed in. If mapping throws partway, the rows
            // mapped before the failure stay in list and are returned.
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
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Range is inclusive on both ends and has no row cap, unlike the no-argument overload.
     */
    public ArrayList<AcVouchers> loadPayment(long fromDate, long toDate) {
        ArrayList<AcVouchers> list = new ArrayList<>();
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
                if (stmt != null) stmt.close();
                if (rs != null) rs.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Advances r until it is exhausted, building one AcVouchers per row and appending it to list,
     * which it also returns. Most getters read the field rs rather than r; both callers pass rs,
     * so they are the same cursor. Any missing column throws SQLException out to the caller's
     * catch.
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
            // For SQL NULL, getDouble and getLong yield 0 rather than failing.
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
            // Audit columns are read through the parameter r, which here is the same cursor as rs.
            vch.setCreateBy(r.getString("CREATE_BY"));
            vch.setCreateOn(r.getLong("CREATE_ON"));
            vch.setModifyBy(r.getString("MODIFY_BY"));
            vch.setModifyOn(r.getLong("MODIFY_ON"));
            vch.setIsActive(r.getString("IS_ACTIVE"));
            list.add(vch);
        }
        return list;
    }
}
