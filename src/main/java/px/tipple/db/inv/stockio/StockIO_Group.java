/*
 * Reads stock totals and lists from the VIEW_STOCK, VIEW_INV_VOUCHER and VIEW_INVENTORY database
 * views. The lists are filtered by packing, and the scalar totals by packing and, in most cases,
 * by group id. Each method builds an SQL string and binds its ? markers through DbLoader. An
 * OnLoad callback then either maps the rows to InvStock or InvVoucher objects through Result or
 * reads a single TOTAL column. Callbacks write their results into instance fields that the method
 * then returns, so getOpening and the int-returning getIO both write and return the same opening
 * field.
 */
package px.tipple.db.inv.stockio;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import px.tipple.db.models.InvStock;
import px.tipple.db.models.InvVoucher;

public class StockIO_Group {

    public StockIO_Group() {}

    /**
     * Chooses one of three queries by valueType: 1 reads ITEM_VALUE, 2 reads ITEM_VALUE_WITH_TAX,
     * and any other number keeps the MRP_VALUE query. Each query names its value column
     * ITEM_VALUE, so InvStock gets the same field names whichever one runs, and OPENING_STOCK is
     * summed per item row. For example, valueType 3 passes both ifs and the MRP query runs.
     */
    public ArrayList<InvStock> getOpeningList(int packing, int valueType) {
        String QUERY = "SELECT " +
                " INV_ID, NAME, PACKING, SUB_UNIT_VALUE, MRP_VALUE AS ITEM_VALUE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK "
                + " FROM VIEW_STOCK WHERE PACKING = ? "
                + " GROUP BY INV_ID, NAME, PACKING, SUB_UNIT_VALUE, MRP_VALUE ";

        //WITHOUT_TAX
        String Q_WITHOUT_TAX = "SELECT " +
                " INV_ID, NAME, PACKING, SUB_UNIT_VALUE, ITEM_VALUE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK "
                + " FROM VIEW_STOCK WHERE PACKING = ? "
                + " GROUP BY INV_ID, NAME, PACKING, SUB_UNIT_VALUE, ITEM_VALUE";

        //WITH_TAX
        String Q_WITH_TAX = "SELECT " +
                " INV_ID, NAME, PACKING, SUB_UNIT_VALUE, ITEM_VALUE_WITH_TAX AS ITEM_VALUE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK "
                + " FROM VIEW_STOCK WHERE PACKING = ? "
                + " GROUP BY INV_ID, NAME, PACKING, SUB_UNIT_VALUE, ITEM_VALUE_WITH_TAX";

        if (valueType == 1) { //WITHOUT_TAX
            QUERY = Q_WITHOUT_TAX;
        }
        if (valueType == 2) { //WITH_TAX
            QUERY = Q_WITH_TAX;
        }

        DbLoader loader = new DbLoader().setQuery(QUERY)
                .bindParam(1, packing);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvStock> res = new Result(InvStock.class)
                        .setResult(rs)
                        .build();

                // openingList is not cleared before loading, so the method returns whatever this
                // callback last stored in the field.
                openingList = res.getList();
            }
        });

        return openingList;
    }

    /**
     * Sums OPENING_STOCK over the rows that match both packing and group. When nothing matches,
     * SUM gives NULL, which parseTotal turns into 0.
     */
    public int getOpening(int packing, long groupId) {
        String Q_OPENING = "SELECT "
                + " SUM(OPENING_STOCK) AS TOTAL "
                + " FROM VIEW_STOCK "
                + " WHERE PACKING = ? "
                + " AND GROUP_ID = ? ";

        DbLoader loader = new DbLoader().setQuery(Q_OPENING)
                .bindParam(1, packing)
                .bindParam(2, groupId);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                opening = parseTotal(rs);
            }
        });

        return opening;
    }

    /**
     * Totals IO_QNTY_SUB_UNIT for one IO_TYPE, packing and group over every row up to and
     * including dateTo. The result goes into the same opening field that getOpening uses.
     */
    public int getIO(String ioType, int packing, long groupId, long dateTo) {
        String Q_OPENING = "SELECT "
                + " SUM(IO_QNTY_SUB_UNIT) AS TOTAL "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE IO_TYPE = ? "
                + " AND PACKING = ? "
                + " AND GROUP_ID = ? "
                + " AND LONGDATE <= ? ";

        DbLoader loader = new DbLoader().setQuery(Q_OPENING)
                .bindParam(1, ioType)
                .bindParam(2, packing)
                .bindParam(3, groupId)
                .bindParam(4, dateTo);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                opening = parseTotal(rs);
            }
        });

        return opening;
    }

    /**
     * Groups movements by item and IO_TYPE over the closed range dateFrom..dateTo, giving one
     * summed row per item and direction, mapped to InvVoucher.
     */
    public ArrayList<InvVoucher> getIO(int packing, long dateFrom, long dateTo) {
        String Q_OPENING = "SELECT "
                + " ITEM_ID, IO_TYPE, "
                + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE PACKING = ? "
                + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, IO_TYPE";

        DbLoader loader = new DbLoader().setQuery(Q_OPENING)
                .bindParam(1, packing)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucher> res = new Result(InvVoucher.class)
                        .setResult(rs)
                        .build();

                ioList = res.getList();
            }
        });

        return ioList;
    }

    /**
     * Reads TOTAL from the first row only. JDBC getInt returns 0 for SQL NULL, and an SQLException
     * is logged while total stays 0, so callers always get a number.
     */
    private int parseTotal(ResultSet rs) {
        int total = 0;
        try {
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            Logger.getLogger(StockIO_Group.class.getName()).
                    log(Level.SEVERE, null, ex);
        }

        return total;
    }

    /**
     * Sums CLOSING_VALUE over every VIEW_STOCK row with this packing, with no group filter. A NULL
     * sum reads as 0.0 through getDouble.
     */
    public double getClosingValue(int packing) {

        String Q_OPENING = "SELECT "
                + " SUM(CLOSING_VALUE) AS TOTAL "
                + " FROM VIEW_STOCK "
                + " WHERE PACKING = ? ";

        DbLoader loader = new DbLoader().setQuery(Q_OPENING)
                .bindParam(1, packing);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                try {
                    if (rs.next()) {
                        // If no row comes back, closingValue keeps the value from an earlier call.
                        closingValue = rs.getDouble("TOTAL");
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(StockIO_Group.class.getName())
                            .log(Level.SEVERE, null, ex);
                }
            }
        });

        return closingValue;
    }

    /**
     * Lists each combination of group, packing and sub-unit value with a count of the inventory
     * rows in it, ordered by group id.
     */
    public ArrayList<InvStock> getGroupList() {
        String PACKING_LIST = "SELECT "
                + "GROUP_ID, GROUP_NAME, PACKING, SUB_UNIT_VALUE, COUNT(ID) AS ITEM_COUNT "
                + " FROM VIEW_INVENTORY "
                + " GROUP BY GROUP_ID, GROUP_NAME, PACKING, SUB_UNIT_VALUE "
                + " ORDER BY GROUP_ID ASC ";

        // Cleared before loading, so the method returns an empty list rather than an earlier one
        // if the callback stores nothing.
        groupList = new ArrayList<>();

        DbLoader loader = new DbLoader().setQuery(PACKING_LIST);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvStock> res = new Result(InvStock.class)
                        .setResult(rs)
                        .build();

                groupList = res.getList();
            }
        });

        return groupList;
    }

    int opening = 0;
    double closingValue = 0.0;

    public ArrayList<InvStock> groupList, openingList;

    public ArrayList<InvVoucher> ioList;
}
