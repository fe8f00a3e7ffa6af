package px.tipple.pos.entr.ui;

import javax.swing.JCheckBox;

import pos.hack.common.POS_UI;

import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Print;
import px.tipple.pos.entr.util.UIActions_Adjstment;

/**
 * Stock adjustment out: items leave the chosen godown at their cost, with no posting; as
 * StockAdjst_In, whose numbers it shares (voucher type "ADJUSTMENT"). Brakage and StockJournal are
 * this form for their own voucher types.
 */
public class StockAdjst_Out extends Entry_Window {

    public StockAdjst_Out() {
        this(0);
    }

    /**
     * Opens a stored adjustment.
     */
    public StockAdjst_Out(long masterId) {
        this(masterId, "ADJUSTMENT", "ADJUSTMENT-OUT", "O", "OUT", POS_Ledger.VCH_TYPE__NOT_APPLICABLE, POS_Print.TAX_INVOICE,
                "STOCK ADJUSTMENT OUT");
    }

    /**
     * For subclasses that reuse this form under their own voucher type, category, print type and
     * title. Field initializers, adjust among them, run only after super returns, so start() comes
     * last, once adjust and both checkboxes exist.
     */
    StockAdjst_Out(long masterId, String voucherType, String category, String ioType, String taxIo, int ledgerVchType,
            String printType, String title) {
        super(masterId, voucherType, category, ioType, taxIo, ledgerVchType, printType, title);
        chk_Main = new JCheckBox("MAIN LOCATION");
        chk_Counter = new JCheckBox("COUNTER");
        Panel_Party.add(chk_Main);
        Panel_Party.add(chk_Counter);
        uiAction = adjust;
        start();
    }

    /**
     * The order of StockAdjst_In.LoadDefault.
     */
    @Override
    void prepareActions() {
        adjust.prepareUI(TF_LedgerName, TF_Address, TF_ItemSearch, chk_Main, chk_Counter);
        adjust.prepareEntryLayer(itemEntry);
        adjust.prepareGlass();
    }

    /**
     * As StockAdjst_In: the godown is shown, and cannot be changed once the voucher is stored.
     */
    @Override
    public void updateUI(POS_UI pui) {
        super.updateUI(pui);
        // Godown 1 ticks MAIN LOCATION and 2 ticks COUNTER; any other id leaves both unticked.
        chk_Main.setSelected(posComponent.getGodown() == 1);
        chk_Counter.setSelected(posComponent.getGodown() == 2);
        chk_Main.setEnabled(false);
        chk_Counter.setEnabled(false);
    }

    UIActions_Adjstment adjust = new UIActions_Adjstment(this);
    private JCheckBox chk_Counter;
    private JCheckBox chk_Main;
}
