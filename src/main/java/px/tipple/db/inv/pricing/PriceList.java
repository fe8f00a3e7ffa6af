/*
 * Runs a query on the VIEW_PRICING view and maps each row to a ViewInventory through the generic
 * Result builder. all() must be called before getList, because getList uses the loader that all()
 * creates and fails with a null loader otherwise.
 */
package px.tipple.db.inv.pricing;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.tipple.db.models.ViewInventory;

public class PriceList {
    
    
    public PriceList all()
    {
        // Sorts by INV_ID in descending order, so rows for the highest item ids come first.
        String query = "SELECT * FROM "+VIEW_PRICING+" ORDER BY INV_ID DESC";
        
        loader = new DbLoader().setQuery(query);
        
        return this;
    }
    
    
    public ArrayList<ViewInventory> getList()
    {
        // Starts as an empty list and is replaced only inside the callback. The value returned is
        // whatever invList holds when load returns.
        invList = new ArrayList<>();
        this.loader.load(new OnLoad(){
           
            @Override
            public void result(ResultSet rs) {
                
                Result<ViewInventory>res = new Result<>(ViewInventory.class, rs).build();
             
               invList = res.getList();
            }
        });
        
        return invList;
    }
    
   
    String VIEW_PRICING = "VIEW_PRICING";
    DbLoader loader;
    ArrayList<ViewInventory> invList;
}
