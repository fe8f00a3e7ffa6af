package inventory.ui.stock;

/**
 * Closing stock valued at MRP.
 */
public class Closing_Stock_Mrp extends Closing_Stock {

    public Closing_Stock_Mrp() {
        // Passes true, so rate and value use MRP instead of cost.
        super(true, "CLOSING STOCK :: MRP VALUE");
    }
}
