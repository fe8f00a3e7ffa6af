package inventory.ui.excise.inout;

/**
 * Purchases and sales between two dates in bottles, BL and LPL, for each item category and size.
 */
public class Stock_IO_Category extends Stock_IO_Group {

    /**
     * Category rows, with inward and outward columns side by side.
     */
    public Stock_IO_Category() {
        super("CATEGORY", "IO");
    }
}
