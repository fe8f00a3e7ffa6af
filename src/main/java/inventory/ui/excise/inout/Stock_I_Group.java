package inventory.ui.excise.inout;

/**
 * Purchases between two dates in bottles, BL and LPL, for each item group and size.
 */
public class Stock_I_Group extends Stock_IO_Group {

    public Stock_I_Group() {
        // Group rows, with the inward columns only.
        super("GROUP", "I");
    }
}
