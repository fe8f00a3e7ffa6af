/*
 * Loads sale voucher headers from the database into InvVoucherMaster objects for callers that
 * filter by godown, category, ledger, date range or search text. Each public load method opens its
 * own connection through Kanexon, prepares one query constant from SaleMaster, binds its arguments
 * by position, and passes the result set to one of two private mappers. getList reads the common
 * columns, and getListTaxSummary reads those and the PAN number column too. The connection,
 * statement and result set live in instance fields that every call reassigns and closes in its
 * finally block. On an SQLException the method reports it and returns whatever rows were mapped,
 * which may be none.
 */
package px.tipple.db.pos.sale;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.SaleMaster;

public class SaleMaster__Loader {

    /**
     * Every load method reassigns these handles, so after a call they refer to that call's
     * objects. Two calls running at once on one instance would overwrite each other's handles.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * The godown id goes to the query's only placeholder. Errors go to standard output rather than
     * a dialog, so a failure here shows nothing to the user and yields an empty or partial list.
     */
    public ArrayList<InvVoucherMaster> loadLatest(long goDownId) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SELECT_ALL_BY_GODOWN);
            stmt.setLong(1, goDownId);
            rs = stmt.executeQuery();
            // getList appends to the list passed in and returns that same object. If mapping fails
            // on a later row, the rows already added stay in list and are returned.
            list = getList(list, rs);

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());

        } finally {
            // Each handle is closed only if it was assigned. A SQLException while closing is
            // discarded, so the method still reaches the return with the mapped list.
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    /**
     * Runs the PAN-number query with no parameters and maps it through getListTaxSummary. That
     * query must therefore return PAN_IT_NO as well as every column getList reads.
     */
    public ArrayList<InvVoucherMaster> loadLatestWithPanNo() {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SELECT_ALL_WITH_PAN_NO);
            rs = stmt.executeQuery();
            list = getListTaxSummary(list, rs);

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());

        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    /**
     * Java picks this overload by the third argument's type: a String category selects the
     * category query. The category is bound first, then the from and to longs.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo, String Category) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SELECT_BY_CATEGORY);
            stmt.setString(1, Category);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            // Unlike the two loaders above, a failure here opens a modal message dialog with no
            // parent window. The method returns the empty or partial list only after the user
            // dismisses it.
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    /**
     * Takes the same date bounds as the category overload, but a long third argument selects the
     * godown query. The godown id fills the first placeholder.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo, long godownId) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SELECT_ALL_DATEWISE_BY_GODOWN);
            stmt.setLong(1, godownId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    /**
     * Binds only the two date bounds and maps with getListTaxSummary, so each returned voucher
     * also carries a PAN number.
     */
    public ArrayList<InvVoucherMaster> loadByDateWithPanNo(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SELECT_ALL_DATEWISE_PAN_NO);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            list = getListTaxSummary(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    /**
     * Argument order follows the placeholder order: ledger id first, then dateFrom and dateTo.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    /**
     * Despite the shared name, this overload binds only the ledger id and runs a query with no
     * date placeholders.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    public ArrayList<InvVoucherMaster> loadSearchResult(String str) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleMaster.QUERY_LOAD_SEARCH);
            // Wraps the text in % characters, so input ab12 is bound as %ab12%. A null str becomes
            // %null% through string concatenation.
            stmt.setString(1, "%" + str + "%");
            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    /**
     * Maps each remaining row of r, reading columns by label, to a new InvVoucherMaster appended
     * to list. Reading a label the query does not return throws SQLException, which ends the loop
     * with earlier rows already in list.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet r) throws SQLException {

        while (r.next()) {
            InvVoucherMaster master = new InvVoucherMaster();
            master.setId(r.getLong("ID"));
            master.setfYear(r.getString("FYEAR"));
            master.setVchType(r.getString("VCH_TYPE"));
            master.setSlNo(r.getInt("SL_NO"));
            master.setCategory(r.getString("CATEGORY"));
            master.setGoDown_id(r.getLong("GODOWN_ID"));
            master.setPerFix(r.getString("PREFIX"));
            master.setVoucherNo(r.getString("VOUCHER_NO"));
            // The voucher date is read as a long, the same type the date loaders bind for their
            // from and to bounds.
            master.setLongDate(r.getLong("LONGDATE"));
            master.setLedgerId(r.getLong("LEDGER_ID"));
            master.setLedgerName(r.getString("LEDGER_NAME"));
            master.setOrderNo(r.getString("ORDER_NO"));
            master.setOrderDate(r.getString("ORDER_DATE"));
            master.setName(r.getString("NAME"));
            master.setAddress(r.getString("ADDRESS"));
            master.setPhoneNo(r.getString("PHONE_NO"));
            master.setBillNo(r.getString("BILL_NO"));
            master.setBillDate(r.getString("BILL_DATE"));
            master.setConvered(r.getString("CONVERTED"));
            master.setWeight(r.getString("WEIGHT"));
            master.setPkt(r.getInt("PKT"));
            master.setDeliveryMode(r.getString("DELIVERY_MODE"));
            master.setDeliveryAdderss(r.getString("DELIVERY_ADDRESS"));
            master.setDeliveryNote(r.getString("DELIVERY_NOTE"));
            master.setOtherNote(r.getString("OTHER_NOTE"));
            // getDouble, getLong and getInt return 0 for SQL NULL, so a missing amount here cannot
            // be told apart from zero.
            master.setTotalAmountBilled(r.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(r.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(r.getDouble("TOTAL_AMOUNT_UNBILLED"));
            master.setItemTotal(r.getDouble("ITEM_TOTAL"));
            master.setDiscountPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(r.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));
            master.setOtherCharge(r.getString("OTHER_CHARGE"));
            master.setChargedAmount(r.getDouble("CHARGED_AMOUNT"));
            master.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            master.setAdjustment(r.getDouble("ADJUSTMENT"));
            master.setRoundOff(r.getDouble("ROUND_OFF"));
            master.setGrandTotal(r.getDouble("GRAND_TOTAL"));
            master.setCreateOn(r.getLong("CREATE_ON"));
            master.setCreateBy(r.getString("CREATE_BY"));
            master.setModifyOn(r.getLong("MODIFY_ON"));
            master.setMOdifyBy(r.getString("MODIFY_BY"));
            master.setIsActive(r.getString("IS_ACTIVE"));
            master.setAdvLevy(r.getDouble("ADV_LEVY"));
            master.setFees(r.getDouble("FEES"));
            master.setVat(r.getDouble("VAT"));
            master.setTcs(r.getDouble("TCS"));
            master.setTotalTax(r.getDouble("TOTAL_TAX"));
            master.setTotalTax(r.getDouble("TOTAL_TAX"));
            list.add(master);
        }
        return list;
    }

    /**
     * Performs the same mapping as getList plus PAN_IT_NO, so it suits only the PAN queries. Given
     * a result set without that column, it throws on the first row after reading the other fields,
     * before that row is added.
     */
    private ArrayList<InvVoucherMaster> getListTaxSummary(ArrayList<InvVoucherMaster> list, ResultSet r) throws SQLException {

        while (r.next()) {
            InvVoucherMaster master = new InvVoucherMaster();
            master.setId(r.getLong("ID"));
            master.setfYear(r.getString("FYEAR"));
            master.setVchType(r.getString("VCH_TYPE"));
            master.setSlNo(r.getInt("SL_NO"));
            master.setCategory(r.getString("CATEGORY"));
            master.setGoDown_id(r.getLong("GODOWN_ID"));
            master.setPerFix(r.getString("PREFIX"));
            master.setVoucherNo(r.getString("VOUCHER_NO"));
            master.setLongDate(r.getLong("LONGDATE"));
            master.setLedgerId(r.getLong("LEDGER_ID"));
            master.setLedgerName(r.getString("LEDGER_NAME"));
            master.setOrderNo(r.getString("ORDER_NO"));
            master.setOrderDate(r.getString("ORDER_DATE"));
            master.setName(r.getString("NAME"));
            master.setAddress(r.getString("ADDRESS"));
            master.setPhoneNo(r.getString("PHONE_NO"));
            master.setBillNo(r.getString("BILL_NO"));
            master.setBillDate(r.getString("BILL_DATE"));
            master.setConvered(r.getString("CONVERTED"));
            master.setWeight(r.getString("WEIGHT"));
            master.setPkt(r.getInt("PKT"));
            master.setDeliveryMode(r.getString("DELIVERY_MODE"));
            master.setDeliveryAdderss(r.getString("DELIVERY_ADDRESS"));
            master.setDeliveryNote(r.getString("DELIVERY_NOTE"));
            master.setOtherNote(r.getString("OTHER_NOTE"));
            master.setTotalAmountBilled(r.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(r.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(r.getDouble("TOTAL_AMOUNT_UNBILLED"));
            master.setItemTotal(r.getDouble("ITEM_TOTAL"));
            master.setDiscountPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(r.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));
            master.setOtherCharge(r.getString("OTHER_CHARGE"));
            master.setChargedAmount(r.getDouble("CHARGED_AMOUNT"));
            master.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            master.setAdjustment(r.getDouble("ADJUSTMENT"));
            master.setRoundOff(r.getDouble("ROUND_OFF"));
            master.setGrandTotal(r.getDouble("GRAND_TOTAL"));
            master.setCreateOn(r.getLong("CREATE_ON"));
            master.setCreateBy(r.getString("CREATE_BY"));
            master.setModifyOn(r.getLong("MODIFY_ON"));
            master.setMOdifyBy(r.getString("MODIFY_BY"));
            master.setIsActive(r.getString("IS_ACTIVE"));
            master.setAdvLevy(r.getDouble("ADV_LEVY"));
            master.setFees(r.getDouble("FEES"));
            master.setVat(r.getDouble("VAT"));
            master.setTcs(r.getDouble("TCS"));
            master.setTotalTax(r.getDouble("TOTAL_TAX"));
            master.setPanNo(r.getString("PAN_IT_NO"));

            list.add(master);
        }
        return list;
    }
}
