/*
 * Seeds INVENTORY_GODOWN with two fixed rows unless Default_Data_Exists reports data: MAIN with ID
 * 1 and IS_ACTIVE YES, then CNTR with ID 2 and NO, each run through its own DbUpdater.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;

public class Tipple_InvGodown {

    public void insertDefaultData() {

        Default_Data_Exists exists = new Default_Data_Exists("INVENTORY_GODOWN");
        if(exists.exists()){
            return;
        }
        
        String main = "INSERT INTO INVENTORY_GODOWN (ID, CODE, GODOWN_NAME, DESCRIPTION, IS_ACTIVE) "
                    + " VALUES(1, 'MAIN', 'MAIN LOCATION', '', 'YES')";
        
        String counter = "INSERT INTO INVENTORY_GODOWN (ID, CODE, GODOWN_NAME, DESCRIPTION, IS_ACTIVE) "
                    + " VALUES(2, 'CNTR', 'COUNTER', '', 'NO')";

        new DbUpdater().setQuery(main).execute();
        new DbUpdater().setQuery(counter).execute();

    }
}
