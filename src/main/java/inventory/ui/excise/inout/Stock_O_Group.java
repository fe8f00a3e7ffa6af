package inventory.ui.excise.inout;

/**
 * Sales between two dates in bottles, BL and LPL, for each item group and size.
 */
public class Stock_O_Group extends Stock_IO_Group {

    public Stock_O_Group() {
        // Group rows, with the outward columns only.
        super("GROUP", "O");
    }
}
