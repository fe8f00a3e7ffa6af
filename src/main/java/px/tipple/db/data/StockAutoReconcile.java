/*
 * A Runnable that holds one InvStock, built by its constructor. run() has an empty body, so
 * running it has no effect.
 */
package px.tipple.db.data;

import px.tipple.db.models.InvStock;

public class StockAutoReconcile implements Runnable {

    InvStock stock;

    public StockAutoReconcile() {
        stock = new InvStock();
    }

    @Override
    public void run() {
    }

    private void loadStock() {
    }
}
