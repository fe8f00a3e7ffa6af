package inventory.ui.excise.inout;

/**
 * Sales between two dates in bottles, BL and LPL, for each item category and size.
 */
public class Stock_O_Category extends Stock_IO_Group {

    public Stock_O_Category() {
        // Category rows, with the outward columns only.
        super("CATEGORY", "O");
    }
}
