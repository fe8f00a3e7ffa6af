/*
 * Groups three single-method callbacks that pass a long id, a Ledger_Groups object or a Ledgers
 * object. Its nested OnLedgerSelect is a separate type from the top-level interface of that name.
 */
package accounts.v2.account.ledger.util;

import accounts.models.Ledger_Groups;
import accounts.models.Ledgers;

public class Selectors {
    
    public interface OnSelect{
        void run(long id);
    }
    
    public interface OnLedgerGroupSelect {
        void run(Ledger_Groups group);
    }
    
    public interface OnLedgerSelect {
        void run(Ledgers ledger);
    }
    
}
