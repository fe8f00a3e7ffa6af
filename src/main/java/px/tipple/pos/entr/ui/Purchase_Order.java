package px.tipple.pos.entr.ui;

import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Print;

/**
 * The order to a supplier: the purchase form with the items priced at their cost, but no stock
 * moves and nothing is posted (as a proforma); numbered and listed as "PURCHASE_ORDER".
 */
public class Purchase_Order extends Purchase {

    public Purchase_Order() {
        this(0);
    }

    public Purchase_Order(long masterId) {
        // An order moves no stock and posts nothing ("N/A", NOT_APPLICABLE), so rebate and TCS
        // stay off.
        super(masterId, "PURCHASE_ORDER", "N/A", "N/A", POS_Ledger.VCH_TYPE__NOT_APPLICABLE, POS_Print.PURCHASE_ORDER);
    }
}
