/*
 * Turns one sheet of a binary workbook into a list of fixed-width rows. The constructor fixes the
 * file, sheet and width, read() fills the list, and getXLData() hands it out, so read() must run
 * first.
 */
package app.utils.files;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Reads one sheet of an .xls workbook, header row included: numbers come back as Double, text as
 * String, blank cells as "". A missing file or sheet gives an empty list.
 */
public class Excel_Reader {

    String file;
    int sheetIndex;
    int columnCount;
    /**
     * read() replaces this list rather than clearing it, so a list taken earlier from getXLData()
     * keeps its rows.
     */
    ArrayList<Object[]> data = new ArrayList<>();

    public Excel_Reader(String file, int sheetIndex, int columnCount) {
        this.file = file;
        this.sheetIndex = sheetIndex;
        this.columnCount = columnCount;
    }

    public void read() {
        data = new ArrayList<>();
        try (InputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
            if (sheetIndex >= book.getNumberOfSheets()) {
                return;
            }
            Sheet sheet = book.getSheetAt(sheetIndex);
            // getLastRowNum is an index, hence the <=. Rows never written come back null and are
            // skipped, so list positions need not match sheet row numbers.
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // Every row gets exactly columnCount slots, and cells past the end of the row are
                // null and read as blank.
                Object[] values = new Object[columnCount];
                for (int c = 0; c < columnCount; c++) {
                    values[c] = value(row.getCell(c));
                }
                data.add(values);
            }
        } catch (IOException ex) {
            System.out.println("Workbook not read: " + file + " " + ex.getMessage());
        }
    }

    public ArrayList<Object[]> getXLData() {
        return data;
    }

    private Object value(Cell cell) {
        if (cell == null) {
            return "";
        }
        // A formula cell is judged by its cached result type, so =A1*2 gives the last computed
        // Double, not the formula text.
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case NUMERIC:
                return cell.getNumericCellValue();
            case STRING:
                return cell.getStringCellValue();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }
}
