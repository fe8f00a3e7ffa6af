/*
 * Reads one row of AC_VOUCHER by primary key into an AcVouchers model. getAccountVoucher opens a
 * connection from Kanexon, runs a parameterised SELECT, and hands the result set to setModel,
 * which copies the columns onto the model. The connection, statement and result set are kept in
 * instance fields, and each call overwrites them. A missing row or an SQLException both give back
 * a model that is still empty.
 */
package accounts.account_voucher;

import accounts.models.AcVouchers;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Account_Voucher_Loader {

    /**
     * Holds the handles of the latest call only; md and stmtt are declared but not assigned here.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /*
     * get Account Voucher by its id
     *
     */
    // getting accountvoucher by id
    public AcVouchers getAccountVoucher(long id) {
        // Made before the query so the caller gets an object back even if the row is absent or the
        // query fails.
        AcVouchers vch = new AcVouchers();
        String Q = "SELECT * FROM AC_VOUCHER WHERE ID = ? ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Q);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            // setModel advances the cursor itself, so no next() call is made here.
            vch = this.setModel(vch, rs);
        } catch (SQLException ex) {
            // The error is only printed, and the method still returns vch as it stood before the
            // failure.
            System.out.println("AC_VOUCHER CANNOT BE LOADED : " + ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return vch;
    }

    private AcVouchers setModel(AcVouchers vch, ResultSet r) throws SQLException {
        // Only the first row is read; ID is the key, so at most one row should match.
        if (r.next()) {
            // These reads use the rs field rather than the parameter r; both point to the same
            // result set when called from getAccountVoucher.
            vch.setId(rs.getLong("ID"));
            vch.setLogdate(rs.getLong("LONGDATE"));
            vch.setPrefix(rs.getString("PREFIX"));
            vch.setFyear(rs.getString("FYEAR"));
            vch.setNum(rs.getInt("NUM"));
            vch.setVoucherNo(rs.getString("VCH_NO"));
            vch.setVoucherType(rs.getString("VCH_TYPE"));
            vch.setDr_ledgerId(rs.getLong("DR_LEDGER_ID"));
            vch.setCrLedgerId(rs.getLong("CR_LEDGER_ID"));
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
            // From here on the reads go through the parameter r.
            vch.setCreateBy(r.getString("CREATE_BY"));
            vch.setCreateOn(r.getLong("CREATE_ON"));
            vch.setModifyBy(r.getString("MODIFY_BY"));
            vch.setModifyOn(r.getLong("MODIFY_ON"));
            vch.setIsActive(r.getString("IS_ACTIVE"));
        }
        return vch;
    }
}
