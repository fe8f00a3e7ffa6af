/*
 * Reads stock totals and lists keyed mainly by packing from VIEW_STOCK, VIEW_INV_VOUCHER and
 * VIEW_INVENTORY. Every query binds its parameters through DbLoader and hands the rows to an
 * OnLoad callback. That callback maps them with Result, reads one TOTAL column, or collects
 * packing numbers. Results are kept in instance fields and returned from them, so the
 * int-returning getIO and getOpening both report through the opening field. getPackingList yields
 * the distinct packing values that callers can pass to the other methods.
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

public class StockIO_Packing {

    public StockIO_Packing() {}

    /**
     * valueType 1 selects ITEM_VALUE, 2 selects ITEM_VALUE_WITH_TAX, and anything else, such as 0,
     * stays on MRP_VALUE. All three expose the value as ITEM_VALUE, so the InvStock mapping is the
     * same in each case.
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

                // The field is not cleared first, so the value returned is what this callback last
                // stored.
                openingList = res.getList();
            }
        });

        return openingList;
    }

    /**
     * Opening stock for one packing within one group. An empty match sums to NULL, and parseTotal
     * reports that as 0.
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
     * Cumulative IO_QNTY_SUB_UNIT for one IO_TYPE, packing and group, with dateTo itself included.
     * The total is written into opening, the same field that getOpening returns.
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
     * One row per item and IO_TYPE, summed over dateFrom..dateTo with both ends included.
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
     * Only the first row is read. A NULL TOTAL becomes 0 through getInt, and on an SQLException
     * the error is logged and 0 is returned.
     */
    private int parseTotal(ResultSet rs) {
        int total = 0;
        try {
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            Logger.getLogger(StockIO_Packing.class.getName()).
                    log(Level.SEVERE, null, ex);
        }

        return total;
    }

    /**
     * Adds up CLOSING_VALUE across every group for this packing. getDouble returns 0.0 when the
     * sum is NULL.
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
                        // When the query returns no row, the result of an earlier call stays in
                        // closingValue.
                        closingValue = rs.getDouble("TOTAL");
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(StockIO_Packing.class.getName())
                            .log(Level.SEVERE, null, ex);
                }
            }
        });

        return closingValue;
    }

    /**
     * Lists each packing value found in VIEW_INVENTORY once, largest first.
     */
    public ArrayList<Integer> getPackingList() {
        String PACKING_LIST = "SELECT DISTINCT PACKING FROM VIEW_INVENTORY "
                + " ORDER BY PACKING DESC ";

        // Cleared before each load, because the callback appends to this list instead of replacing
        // it. Without this, repeated calls would collect duplicates.
        pkngList = new ArrayList<>();

        DbLoader loader = new DbLoader().setQuery(PACKING_LIST);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                try {
                    while (rs.next()) {
                        pkngList.add(rs.getInt("PACKING"));
                    }
                } catch (SQLException ex) {
                    // On an error, the packings added before it are still returned.
                    System.out.println("Error loading packing: " + ex.toString());
                }
            }
        });

        return pkngList;
    }

    int opening = 0;
    double closingValue = 0.0;
    
    public ArrayList<Integer> pkngList;
    public ArrayList<InvStock> openingList;

    public ArrayList<InvVoucher> ioList;

}
