/*
 * Loads a per-ledger summary of purchase orders over a date range. loadAll opens a connection
 * through Kanexon and runs the query that Party_Summery builds for the purchase order master view,
 * with the two dates bound. getList then turns each row into an InvVoucherMaster holding the
 * ledger, date span, invoice count and totals. The connection, statement and result set are
 * instance fields, so overlapping calls on one instance would share them.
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
import px.tipple.db.models.Party_Summery;

public class Party_Summary_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Binds dateFrom to the first placeholder and dateTo to the second. On an SQLException the
     * error is shown in a dialog and the list is still returned. That list holds any rows read
     * before the failure, because getList fills the same list object. Errors raised while closing
     * are ignored.
     */
    public ArrayList<InvVoucherMaster> loadAll(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();

        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(new Party_Summery("VIEW_PURCHASE_ORDER_MASTER").Query());
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                // Each resource is closed only if it was opened, result set first and connection last.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();

            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Appends one InvVoucherMaster per row to the given list and returns that same list. Under
     * JDBC, numeric columns that are SQL NULL read as 0, so a missing total arrives as 0.0 rather
     * than null.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet r) throws SQLException {

        while (r.next()) {
            InvVoucherMaster m = new InvVoucherMaster();

            m.setLedgerId(r.getLong("LEDGER_ID"));
            m.setLedgerName(r.getString("LEDGER_NAME"));

            m.setFromDate(r.getLong("FROM_DATE"));
            m.setToDate(r.getLong("TO_DATE"));

            m.setInvoiceCount(r.getInt("INVOICE"));

            m.setProductTotal(r.getDouble("PRODUCT_TOTAL"));
            m.setItemTotal(r.getDouble("ITEM_TOTAL"));

            m.setAdvLevy(r.getDouble("ADV_LEVY"));
            m.setFees(r.getDouble("FEES"));
            m.setVat(r.getDouble("VAT"));
            m.setTcs(r.getDouble("TCS"));
            m.setTotalAmountBilled(r.getDouble("TOTAL_AMOUNT_BILLED"));
            m.setTotalTax(r.getDouble("TOTAL_TAX"));
            m.setGrandTotal(r.getDouble("GRAND_TOTAL"));

            list.add(m);
        }

        return list;
    }

}
