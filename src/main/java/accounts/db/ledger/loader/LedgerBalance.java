/*
 * Looks up one ledger row in VIEW_LEDGER_LIST and derives its balance as debit minus credit.
 * byLedger must be called before get, because get uses the loader that byLedger prepares.
 */
package accounts.db.ledger.loader;

import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class LedgerBalance {
    DbLoader loader;
    
    public LedgerBalance(){}
    /**
     * Only prepares the query without running it, and returns this so get can be chained.
     */
    public LedgerBalance byLedger(long ledzerId){
        String query = "SELECT * FROM VIEW_LEDGER_LIST WHERE ID = ? ";
        loader = new DbLoader().setQuery(query).bindParam(1, ledzerId);
        return this;
    }
    /**
     * Starts as an empty Ledgers, so get and getBalance see its defaults if the callback never
     * assigns it.
     */
    Ledgers ledger = new Ledgers();
    public Ledgers get(){
        loader.load(new OnLoad(){
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> results = new Result<Ledgers>(Ledgers.class).setResult(rs).build();
                ledger = results.getModel();
            }
            
        });
        return ledger;
    }
    
    /**
     * Uses plain double subtraction, e.g. debit 500.0 and credit 200.0 give 300.0, and a negative
     * result means credit exceeds debit.
     */
    public double getBalance(long ledgerId){
        byLedger(ledgerId).get();
        return ledger.getDebit() - ledger.getCredit();
    }
    
    
}
