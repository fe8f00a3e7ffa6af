package inventory.ui.excise.inout;

/**
 * Purchases between two dates in bottles, BL and LPL, for each size.
 */
public class Stock_I_Packing extends Stock_IO_Group {

    public Stock_I_Packing() {
        // Size rows, with the inward columns only.
        super("PACKING", "I");
    }
}
