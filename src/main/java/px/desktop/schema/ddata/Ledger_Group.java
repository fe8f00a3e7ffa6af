/*
 * Seeds LEDGER_GROUP from sheet index 0 of the bundled sample spreadsheet when the table is empty.
 * It queues one insert per row after the first and executes them together.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;
import app.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Ledger_Group {

    String TABLE_NAME = "LEDGER_GROUP";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 0;
    int readColumn = 6;
    /**
     * The list starts empty, but Load_File replaces it with the reader's list before it is read.
     */
    ArrayList<Object[]> list = new ArrayList<>();

    private void Load_File() {
        Excel_Reader reader = new Excel_Reader(fileName, sheetNo, readColumn);
        reader.read();
        list = reader.getXLData();
    }

    public void insertDefaultData() {
        
        boolean exists = new Default_Data_Exists(TABLE_NAME).exists();
        if (exists) {
            return;
        }
        
        Load_File();

        if (list.isEmpty()) {
            return;
        }

        DbUpdater updater = new DbUpdater();
        for (int i = 1; i < list.size(); i++) {
            Object[] arr = list.get(i);
            Map cols = new HashMap();
            // ID and PARENT_ID must hold whole numbers: "7.0" becomes 7, while "7.5" makes
            // setScale(0) throw ArithmeticException. The other four columns pass through
            // unchanged.
            cols.put("ID", new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
            cols.put("PARENT_ID", new BigDecimal(String.valueOf(arr[1])).setScale(0).longValue());
            cols.put("GROUP_NAME", arr[2]);
            cols.put("NATURE", arr[3]);
            cols.put("HAS_ADDRESS", arr[4]);
            cols.put("INTEREST", arr[5]);
            updater.addQuery(TABLE_NAME, cols);
        }

        updater.executeAll((rows) -> {
            System.out.println(rows + " Rows updated in " + TABLE_NAME);
        });
    }
}
