/*
 * Computes purchase totals from VIEW_PURCHASE_MASTER over an inclusive LONGDATE range and returns
 * them in one InvVoucherMaster. Each method gets a connection from Kanexon, runs one aggregate
 * query, copies the single result row into the object and closes its resources in finally. Every
 * call overwrites the shared instance fields.
 */
package px.tipple.db.pos.purchase;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

import px.tipple.db.models.InvVoucherMaster;

public class Purchase_Sum {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public Purchase_Sum() {
    }

    /**
     * Reads VIEW_PURCHASE_MASTER over an inclusive LONGDATE range. Without GROUP BY the query
     * yields exactly one row, even when nothing matches: COUNT is 0 and each SUM is NULL, which
     * getDouble reads as 0.
     */
    public InvVoucherMaster getTaxSummary(long dateFrom, long dateTo){
        
       // Created before the query, so a failed query still returns an object whose summary fields
       // were never set.
       InvVoucherMaster master = new InvVoucherMaster(); 
       
       String query = "SELECT COUNT(ID) AS INVOICE, SUM(TOTAL_AMOUNT_BILLED) AS BILLED, SUM(ADV_LEVY) AS ADV_LEVY, SUM(FEES) AS FEES, "
               + " SUM(VAT) AS VAT, SUM(TCS) AS TCS FROM VIEW_PURCHASE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
       
        try {

            conn = new Kanexon().db();

            stmt = conn.prepareStatement(query);

            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            // The aggregate row always exists, so this branch runs whenever the query succeeds.
            if(rs.next()){
                
                master.setInvoiceCount(rs.getInt("INVOICE"));
                master.setTotalAmountBilled(rs.getDouble("BILLED"));
                master.setAdvLevy(rs.getDouble("ADV_LEVY"));
                master.setFees(rs.getDouble("FEES"));
                master.setVat(rs.getDouble("VAT"));
                master.setTcs(rs.getDouble("TCS"));
            }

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
        return master;
    }
    
    /**
     * The LEFT JOIN keeps vouchers that have no rebate rows. Rebates are summed per voucher
     * before the join, so each voucher adds 1 to INVOICE and its amounts once to the sums.
     */
    public InvVoucherMaster getMonthlySummary(long dateFrom, long dateTo){
        
        InvVoucherMaster master = new InvVoucherMaster(); 
       
       String query = "SELECT COUNT(VSM.ID) AS INVOICE,  SUM(VSM.TOTAL_AMOUNT_BILLED) AS BILLED, SUM(VSM.ADV_LEVY) AS ADV_LEVY, SUM(VSM.FEES) AS FEES, "
               + " SUM(VSM.VAT) AS VAT, SUM(VSM.TCS) AS TCS, "
               + " SUM(VSM.GRAND_TOTAL) AS GRAND_TOTAL, "
               + " SUM(IVR.REBATE_AMOUNT) AS REBARE_AMOUNT "
               + " FROM VIEW_PURCHASE_MASTER AS VSM "
               + " LEFT JOIN (SELECT MASTER_ID, SUM(REBATE_AMOUNT) AS REBATE_AMOUNT FROM INV_VOUCHER_REBATE GROUP BY MASTER_ID) IVR ON VSM.ID = IVR.MASTER_ID "
               + " WHERE VSM.LONGDATE >= ? AND VSM.LONGDATE <= ? ";
       
        try {

            conn = new Kanexon().db();

            stmt = conn.prepareStatement(query);

            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            if(rs.next()){
                
                master.setInvoiceCount(rs.getInt("INVOICE"));
                master.setTotalAmountBilled(rs.getDouble("BILLED"));
                master.setAdvLevy(rs.getDouble("ADV_LEVY"));
                master.setFees(rs.getDouble("FEES"));
                master.setVat(rs.getDouble("VAT"));
                master.setTcs(rs.getDouble("TCS"));
                master.setGrandTotal(rs.getDouble("GRAND_TOTAL"));
                // The rebate total is read through the alias exactly as the query spells it and is
                // stored in discountAmount; renaming only one of the two makes getDouble throw.
                master.setDiscountAmount(rs.getDouble("REBARE_AMOUNT"));
            }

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
        return master;
    }

}
