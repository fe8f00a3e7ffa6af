package inventory.ui.excise.inout;

/**
 * Purchases between two dates in bottles, BL and LPL, for each item category and size.
 */
public class Stock_I_Category extends Stock_IO_Group {

    public Stock_I_Category() {
        // Category rows, with the inward columns only.
        super("CATEGORY", "I");
    }
}
