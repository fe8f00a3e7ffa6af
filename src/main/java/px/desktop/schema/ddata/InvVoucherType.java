/*
 * Loads voucher-type rows from one sheet of the bundled sample spreadsheet and queues an insert
 * into INV_VOUCHER_TYPES for each row whose ID is not yet in the table. The other seeders skip
 * when their table has any rows, but this one checks each ID, so a rerun adds only the IDs that
 * are missing. All queued inserts run together through one DbUpdater at the end.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;
import app.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InvVoucherType {

    String TABLE_NAME = "INV_VOUCHER_TYPES";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 7;
    /**
     * The loop reads arr[0] through arr[24], which is 25 values per row, so this count and the
     * column mapping below must change together.
     */
    int readColumn = 25;
    ArrayList<Object[]> list;

    private void load_File() {
        Excel_Reader reader = new Excel_Reader(fileName, sheetNo, readColumn);
        reader.read();
        list = reader.getXLData();
    }

    public void insertDefaultData() {
        load_File();

        // If no rows are read, nothing is queued and executeAll is never reached.
        if (list.isEmpty()) {
            return;
        }

        DbUpdater updater = new DbUpdater();
        // The loop starts at index 1, so the first row read from the sheet is never inserted.
        for (int i = 1; i < list.size(); i++) {
            Object[] arr = list.get(i);
            Map cols = new HashMap();

            // A cell read as 3.0 becomes the string "3.0", then BigDecimal 3.0; setScale(0) gives
            // 3 and longValue gives 3. A value such as 3.5 makes setScale(0) throw
            // ArithmeticException because no rounding mode is given. An empty cell or the text
            // "null" makes the BigDecimal constructor throw NumberFormatException.
            cols.put("ID", new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
            cols.put("CATEGORY_NAME", arr[1]);
            cols.put("VOUCHER_NAME", arr[2]);
            cols.put("ALIAS_NAME", arr[3]);
            cols.put("AUTO_NUMBERING", arr[4]);
            cols.put("START_NO", new BigDecimal(String.valueOf(arr[5])).setScale(0).longValue());

            cols.put("VOUCHER_PREFIX", arr[6]);
            cols.put("ADD_FISCAL_YEAR", arr[7]);
            cols.put("PRINT_NAME", arr[8]);
            cols.put("DESCRIPTION", arr[9]);
            cols.put("PARTY_LEDGER_ID", new BigDecimal(String.valueOf(arr[10])).setScale(0).longValue());
            cols.put("AC_LEDGER_ID", new BigDecimal(String.valueOf(arr[11])).setScale(0).longValue());
            cols.put("VAT_LEDGER_ID", new BigDecimal(String.valueOf(arr[12])).setScale(0).longValue());
            cols.put("ADV_LEDGER_ID", new BigDecimal(String.valueOf(arr[13])).setScale(0).longValue());
            cols.put("TPF_LEDGER_ID", new BigDecimal(String.valueOf(arr[14])).setScale(0).longValue());
            cols.put("TCS_LEDGER_ID", new BigDecimal(String.valueOf(arr[15])).setScale(0).longValue());

            cols.put("REBATE_LEDGER_ID", new BigDecimal(String.valueOf(arr[16])).setScale(0).longValue());
            cols.put("EXTRA_CHARGE_LEDGER_ID", new BigDecimal(String.valueOf(arr[17])).setScale(0).longValue());
            cols.put("DELIVERY_LEDGER_ID", new BigDecimal(String.valueOf(arr[18])).setScale(0).longValue());
            cols.put("ADJUSTMENT_LEDGER_ID", new BigDecimal(String.valueOf(arr[19])).setScale(0).longValue());
            cols.put("ROUND_OFF_LEDGER_ID", new BigDecimal(String.valueOf(arr[20])).setScale(0).longValue());

            cols.put("CASH_LEDGER_ID", new BigDecimal(String.valueOf(arr[21])).setScale(0).longValue());
            cols.put("BANK_LEDGER_ID", new BigDecimal(String.valueOf(arr[22])).setScale(0).longValue());

            cols.put("APPLY_FROM", new BigDecimal(String.valueOf(arr[23])).setScale(0).longValue());
            cols.put("IS_ACTIVE", arr[24]);

            // just check before insertion
            long id = new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue();
            Default_Data_Exists check = new Default_Data_Exists(TABLE_NAME);
            // This runs one COUNT query per row. A row whose ID already exists is left out of the
            // batch; it is not updated.
            int dob = check.dataExists(id);
            if (dob == 0) {
                updater.addQuery(TABLE_NAME, cols);
            }
        }

        // The callback prints whatever row count executeAll passes to it, together with the table
        // name.
        updater.executeAll((rows) -> {
            System.out.println(rows + " Rows updated in " + TABLE_NAME);
        });
    }
}
