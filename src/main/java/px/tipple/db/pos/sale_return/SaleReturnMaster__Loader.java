/*
 * Reads sale-return voucher masters into InvVoucherMaster lists, filtered by date range, by a
 * search term, by ledger and date range, or by ledger alone. Each public method opens a connection
 * from Kanexon, prepares one of the SQL constants from SaleReturnMaster and binds its parameters.
 * It then passes the result set to getList, which maps each row's voucher, party, delivery, amount
 * and audit columns. Errors are shown in a message dialog and the method returns whatever list it
 * has. The handles live in instance fields that every call overwrites.
 */
package px.tipple.db.pos.sale_return;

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
import px.tipple.db.models.SaleReturnMaster;

public class SaleReturnMaster__Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Binds the start and end bounds as the first and second parameters of the date-wise query;
     * when nothing matches, the list comes back empty.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_SELECT_ALL_DATEWISE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            // All three closes share one try, so if closing the result set throws, the statement
            // and connection closes are skipped. This method closes the result set, then the
            // statement, then the connection.
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }

        return list;
    }

    /**
     * The term is wrapped in % on both sides before binding, so a LIKE comparison in the query
     * finds it anywhere in the field: "RET" becomes "%RET%". A null term becomes the literal text
     * "%null%" through string concatenation.
     */
    public ArrayList<InvVoucherMaster> loadSearchResult(String search) {
        ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_LOAD_SEARCH);
            stmt.setString(1, "%" + search + "%");
            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            // Here the statement and connection are closed before the result set, and one failed
            // close skips the closes after it in the block.
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Parameter order is the ledger id first, then the start and end of the date range.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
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
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * This overload binds only the ledger id, so it returns that ledger's rows from the
     * ledger-only query with no date filter.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId) {
        ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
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
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Appends to the list it was given and returns that same list, so callers keep the rows added
     * before any failure. Every query passed here must return all of these column names; one
     * missing name throws SQLException at that row.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet rs) throws SQLException {
        while (rs.next()) {
            InvVoucherMaster obj = new InvVoucherMaster();
            obj.setId(rs.getLong("ID"));
            obj.setfYear(rs.getString("FYEAR"));
            obj.setVchType(rs.getString("VCH_TYPE"));
            obj.setSlNo(rs.getInt("SL_NO"));
            obj.setPerFix(rs.getString("PREFIX"));
            obj.setVoucherNo(rs.getString("VOUCHER_NO"));
            obj.setLongDate(rs.getLong("LONGDATE"));
            obj.setLedgerId(rs.getLong("LEDGER_ID"));
            obj.setLedgerName(rs.getString("LEDGER_NAME"));
            obj.setOrderNo(rs.getString("ORDER_NO"));
            obj.setOrderDate(rs.getString("ORDER_DATE"));
            obj.setName(rs.getString("NAME"));
            obj.setAddress(rs.getString("ADDRESS"));
            obj.setPhoneNo(rs.getString("PHONE_NO"));
            obj.setBillNo(rs.getString("BILL_NO"));
            obj.setBillDate(rs.getString("BILL_DATE"));

            // CONVERTED and WEIGHT are read as text and PKT as an int, so a NULL PKT becomes 0.
            obj.setConvered(rs.getString("CONVERTED"));
            obj.setWeight(rs.getString("WEIGHT"));
            obj.setPkt(rs.getInt("PKT"));

            obj.setDeliveryMode(rs.getString("DELIVERY_MODE"));
            obj.setDeliveryAdderss(rs.getString("DELIVERY_ADDRESS"));
            obj.setDeliveryNote(rs.getString("DELIVERY_NOTE"));

            obj.setOtherNote(rs.getString("OTHER_NOTE"));
            obj.setTotalAmountBilled(rs.getDouble("TOTAL_AMOUNT_BILLED"));
            obj.setTotalAmountShipped(rs.getDouble("TOTAL_AMOUNT_SHIPPED"));
            obj.setTotalAmountUnbilled(rs.getDouble("TOTAL_AMOUNT_UNBILLED"));
            obj.setItemTotal(rs.getDouble("ITEM_TOTAL"));
            obj.setDiscountPercentage(rs.getDouble("DISCOUNT_PERCENTAGE"));
            obj.setDiscountAmount(rs.getDouble("DISCOUNT_AMOUNT"));
            obj.setAmountAfterDiscount(rs.getDouble("AMOUNT_AFTER_DISCOUNT"));
            obj.setOtherCharge(rs.getString("OTHER_CHARGE"));
            obj.setChargedAmount(rs.getDouble("CHARGED_AMOUNT"));
            obj.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
            obj.setAdjustment(rs.getDouble("ADJUSTMENT"));
            obj.setRoundOff(rs.getDouble("ROUND_OFF"));
            obj.setGrandTotal(rs.getDouble("GRAND_TOTAL"));

            // CREATE_ON and MODIFY_ON are read as long values, like LONGDATE, while ORDER_DATE and
            // BILL_DATE are read as text.
            obj.setCreateOn(rs.getLong("CREATE_ON"));
            obj.setCreateBy(rs.getString("CREATE_BY"));

            obj.setModifyOn(rs.getLong("MODIFY_ON"));
            obj.setMOdifyBy(rs.getString("MODIFY_BY"));
            obj.setIsActive(rs.getString("IS_ACTIVE"));
            list.add(obj);
        }
        return list;
    }

}
