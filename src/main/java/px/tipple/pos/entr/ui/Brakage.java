package px.tipple.pos.entr.ui;

import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Print;

/**
 * Breakage or transit loss: the broken bottles leave stock as lost ("TL") at their cost, and the
 * party who bears the loss is debited, the purchase account credited.
 */
public class Brakage extends StockAdjst_Out {

    /**
     * 0 opens a new voucher with nothing stored to load.
     */
    public Brakage() {
        this(0);
    }

    public Brakage(long masterId) {
        // Breakage posts as a lost-stock ledger voucher and prints as a challan.
        super(masterId, "BREAKAGE", "BREAKAGE", "TL", "N/A", POS_Ledger.VCH_TYPE__LOST, POS_Print.CHALLAN,
                "BREAKAGE / TRANSIT LOSS");
    }
}
