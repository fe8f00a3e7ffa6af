package px.tipple.db.inv.stock;

import px.tipple.db.models.InvStock;

public class Stock_Save {

    /**
     * Makes sure the item's batch has a stock row in the godown, copied from a row of another
     * godown when it has none.
     */
    public void saveStockToGodown(long itemId, String batchNo, long godownId) {
        // The row is looked up by item and batch alone, not by godown, and only then paired with
        // the target godown.
        InvStock stock = new Stock_Loader().getStock(itemId, batchNo);
        new Stock_In_Godown().createIfNoExists(stock, godownId);
    }
}
