/*
 * Loads per-party sale-return summaries for a date range into InvVoucherMaster objects. loadAll
 * opens a connection from Kanexon and runs the SQL that Party_Summery builds for the
 * VIEW_SALE_RETURN_MASTER view, with the two date bounds. It then passes the result set to
 * getList, which copies each row's ledger, date range, invoice count and money totals into a new
 * object. The connection, statement and result set are held in instance fields, so each call
 * replaces what the previous one left there.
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
import px.tipple.db.models.Party_Summery;

public class Party_Summary_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns an empty list when the query matches nothing. On an SQLException it shows the error
     * text in a dialog with no parent and still returns the list, holding any rows getList added
     * before the failure, because getList fills that same list object in place.
     */
    public ArrayList<InvVoucherMaster> loadAll(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(new Party_Summery("VIEW_SALE_RETURN_MASTER").Query());

            // The query built by Party_Summery must take the start bound as its first parameter
            // and the end bound as its second; both values are passed through unchanged.
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            // The result set, statement and connection are closed in that order, each in its own
            // try and only if it was set, so one failed close does not skip the rest.
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ex) {
            }
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException ex) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }

        return list;
    }

    /**
     * Each column is read by name, so the query must return every one of these columns; a missing
     * name throws SQLException, which loadAll catches. By JDBC getter rules, NULL numeric columns
     * read as 0 and NULL text reads as null.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet rs) throws SQLException {
        while (rs.next()) {
            InvVoucherMaster obj = new InvVoucherMaster();
            obj.setLedgerId(rs.getLong("LEDGER_ID"));
            obj.setLedgerName(rs.getString("LEDGER_NAME"));
            obj.setFromDate(rs.getLong("FROM_DATE"));
            obj.setToDate(rs.getLong("TO_DATE"));
            obj.setInvoiceCount(rs.getInt("INVOICE"));
            obj.setProductTotal(rs.getDouble("PRODUCT_TOTAL"));
            obj.setItemTotal(rs.getDouble("ITEM_TOTAL"));
            obj.setAdvLevy(rs.getDouble("ADV_LEVY"));
            obj.setFees(rs.getDouble("FEES"));
            obj.setVat(rs.getDouble("VAT"));
            obj.setTcs(rs.getDouble("TCS"));
            obj.setTotalTax(rs.getDouble("TOTAL_TAX"));
            obj.setTotalAmountBilled(rs.getDouble("TOTAL_AMOUNT_BILLED"));
            obj.setAdjustment(rs.getDouble("ADJUSTMENT"));
            obj.setDiscountAmount(rs.getDouble("DISCOUNT_AMOUNT"));
            obj.setChargedAmount(rs.getDouble("CHARGED_AMOUNT"));
            obj.setRoundOff(rs.getDouble("ROUND_OFF"));
            obj.setGrandTotal(rs.getDouble("GRAND_TOTAL"));
            list.add(obj);
        }
        return list;
    }

}
