/*
 * Loads every STATUTORY_MASTER row as Statutory models. all() prepares a DbLoader for the query,
 * and get() runs it and turns the result set into a list through Result.
 */
package accounts.db.tax;

import accounts.models.Statutory;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class TaxList {
    
    String ALL = "SELECT * FROM STATUTORY_MASTER";
    
    DbLoader loader;
    ArrayList<Statutory> tList;
    
    public TaxList all(){
        
        loader = new DbLoader().setQuery(ALL);
        return this;
    }
    
    /**
     * Call all() before this method, because loader is null on a new instance and load would throw
     * NullPointerException.
     */
    public ArrayList<Statutory> get(){
        
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Statutory> res = new Result(Statutory.class).setResult(rs).build();
                tList = res.getList();
            }
        });
        
        return tList;
    }
}
