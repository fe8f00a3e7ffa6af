/*
 * Builds aggregate sale summaries as InvVoucherMaster objects from single-row SUM and COUNT
 * queries over a caller-given inclusive LONGDATE range. The voucher type passed to the constructor
 * filters only the monthly summary; the tax summary reads VIEW_SALE_MASTER without it. Both
 * methods share the instance's connection, statement and result-set fields, close them in finally,
 * and show SQL errors in a dialog. On an error they return the master without any setters applied.
 */
package px.tipple.db.pos.sale;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

import px.tipple.db.models.InvVoucherMaster;

public class Sale_Sum {
    /**
     * The argument replaces the field's "SALE" default. Later it is bound as the VCH_TYPE filter
     * in getMonthlySummary.
     */
    public Sale_Sum(String VCH_TYPE) {
        this.VCH_TYPE = VCH_TYPE;
    }

    /**
     * Gets invoice count and billed, levy, fee, VAT and TCS sums for the date range in one query.
     * Sums over no rows are SQL NULL and read as 0.0, while COUNT(ID) gives 0.
     */
    public InvVoucherMaster getTaxSummary(long dateFrom, long dateTo) {
        InvVoucherMaster master = new InvVoucherMaster();
        String query = "SELECT COUNT(ID) AS INVOICE, SUM(TOTAL_AMOUNT_BILLED) AS BILLED, SUM(ADV_LEVY) AS ADV_LEVY, SUM(FEES) AS FEES, "
            + " SUM(VAT) AS VAT, SUM(TCS) AS TCS FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";

        try{
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();

            // The aggregate query returns exactly one row, so the setters run whenever the query
            // succeeds.
            if(rs.next()){
                master.setInvoiceCount(rs.getInt("INVOICE"));
                master.setTotalAmountBilled(rs.getDouble("BILLED"));
                master.setAdvLevy(rs.getDouble("ADV_LEVY"));
                master.setFees(rs.getDouble("FEES"));
                master.setVat(rs.getDouble("VAT"));
                master.setTcs(rs.getDouble("TCS"));
            }
        }catch(SQLException ex){
            // The dialog has a null parent, so it appears centered on screen and blocks until
            // dismissed. Afterwards the empty master is returned.
            JOptionPane.showMessageDialog(null, ""+ex);
        }finally{
            try{
                // If connecting failed, stmt and rs may still be null, so only open handles are
                // closed.
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return master;
    }

    /**
     * Totals every money column of VIEW_INV_VOUCHER_MASTER for the inclusive date range and the
     * instance's voucher type. The caller decides whether that range is a month.
     */
    public InvVoucherMaster getMonthlySummary(long dateFrom, long dateTo) {
        InvVoucherMaster master = new InvVoucherMaster();
        // The LEFT JOIN reads distinct rebate master ids, so each voucher row appears once
        // regardless of its number of rebates.
        String query = "SELECT "
                + "COUNT(VSM.ID) AS INVOICE, "
                + " "
                + "SUM(VSM.PRODUCT_TOTAL) AS PRODUCT_TOTAL, "
                + " "
                + "SUM(VSM.ITEM_TOTAL) AS ITEM_TOTAL, "
                + " "
                + "SUM(VSM.TOTAL_AMOUNT_BILLED) AS BILLED, "
                + " "
                + "SUM(VSM.ADV_LEVY) AS ADV_LEVY, "
                + " "
                + "SUM(VSM.FEES) AS FEES, "
                + " "
                + "SUM(VSM.VAT) AS VAT, "
                + " "
                + "SUM(VSM.TCS) AS TCS, "
                + " "
                + "SUM(VSM.DISCOUNT_AMOUNT) AS DISCOUNT_AMOUNT, "
                + " "
                + "SUM(VSM.CHARGED_AMOUNT) AS CHARGED_AMOUNT, "
                + " "
                + "SUM(VSM.ADJUSTMENT) AS ADJUSTMENT, "
                + " "
                + "SUM(VSM.GRAND_TOTAL) AS GRAND_TOTAL "
                + " "
                + "FROM VIEW_INV_VOUCHER_MASTER AS VSM "
                + " "
                + "LEFT JOIN (SELECT DISTINCT MASTER_ID FROM INV_VOUCHER_REBATE) IVR ON VSM.ID = IVR.MASTER_ID "
                + " "
                + "WHERE (VSM.LONGDATE >= ? AND VSM.LONGDATE <= ?) AND VCH_TYPE = ? ";

        // Three binds fill the two dates and then the voucher type, matching the placeholder order
        // in the WHERE clause.
        try{
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            // VCH_TYPE in the WHERE clause is unqualified. The query relies on only the VSM side
            // exposing that column, since the joined subquery selects just MASTER_ID.
            stmt.setString(3, VCH_TYPE);
            rs = stmt.executeQuery();

            if(rs.next()){
                master.setInvoiceCount(rs.getInt("INVOICE"));

                // If no row falls in the range, SUM gives NULL and getDouble yields 0.0, so
                // productTotal and the other totals read 0 rather than failing.
                double productTotal = rs.getDouble("PRODUCT_TOTAL");

                master.setProductTotal(productTotal);
                master.setItemTotal(rs.getDouble("ITEM_TOTAL"));

                master.setTotalAmountBilled(rs.getDouble("BILLED"));
                master.setAdvLevy(rs.getDouble("ADV_LEVY"));
                master.setFees(rs.getDouble("FEES"));
                master.setVat(rs.getDouble("VAT"));
                master.setTcs(rs.getDouble("TCS"));

                //Discount, adjustment, charges and grand total
                master.setDiscountAmount(rs.getDouble("DISCOUNT_AMOUNT"));
                master.setAdjustment(rs.getDouble("ADJUSTMENT"));
                master.setChargedAmount(rs.getDouble("CHARGED_AMOUNT"));
                master.setGrandTotal(rs.getDouble("GRAND_TOTAL"));


            }
        }catch(SQLException ex){
            JOptionPane.showMessageDialog(null, ""+ex);
        }finally{
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(rs != null) rs.close();
            }catch(SQLException se){
                ;
            }
        }

        return master;
    }

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * The "SALE" default is only what a field initializer holds. The constructor always overwrites
     * it.
     */
    String VCH_TYPE = "SALE";
}
