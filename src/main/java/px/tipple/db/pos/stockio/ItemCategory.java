/*
 * Totals stock movements from the VIEW_STOCK_IO view per category for one voucher type, movement
 * type and date range. LoadByCategory builds a grouped SUM query and binds its four parameters. It
 * turns each result row into a StockIO holding the category, group, packing and summed quantities
 * and amounts. Rows come back sorted by category name.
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

public class ItemCategory {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * The date range includes both ends: with dateFrom 100 and dateTo 200, rows whose LONGDATE is
     * 100 or 200 are counted. Rows must also match vchType and IOType exactly.
     */
    public ArrayList<StockIO> LoadByCategory(long dateFrom, long dateTo, String vchType, String IOType) {

        // Grouping is by category together with group name, packing and unit value, so one
        // category with two packings yields two entries. For example, packing-12 rows with
        // quantities 5 and 3 give QNTY 8, and a packing-24 row with quantity 4 gives a separate
        // entry with QNTY 4.
        String query = "SELECT CATEGORY_ID, CATEGORY_NAME, GROUP_NAME, PACKING, UNIT_VALUE, SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
                + " SUM(QNTY_BL) AS BL, "
                + " SUM(QNTY_LPL) AS LPL, "
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
                + " SUM(ADV_LAVY_AMOUNT) AS ADV_LAVY_AMOUNT, "
                + " SUM(FEES) AS FEES, "
                + " SUM(VAT_AMOUNT) AS VAT_AMOUNT, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_STOCK_IO "
                + " WHERE VCH_TYPE = ? AND IO_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
                + " GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_NAME, PACKING, UNIT_VALUE ORDER BY CATEGORY_NAME ASC ";

        ArrayList<StockIO> list = new ArrayList<StockIO>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, vchType);
            stmt.setString(2, IOType);
            stmt.setLong(3, dateFrom);
            stmt.setLong(4, dateTo);
            rs = stmt.executeQuery();

            // Summed columns are read through their aliases; a sum over only NULL values reads as
            // 0.
            while (rs.next()) {
                StockIO io = new StockIO();
                io.setCategoryId(rs.getLong("CATEGORY_ID"));
                io.setCategoryName(rs.getString("CATEGORY_NAME"));
                io.setGroupName(rs.getString("GROUP_NAME"));
                io.setPacking(rs.getInt("PACKING"));
                io.setItemUnitValue(rs.getInt("UNIT_VALUE"));
                io.setIoQntySubUnit(rs.getInt("QNTY"));
                io.setQntyBL(rs.getDouble("BL"));
                io.setQntyLPL(rs.getDouble("LPL"));
                io.setiIemTotal(rs.getDouble("ITEM_TOTAL"));
                io.setAdvLavy(rs.getDouble("ADV_LAVY_AMOUNT"));
                io.setFee(rs.getDouble("FEES"));
                io.setVat(rs.getDouble("VAT_AMOUNT"));
                io.setDiscountAmount(rs.getDouble("DISC_AMOUNT"));
                io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
                io.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));

                list.add(io);

            }
        } catch (SQLException ex) {
            // On failure the message goes to standard output and the rows added before the error
            // are still returned.
            System.out.println("Cannot load latest sales. " + ex.toString());

        } finally {
            // The statement is closed first, then the connection, then the result set; one failed
            // close skips the closes after it.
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
        return list;
    }

}
