package inventory.ui.excise.inout;

/**
 * Sales between two dates in bottles, BL and LPL, for each size.
 */
public class Stock_O_Packing extends Stock_IO_Group {

    public Stock_O_Packing() {
        // Size rows, with the outward columns only.
        super("PACKING", "O");
    }
}
