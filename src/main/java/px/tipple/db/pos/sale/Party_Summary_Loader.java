/*
 * Builds a per-party sales summary for a date range from the sale view, using query text produced
 * by Party_Summery. The loader binds the two dates, runs the query on a fresh connection and maps
 * every row into an InvVoucherMaster carrying the party's ledger, date span, invoice count and its
 * tax and amount totals.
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
import px.tipple.db.models.Party_Summery;

public class Party_Summary_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public ArrayList<InvVoucherMaster> loadAll(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();
        
        try {
            conn = new Kanexon().db();
            // The generated query must take exactly two parameters, from date then to date, and
            // return every column that getList reads by name.
            stmt = conn.prepareStatement(new Party_Summery("VIEW_SALE_MASTER").Query());
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            list= getList(list, rs);
        } catch (SQLException ex) {
             // The error is shown in a dialog, and any rows already appended are still returned.
             JOptionPane.showMessageDialog(null ,""+ ex);
        } finally {
            try {
                {
                    if (stmt != null) stmt.close();
                    if (conn != null) conn.close();
                    if (rs != null) rs.close();
                }
            } catch (SQLException e) {

            }

        }
        return list;
    }
    
    
    /**
     * Fills the list passed in and returns it, one entry per row; a column missing from the result
     * raises SQLException, which loadAll reports.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet rs) throws SQLException {
        
        while (rs.next()) {
            InvVoucherMaster master = new InvVoucherMaster();
            master.setLedgerId(rs.getLong("LEDGER_ID"));
            master.setLedgerName(rs.getString("LEDGER_NAME"));
            master.setFromDate(rs.getLong("FROM_DATE"));
            master.setToDate(rs.getLong("TO_DATE"));
            master.setInvoiceCount(rs.getInt("INVOICE"));
            master.setProductTotal(rs.getDouble("PRODUCT_TOTAL"));
            master.setItemTotal(rs.getDouble("ITEM_TOTAL"));
            master.setAdvLevy(rs.getDouble("ADV_LEVY"));
            master.setFees(rs.getDouble("FEES"));
            master.setVat(rs.getDouble("VAT"));
            master.setTcs(rs.getDouble("TCS"));
            master.setTotalTax(rs.getDouble("TOTAL_TAX"));
            master.setTotalAmountBilled(rs.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setAdjustment(rs.getDouble("ADJUSTMENT"));
            master.setDiscountAmount(rs.getDouble("DISCOUNT_AMOUNT"));
            master.setChargedAmount(rs.getDouble("CHARGED_AMOUNT"));
            master.setGrandTotal(rs.getDouble("GRAND_TOTAL"));
            list.add(master);
        }
        return list;
    }
}
