package exporter;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Writes chosen columns of a table to an Excel (.xls) file: a header row, then one row per table
 * row. Columns are model indexes and pair with the names by position.
 */
public class Table_To_Excel {

    String[] columnNames = {};
    int[] columns = {};
    String fileName = "table";
    JTable table;

    public Table_To_Excel() {
    }

    /**
     * A missing name falls back to the table's own column name.
     */
    public Table_To_Excel setColumnNames(String[] columnNames) {
        // Names pair with the columns array by position, not by model index.
        this.columnNames = columnNames == null ? new String[0] : columnNames;
        return this;
    }

    /**
     * Model indexes; none means every column. Indexes outside the model are skipped.
     */
    public Table_To_Excel setColumns(int[] columns) {
        // Values are model indexes, so view sorting and hidden columns don't matter.
        this.columns = columns == null ? new int[0] : columns;
        return this;
    }

    /**
     * The path without extension; ".xls" is added.
     */
    public Table_To_Excel setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public Table_To_Excel setTable(JTable table) {
        this.table = table;
        return this;
    }

    public void export() {
        TableModel model = table.getModel();
        int[] cols = columns;
        // Empty means every model column in model order.
        if (cols.length == 0) {
            cols = new int[model.getColumnCount()];
            for (int i = 0; i < cols.length; i++) {
                cols[i] = i;
            }
        }

        try (HSSFWorkbook book = new HSSFWorkbook();
                FileOutputStream out = new FileOutputStream(fileName + ".xls")) {
            HSSFSheet sheet = book.createSheet("Sheet1");
            HSSFRow header = sheet.createRow(0);
            // Counts only written cells, so a skipped index leaves no gap. Header and rows skip
            // the same indexes and stay aligned.
            int cell = 0;
            for (int i = 0; i < cols.length; i++) {
                if (cols[i] < 0 || cols[i] >= model.getColumnCount()) {
                    continue;
                }
                // i is the position in cols, so a skipped index still uses up its name.
                String name = i < columnNames.length && columnNames[i] != null
                        ? columnNames[i] : model.getColumnName(cols[i]);
                header.createCell(cell++).setCellValue(name);
            }

            for (int r = 0; r < model.getRowCount(); r++) {
                // Row 0 is the header, so table row r goes to sheet row r + 1.
                HSSFRow row = sheet.createRow(r + 1);
                cell = 0;
                for (int col : cols) {
                    if (col < 0 || col >= model.getColumnCount()) {
                        continue;
                    }
                    Object value = model.getValueAt(r, col);
                    // Numbers become numeric cells, as double. Other values become text, and null
                    // becomes "".
                    if (value instanceof Number) {
                        row.createCell(cell++).setCellValue(((Number) value).doubleValue());
                    } else {
                        row.createCell(cell++).setCellValue(value == null ? "" : value.toString());
                    }
                }
            }
            book.write(out);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Export failed: " + ex.getMessage());
        }
    }
}
