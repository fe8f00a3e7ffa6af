/*
 * Loads stock movement rows and a sales total for one item. The item id is fixed at construction
 * and bound as ITEM_ID in every query. The two byDate overloads map VIEW_STOCK_IO rows to
 * InvVoucher through DbObject, and one of them also narrows the rows to a voucher type.
 * getROLDemand sums the sold sub-unit quantity over a date range through DbLoader.
 */
package px.tipple.db.inv.stockio;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.StockIO;

public class StockIO_Item {

    public StockIO_Item(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Both ends of the f..t range are inclusive. bindParam takes no position here, so the calls
     * must follow the order of the ? markers: item, then from, then to.
     */
    public ArrayList<InvVoucher> byDate(long f, long t) {
        final String Q = "SELECT * FROM "
                + " VIEW_STOCK_IO "
                + " WHERE ITEM_ID = ? "
                + " AND ( LONGDATE >= ? AND LONGDATE <= ? )";
        
        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(Q);
        db.bindParam(itemId);
        db.bindParam(f);
        db.bindParam(t);

        return db.getAll();
    }

    /**
     * Works like the two-argument byDate, with VCH_TYPE bound second to match its place in the
     * WHERE clause.
     */
    public ArrayList<InvVoucher> byDate(long f, long t, String vchType) {

        System.out.println("Loading " + vchType + " from :" + f + " to " + t);
        final String Q = "SELECT * FROM "
                + " VIEW_STOCK_IO "
                + " WHERE ITEM_ID = ? "
                + " AND VCH_TYPE = ? "
                + " AND ( LONGDATE >= ? AND LONGDATE <= ? )";

        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(Q);
        db.bindParam(itemId);
        db.bindParam(vchType);
        db.bindParam(f);
        db.bindParam(t);

        return db.getAll();
    }

    /**
     * Adds up IO_QNTY_SUB_UNIT over the SALE rows of this item from dateFrom up to but not
     * including dateTo. COALESCE makes an empty range give 0 instead of NULL.
     */
    public int getROLDemand(long dateFrom, long dateTo) {
        int totalQnty = 0;
        final String TOTAL_SALE = "SELECT COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) "
                + "AS TOTAL FROM VIEW_STOCK_IO "
                + "WHERE VCH_TYPE = ? "
                + "AND ITEM_ID = ? "
                + "AND (LONGDATE >= ?  AND LONGDATE < ?) ";

        DbLoader loader = new DbLoader().setQuery(TOTAL_SALE)
                .bindParam(1, "SALE")
                .bindParam(2, itemId)
                .bindParam(3, dateFrom)
                .bindParam(4, dateTo);
        
        totalQnty = loader.getIntValue(1);
        
        return totalQnty;
    }

    /**
     * Set only by the constructor, and bound as the ITEM_ID parameter in each query of this class.
     */
    private long itemId = 0;

    ArrayList<StockIO> ioList;
    String query = "";

    Connection conn = null;
    DatabaseMetaData md = null;

    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
