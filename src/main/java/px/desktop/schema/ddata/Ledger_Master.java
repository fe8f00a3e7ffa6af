/*
 * Seeds LEDGER_MASTER from sheet index 1 of the bundled sample spreadsheet when the table has no
 * rows. Each row after the first becomes a queued insert, and one DbUpdater runs them all at the
 * end.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;
import app.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Ledger_Master {

    String TABLE_NAME = "LEDGER_MASTER";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 1;
    /**
     * Twelve columns are read, but arr[6] and arr[8] are never used because both timestamps come
     * from the clock.
     */
    int readColumn = 12;
    ArrayList<Object[]> list;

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
            // The three ID columns are converted to whole longs, and a fractional value there
            // makes setScale(0) throw ArithmeticException.
            cols.put("ID", new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
            cols.put("LEDGER_NAME", arr[1]);
            cols.put("LEDGER_ALIAS", arr[2]);
            cols.put("PARENT_GROUP_ID", new BigDecimal(String.valueOf(arr[3])).setScale(0).longValue());
            cols.put("CHILD_GROUP_ID", new BigDecimal(String.valueOf(arr[4])).setScale(0).longValue());
            cols.put("NATURE", arr[5]);
            // These are two separate clock reads, so CREATE_ON and MODIFY_ON can differ slightly
            // within one row.
            cols.put("CREATE_ON", System.currentTimeMillis());
            cols.put("CREATE_BY", arr[7]);
            cols.put("MODIFY_ON", System.currentTimeMillis());
            cols.put("MODIFY_BY", arr[9]);
            cols.put("IS_VISIBLE", arr[10]);
            cols.put("IS_ACTIVE", arr[11]);

            updater.addQuery(TABLE_NAME, cols);
        }

        updater.executeAll((rows) -> {
            System.out.println(rows + " Rows updated in " + TABLE_NAME);
        });
    }
}
