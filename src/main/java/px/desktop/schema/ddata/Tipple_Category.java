/*
 * Seeds the INVENTORY_CATEGORY table from a spreadsheet. insertDefaultData first builds a
 * Default_Data_Exists for the table and stops when exists() is true. Otherwise Load_File fills the
 * shared list field with the sheet rows, and each row after the header becomes a column-name map
 * queued on one DbUpdater, which runs them all at the end. Load_File must run before list is read,
 * because the field stays null until then.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;
import app.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tipple_Category {

    String TABLE_NAME = "INVENTORY_CATEGORY";
    String fileName = "info/files/samples/sample_data.xls";
    /**
     * Sheet 5 is read 16 columns wide, and the row mapping below uses indexes 0 to 15, so the two
     * must change together.
     */
    int sheetNo = 5, readColumn = 16;
    ArrayList< Object[]> list;
    
    private void Load_File(){
        Excel_Reader reader  = new Excel_Reader(fileName,sheetNo, readColumn);
            reader.read();
            list = reader.getXLData();
    }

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
          
            // row 0 holds the column headers
            for(int i = 1; i < list.size(); i++) {
               Object[] arr = list.get(i);
                Map cols = new HashMap();
                // The cell text goes through BigDecimal, so 3.0 becomes the long 3. setScale(0)
                // with no rounding mode throws ArithmeticException for a fractional value such as
                // 3.5. A null cell becomes the text null and throws NumberFormatException.
                cols.put("ID", new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
                cols.put("P_ID", new BigDecimal(String.valueOf(arr[1])).setScale(0).longValue());
                cols.put("CATEGORY_NAME", arr[2]);
                cols.put("HSN_CODE", arr[3]);
                cols.put("APPLY_TAX", arr[4]);
                cols.put("TAX_TYPE",arr[5]);
                cols.put("TAXABILITY", arr[6]);
                cols.put("STATUTORY_ID", arr[7]);
                cols.put("STATUTORY_LEDGER_ID", arr[8]);
                cols.put("INTEGRATED_TAX", arr[9]);
                cols.put("STATE_TAX", arr[10]);
                cols.put("CENTRAL_TAX", arr[11]);
                cols.put("CESS", arr[12]);
                cols.put("VAT",arr[13]);
                cols.put("TOTAL_TAX",arr[14]);
                cols.put("IS_ACTIVE", arr[15]);
                
                updater.addQuery(TABLE_NAME, cols);
                
                                
            } 
            
            // The callback prints whatever count executeAll passes it, next to the table name.
            updater.executeAll(rows -> System.out.println(rows + " Rows updated in "+TABLE_NAME)); 
    }
}
