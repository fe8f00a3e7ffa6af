/*
 * Reads journal vouchers from the JOURNAL view into AcVouchers objects. Each loadPayment overload
 * takes its own connection from Kanexon and runs one prepared query ordered by LONGDATE
 * descending. It passes the result set to addToList, which converts each row, and then closes the
 * statement, result set and connection in finally. The conn, stmt and rs fields are rewritten on
 * every call, and addToList reads through rs, so one instance should run one load at a time.
 */
package accounts.journal;

import accounts.models.AcVouchers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Journal_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    String VIEW_NAME = "JOURNAL";

    /**
     * Returns the newest 100 journal rows at most, latest LONGDATE first. The list starts empty
     * and is returned even if the query fails, so callers never get null.
     */
    public ArrayList<AcVouchers> loadPayment() {
        ArrayList<AcVouchers> list = new ArrayList<>();
        String query = "SELECT * FROM "+VIEW_NAME+" ORDER BY LONGDATE DESC FETCH FIRST 100 ROWS ONLY ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            // The rows are appended to the same list object. If mapping stops partway with
            // SQLException, the rows already added survive and are returned after the catch prints
            // the error.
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
            } catch (SQLException e) {
            }
        }
        return list;
    }

    /**
     * fromDate and toDate are both included and all matching rows are returned without a limit. A
     * reversed range, say 900 to 300, simply yields an empty list.
     */
    public ArrayList<AcVouchers> loadPayment(long fromDate, long toDate) {
        ArrayList<AcVouchers> list = new ArrayList<>();
        String query = "SELECT * FROM "+VIEW_NAME+" WHERE LONGDATE>= ? AND LONGDATE <=? ORDER BY LONGDATE DESC ";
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
            } catch (SQLException e) {
            }
        }
        return list;
    }

    /**
     * Advances r until it is exhausted, builds one AcVouchers per row, and returns the list it
     * received. A column absent from the view makes the getter throw SQLException, which the
     * calling method catches.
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

            // Payment instrument fields, such as mode, instrument number and date, and bank, are
            // taken as stored.
            vch.setMode(rs.getString("MODE"));
            vch.setInstNo(rs.getString("INST_NO"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setBankName(rs.getString("BANK_NAME"));

            // Reference fields record the referenced document's type, number, date, amount and due
            // date.
            vch.setRefType(rs.getString("REF_TYPE"));
            vch.setRefNo(rs.getString("REF_NO"));
            vch.setRefDate(rs.getString("REF_DATE"));
            vch.setRefAmount(rs.getDouble("REF_AMOUNT"));
            vch.setRefDueDate(rs.getString("REF_DUE_DATE"));

            // Audit fields: who created and last modified the row, when, and the active flag as
            // stored.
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
