/*
 * Writes AC_VOUCHER rows and works out the next voucher number. insert, update and delete each
 * open their own connection from Kanexon, turn off auto-commit, bind values by position into a
 * statement text kept on AcVouchers, run it, and commit. Each write runs in its own transaction.
 * An SQLException is printed rather than thrown, so callers learn of failure only from the return
 * value: 0 from insert, false from update and delete. getMaxNum uses DbLoader instead of a raw
 * connection.
 */
package accounts.account_voucher;

import accounts.models.AcVouchers;

import app.db.query.DbLoader;

import conf.Application;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Account_Voucher_Save {

    /**
     * Shared by all methods and reassigned on each call, so one instance should run one call at a
     * time.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /*
     * Insert an account voucher, returns the generated id
     *
     */
    // inserting account voucher
    public long insert(AcVouchers vch) {
        // Stays 0 when the insert fails or no key comes back, so 0 means failure to callers.
        long genId = 0;
        try {
            conn = new Kanexon().db();
            // Auto-commit is off, so the row becomes permanent only at the commit after
            // executeUpdate.
            conn.setAutoCommit(false);
            // RETURN_GENERATED_KEYS lets the new ID be read back after the insert.
            stmt = conn.prepareStatement(AcVouchers.QUERY_INSERT, Statement.RETURN_GENERATED_KEYS);
            // Indexes 1 to 24 must match the placeholder order in AcVouchers.QUERY_INSERT. ID is
            // not bound because the database supplies it.
            stmt.setLong(1, vch.getLogdate());
            stmt.setString(2, vch.getPrefix());
            stmt.setString(3, vch.getFyear());
            stmt.setLong(4, vch.getNum());
            stmt.setString(5, vch.getVoucherNo());
            stmt.setString(6, vch.getVoucherType());
            stmt.setLong(7, vch.getDr_ledgerId());
            stmt.setLong(8, vch.getCrLedgerId());
            stmt.setString(9, vch.getParticulars());
            stmt.setDouble(10, vch.getAmount());
            stmt.setString(11, vch.getMode());
            stmt.setString(12, vch.getInstNo());
            stmt.setString(13, vch.getInstDate());
            stmt.setString(14, vch.getBankName());
            stmt.setString(15, vch.getRefType());
            stmt.setString(16, vch.getRefNo());
            stmt.setString(17, vch.getRefDate());
            stmt.setDouble(18, vch.getRefAmount());
            stmt.setString(19, vch.getRefDueDate());
            // CREATE_ON is bound before CREATE_BY, following the placeholder order rather than the
            // column order used by the loader.
            stmt.setLong(20, vch.getCreateOn());
            stmt.setString(21, vch.getCreateBy());
            stmt.setString(22, vch.getModifyBy());
            stmt.setLong(23, vch.getModifyOn());
            stmt.setString(24, vch.getIsActive());
            stmt.executeUpdate();
            conn.commit();
            // The first column of the generated keys is taken as the new voucher ID.
            rs = stmt.getGeneratedKeys();
            if (rs.next()) {
                genId = rs.getLong(1);
            }
        } catch (SQLException ex) {
            System.out.println("AC_VOUCHER CANNOT BE INSERTED" + ex.toString());
        } finally {
            try {
                // If connect or prepare failed, stmt or conn is null, so each is closed only when
                // set.
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                    conn.setAutoCommit(true);
                }
            } catch (SQLException e) {
            }
        }
        return genId;
    }

    /*
     ~ next voucher number: highest NUM in AC_VOUCHER
     ~ for the current fiscal year and the given
     ~ voucher type, plus one
     */
    public int getMaxNum(String VoucherType) {
        // Example: if the highest NUM for the current fiscal year and type "PAYMENT" is 41, the
        // method returns 42. Numbering restarts for each fiscal year and voucher type.
        int number = 0;
        String Q = "SELECT MAX(NUM) FROM AC_VOUCHER WHERE FYEAR = ? AND VCH_TYPE = ? ";
        DbLoader loader = new DbLoader();
        loader.setQuery(Q);
        // The fiscal year comes from the global Application setting, not from a parameter, so the
        // parameters bind in the order FYEAR, then VCH_TYPE.
        loader.bindParam(Application.FISCAL_YEAR);
        loader.bindParam(VoucherType);
        number = loader.getIntValue(1);
        return number + 1;
    }

    /*
     * Update an account voucher
     *
     */
    // updating account voucher
    public boolean update(AcVouchers vch) {
        // Becomes true only after the commit succeeds.
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // Prefix, fiscal year, number and the create and active fields are not bound, so an
            // update leaves them as stored.
            stmt = conn.prepareStatement(AcVouchers.QUERY_UPDATE);
            stmt.setLong(1, vch.getLogdate());
            stmt.setString(2, vch.getVoucherNo());
            stmt.setString(3, vch.getVoucherType());
            stmt.setLong(4, vch.getDr_ledgerId());
            stmt.setLong(5, vch.getCrLedgerId());
            stmt.setString(6, vch.getParticulars());
            stmt.setDouble(7, vch.getAmount());
            stmt.setString(8, vch.getMode());
            stmt.setString(9, vch.getInstNo());
            stmt.setString(10, vch.getInstDate());
            stmt.setString(11, vch.getBankName());
            stmt.setString(12, vch.getRefType());
            stmt.setString(13, vch.getRefNo());
            stmt.setString(14, vch.getRefDate());
            stmt.setDouble(15, vch.getRefAmount());
            stmt.setString(16, vch.getRefDueDate());
            stmt.setString(17, vch.getModifyBy());
            stmt.setLong(18, vch.getModifyOn());
            // The voucher ID goes last, as the key of the row to change.
            stmt.setLong(19, vch.getId());
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("AC_VOUCHER CANNOT BE UPDATED " + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                    conn.setAutoCommit(true);
                }
            } catch (SQLException e) {
            }
        }
        return ok;
    }

    /*
     * Delete (marks the voucher "NO" with the current user and time)
     *
     */
    // deleting account voucher
    public boolean delete(long id) {
        // Becomes true only after the commit succeeds, whether or not a row matched the id.
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(AcVouchers.QUERY_DELETE);
            // Positions are the flag NO, the current user from Application, the current time in
            // epoch milliseconds, then the voucher ID.
            stmt.setString(1, "NO");
            stmt.setString(2, Application.USERNAME);
            stmt.setLong(3, System.currentTimeMillis());
            stmt.setLong(4, id);
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("AC_VOUCHER CANNOT BE UPDATED " + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                    conn.setAutoCommit(true);
                }
            } catch (SQLException e) {
            }
        }
        return ok;
    }
}
