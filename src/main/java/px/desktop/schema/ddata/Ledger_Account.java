/*
 * Fills LEDGER_ACCOUNT from one sheet of the bundled sample spreadsheet, but only when the table
 * is empty. Each sheet row after the first becomes one queued insert, and all of them run through
 * a single DbUpdater.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;
import app.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Ledger_Account {

    String TABLE_NAME = "LEDGER_ACCOUNT";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 4;
    /**
     * This matches the 17 values, arr[0] to arr[16], mapped below.
     */
    int readColumn = 17;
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
        // Index 0 is skipped, so the first sheet row is not inserted.
        for (int i = 1; i < list.size(); i++) {
            Object[] arr = list.get(i);
            Map cols = new HashMap();
            cols.put("ID", new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
            cols.put("SL_NO", new BigDecimal(String.valueOf(arr[1])).setScale(0).longValue());
            cols.put("LONGDATE", new BigDecimal(String.valueOf(arr[2])).setScale(0).longValue());
            cols.put("LEDGER_ID", new BigDecimal(String.valueOf(arr[3])).setScale(0).longValue());
            // String.valueOf turns a null cell into the text "null", so text columns written here
            // get that text rather than SQL NULL.
            cols.put("VOUCHER_TYPE", String.valueOf(arr[4]));
            cols.put("VOUCHER_NO", String.valueOf(arr[5]));
            cols.put("PARTICULARS", String.valueOf(arr[6]));
            cols.put("NOTE", String.valueOf(arr[7]));
            // Amounts keep two decimals: "150.5" becomes 150.50 and then the double 150.5. A value
            // with a nonzero third decimal, such as 1.234, makes setScale(2) throw
            // ArithmeticException.
            cols.put("DEBIT", new BigDecimal(String.valueOf(arr[8])).setScale(2).doubleValue());
            cols.put("CREDIT", new BigDecimal(String.valueOf(arr[9])).setScale(2).doubleValue());
            cols.put("CRDR", String.valueOf(arr[10]));
            cols.put("BALANCE", new BigDecimal(String.valueOf(arr[11])).setScale(2).doubleValue());

            // Timestamps here come from the sheet, whereas Ledger_Master stamps the current time.
            cols.put("CREATE_ON", new BigDecimal(String.valueOf(arr[12])).setScale(0).longValue());
            cols.put("CREATE_BY", String.valueOf(arr[13]));
            cols.put("MODIFY_ON", new BigDecimal(String.valueOf(arr[14])).setScale(0).longValue());
            cols.put("MODIFY_BY", String.valueOf(arr[15]));
            cols.put("IS_ACTIVE", String.valueOf(arr[16]));
            updater.addQuery(TABLE_NAME, cols);
        }
        updater.executeAll((rows) -> {            
            System.out.println(rows + " Rows updated in " + TABLE_NAME);
        });
    }
}
