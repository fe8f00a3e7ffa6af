/*
 * Applies row changes pulled from the server to the local database. save() first parses the JSON
 * response into ServerLog entries and sorts them by update time, oldest first. For each entry it
 * updates the row with that ID and falls back to an insert when no row changed. After each
 * successful write it removes the matching SYNC_LOG entry and stores the entry's update time in
 * SyncFile as the new pull mark. The JLabel shows progress throughout.
 */
package sync.pull;

import app.db.query.DbUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sync.push.SyncSave;
import sync.push.SyncStatus;

public class SaveToLocal
{    
    /**
     * Both parseResponse and save write progress text to the label, so it must be non-null before
     * save is called.
     */
    public SaveToLocal(String response, JLabel mLabel) {
        this.response = response;
        this.mLabel = mLabel;
    }
    
    
    @Deprecated
    public SaveToLocal(String response) {
        this.response = response;
    }

    /**
     * Returns -1 when the response held nothing to apply, otherwise the total rows written. An
     * entry whose update and insert both report zero rows adds nothing and leaves its sync state
     * and the pull mark untouched.
     */
    public int save() {
        parseResponse();
        
        if(logs.isEmpty())
        {
            mLabel.setText("No data synchronise.");
            return -1;
        }
        
        // With the entries in ascending order, the last successful write also stores the largest
        // time. For example, times 5, 9, 7 are applied as 5, 7, 9, so SyncFile ends at 9 rather
        // than 7.
        Collections.sort(logs, new Comparator<ServerLog>() {
            @Override
            public int compare(ServerLog o1, ServerLog o2) {
                return Long.compare(o1.getUpdateOn(), o2.getUpdateOn());
            }
        });
        
        int updated = 0;
        for(ServerLog log : logs)
        {
            long rowId = log.getRowId();
            String tableName = log.getTableName();
            JSONObject tableData = log.getTableData();     
            long updateON = log.getUpdateOn();
            
            // The same map goes to insert, which adds an ID key to it.
            Map cols = tableData.toMap();
            
            // A zero count means no local row matched this ID, or the update threw, since update
            // reports both as 0. Either way an insert is tried next.
            int rows = update(tableName, cols, rowId);  
            if(rows == 0) {
                rows = insert(tableName, cols, rowId);
            }

            if(rows > 0) {
                updated += rows;
                // The pulled row ID is passed as GEN_ID, so any SYNC_LOG entry for this table and
                // row is dropped.
                new SyncSave().deleteSync(tableName, rowId);
                new SyncFile().updateMax(updateON);
            }
            
            System.out.println("Update on: " + updateON);
            mLabel.setText("Pulled: " + updated + " of " + totalRows);
        }
        
        return updated;
    }
    
    /**
     * Fills totalRows and logs from the response. A missing SUCCESS or CONTENTS key, a zero count
     * or empty contents leave logs empty, which save reports as -1. A JSONException is printed and
     * stops parsing, but any entries already added are kept.
     */
    private void parseResponse() {
        try{
        JSONObject jResp = new JSONObject(response);
        
        totalRows = jResp.has("SUCCESS") 
                            ? 
                    jResp.getInt("SUCCESS") 
                            : 
                    0;
        
        String content = jResp.has("CONTENTS") 
                                ? 
                         jResp.getString("CONTENTS")
                                : 
                         "";
            if(this.totalRows == 0)
            {
                return;
            }
            
            if(content.isEmpty())
            {
              return;
            }
            
            mLabel.setText("Found: " + totalRows + " data to pull");
            JSONArray arr = new JSONArray(content);
            
            System.out.println("Pulled Response");
            System.out.println("---------------------------------------------------------------------------------");
            System.out.println(arr.toString());
            System.out.println("---------------------------------------------------------------------------------");
            
            for(int i = 0; i< arr.length(); i++) 
            {
                JSONObject doc = arr.getJSONObject(i);
                ServerLog log = new ServerLog();
 
                // Absent fields default to 0, an empty name or an empty object, so a partial entry
                // still becomes a ServerLog.
                long rowId = doc.has("row_id") ? doc.getLong("row_id") : 0;
                long updOn = doc.has("update_on") ? doc.getLong("update_on") : 0;
                String tableName = doc.has("table_name") ? doc.getString("table_name") : "";
                JSONObject tData = doc.has("table_data") ? doc.getJSONObject("table_data") : new JSONObject();

                log.setTableName(tableName);
                log.setTableData(tData);
                log.setRowId(rowId);
                log.setUpdateOn(updOn);

                logs.add(log);
            }
            
          
        } catch(JSONException ex) {
            System.out.println("Error: " + ex.toString());
        }
    }
    
    /**
     * Updates the row whose ID equals params, using cols as the new values. An exception publishes
     * PULL_STATUS_ERROR and returns 0, which sends save on to the insert path.
     */
    private int update(String table, Map cols, long params)
    { 
        int row = 0;
        
         try{
            Map prms = new HashMap();
            prms.put("ID", params);
            DbUpdater updater = new DbUpdater();
            updater.setQuery(table, cols, prms);
            row = updater.executeRow();
         } catch(Exception ex) {
             SyncStatus.getInstance().getPullPub().onNext(SyncStatus.PULL_STATUS_ERROR);
         }
        return row;
    }
    
    /**
     * Puts ID into the caller's map, then inserts all of cols. Returns the executor's row count,
     * or 0 after publishing PULL_STATUS_ERROR on an exception.
     */
    private int insert(String table, Map cols, long params)
    {
        int row = 0;
        
        try{
            cols.put("ID", params);
            DbUpdater updater = new DbUpdater();
            updater.setQuery(table, cols);
            return  updater.executeRow();
        } catch(Exception ex) {
            SyncStatus.getInstance().getPullPub().onNext(SyncStatus.PULL_STATUS_ERROR);
        }
        return row;
    }
    
    JLabel mLabel;
    ArrayList<ServerLog> logs = new ArrayList();
    /**
     * Count taken from SUCCESS and shown as the total in the progress text. It is not checked
     * against the number of parsed entries.
     */
    int totalRows;
    String response;
}
