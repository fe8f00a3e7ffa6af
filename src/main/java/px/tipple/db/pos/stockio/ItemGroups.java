/*
 * Totals stock movements from VIEW_STOCK_IO per item group, packing and unit value for one voucher
 * type, movement type and inclusive date range. LoadByGroup binds the four parameters in order
 * (voucher type, movement type, start, end) and copies each summed row into a StockIO. The query
 * has no ORDER BY, so row order is whatever the database returns.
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

public class ItemGroups {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public ArrayList<StockIO> LoadByGroup(long dateFrom, long dateTo, String vchType, String IOType) {
        // Packing and unit value are part of the grouping, so a group appears once per distinct
        // pair: a group with rows at unit value 750 and 375 gives two StockIO objects.
        String query = "SELECT GROUP_ID, GROUP_NAME, PACKING, UNIT_VALUE, SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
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
                + "GROUP BY GROUP_ID, GROUP_NAME, PACKING, UNIT_VALUE ";
        ArrayList<StockIO> list = new ArrayList<StockIO>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, vchType);
            stmt.setString(2, IOType);
            stmt.setLong(3, dateFrom);
            stmt.setLong(4, dateTo);
            rs = stmt.executeQuery();

            // Category fields are not set here because the query does not select them; only the
            // group id and name identify each entry.
            while (rs.next()) {
                StockIO io = new StockIO();
                io.setGroupId(rs.getLong("GROUP_ID"));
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
            // A failure prints to standard output and returns the rows read so far, possibly none.
            System.out.println("Cannot load latest sales. " + ex.toString());

        } finally {
            // The statement, connection and result set are closed in that order inside one try, so
            // a failed close skips the closes after it.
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
