/*
 * Removes SYNC_LOG entries, either by the entry's own ID or by table name and changed-row ID. Each
 * method returns true when at least one row was deleted.
 */
package sync.push;

import app.db.query.DbUpdater;

public class SyncSave
{   
    public boolean deleteSync(long id) {
        System.out.println("Removing SyncLog: " + id);
        String query = "DELETE FROM SYNC_LOG  WHERE ID = ? ";
        int rows = new DbUpdater().setQuery(query).bindParam(id).executeRow();
        return (rows>0);
    }
    
    public boolean deleteSync(String tableName, long genId)
    {
        System.out.println("Removing SyncLog: " + tableName + " " + genId);
        
        // Removes every entry for that row, even if the row was logged more than once.
        String query = "DELETE FROM SYNC_LOG  WHERE GEN_ID = ? AND TABLE_NAME = ? ";
        int rows = new DbUpdater().setQuery(query).bindParam(genId).bindParam(tableName).executeRow();
        return (rows>0);
    }
        
    

    DbUpdater updater;
}
