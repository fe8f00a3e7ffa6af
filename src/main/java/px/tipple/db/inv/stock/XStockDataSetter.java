/*
 * Turns each row of a stock query result into an InvStock, reading item, batch, unit, counter,
 * value, group and category columns by name. The caller supplies and keeps the ResultSet. It is
 * read forward to its end and is not closed here.
 */
package px.tipple.db.inv.stock;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.tipple.db.models.InvStock;

public class XStockDataSetter {

    public XStockDataSetter() {
    }

    /**
     * Pass loadGodown true only when the result has GODOWN_ID and GODOWN_NAME columns. When it is
     * false, those columns are never read.
     */
    public ArrayList<InvStock> getList(ResultSet rs, boolean loadGodown) {
        ArrayList<InvStock> list = new ArrayList<InvStock>();

        try {
            while (rs.next()) {

                InvStock stock = new InvStock();
                stock.setInvId(rs.getLong("INV_ID"));
                stock.setItemCode(rs.getString("CODE"));
                stock.setItemName(rs.getString("NAME"));
                stock.setPacking(rs.getInt("PACKING"));
                stock.setBatchNo(rs.getString("BATCH_NO"));
                stock.setUnit(rs.getString("UNIT"));
                stock.setSubUnit(rs.getString("SUB_UNIT"));
                stock.setSubUnitValue(rs.getInt("SUB_UNIT_VALUE"));
                stock.setItemValue(rs.getDouble("ITEM_VALUE"));
                stock.setOpeningStock(rs.getInt("OPENING_STOCK"));
                // Read with getDouble, so a fractional stored value keeps its fraction, for example
                // 12.75 stays 12.75.
                stock.setOpeningValue(rs.getDouble("OPENING_VALUE"));
                stock.setInwardStock(rs.getInt("INWARD_STOCK"));
                stock.setOutwardStock(rs.getInt("OUTWARD_STOCK"));
                stock.setLostStock(rs.getInt("LOST_STOCK"));
                stock.setClosingStock(rs.getInt("CLOSING_STOCK"));
                // Read as a double the same way as opening value.
                stock.setClosingValue(rs.getDouble("CLOSING_VALUE"));
                stock.setGroupId(rs.getLong("GROUP_ID"));
                stock.setGroupName(rs.getString("GROUP_NAME"));
                stock.setCategoryId(rs.getLong("CATEGORY_ID"));
                stock.setCategoryName(rs.getString("CATEGORY_NAME"));

                // Godown columns are read per row only on request, so one mapper serves both
                // per-godown and combined queries.
                if (loadGodown) {
                    stock.setGodownId(rs.getLong("GODOWN_ID"));
                    stock.setGodownName(rs.getString("GODOWN_NAME"));

                }

                list.add(stock);

            }

        } catch (SQLException ex) {
            // A read error ends the loop and returns the rows built so far. To the caller, a
            // partial list looks the same as a complete one.
            System.out.println("Error: " + ex.toString());
        }

        return list;
    }

}
