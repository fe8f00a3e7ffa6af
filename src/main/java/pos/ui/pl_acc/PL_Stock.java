/*
 * Computes opening and closing stock values for a period; calculateStock must run before the
 * getters, which otherwise return 0.
 */
package pos.ui.pl_acc;

import java.text.DecimalFormat;

import px.tipple.db.inv.stock.StockCounter;
import px.tipple.db.inv.stock_value.StockStatementCounter;

public class PL_Stock {

    double itemOpening, trnsClosing, trnsOpening;
    long from, to;

    public PL_Stock(long from, long to) {
        this.from = from;
        this.to = to;
    }

    public void calculateStock() {
        itemOpening = new StockCounter().getTotalOpeningValue();

        // Opening stock adds the item opening value to the movement up to the millisecond before
        // from, and closing stock adds the period's movement: e.g. 1000 + 200 = 1200, then 1200 +
        // 300 = 1500.
        trnsOpening = new StockStatementCounter().getValue(2L, from - 1);
        trnsOpening += itemOpening;

        trnsClosing = new StockStatementCounter().getValue(from, to);
        trnsClosing += trnsOpening;

    }

    public double getOpening() {
        return trnsOpening;
    }

    public double getClosing() {
        return trnsClosing;
    }

    DecimalFormat df = new DecimalFormat("0.00");
}
