/*
 * Loads purchase voucher headers from VIEW_PURCHASE_MASTER into InvVoucherMaster objects. Each
 * public loader gets a connection from Kanexon and runs one prepared query with its own filter and
 * ordering. It then passes the result set to getList, which maps each row into a new object and
 * appends it. The connection, statement and result set sit in instance fields that every call
 * overwrites and closes in its finally block. On an SQLException a loader reports the error and
 * returns the list it holds, which is either empty or has the rows mapped before the failure.
 */
package px.tipple.db.pos.purchase;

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

public class Purchase_Master_Loader {

    /**
     * All loaders share these fields: each call overwrites conn, stmt and rs and closes them
     * before it returns.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public Purchase_Master_Loader() {
    }

    /**
     * Returns the newest vouchers by ID, capped at 1000 rows; with 1500 rows in the view, only the
     * 1000 highest IDs come back, highest first.
     */
    public ArrayList<InvVoucherMaster> loadLatest() {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT * FROM VIEW_PURCHASE_MASTER ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ");

            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
            // Unlike the other loaders, this one only prints the failure to standard output, so no
            // dialog appears and the caller gets an empty or partial list.
            System.out.println("Cannot load latest sales. " + ex.toString());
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
     * Both bounds are inclusive and are compared with LONGDATE as raw long values; if dateFrom is
     * greater than dateTo, no row can match and the list comes back empty. Rows are ordered by
     * descending ID, with no row cap.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();

            stmt = conn.prepareStatement("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC");

            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
            // The dialog is modal, so the method returns its list only after the user dismisses
            // it.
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
    
        public ArrayList<InvVoucherMaster> loadSearchResult(String search) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();

            stmt = conn.prepareStatement("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC");

            // The term is wrapped in % on both sides, so search "ram" becomes "%ram%" and matches
            // any LEDGER_NAME containing ram. Any % or _ in the input also acts as a LIKE
            // wildcard, and a null search turns into the text "%null%".
            stmt.setString(1, "%" + search + "%");

            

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
     * Restricts results to one LEDGER_ID and an inclusive LONGDATE range; the parentheses only
     * group the date bounds, which AND would combine the same way without them.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();

            stmt = conn.prepareStatement("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC");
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
     * This overload takes only the ledger: it applies no date bounds and orders by LONGDATE
     * instead of ID, so it returns every voucher for that ledger, latest date first.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();

            stmt = conn.prepareStatement("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC");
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
     * Maps each remaining row of r into a new InvVoucherMaster, appends it to the passed list and
     * returns that same list. A column name missing from the view makes its getter throw
     * SQLException, which ends the loop with the earlier rows already in the list.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet r) throws SQLException {
        while (r.next()) {
            InvVoucherMaster master = new InvVoucherMaster();

            // JDBC getLong, getInt and getDouble return 0 for SQL NULL, so a missing numeric value
            // reads as zero, while getString returns null.
            master.setId(r.getLong("ID"));
            master.setfYear(r.getString("FYEAR"));
            master.setVchType(r.getString("VCH_TYPE"));
            master.setSlNo(r.getInt("SL_NO"));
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
            master.setProductTotal(r.getDouble("PRODUCT_TOTAL"));

            master.setDiscountPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(r.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));

            master.setOtherCharge(r.getString("OTHER_CHARGE"));
            master.setChargedAmount(r.getDouble("CHARGED_AMOUNT"));
            master.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            master.setAdjustment(r.getDouble("ADJUSTMENT"));
            master.setRoundOff(r.getDouble("ROUND_OFF"));

            master.setGrandTotal(r.getDouble("GRAND_TOTAL"));

            master.setAdvLevy(r.getDouble("ADV_LEVY"));
            master.setFees(r.getDouble("FEES"));
            master.setVat(r.getDouble("VAT"));
            master.setTcs(r.getDouble("TCS"));

            master.setCreateOn(r.getLong("CREATE_ON"));
            master.setCreateBy(r.getString("CREATE_BY"));
            master.setModifyOn(r.getLong("MODIFY_ON"));
            master.setMOdifyBy(r.getString("MODIFY_BY"));
            master.setIsActive(r.getString("IS_ACTIVE"));

            list.add(master);
        }
        return list;
    }

}
