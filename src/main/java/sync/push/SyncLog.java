/*
 * Java bean for one SYNC_LOG row: which table and row changed, the entry's own ID, an operation
 * code and a done flag. The @Column annotations sit on the setters and tie each one to a SYNC_LOG
 * column name. Getters return the stored values and defaults are zero or an empty string.
 */
package sync.push;

import app.db.schema.Column;

public class SyncLog
   {               
        private String tableName = "";
        private int tableID = 0;
        private long id = 0;
        private long genId = 0;
        private int operation = 0;
        private int done = 0;
         
        public String getTableName() {
            return tableName;
        }

        public int getTableID() {
            return tableID;
        }

        public long getId() {
            return id;
        }

        public long getGenId() {
            return genId;
        }

        public int getOperation() {
            return operation;
        }

        public int getDone() {
            return done;
        }

        @Column(name = "TABLE_NAME")
        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        @Column(name = "TABLE_ID")
        public void setTableID(int tableID) {
            this.tableID = tableID;
        }

        /**
         * Despite the parameter name, this sets the entry's own ID, the value
         * SyncSave.deleteSync(long) matches.
         */
        @Column(name = "ID")
        public void setId(long syncID) {
            this.id = syncID;
        }

        /**
         * The changed row's ID. SyncUp fetches row data with it and deletes entries by it together
         * with TABLE_NAME. SaveToLocal passes pulled row IDs in the same role.
         */
        @Column(name = "GEN_ID")
        public void setGenId(long genId) {
            this.genId = genId;
        }

        @Column(name = "OPERATION")
        public void setOperation(int operation) {
            this.operation = operation;
        }

        @Column(name = "DONE")       
        public void setDone(int done) {
            this.done = done;
        }
                
    
   }
