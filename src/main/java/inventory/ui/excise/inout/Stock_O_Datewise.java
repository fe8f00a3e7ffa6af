package inventory.ui.excise.inout;

/**
 * Every sale line between two dates, in date order, in bottles, BL and LPL.
 */
public class Stock_O_Datewise extends Stock_I_Datewise {

    public Stock_O_Datewise() {
        // Lists sale lines instead of purchase lines, with the same columns.
        super("O");
    }
}
