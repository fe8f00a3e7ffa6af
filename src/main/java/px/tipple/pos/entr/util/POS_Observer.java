/*
 * Callback contract for a listener that is handed a UI to refresh, a voucher master and a chosen
 * ledger.
 */
package px.tipple.pos.entr.util;

import accounts.models.Ledgers;

import pos.hack.common.POS_UI;

import px.tipple.db.models.InvVoucherMaster;

public interface POS_Observer {
    
    void updateUI(POS_UI ui);
    void notifyMaster(InvVoucherMaster master);
    void setLedger(Ledgers ledger);
    
}
