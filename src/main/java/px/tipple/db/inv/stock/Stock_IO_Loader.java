/*
 * Both public methods add their own filter to one shared query and sort by LONGDATE. Each binds
 * its parameters in placeholder order and hands the DbLoader to load, which turns each result row
 * into a StockIO through line.
 */
package px.tipple.db.inv.stock;

import app.db.query.DbLoader;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.tipple.db.models.StockIO;

/**
 * Voucher lines of VIEW_STOCK_IO in a date range, one StockIO per line. A godown id of 0 takes
 * every godown.
 */
public class Stock_IO_Loader {

    /**
     * Both date bounds are inclusive. The godown id is bound twice: a real id such as 3 makes the
     * first test keep only GODOWN_ID 3, while 0 makes the second test true on every row.
     */
    private static final String SELECT = "SELECT * FROM VIEW_STOCK_IO WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + " AND VCH_TYPE = ? AND (GODOWN_ID = ? OR 0 = ?) ";

    /**
     * Lines of one size: packing and sub-units per unit.
     */
    public ArrayList<StockIO> loadItem_IO_By_ML(long from, long to, int packing, int unitValue, long godownId, String vchType) {
        // The binds must follow the placeholders: from, to, vchType, godownId twice, then packing
        // and unitValue.
        return load(new DbLoader().setQuery(SELECT + " AND PACKING = ? AND UNIT_VALUE = ? ORDER BY LONGDATE")
                .bindParam(from).bindParam(to).bindParam(vchType).bindParam(godownId).bindParam(godownId)
                .bindParam(packing).bindParam(unitValue));
    }

    /**
     * Lines of one item in one direction (IO_TYPE).
     */
    public ArrayList<StockIO> loadItem_IO_By_VchType(long from, long to, long itemId, String ioType, long godownId, String vchType) {
        // Same bind order as above, ending with itemId and then ioType.
        return load(new DbLoader().setQuery(SELECT + " AND ITEM_ID = ? AND IO_TYPE = ? ORDER BY LONGDATE")
                .bindParam(from).bindParam(to).bindParam(vchType).bindParam(godownId).bindParam(godownId)
                .bindParam(itemId).bindParam(ioType));
    }

    private ArrayList<StockIO> load(DbLoader loader) {
        ArrayList<StockIO> list = new ArrayList<>();
        // The callback runs over the result set, and rows are appended in query order.
        loader.load(rs -> {
            try {
                while (rs.next()) {
                    list.add(line(rs));
                }
            } catch (SQLException ex) {
                // On a read error the message is printed and the list keeps the lines read before
                // it, so the caller gets a shorter list rather than an exception.
                System.out.println("Stock lines not read: " + ex.getMessage());
            }
        });
        return list;
    }

    /**
     * Copies twelve columns of the current row, so rs.next() must have positioned the cursor
     * first. A SQL NULL in a numeric column comes back as 0 from getLong, getInt and getDouble.
     */
    private StockIO line(ResultSet rs) throws SQLException {
        StockIO io = new StockIO();
        io.setId(rs.getLong("ID"));
        io.setMasterId(rs.getLong("MASTER_ID"));
        io.setVchNo(rs.getString("VCH_NO"));
        io.setLongDate(rs.getLong("LONGDATE"));
        io.setLedgerName(rs.getString("LEDGER_NAME"));
        io.setItemId(rs.getLong("ITEM_ID"));
        io.setItemName(rs.getString("ITEM_NAME"));
        io.setPacking(rs.getInt("PACKING"));
        io.setQntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
        io.setiIemTotal(rs.getDouble("ITEM_TOTAL"));
        io.setDiscountAmount(rs.getDouble("DISC_AMOUNT"));
        io.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
        return io;
    }
}
