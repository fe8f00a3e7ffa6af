/*
 * Builds per-item totals of voucher quantities and amounts from VIEW_INV_VOUCHER for one voucher
 * type over a date range. It also builds per-item stock before a date from VIEW_STOCK_STATEMENT.
 * The four named summary methods only pass a fixed VCH_TYPE string to getSummary. Both queries run
 * through DbObject, which maps the result columns onto InvVoucher.
 */
package px.tipple.db.inv.stockio;

import app.db.query.DbObject;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;

public class StockIO_ItemSummary {

    public StockIO_ItemSummary() {
    }

    public ArrayList<InvVoucher> getSaleSummary(long f, long t) {
        return getSummary(f, t, "SALE");
    }

    public ArrayList<InvVoucher> getPurchaseSummary(long f, long t) {
        return getSummary(f, t, "PURCHASE");
    }

    public ArrayList<InvVoucher> getProformaSummary(long f, long t) {
        return getSummary(f, t, "PROFORMA");
    }

    public ArrayList<InvVoucher> getSRSummary(long f, long t) {
        return getSummary(f, t, "SALE RETURN");
    }

    /**
     * Each sum keeps the name of its source column, so the totals land in the same InvVoucher
     * fields that single rows use. The range is half-open: a row with LONGDATE equal to t is left
     * out. The t of one period can therefore be the f of the next without counting a row twice.
     */
    public ArrayList<InvVoucher> getSummary(long f, long t, String vchType) {
        ioList = new ArrayList<>();

        final String Q = "SELECT ITEM_ID, CODE, ITEM_NAME, PACKING, "
                + " SUM(QNTY_IN_BTLS) AS QNTY_IN_BTLS, "
                + " SUM(QNTY_BL) AS QNTY_BL, "
                + " SUM(QNTY_LPL) AS QNTY_LPL, "
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
                + " SUM(ADV_LAVY_AMOUNT) AS ADV_LAVY_AMOUNT, "
                + " SUM(FEES) AS FEES, "
                + " SUM(VAT_AMOUNT) AS VAT_AMOUNT, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, "
                + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_TYPE = ? "
                + " AND ( LONGDATE >= ? AND LONGDATE < ? ) "
                + " GROUP BY ITEM_ID, CODE, ITEM_NAME, PACKING ";

        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(Q);
        // Bound in the order of the ? markers: type, then from, then to.
        db.bindParam(vchType);
        db.bindParam(f);
        db.bindParam(t);

        return db.getAll();
    }

    /**
     * Sums STOCK over the rows strictly before toDate, giving one row per item with the sum
     * carried in the QNTY_IN_BTLS field. Passing the same value as getSummary's f gives the
     * balance just before that range starts, because the two ranges meet without overlap.
     */
    public ArrayList<InvVoucher> getOpening(long toDate) {

        final String Q = "SELECT ITEM_ID, "
                + " SUM(STOCK) AS QNTY_IN_BTLS "
                + " FROM VIEW_STOCK_STATEMENT "
                + " WHERE LONGDATE < ? "
                + " GROUP BY ITEM_ID ";

        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(Q);
        // The only parameter, bound first.
        db.bindParam(toDate);

        return db.getAll();
    }

    private long itemId = 0;

    ArrayList<InvVoucher> ioList = new ArrayList<>();

    String query = "";

    Connection conn = null;
    DatabaseMetaData md = null;

    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
