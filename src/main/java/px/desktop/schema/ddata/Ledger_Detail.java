/*
 * Copies ledger-detail rows from one sheet of the bundled sample spreadsheet into LEDGER_DETAIL
 * when that table is still empty. It queues one insert per row after the first and runs them all
 * through one DbUpdater.
 */
package px.desktop.schema.ddata;

import app.db.query.DbUpdater;
import app.utils.files.Excel_Reader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Ledger_Detail {

    String TABLE_NAME = "LEDGER_DETAIL";
    String fileName = "info/files/samples/sample_data.xls";
    int sheetNo = 2;
    /**
     * The mapping below uses arr[0] to arr[16], the 17 columns requested here.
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
        for (int i = 1; i < list.size(); i++) {
            Object[] arr = list.get(i);
            Map cols = new HashMap();

            // Only the three ID columns go through BigDecimal and setScale(0), so a fractional
            // value there, such as 2.5, throws ArithmeticException.
            cols.put("ID", new BigDecimal(String.valueOf(arr[0])).setScale(0).longValue());
            cols.put("LEDGER_ID", new BigDecimal(String.valueOf(arr[1])).setScale(0).longValue());
            cols.put("LEDGER_TYPE", new BigDecimal(String.valueOf(arr[2])).setScale(0).longValue());
            // The remaining 14 values are passed on as Excel_Reader returned them, so their Java
            // types are whatever the reader produced for each cell.
            cols.put("INVENTORY_VALUE", arr[3]);
            cols.put("COST_CENTER", arr[4]);
            cols.put("TAX_RATE", arr[5]);

            cols.put("INTEREST_RATE", arr[6]);
            cols.put("CREDIT_LIMIT", arr[7]);
            cols.put("CAN_EDIT_FROM_LEDGER_MASTER", arr[8]);
            cols.put("SHOW_IN_LEDGER_MASTER", arr[9]);
            cols.put("SHOW_IN_SALE", arr[10]);
            cols.put("GST_APPLICABLE", arr[11]);

            cols.put("OPENING_BALANCE", arr[12]);
            cols.put("TOTAL_DEBIT", arr[13]);
            cols.put("TOTAL_CREDIT", arr[14]);
            cols.put("CRDR", arr[15]);
            cols.put("BALANCE", arr[16]);

            updater.addQuery(TABLE_NAME, cols);
        }

        updater.executeAll((rows) -> {
            System.out.println(rows + " Rows updated in " + TABLE_NAME);
        });

    }
}
