/*
 * Holds one pulled change: the target table, the row ID, the column values as JSON and the server
 * update time. Fields start as zero, an empty string and an empty JSON object, so getters return
 * non-null values unless a setter passed null.
 */
package sync.pull;

import org.json.JSONObject;

public class ServerLog
{
    long id  = 0;    
    String tableName = "";
    long rowId = 0;
    JSONObject tableData = new JSONObject(); 
    long updateOn = 0;

    public ServerLog() {
    }
    
    public long getId() {
        return id;
    }

    public String getTableName() {
        return tableName;
    }

    public long getRowId() {
        return rowId;
    }

    public JSONObject getTableData() {
        return tableData;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setTableData(JSONObject tableData) {
        this.tableData = tableData;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }
    
    
}
