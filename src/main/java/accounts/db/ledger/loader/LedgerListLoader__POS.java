/*
 * Reads ledgers from VIEW_LEDGER_MASTER through the generic DbObject helper, which takes a query,
 * parameters bound in call order and the model class, and returns mapped Ledgers. Each method
 * builds its own DbObject, so calls share no query state.
 */
package accounts.db.ledger.loader;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class LedgerListLoader__POS implements Q_Ledgers {
    ArrayList<Ledgers> ledgerList;

    public LedgerListLoader__POS() {
    }
    
    
    public ArrayList<Ledgers> getAll(){
        DbObject<Ledgers> db = new DbObject<>(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER");
        return db.getAll();
    }
    
    /**
     * The two bindParam calls fill the placeholders in order with the same wildcard text. A ledger
     * is returned when either its name or its phone number contains the search text, and results
     * are sorted by name.
     */
    public ArrayList<Ledgers> search(String searchText){
        DbObject<Ledgers> db = new DbObject(Ledgers.class);
        db.setQuery("SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_NAME LIKE ? OR PHONE_NO LIKE ? ORDER BY LEDGER_NAME ASC" );
        db.bindParam("%"+searchText+"%");
        db.bindParam("%"+searchText+"%");
        return db.getAll();
    }
    
    public Ledgers getById(long ledgerId){
        DbObject<Ledgers> db = new DbObject<>(Ledgers.class);
        db.setQuery("SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ");
        db.bindParam(ledgerId);
        return db.get();
    }

    public ArrayList<Ledgers> getList() {
        return ledgerList;
    }
    
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    Ledgers ledger;

}
