package px.tipple.db.inv.stock;

import app.db.query.DbLoader;

/**
 * Totals over VIEW_STOCK, across all items, batches and godowns.
 */
public class StockCounter {

    /**
     * The value of all opening stock, at cost with tax.
     */
    public double getTotalOpeningValue() {
        return new DbLoader().setQuery("SELECT SUM(OPENING_VALUE) AS TOTAL FROM VIEW_STOCK").getSum();
    }
}
