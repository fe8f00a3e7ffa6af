package inventory.ui.stock;

/**
 * Bottles in and out between two dates, and their amounts, for each item category and size.
 */
public class Stock_IO_Category extends Stock_IO_Group {

    public Stock_IO_Category() {
        // CATEGORY makes Stock_IO_Group label each row by the item's category name.
        super("CATEGORY");
    }
}
