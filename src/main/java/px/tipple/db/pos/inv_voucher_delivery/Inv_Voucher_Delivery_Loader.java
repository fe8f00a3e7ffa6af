/*
 * Reads INV_VOUCHER_DELIVERY rows over JDBC, using connections from Kanexon. LoaderBy_MasterId
 * maps at most one row for a master ID through setModel, and loadByDate maps every row of the
 * model's date-wise query through getList. Each call opens its own connection, keeps the handles
 * in the shared fields and closes them in finally. SQL errors are not thrown to the caller; they
 * are printed or shown in a dialog, and the caller gets an empty or partly filled result.
 */
package px.tipple.db.pos.inv_voucher_delivery;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.tipple.db.models.InvVoucher_Delivery;

public class Inv_Voucher_Delivery_Loader {

    /**
     * The JDBC handles are instance fields, so each load call overwrites those of the previous
     * call on the same object.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns a new, empty model when no row matches or a SQLException occurs. When several rows
     * match, only the first one the database returns is used.
     */
    public InvVoucher_Delivery LoaderBy_MasterId(long masterId) {

        String query = "SELECT * FROM INV_VOUCHER_DELIVERY WHERE MASTER_ID = ?  ";

        InvVoucher_Delivery del = new InvVoucher_Delivery();

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, masterId);

            rs = stmt.executeQuery();

            del = this.setModel(del, rs);

        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                // If the connection could not be opened, conn is still null here, so each handle
                // is closed only when it is set.
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }

        return del;
    }

    /**
     * Binds dateFrom and dateTo as the first and second parameters of QUERY_SELECT_ALL_DATEWISE;
     * how they are compared is set by that query.
     */
    public ArrayList<InvVoucher_Delivery> loadByDate(long dateFrom, long dateTo) {

        ArrayList<InvVoucher_Delivery> list = new ArrayList();
        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvVoucher_Delivery.QUERY_SELECT_ALL_DATEWISE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            list = this.getList(list, rs);

        } catch (SQLException ex) {
            // The error goes to a modal dialog, and the returned list holds whatever rows were
            // added before the failure.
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
     * Copies only the first row into the given model and leaves the model untouched if the result
     * set is empty. Unlike getList, it reads the TOTAL_ columns and not ORDER_NO, ORDER_DATE or
     * LEDGER_NAME.
     */
    private InvVoucher_Delivery setModel(InvVoucher_Delivery del, ResultSet r) throws SQLException {
        if (r.next()) {

            del.setId(r.getLong("ID"));
            del.setfYear(r.getString("FYEAR"));
            del.setVchType(r.getString("VCH_TYPE"));
            del.setSlNo(r.getInt("SL_NO"));
            del.setPrefix(r.getString("PREFIX"));
            del.setVoucherNo(r.getString("VOUCHER_NO"));
            del.setDateOfDelivery(r.getLong("DATE_OF_DELIVERY"));            
            del.setMasterId(r.getLong("MASTER_ID"));
            del.setShippedTo(r.getString("SHIPPED_TO"));
            del.setShippedAddress(r.getString("SHIPPED_ADDRESS"));
            del.setShippedPhone(r.getString("SHIPPED_PHONE"));
            del.setDeliveryMode(r.getString("DELIVERY_MODE"));
            del.setDeliveryBy(r.getString("DELIVERY_BY"));
            del.setVehicleDetail(r.getString("VEHICLE_DETAIL"));
            del.setNote(r.getString("NOTE"));
            del.setTotalItem(r.getInt("TOTAL_ITEM"));
            del.setTotalQnty(r.getString("TOTAL_QNTY"));
            del.setTotalBl(r.getString("TOTAL_BL"));
            del.setTotalLpl(r.getString("TOTAL_LPL"));
            del.setIsDelivered(r.getString("IS_DELIVERED"));
            del.setIsActive(r.getString("IS_ACTIVE"));
        }
        return del;
    }

    /**
     * Builds one model per row. Every label read here must be a column of the date-wise query,
     * because JDBC throws SQLException for an unknown column label, which would end the loop.
     */
    private ArrayList<InvVoucher_Delivery> getList(ArrayList<InvVoucher_Delivery> list, ResultSet r) throws SQLException {

        while (r.next()) {
            InvVoucher_Delivery del = new InvVoucher_Delivery();

            del.setId(r.getLong("ID"));
            del.setfYear(r.getString("FYEAR"));
            del.setVchType(r.getString("VCH_TYPE"));
            del.setSlNo(r.getInt("SL_NO"));
            del.setPrefix(r.getString("PREFIX"));
            del.setVoucherNo(r.getString("VOUCHER_NO"));
            del.setDateOfDelivery(r.getLong("DATE_OF_DELIVERY"));
            del.setMasterId(r.getLong("MASTER_ID"));
            del.setShippedTo(r.getString("SHIPPED_TO"));
            del.setShippedAddress(r.getString("SHIPPED_ADDRESS"));
            del.setShippedPhone(r.getString("SHIPPED_PHONE"));
            del.setDeliveryMode(r.getString("DELIVERY_MODE"));
            del.setDeliveryBy(r.getString("DELIVERY_BY"));
            del.setVehicleDetail(r.getString("VEHICLE_DETAIL"));
            del.setNote(r.getString("NOTE"));
            del.setIsDelivered(r.getString("IS_DELIVERED"));
            del.setIsActive(r.getString("IS_ACTIVE"));
            del.setOrderNo(r.getString("ORDER_NO"));
            del.setOrderDate(r.getString("ORDER_DATE"));
            del.setLedgerName(r.getString("LEDGER_NAME"));

            list.add(del);
        }

        return list;
    }
}
