/*
 * Looks up one STATUTORY_MASTER row as a Statutory. byId or byPercentage builds the DbLoader
 * query, then get() runs it and keeps the model that Result builds from the rows.
 */
package accounts.db.tax;

import accounts.models.Statutory;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class TaxLoader {
    
    String BY_ID = "SELECT * FROM STATUTORY_MASTER WHERE ID = ? ";
    
    DbLoader loader;
    Statutory tax;
    
    public TaxLoader byId(long id){
        
        loader = new DbLoader().setQuery(BY_ID).bindParam(1, id);
        return this;
    }
    
    public TaxLoader byPercentage(double percentage){
        
        // The value is written straight into the SQL text, so 18.0 gives INTEGRATED_TAX = 18.0,
        // which only matches rows whose stored rate is exactly equal.
        String BY_PERCENTAGE = "SELECT * FROM STATUTORY_MASTER WHERE INTEGRATED_TAX = "+percentage;
        loader = new DbLoader().setQuery(BY_PERCENTAGE);
        return this;
    }
    
    /**
     * Call byId or byPercentage first; otherwise loader is null.
     */
    public Statutory get(){
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Statutory> res = new Result(Statutory.class).setResult(rs).build();
                tax = res.getModel();
            }
        });
        
        return tax;
    }
    
    
}
