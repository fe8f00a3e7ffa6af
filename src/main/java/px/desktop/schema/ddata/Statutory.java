/*
 * Seeds STATUTORY_MASTER with tax definitions from sheet index 3 of the bundled sample spreadsheet
 * when the table has no rows. It queues one insert per row after the first and runs them all
 * through a single DbUpdater.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;
import app.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Statutory {

    String TABLE_NAME = "STATUTORY_MASTER";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 3;
    /**
     * Nineteen columns are read, but only arr[0] to arr[11] and arr[18] are mapped, so arr[12] to
     * arr[17] are ignored.
     */
    int readColumn = 19;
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
            cols.put("ID", new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
            cols.put("TAX_TYPE", String.valueOf(arr[1]));
            cols.put("TAX_NAME", String.valueOf(arr[2]));
            cols.put("TAX_DESCRIPTION", String.valueOf(arr[3]));
            cols.put("TAX_NATURE", String.valueOf(arr[4]));
            cols.put("TAXABILITY", String.valueOf(arr[5]));

            // Rates convert to double without setScale, so fractions are kept: "2.5" gives 2.5,
            // and no ArithmeticException can arise here as it can for the ID.
            cols.put("INTEGRATED_TAX", new BigDecimal(String.valueOf(arr[6])).doubleValue());
            cols.put("STATE_TAX", new BigDecimal(String.valueOf(arr[7])).doubleValue());
            cols.put("CENTRAL_TAX", new BigDecimal(String.valueOf(arr[8])).doubleValue());
            cols.put("CESS", new BigDecimal(String.valueOf(arr[9])).doubleValue());
            cols.put("VAT", new BigDecimal(String.valueOf(arr[10])).doubleValue());
            cols.put("TOTAL_TAX", new BigDecimal(String.valueOf(arr[11])).doubleValue());            

            // LEDGER_ID and APPLICABLE_FROM are always 0 for seeded rows, whatever the sheet
            // holds.
            cols.put("LEDGER_ID", 0);
            cols.put("APPLICABLE_FROM", 0);
            // The audit fields are fixed: each timestamp is the current time from its own clock
            // read, and both author fields hold the text default_create.
            cols.put("CREATE_ON", System.currentTimeMillis());
            cols.put("CREATE_BY", "default_create");
            cols.put("MODIFY_ON", System.currentTimeMillis());
            cols.put("MODIFY_BY", "default_create");
            cols.put("IS_ACTIVE", String.valueOf(arr[18]));

            updater.addQuery(TABLE_NAME, cols);

        }

        updater.executeAll((rows) -> {
            System.out.println(rows + " Rows updated in " + TABLE_NAME);
        });
    }
}
