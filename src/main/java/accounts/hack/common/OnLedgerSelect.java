/*
 * Callback handed the Ledgers object a user has selected.
 */
package accounts.hack.common;

import accounts.models.Ledgers;

public interface OnLedgerSelect {
    void run(Ledgers ledger);
}
