package inventory.ui.stock;

/**
 * Bottles in and out between two dates, and their amounts, for each size.
 */
public class Stock_IO_Packing extends Stock_IO_Group {

    public Stock_IO_Packing() {
        super("PACKING");
    }
}
