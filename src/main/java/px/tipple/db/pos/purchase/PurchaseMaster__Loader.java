/*
 * Reads purchase voucher headers from the VIEW_PURCHASE_MASTER view and turns each row into an
 * InvVoucherMaster. Each public method opens its own connection through Kanexon().db(), binds its
 * filters to a prepared query, and passes the result set to getList, which maps every column onto
 * a new object and appends it to the list. The conn, stmt and rs fields are overwritten on each
 * call and closed in that call's finally block, so no open handle carries over between calls. On a
 * SQLException the method shows the message in a dialog and returns the list as it stands.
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

public class PurchaseMaster__Loader {

    /**
     * Handles shared by the load methods: each call assigns conn, stmt and rs afresh and closes
     * them before returning.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;

    PreparedStatement stmt = null;

    public PurchaseMaster__Loader() {
    }

    /**
     * Both bounds are inclusive: with dateFrom 100 and dateTo 200, rows with LONGDATE 100 and 200
     * are both returned. If dateFrom is greater than dateTo nothing matches and the empty list
     * comes back. Rows are ordered by ID, highest first.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC");
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();
            // getList fills and returns the same list object, so if a row fails to map part-way,
            // the rows added before the failure stay in the returned list even though this
            // assignment never runs.
            list = getList(list, rs);
        } 
        catch (SQLException ex) {             
            // showMessageDialog is modal, so the calling thread waits here until the user
            // dismisses it, then the finally block runs and the list is returned.
            JOptionPane.showMessageDialog(null, ex + "");
        } finally {
            try {                
                // Each handle is closed only if it was assigned; an exception from closing is
                // discarded so the method still returns its list.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Adds an exact LEDGER_ID match to the inclusive date window of loadByDate; the SQL takes the
     * ledger first and then the two dates, matching parameter indexes 1 to 3.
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
            JOptionPane.showMessageDialog(null, ex + "");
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
     * Unlike the three-argument overload, this applies no date filter: it returns every purchase
     * of the ledger, ordered by LONGDATE newest first rather than by ID.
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
            JOptionPane.showMessageDialog(null, ex + "");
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

    public ArrayList<InvVoucherMaster> loadSearchResult(String searchText) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC");
            // Wrapping the text in % on both sides lets it match anywhere inside LEDGER_NAME:
            // "rice" becomes "%rice%", which matches "Price Mart". A null searchText becomes
            // "%null%" through Java string concatenation.
            stmt.setString(1, "%" + searchText + "%");

            rs = stmt.executeQuery();
            list = getList(list, rs);
        } catch (SQLException ex) {             
            JOptionPane.showMessageDialog(null, ex + "");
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
     * Walks the cursor from its current position to the end, creating one InvVoucherMaster per row
     * and appending in cursor order, so the caller's ORDER BY is kept. It does not close
     * resultSet; the caller's finally block does. A column name missing from the view makes the
     * getter throw SQLException, which propagates to the caller.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet resultSet) throws SQLException {
        while (resultSet.next()) {
            InvVoucherMaster master = new InvVoucherMaster();

            master.setId(resultSet.getLong("ID"));
            master.setfYear(resultSet.getString("FYEAR"));
            master.setVchType(resultSet.getString("VCH_TYPE"));
            // getInt, getLong and getDouble return 0 for SQL NULL, so a null SL_NO, GODOWN_ID, PKT
            // or amount reaches the object as 0, while the string columns keep null.
            master.setSlNo(resultSet.getInt("SL_NO"));
            master.setCategory(resultSet.getString("CATEGORY"));
            master.setGoDown_id(resultSet.getLong("GODOWN_ID"));
            master.setPerFix(resultSet.getString("PREFIX"));
            master.setVoucherNo(resultSet.getString("VOUCHER_NO"));
            master.setLongDate(resultSet.getLong("LONGDATE"));
            master.setLedgerId(resultSet.getLong("LEDGER_ID"));
            master.setLedgerName(resultSet.getString("LEDGER_NAME"));
            master.setOrderNo(resultSet.getString("ORDER_NO"));
            // ORDER_DATE and BILL_DATE are read as strings, whereas LONGDATE, CREATE_ON and
            // MODIFY_ON are read as longs.
            master.setOrderDate(resultSet.getString("ORDER_DATE"));
            master.setName(resultSet.getString("NAME"));
            master.setAddress(resultSet.getString("ADDRESS"));
            master.setPhoneNo(resultSet.getString("PHONE_NO"));
            master.setBillNo(resultSet.getString("BILL_NO"));
            master.setBillDate(resultSet.getString("BILL_DATE"));

            master.setConvered(resultSet.getString("CONVERTED"));
            master.setWeight(resultSet.getString("WEIGHT"));
            master.setPkt(resultSet.getInt("PKT"));
            master.setDeliveryMode(resultSet.getString("DELIVERY_MODE"));
            master.setDeliveryAdderss(resultSet.getString("DELIVERY_ADDRESS"));
            master.setDeliveryNote(resultSet.getString("DELIVERY_NOTE"));
            master.setOtherNote(resultSet.getString("OTHER_NOTE"));
            master.setTotalAmountBilled(resultSet.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(resultSet.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(resultSet.getDouble("TOTAL_AMOUNT_UNBILLED"));
            master.setItemTotal(resultSet.getDouble("ITEM_TOTAL"));
            master.setProductTotal(resultSet.getDouble("PRODUCT_TOTAL"));
            master.setDiscountPercentage(resultSet.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(resultSet.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(resultSet.getDouble("AMOUNT_AFTER_DISCOUNT"));
            master.setOtherCharge(resultSet.getString("OTHER_CHARGE"));
            master.setChargedAmount(resultSet.getDouble("CHARGED_AMOUNT"));
            master.setTaxAmount(resultSet.getDouble("TAX_AMOUNT"));            
            master.setAdjustment(resultSet.getDouble("ADJUSTMENT"));
            master.setRoundOff(resultSet.getDouble("ROUND_OFF"));
            master.setGrandTotal(resultSet.getDouble("GRAND_TOTAL"));
            master.setCreateOn(resultSet.getLong("CREATE_ON"));
            master.setCreateBy(resultSet.getString("CREATE_BY"));
            master.setModifyOn(resultSet.getLong("MODIFY_ON"));
            master.setMOdifyBy(resultSet.getString("MODIFY_BY"));
            master.setIsActive(resultSet.getString("IS_ACTIVE"));            

            // The tax parts are copied as stored; nothing here recomputes TOTAL_TAX or GRAND_TOTAL
            // from them.
            master.setAdvLevy(resultSet.getDouble("ADV_LEVY"));
            master.setFees(resultSet.getDouble("FEES"));
            master.setVat(resultSet.getDouble("VAT"));
            master.setTcs(resultSet.getDouble("TCS"));            
            master.setTotalTax(resultSet.getDouble("TOTAL_TAX"));
            
            list.add(master);
        }

        return list;
    }
}
