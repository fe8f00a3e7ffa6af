/*
 * Builds push payloads for rows recorded in SYNC_LOG: getSyncLogs returns up to 100 logged
 * (GEN_ID, TABLE_NAME) pairs, and getData loads each such row and wraps its columns with company,
 * user, fiscal-year and device identifiers. getData hands results to buildMap through instance
 * fields, so one instance must not run getData concurrently. getCount reports pending log rows,
 * and dropUnUpdatable removes log entries for COMPANY and USER_LOGIN.
 */
package sync.push;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;

import conf.Application;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SyncLoader
{
    private static final String DOC_ID = "id";
    private static final String USER_ID = "user_id";
    private static final String COMPANY_ID = "company_id";
    private static final String FYEAR = "fyear";
    private static final String DEVICE_ID = "device_id";
    private static final String TABLE_NAME = "table_name";
    private static final String ROW_ID = "row_id";
    private static final String TABLE_DATA = "table_data";
   
    
    
    public HashMap getData(long genId, String tableName)
    {    
        this.genId = genId;
        this.tableName = tableName;
      
        // For example, table "SALES_ITEM" with genId 42 yields "salesitem", so the document id is
        // COMPANY_ID followed by "salesitem42".
        String tName = tableName.toLowerCase().replace("_", "");
        String docid = Application.COMPANY_ID+tName+genId;        
        httpMap = new HashMap<String, Object>();
        
        httpMap.put(DOC_ID, docid);
        httpMap.put(USER_ID, Application.PEASX_USER_ID);
        httpMap.put(COMPANY_ID, Application.COMPANY_ID);
        httpMap.put(FYEAR, Application.FISCAL_YEAR);
        httpMap.put(DEVICE_ID, Application.DEVICE_ID);
        httpMap.put(TABLE_NAME, tableName);
        httpMap.put(ROW_ID, genId);
        String query = "SELECT * FROM "+tableName + " WHERE ID = " + genId;
        
        // Reset so a failed load is detected below; if buildMap is not reached or hits an
        // SQLException, this stays null instead of holding the previous call's columns.
        dbColums = null;
        DbLoader db = new DbLoader().setQuery(query);
        db.load(rs -> buildMap(rs));
        if (dbColums == null) {
            // The row could not be read: nothing is sent, and its log stays for the next run.
            throw new IllegalStateException("Error in loading data.. id: " + genId);
        }
        
        // When no row matches, buildMap leaves an empty map, so table_data becomes an empty JSON
        // object rather than an error.
        JSONObject json = new JSONObject(dbColums);
        httpMap.put(TABLE_DATA, json);
        
        return httpMap;   
    }
    
    
    public int getCount(){
        String query = "SELECT COUNT (*) AS TOTAL FROM SYNC_LOG";
        DbLoader loader = new DbLoader().setQuery(query);
        return loader.getCount();
    }
    
    public void dropUnUpdatable()
    {
        String company = "DELETE FROM SYNC_LOG WHERE TABLE_NAME = 'COMPANY' ";
        String userLogin = "DELETE FROM SYNC_LOG WHERE TABLE_NAME = 'USER_LOGIN' ";
        
        new DbUpdater().setQuery(company).execute();
        new DbUpdater().setQuery(userLogin).execute();
    }
    
    private void buildMap(ResultSet rs)
    { 
        dbColums = new HashMap();

        try{
            ResultSetMetaData rsmd = rs.getMetaData();
            int count = rsmd.getColumnCount();       
            
            // Only the first row is read, since the query selects a single ID.
            if(rs.next()) {
                System.out.println("Data is ready to send. id: " + genId);
                for(int i =1; i<=count; i++)
                {
                    // Null columns are skipped, so they are absent from the JSON rather than sent
                    // as nulls.
                    if(rs.getObject(i) != null)
                    {
                        // ID is left out because the row id already travels as row_id.
                        if (!rsmd.getColumnName(i).equals("ID")) {
                            dbColums.put(rsmd.getColumnName(i), rs.getObject(i));
                        }
                    }
                }
            }
        } catch(SQLException ex) {
            System.out.println("Error in loading data..");
            dbColums = null;
        }
    }
    
    public ArrayList<SyncLog> getSyncLogs()
    {  
        int page = 1;
        syncLogs = new ArrayList<>();
                
        // DISTINCT sends a row that was logged several times only once per batch, and FETCH FIRST
        // caps each batch at 100 rows, lowest GEN_ID first.
        String query = "SELECT DISTINCT GEN_ID, TABLE_NAME FROM  SYNC_LOG ORDER BY GEN_ID ASC FETCH FIRST 100 ROWS ONLY";
        DbObject<SyncLog> db = new DbObject(SyncLog.class);
        db.setQuery(query);
        syncLogs = db.getAll();
        return syncLogs;
    }
    
    ArrayList<SyncLog> syncLogs = new ArrayList<>(); 
    long genId;
    HashMap httpMap;
    HashMap dbColums;
    String tableName;
}
