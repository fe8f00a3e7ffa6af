/*
 * Loads purchase order master rows as InvVoucherMaster objects under four filters: a date range, a
 * text search, a ledger plus a date range, and a ledger alone. Each public method opens a new
 * connection through Kanexon and prepares one of the PurchaseOrderMaster query constants. It binds
 * the parameters in the order that query's placeholders expect, then hands the result set to
 * getList, which maps every column onto the model. All four methods share the connection,
 * statement and result set held in instance fields, so calls on one instance must not overlap. SQL
 * errors are shown in a dialog and yield an empty or partly filled list rather than being thrown.
 */
package px.tipple.db.pos.purchase_order;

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
import px.tipple.db.models.PurchaseOrderMaster;

public class Purchase_Order_Master_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Binds dateFrom to the first placeholder and dateTo to the second. Rows read before a failure
     * stay in the returned list, since getList adds to that same list object.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SELECT_ALL_DATEWISE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();
            list = getList(list, rs);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                // A failed connect can leave stmt, conn or rs null, so each close is guarded.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Returns an empty list when nothing matches or when the query fails before any row is read.
     */
    public ArrayList<InvVoucherMaster> loadSearchResult(String str) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_LOAD_SEARCH);
            // The search text is bound with % added on both sides, so "ab" is bound as "%ab%".
            // Through string concatenation, a null argument is bound as "%null%".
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
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * The query fixes the parameter order: ledgerId goes to the first placeholder, dateFrom to the
     * second and dateTo to the third. All three are longs, so swapping them filters on the wrong
     * values without raising any error.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();

        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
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
     * Although it shares its name with the three-argument method, this overload binds only the
     * ledger id and applies no date filter. It returns every row the ledger query selects.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();

        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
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
     * Copies every column of the current row into a new InvVoucherMaster and appends it to the
     * given list. Each named column must be present in the query's result, or the getter throws
     * SQLException. That exception ends the loop and leaves the earlier rows in the list. Numeric
     * columns that are SQL NULL read as 0, and string columns read as null.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet r) throws SQLException {

        while (r.next()) {
            InvVoucherMaster m = new InvVoucherMaster();

            m.setId(r.getLong("ID"));
            m.setfYear(r.getString("FYEAR"));
            m.setVchType(r.getString("VCH_TYPE"));
            m.setSlNo(r.getInt("SL_NO"));
            m.setPerFix(r.getString("PREFIX"));
            m.setVoucherNo(r.getString("VOUCHER_NO"));
            m.setLongDate(r.getLong("LONGDATE"));
            m.setLedgerId(r.getLong("LEDGER_ID"));
            m.setLedgerName(r.getString("LEDGER_NAME"));
            m.setOrderNo(r.getString("ORDER_NO"));
            m.setOrderDate(r.getString("ORDER_DATE"));
            m.setName(r.getString("NAME"));
            m.setAddress(r.getString("ADDRESS"));
            m.setPhoneNo(r.getString("PHONE_NO"));
            m.setBillNo(r.getString("BILL_NO"));
            m.setBillDate(r.getString("BILL_DATE"));
            m.setConvered(r.getString("CONVERTED"));
            m.setWeight(r.getString("WEIGHT"));
            m.setPkt(r.getInt("PKT"));
            m.setDeliveryMode(r.getString("DELIVERY_MODE"));
            m.setDeliveryAdderss(r.getString("DELIVERY_ADDRESS"));
            m.setDeliveryNote(r.getString("DELIVERY_NOTE"));
            m.setOtherNote(r.getString("OTHER_NOTE"));
            m.setTotalAmountBilled(r.getDouble("TOTAL_AMOUNT_BILLED"));
            m.setTotalAmountShipped(r.getDouble("TOTAL_AMOUNT_SHIPPED"));
            m.setTotalAmountUnbilled(r.getDouble("TOTAL_AMOUNT_UNBILLED"));
            m.setItemTotal(r.getDouble("ITEM_TOTAL"));
            m.setProductTotal(r.getDouble("PRODUCT_TOTAL"));
            m.setDiscountPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));
            m.setDiscountAmount(r.getDouble("DISCOUNT_AMOUNT"));
            m.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));
            m.setOtherCharge(r.getString("OTHER_CHARGE"));
            m.setChargedAmount(r.getDouble("CHARGED_AMOUNT"));
            m.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            m.setAdjustment(r.getDouble("ADJUSTMENT"));
            m.setRoundOff(r.getDouble("ROUND_OFF"));
            m.setGrandTotal(r.getDouble("GRAND_TOTAL"));
            m.setAdvLevy(r.getDouble("ADV_LEVY"));
            m.setFees(r.getDouble("FEES"));
            m.setVat(r.getDouble("VAT"));
            m.setTcs(r.getDouble("TCS"));
            m.setTotalTax(r.getDouble("TOTAL_TAX"));
            m.setCreateOn(r.getLong("CREATE_ON"));
            m.setCreateBy(r.getString("CREATE_BY"));
            m.setModifyOn(r.getLong("MODIFY_ON"));
            m.setMOdifyBy(r.getString("MODIFY_BY"));
            m.setIsActive(r.getString("IS_ACTIVE"));

            list.add(m);
        }

        return list;
    }

}
