/*
 * Loads breakage vouchers as InvVoucherMaster objects, filtered by date range, by a search
 * keyword, by ledger and date range, or by ledger alone, using query constants on BreakageMaster.
 * Each public method opens a connection, binds its parameters in placeholder order, runs the query
 * and hands the result set to getList, which copies each row's columns into a new
 * InvVoucherMaster. The conn, stmt and rs fields are shared across methods and replaced on each
 * call. On an SQLException a message dialog shows the error text and the list is returned as it
 * stands rather than null.
 */
package px.tipple.db.pos.breakage;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.tipple.db.models.BreakageMaster;
import px.tipple.db.models.InvVoucherMaster;

public class BrekageMaster__Loader
{

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns vouchers whose date lies between dateFrom and dateTo; an empty list means either no
     * rows or an error that was already shown in a dialog.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo)
    {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_SELECT_ALL_DATEWISE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            list = getList(list, rs);
        } catch (SQLException ex) {
            // With a null parent component the dialog is placed independently of any window, and
            // the call blocks until the user dismisses it.
            JOptionPane.showMessageDialog(null, ex + "");
        } finally {
            try {
                // stmt or rs can be null after an early failure, so each is checked before closing;
                // SQLExceptions from closing are swallowed.
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) conn.close();
                if (rs != null) {
                    rs.close();
                }

            } catch (SQLException ex) {

            }
        }
        return list;
    }
    
    /**
     * Wraps the keyword in percent signs, so "abc" is bound as "%abc%"; a null keyword becomes the
     * literal text "%null%" through string concatenation.
     */
    public ArrayList<InvVoucherMaster> loadSearchResult(String keyword)
    {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_LOAD_SEARCH);
            stmt.setString(1, "%" + keyword + "%");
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
     * Binds ledger id first, then the two dates, matching the order the ledger-and-date query
     * expects.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo)
    {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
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
     * Unlike the ranged overload, this one binds only the ledger id and returns that ledger's
     * vouchers for all dates.
     */
    public ArrayList<InvVoucherMaster> loadByDateAndLedger(long ledgerId)
    {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(BreakageMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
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

    /**
     * Appends into the list it is given and returns that same object; if a read fails partway, the
     * rows already appended stay in the caller's list, which the caller then returns after showing
     * the error.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet resultSet) throws SQLException
    {
        // Every column read below must be present in the query's result, since a getter given an
        // unknown label throws SQLException and stops the loop.
        while (resultSet.next()) {
            InvVoucherMaster master = new InvVoucherMaster();
            master.setId(resultSet.getLong("ID"));
            master.setfYear(resultSet.getString("FYEAR"));
            master.setVchType(resultSet.getString("VCH_TYPE"));
            // SL_NO and PKT are read as ints, so an SQL NULL there becomes 0, whereas NULL string
            // columns stay null on the object.
            master.setSlNo(resultSet.getInt("SL_NO"));
            master.setPerFix(resultSet.getString("PREFIX"));
            master.setVoucherNo(resultSet.getString("VOUCHER_NO"));
            master.setLongDate(resultSet.getLong("LONGDATE"));
            master.setLedgerId(resultSet.getLong("LEDGER_ID"));
            master.setLedgerName(resultSet.getString("LEDGER_NAME"));
            master.setOrderNo(resultSet.getString("ORDER_NO"));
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
            // Amount columns use getDouble, where SQL NULL likewise arrives as 0.0.
            master.setTotalAmountBilled(resultSet.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(resultSet.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(resultSet.getDouble("TOTAL_AMOUNT_UNBILLED"));
            master.setItemTotal(resultSet.getDouble("ITEM_TOTAL"));
            master.setDiscountPercentage(resultSet.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(resultSet.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(resultSet.getDouble("AMOUNT_AFTER_DISCOUNT"));
            master.setOtherCharge(resultSet.getString("OTHER_CHARGE"));
            master.setChargedAmount(resultSet.getDouble("CHARGED_AMOUNT"));
            master.setTaxAmount(resultSet.getDouble("TAX_AMOUNT"));
            master.setAdjustment(resultSet.getDouble("ADJUSTMENT"));
            master.setRoundOff(resultSet.getDouble("ROUND_OFF"));
            master.setGrandTotal(resultSet.getDouble("GRAND_TOTAL"));
            // CREATE_ON and MODIFY_ON are read as longs like LONGDATE, while ORDER_DATE and
            // BILL_DATE are kept as strings.
            master.setCreateOn(resultSet.getLong("CREATE_ON"));
            master.setCreateBy(resultSet.getString("CREATE_BY"));
            master.setModifyOn(resultSet.getLong("MODIFY_ON"));
            master.setMOdifyBy(resultSet.getString("MODIFY_BY"));
            master.setIsActive(resultSet.getString("IS_ACTIVE"));
            // Rows keep the order in which the query returned them.
            list.add(master);
        }
        return list;
    }
}
