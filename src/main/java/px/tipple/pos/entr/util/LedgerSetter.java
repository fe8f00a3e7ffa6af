/*
 * Single-method interface through which a Ledgers value is handed to an implementer.
 */
package px.tipple.pos.entr.util;

import accounts.models.Ledgers;

public interface LedgerSetter {
     
    public void setLedger(Ledgers ledger);
}
