package inventory.ui.excise.inout;

/**
 * Purchases and sales between two dates in bottles, BL and LPL, for each size.
 */
public class Stock_IO_Packing extends Stock_IO_Group {

    public Stock_IO_Packing() {
        super("PACKING", "IO");
    }
}
