/*
 * Reports sale totals, category-split totals and item quantities for one inclusive LONGDATE range
 * fixed when the object is built. Each method builds a fresh DbLoader, sets its query, binds
 * dateFrom and dateTo in that order, and reads one aggregate. Money sums come through getSum and
 * item quantities through getCount. No state changes after construction, so the methods can be
 * called in any order.
 */
package px.tipple.db.pos.sale;

import app.db.query.DbLoader;

public class Sale_Summary {
    /**
     * The range is stored once and used by every query. Build a new instance to report another
     * range.
     */
    public Sale_Summary(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Sums TOTAL_AMOUNT_BILLED across all categories. Unlike the bulk and counter totals, it
     * applies no category filter.
     */
    public double getSaleGrandTotal() {
        String query = "SELECT SUM(TOTAL_AMOUNT_BILLED) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    public double getSaleBulkTotal() {
        // The category is a literal in the SQL, so only the two dates are bound. Rows must hold
        // exactly 'SALE' to be included.
        String query = "SELECT SUM(TOTAL_AMOUNT_BILLED) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? AND CATEGORY = 'SALE' ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    public double getSaleCounterTotal() {
        // Same as the bulk total but for the literal category 'COUNTER SALE'.
        String query = "SELECT SUM(TOTAL_AMOUNT_BILLED) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? AND CATEGORY = 'COUNTER SALE' ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    public double getDiscountTotal() {
        String query = "SELECT SUM(DISCOUNT_AMOUNT) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    public double getMRPTotal() {
        String query = "SELECT SUM(MRP_TOTAL) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    public double getAdjustmentTotal() {
        String query = "SELECT SUM(ADJUSTMENT) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    public double getOtherChargeTotal() {
        String query = "SELECT SUM(CHARGED_AMOUNT) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    public double getDeliveryTotal() {
        String query = "SELECT SUM(DELIVERY_CHARGE) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    /**
     * Each receipt column is summed on its own. Whether bank and cash receipts add up to the
     * billed total is not checked here.
     */
    public double getReceiptBank() {
        String query = "SELECT SUM(RECEIPT_TO_BANK) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }

    public double getReceiptCash() {
        String query = "SELECT SUM(RECEIPT_TO_CASH) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getSum();
    }



    /**
     * ITEM_QNTY is summed but read through getCount, so the quantity comes back as an int.
     */
    public int getCounterItem() {
        String query = "SELECT SUM(ITEM_QNTY) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? AND CATEGORY = 'COUNTER SALE' ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getCount();
    }

    public int getBulkItem() {
        String query = "SELECT SUM(ITEM_QNTY) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? AND CATEGORY = 'SALE' ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getCount();
    }

    /**
     * Covers every category. Bulk and counter quantities are separate queries and are not combined
     * here.
     */
    public int getTotalItem() {
        String query = "SELECT SUM(ITEM_QNTY) AS TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(dateFrom).bindParam(dateTo);

        return db.getCount();
    }

    /**
     * The constructor always sets both fields, so the 0 defaults are never used by the queries.
     */
    long dateFrom = 0, dateTo = 0;
}
