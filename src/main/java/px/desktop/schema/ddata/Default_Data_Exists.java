/*
 * Counts rows of one table through DbLoader, answering whether any rows exist, how many exist, or
 * how many carry a given ID. The seeding classes call it before inserting.
 */
package px.desktop.schema.ddata;

import app.db.query.DbLoader;

public class Default_Data_Exists {

    String tableName;
    
    Default_Data_Exists(String tableName){
        this.tableName = tableName;
    }
    
    public boolean exists() {
        boolean exists = false;
        // tableName is placed into the SQL text as is, so it must be a plain table identifier.
        // Only the ID in the third query is bound as a parameter.
        String query = "SELECT COUNT(*) AS TOTAL FROM " + tableName + " ";
        DbLoader loader = new DbLoader().setQuery(query);
        int count = loader.getCount();
        // Any positive count, say 2, gives true, and 0 gives false.
        if (count > 0) {
            exists = true;
        }
        return exists;
    }
    
    public int dataExists() {
        int count = 0;        
        String query = "SELECT COUNT(*) AS TOTAL FROM " + tableName + " ";
        DbLoader loader = new DbLoader().setQuery(query);
        count = loader.getCount();                
        return count;
    }
    
    public int dataExists(long id) {
        int count = 0;
        String query = "SELECT COUNT(*) AS TOTAL FROM " + tableName + " WHERE ID = ? ";
        DbLoader loader = new DbLoader().setQuery(query);
        loader.bindParam(id);
        count = loader.getCount();        
                
        return count;
    }
}
