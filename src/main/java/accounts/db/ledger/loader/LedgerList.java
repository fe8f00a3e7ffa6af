/*
 * Builds ledger listings from VIEW_LEDGER_LIST in two steps. A selector method stores a configured
 * DbLoader in the loader field and returns this. get then runs that loader and maps every row into
 * Ledgers through Result. The selectors differ in their WHERE clause, which filters on
 * LEDGER_GROUP ids, and some join ADDRESS_BOOK to add address, city and phone. A later selector
 * replaces an earlier one, and calling get with no selector throws NullPointerException on the
 * null loader.
 */
package accounts.db.ledger.loader;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class LedgerList implements Q_Ledgers{
    DbLoader loader;
    ArrayList<Ledgers> ledgerList;
    
    
    public LedgerList(){}
    
    public LedgerList getByGroup(long groupId){
        // Binds groupId to both placeholders, so a ledger matches by its own group or by its
        // parent group.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ")
                .bindParam(1, groupId)
                .bindParam(2, groupId);
        return this;
    }
    public LedgerList getDebtorNCreditor(){
        // The inner join drops any ledger in group 25 or 26 that has no ADDRESS_BOOK row. Results
        // are sorted by ledger name.
        loader = new DbLoader().setQuery("SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO "
                + " FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
                + " WHERE LL.LEDGER_GROUP = 25 OR LL.LEDGER_GROUP = 26 ORDER BY LL.LEDGER_NAME ASC");
        return this;
    }
    public LedgerList getDebtors(){
        loader = new DbLoader().setQuery("SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO "
                + " FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
                + " WHERE LL.LEDGER_GROUP = 26" + " ORDER BY LL.LEDGER_NAME ASC");
        return this;
    }
    public LedgerList getCreditors(){
        loader = new DbLoader().setQuery("SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO "
                + " FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
                + " WHERE LL.LEDGER_GROUP = 25" + " ORDER BY LL.LEDGER_NAME ASC");
        return this;
    }
    public LedgerList getCashNBank(){
        // The strict bounds select groups 13 through 16 inclusive, so groups 12 and 17 are
        // excluded.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP > 12 AND LEDGER_GROUP < 17 ORDER BY ID ASC");
        return this;
    }
    
    public LedgerList getCash(){
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 16 ORDER BY ID ASC");
        return this;
    }
    
    public LedgerList getBank(){
        // Covers groups 13, 14 and 28. This differs from the getCashNBank range, which includes 15
        // and leaves out 28.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 13 OR LEDGER_GROUP = 14 OR LEDGER_GROUP = 28 ORDER BY ID ASC");
        return this;
    }
    
    public LedgerList getCashNBankExcluded(){
        // Keeps every group except 13, 14, 16 and 28, so group 15, which getCashNBank includes,
        // appears here too.
        String q = "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP != 13 "
                + " AND LEDGER_GROUP != 14 "
                + " AND LEDGER_GROUP != 16 "
                + " AND LEDGER_GROUP != 28 "
                + " ORDER BY ID ASC";
        loader = new DbLoader().setQuery(q);
        return this;
    }
    
    public LedgerList getIndirectIncomeNExpense(){
        String q = "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 5 "
                + " OR LEDGER_GROUP = 6 "
                + " ORDER BY ID ASC";
        loader = new DbLoader().setQuery(q);
        return this;
    }
    
    public LedgerList all(){
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_LIST");
        return this;
    }
    
    public LedgerList creditLimit(){
        // Reads LEDGER_MASTER and LEDGER_DETAIL instead of the view. It returns id, name, address,
        // city, phone and credit limit only for ledgers with IS_ACTIVE 'YES' and child group 25,
        // and only those with both an address row and a detail row.
        loader = new DbLoader().setQuery("SELECT LM.ID, LM.LEDGER_NAME, LA.ADDRESS, LA.PHONE_NO, "
                + " LA.ADDRESS, LA.CITY, LA.PHONE_NO, LD.CREDIT_LIMIT "
                + " FROM LEDGER_MASTER LM "
                + " INNER JOIN ADDRESS_BOOK LA ON LA.LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
                + " WHERE LM.IS_ACTIVE = 'YES' AND CHILD_GROUP_ID = 25 ");
        return this;
    }
    
    public LedgerList getSearch(String searchText){
        
        // Wraps the text in % wildcards, so it matches anywhere in the name. Any % or _ typed by
        // the user also acts as a LIKE wildcard.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_NAME LIKE ? ")
                .bindParam(1, "%"+searchText+"%");
        
        return this;
    }
    public ArrayList<Ledgers> get(){
        // Resets the field to an empty list, so if the callback is not invoked, get returns an
        // empty list rather than a previous result.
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
    
    
}
