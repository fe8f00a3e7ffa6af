/*
 * Computes voucher totals over a date range for one of four voucher views: sales, sale returns,
 * purchases or proformas. Each public method joins the shared aggregate SELECT to a view-specific
 * FROM clause. It then binds the two date bounds in placeholder order and returns the single
 * object that DbObject.get produces.
 */
package px.tipple.db.pos.vchmaster;

import app.db.query.DbObject;

import px.tipple.db.models.InvVoucherMaster;

public class VchMaster_Sum {
    public InvVoucherMaster getSales(long fromDate, long todate) {
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(SELECT + FROM_SALE);
        // The start date fills the first placeholder and the end date the second. If the arguments
        // are swapped, the range is inverted and matches no rows.
        db.bindParam(fromDate);
        db.bindParam(todate);
        return db.get();
    }

    public InvVoucherMaster getSaleR(long fromDate, long todate) {
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(SELECT + FROM_SALE_RETURN);
        db.bindParam(fromDate);
        db.bindParam(todate);
        return db.get();
    }

    public InvVoucherMaster getPurchase(long fromDate, long todate) {
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(SELECT + FROM_PURCHASE);
        db.bindParam(fromDate);
        db.bindParam(todate);
        return db.get();
    }

    public InvVoucherMaster getProforma(long fromDate, long todate) {
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(SELECT + FROM_PROFORMA);
        db.bindParam(fromDate);
        db.bindParam(todate);
        return db.get();
    }

    /**
     * With aggregates and no GROUP BY the query yields one row. When no voucher falls in range,
     * COUNT is 0 and every SUM comes back as SQL NULL. Each alias repeats the name of the column
     * it sums.
     */
    String SELECT = "SELECT  COUNT(ID) AS INVOICE_COUNT,  SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED, " +
            "SUM(ADV_LEVY) AS ADV_LEVY,  SUM(FEES) AS FEES,  SUM(VAT) AS VAT, SUM(TCS) AS TCS,  SUM(GRAND_TOTAL) AS GRAND_TOTAL, " +
            "SUM(DISCOUNT_AMOUNT) AS DISCOUNT_AMOUNT, SUM(ADJUSTMENT) AS ADJUSTMENT, SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT ";

    /**
     * Both bounds are inclusive: with 100 and 200, rows dated 100 and rows dated 200 both count.
     */
    String FROM_SALE = " FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FROM_PURCHASE = " FROM VIEW_PURCHASE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FROM_PROFORMA = " FROM VIEW_PROFORMA_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FROM_SALE_RETURN = " FROM VIEW_SALE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String vchType = "SALE";
}
