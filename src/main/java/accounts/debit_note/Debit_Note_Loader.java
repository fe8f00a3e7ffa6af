/*
 * Reads debit note vouchers from the DEBIT_NOTE view into AcVouchers objects. Each loadPayment
 * overload opens its own connection from Kanexon and runs one prepared query, newest rows first.
 * It hands the result set to addToList, which maps every row, and then closes the statement,
 * result set and connection in finally. Each call overwrites the conn, stmt and rs fields, and
 * addToList also reads from rs, so an instance should serve one call at a time.
 */
package accounts.debit_note;

import accounts.models.AcVouchers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Debit_Note_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    String VIEW_NAME = "DEBIT_NOTE";

    /**
     * Returns at most the 100 rows with the latest LONGDATE, in descending order. An empty view,
     * or a query that fails before any row is mapped, gives an empty list and never null.
     */
    public ArrayList<AcVouchers> loadPayment() {
        ArrayList<AcVouchers> list = new ArrayList<>();
        String query = "SELECT * FROM "+VIEW_NAME+" ORDER BY LONGDATE DESC FETCH FIRST 100 ROWS ONLY ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            // addToList fills the passed list in place. If a row fails to map, the rows added
            // before it are still in list when the catch runs, and they are returned.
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
     * Both bounds are inclusive and there is no row cap. A fromDate greater than toDate, say 500
     * to 100, matches nothing and returns an empty list.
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
     * Walks r from its current position to the end, appends one AcVouchers per row, and returns
     * the same list it was given. A missing column makes its getter throw SQLException, which goes
     * to the caller's catch.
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

            // Payment instrument details, such as mode, instrument number and date, and bank, are
            // copied as stored.
            vch.setMode(rs.getString("MODE"));
            vch.setInstNo(rs.getString("INST_NO"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setBankName(rs.getString("BANK_NAME"));

            // Reference columns describe the bill or document the voucher refers to, including its
            // amount and due date.
            vch.setRefType(rs.getString("REF_TYPE"));
            vch.setRefNo(rs.getString("REF_NO"));
            vch.setRefDate(rs.getString("REF_DATE"));
            vch.setRefAmount(rs.getDouble("REF_AMOUNT"));
            vch.setRefDueDate(rs.getString("REF_DUE_DATE"));

            // Audit columns: creator, creation time, last modifier, modification time and the
            // active flag, copied as stored.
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
