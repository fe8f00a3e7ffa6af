/*
 * Searches VIEW_LEDGER_LIST by ledger name, optionally limited to the cash and bank groups or
 * excluding them. A search method sets the loader field and returns this, and get then runs it and
 * maps each row into Ledgers.
 */
package accounts.db.ledger.loader;

import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class LedgerList__AcVoucher {
    DbLoader loader;
    ArrayList<Ledgers> ledgerList;
    
    public LedgerList__AcVoucher(){}
    
    /**
     * Wraps the text in % so it matches anywhere in LEDGER_NAME. Unlike the other two searches,
     * this query has no ORDER BY, so row order is whatever the database returns.
     */
    public LedgerList__AcVoucher searchAny( String searchText ){
        loader = new DbLoader().setQuery(SEARCH_ANY)
                .bindParam(1, "%"+searchText+"%");
        return this;
    }
    
    public LedgerList__AcVoucher searchCashNBankExcluded( String searchText ){
        loader = new DbLoader().setQuery(SEARCH_CASH_AND_BANK_EXCL)
                .bindParam(1, "%"+searchText+"%");
        return this;
    }
    
    public LedgerList__AcVoucher searchCashNBank( String searchText ){
        loader = new DbLoader().setQuery(SEARCH_CASH_AND_BANK)
                .bindParam(1, "%"+searchText+"%");
        return this;
    }
    
    /**
     * Must follow one of the search methods, because they are what set loader.
     */
    public ArrayList<Ledgers> get(){
        ledgerList = new ArrayList<>();
        loader.load(new OnLoad(){
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> result = new Result<Ledgers>(Ledgers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
            
        });
        return ledgerList;
    }
    
    /**
     * These query strings are instance fields initialised in declaration order. LIST_ALL is
     * therefore already set when SEARCH_ANY and the later strings concatenate it.
     */
    String LIST_ALL = "SELECT * FROM VIEW_LEDGER_LIST ";
    String SEARCH_ANY = LIST_ALL+" WHERE LEDGER_NAME LIKE ? ";
    
    /**
     * Selects groups 13 to 16 inclusive, the same range as LedgerList.getCashNBank, and adds the
     * name filter.
     */
    String SEARCH_CASH_AND_BANK = LIST_ALL + " WHERE LEDGER_GROUP > 12 AND LEDGER_GROUP < 17 AND LEDGER_NAME LIKE ? ORDER BY ID ASC";
    /**
     * Excludes groups 13, 14, 16 and 28, as LedgerList.getCashNBankExcluded does, and adds the
     * name filter.
     */
    String SEARCH_CASH_AND_BANK_EXCL = LIST_ALL+" WHERE LEDGER_GROUP != 13 "
                 + " AND LEDGER_GROUP != 14 "
                 + " AND LEDGER_GROUP != 16 "
                 + " AND LEDGER_GROUP != 28 "
                 + " AND LEDGER_NAME LIKE ? "
                + " ORDER BY ID ASC";
}
