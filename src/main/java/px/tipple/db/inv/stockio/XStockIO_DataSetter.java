/*
 * Turns a result set into a list of StockIO objects, copying one row into each object by column
 * name. Every listed column must be in the result. A missing column or any other SQLException ends
 * the loop, prints the error, and the rows copied so far are returned.
 */
package px.tipple.db.inv.stockio;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.tipple.db.models.StockIO;

public class XStockIO_DataSetter {

    public XStockIO_DataSetter() {

    }

    /**
     * Reads rows until next() is false. An empty result gives an empty list, never null.
     */
    public ArrayList<StockIO> getList(ResultSet rs) {
        ArrayList<StockIO> list = new ArrayList<>();

        try {
            StockIO io;
            while (rs.next()) {
                io = new StockIO();
                io.setId(rs.getLong("ID"));
                io.setVchType(rs.getString("VCH_TYPE"));
                io.setVchNo(rs.getString("VCH_NO"));
                // JDBC numeric getters return 0 for SQL NULL, so a missing id or quantity reads as
                // 0 rather than failing.
                io.setMasterId(rs.getLong("MASTER_ID"));
                io.setItemId(rs.getLong("ITEM_ID"));
                io.setIoType(rs.getString("IO_TYPE"));
                io.setBatchNo(rs.getString("BATCH_NO"));
                io.setUnit(rs.getString("UNIT"));
                io.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
                io.setQntyBL(rs.getDouble("QNTY_BL"));
                io.setQntyLPL(rs.getDouble("QNTY_LPL"));
                io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
                // The unit and sub-unit quantities come from the IO_QNTY_UNIT and IO_QNTY_SUB_UNIT
                // columns, whose names differ from the setters.
                io.setQntyUnit(rs.getInt("IO_QNTY_UNIT"));
                io.setQntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
                io.setLongDate(rs.getLong("LONGDATE"));
                io.setLedgerId(rs.getLong("LEDGER_ID"));
                io.setLedgerName(rs.getString("LEDGER_NAME"));
                io.setPacking(rs.getInt("PACKING"));
                io.setCode(rs.getString("CODE"));
                io.setItemName(rs.getString("ITEM_NAME"));
                io.setShortName(rs.getString("SHORT_NAME"));
                io.setGroupId(rs.getLong("GROUP_ID"));
                io.setCategoryId(rs.getLong("CATEGORY_ID"));
                io.setInvType(rs.getString("INV_TYPE"));
                io.setCompanyId(rs.getLong("COMPANY_ID"));
                io.setCategoryName(rs.getString("CATEGORY_NAME"));
                io.setGroupName(rs.getString("GROUP_NAME"));
                io.setItemUnit(rs.getString("ITEM_UNIT"));
                io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
                // The UNIT_VALUE column fills itemUnitValue.
                io.setItemUnitValue(rs.getInt("UNIT_VALUE"));

                list.add(io);
            }

        } catch (SQLException ex) {
            System.out.println("Error: " + getClass().getName() + "::getList(ResultSet rs)");
            System.out.println("Error: " + ex.toString());
        }
        // Holds every row copied before any SQLException.
        return list;
    }
}
