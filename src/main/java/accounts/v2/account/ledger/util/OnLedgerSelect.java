/*
 * Single-method callback that receives a Ledgers object and decides what to do with it.
 */
package accounts.v2.account.ledger.util;

import accounts.models.Ledgers;

public interface OnLedgerSelect {

    void run(Ledgers ledger);
    
}
