/*
 * Seeds INVENTORY_TYPE from sheet 6 of the sample workbook when Default_Data_Exists finds no data.
 * Load_File fills list, then every row after the header is mapped to ID, NAME and IS_ACTIVE,
 * queued on one DbUpdater and run together.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;
import app.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tipple_InvType {

    String TABLE_NAME = "INVENTORY_TYPE";

    String fileName = "info/files/samples/sample_data.xls";
    /**
     * Three columns are read, matching indexes 0 to 2 used in the loop.
     */
    int sheetNo = 6, readColumn = 3;
    ArrayList< Object[]> list;
    
    private void Load_File(){
        Excel_Reader reader = new Excel_Reader(fileName,sheetNo, readColumn);
            reader.read();
            list = reader.getXLData();
    }

    // ID, NAME, IS_ACTIVE
    public void insertDefaultData() {
        Default_Data_Exists exists = new Default_Data_Exists(TABLE_NAME);
            if (exists.exists()) {
                return;
            }
          Load_File();  
          
          if(list.isEmpty()){
              return;
          }
     
          DbUpdater updater =  new DbUpdater();
          
          // Starts at 1 to skip the header row. An ID cell such as 7.0 becomes the long 7, while a
          // fractional one makes setScale(0) throw.
          for(int i = 1; i < list.size(); i++) {
                Object[] arr = list.get(i);
                Map cols = new HashMap();
                cols.put("ID", new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
                cols.put("NAME", arr[1]);
                cols.put("IS_ACTIVE", arr[2]); 
                
                updater.addQuery(TABLE_NAME, cols);
                 
            } 
          
          updater.executeAll(rows -> System.out.println(rows + " Rows updated in "+TABLE_NAME));   

    }
}
