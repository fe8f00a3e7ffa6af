/*
 * Totals stock movements from VIEW_STOCK_IO per packing and unit value for one voucher type,
 * movement type and inclusive date range, sorted by packing. LoadBySize binds the parameters, runs
 * the grouped query and copies each row's summed quantities and amounts into a StockIO. Unlike the
 * category and group loaders, it selects no levy, fee or VAT sums, so those StockIO fields are not
 * set here.
 */
package px.tipple.db.pos.stockio;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.StockIO;

public class ItemSize {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public ArrayList<StockIO> LoadBySize(long dateFrom, long dateTo, String vchType, String IOType) {
        // Two rows with packing 12, unit value 750 and IO_QNTY_SUB_UNIT 5 and 3 collapse into one
        // entry with QNTY 8; the same packing with a different unit value forms its own entry.
        String query = "SELECT PACKING, UNIT_VALUE, SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
                + " SUM(QNTY_BL) AS BL, "
                + " SUM(QNTY_LPL) AS LPL, "
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_STOCK_IO "
                + " WHERE VCH_TYPE = ? AND IO_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
                + " GROUP BY PACKING, UNIT_VALUE  ORDER BY PACKING ASC ";

        ArrayList<StockIO> list = new ArrayList<StockIO>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, vchType);
            stmt.setString(2, IOType);
            // LONGDATE is compared with >= and <=, so both bounds are included.
            stmt.setLong(3, dateFrom);
            stmt.setLong(4, dateTo);
            rs = stmt.executeQuery();

            // Only packing and unit value identify an entry; no item, group or category id is set.
            while (rs.next()) {
                StockIO io = new StockIO();
                io.setPacking(rs.getInt("PACKING"));
                io.setItemUnitValue(rs.getInt("UNIT_VALUE"));
                io.setIoQntySubUnit(rs.getInt("QNTY"));
                io.setQntyBL(rs.getDouble("BL"));
                io.setQntyLPL(rs.getDouble("LPL"));
                io.setiIemTotal(rs.getDouble("ITEM_TOTAL"));
                io.setDiscountAmount(rs.getDouble("DISC_AMOUNT"));
                io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
                io.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));

                list.add(io);

            }
        } catch (SQLException ex) {
            // The error is printed to standard output and the rows added before it are returned.
            System.out.println("Cannot load latest sales. " + ex.toString());

        } finally {
            try {
                // Close order matches the other loaders; null handles are skipped, and a failed close
                // leaves the later handles open.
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
        return list;
    }

}
