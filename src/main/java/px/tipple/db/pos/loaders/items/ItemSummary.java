/*
 * Computes two totals over VIEW_INV_VOUCHER for one voucher type within an inclusive LONGDATE
 * range: the summed sub-unit quantity and the count of distinct items. Both public methods
 * delegate to runQuery, which opens a connection, binds the type and range, and reads the single
 * TOTAL column.
 */
package px.tipple.db.pos.loaders.items;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class ItemSummary {

    public ItemSummary(String VCH_TYPE) {
        this.VCH_TYPE = VCH_TYPE;
    }

    public int getTotalQnty(long f, long t) {
        return runQuery(TOTAL_QNTY, f, t);
    }

    public int getTotalItem(long f, long t) {
        return runQuery(TOTAL_ITEM, f, t);
    }

    /**
     * Returns 0 when no row comes back or a SQLException occurs; the exception is shown in a
     * dialog, not thrown. For example, f=1000 and t=2000 include rows whose LONGDATE is 1000
     * through 2000.
     */
    private int runQuery(String query, long f, long t) {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, VCH_TYPE);
            stmt.setLong(2, f);
            stmt.setLong(3, t);
            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex + "");
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ex) {
            }
        }
        return total;
    }

    /**
     * COALESCE turns the NULL sum of an empty range into 0.
     */
    String TOTAL_QNTY = "SELECT COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) AS TOTAL FROM VIEW_INV_VOUCHER WHERE "
            + " VCH_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    String TOTAL_ITEM = "SELECT COUNT (DISTINCT ITEM_ID) AS TOTAL FROM VIEW_INV_VOUCHER WHERE "
            + " VCH_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    Connection conn = null;

    DatabaseMetaData md = null;
    ResultSet rs = null;

    //STATEMENT
    Statement stmtt = null;
    PreparedStatement stmt = null;

    private String VCH_TYPE = "SALE";
}
