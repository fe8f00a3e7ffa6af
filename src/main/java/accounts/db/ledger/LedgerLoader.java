/*
 * Fetches a single ledger from VIEW_LEDGER_MASTER by id through the DbLoader helper, with Result
 * mapping the row into a Ledgers model. The OnLoad callback stores the model in the shared ledger
 * field, and the method then returns that field. If the callback has not run by the time load
 * returns, the method returns the field's previous value, which is null on a fresh instance.
 */
package accounts.db.ledger;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class LedgerLoader implements Q_Ledgers{
    ArrayList<Ledgers> ledgerList;
    Ledgers ledger;
    
    public LedgerLoader(){
    }
    public Ledgers getLedger(long id){
        DbLoader loader = new DbLoader()
                .setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ")
                .bindParam(1, id);
             
        loader.load(new OnLoad(){
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> led = new Result<Ledgers>(Ledgers.class).setResult(rs).build();
                ledger = led.getModel();
            }
            
        });
        return ledger;
    }
    
    /**
     * Runs the same view query as getLedger, so for a given id both methods return the same
     * ledger.
     */
    public Ledgers getWithAddress(long id){
        DbLoader loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ")
                .bindParam(1, id);
        loader.load(new OnLoad(){
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> led = new Result<Ledgers>(Ledgers.class).setResult(rs).build();
                ledger = led.getModel();
            }
            
        });
        return ledger;
    }
    
    
    
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
}
