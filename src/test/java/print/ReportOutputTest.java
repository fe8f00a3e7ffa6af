/*
 * Checks two ways a JTable leaves the program: filled into a jasper template with parameters, then
 * exported to a PDF and shown as a preview; and written to an .xls sheet. ledgers() builds a fresh
 * two-row table on each call, and params() the header and total values the template reads. The PDF
 * test reads the exported page back as text, and the XLS test opens the written workbook to
 * compare cells.
 */
package print;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.peasx.desktop.print.export.PdfExporter;

import exporter.Table_To_Excel;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.swing.JRViewer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import printPreview.Print_JTable;

class ReportOutputTest {

    /**
     * Seven columns with the id first; the xls test picks columns by these indexes.
     */
    JTable ledgers() {
        DefaultTableModel model = new DefaultTableModel(new Object[]{"ID", "LEDGER", "GROUP", "DEBIT", "CREDIT", "BALANCE", "DR/CR"}, 0);
        model.addRow(new Object[]{7L, "RAM TRADERS", "SUNDRY DEBTOR", "1500.00", "0.00", "1500.00", "DR"});
        model.addRow(new Object[]{8L, "SHYAM & SONS", "SUNDRY CREDITOR", "0.00", "900.00", "900.00", "CR"});
        return new JTable(model);
    }

    Map<String, String> params() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", "CITY WINES");
        hm.put("COMPANY_ADDRESS", "STATION ROAD");
        hm.put("DEBIT_TOTAL", "1500.00");
        hm.put("CREDIT_TOTAL", "900.00");
        hm.put("CASH_IN_HAND", "0.00");
        return hm;
    }

    @Test
    void aTablePrintsToAPreviewAndToAPdfHoldingItsRows() throws Exception {
        File pdf = File.createTempFile("ledgers", ".pdf");
        new PdfExporter("info/print/001_ledgerlist__all.jasper", pdf.getPath()).export(params(), ledgers());
        PdfReader reader = new PdfReader(pdf.getPath());
        // Only page 1 is read, which is enough for the two ledger rows.
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        assertTrue(text.contains("CITY WINES"), text);
        assertTrue(text.contains("RAM TRADERS") && text.contains("SHYAM & SONS"), text);
        assertTrue(text.contains("1500.00"), text);

        Print_JTable preview = new Print_JTable("LEDGERS", "info/print/001_ledgerlist__all.jasper", params(), ledgers());
        // The preview frame holds a JasperReports viewer as its first content component.
        assertTrue(preview.getContentPane().getComponent(0) instanceof JRViewer);
    }

    @Test
    void aTableExportsToAnXlsWhoseCellsMatchIt() throws Exception {
        File dir = Files.createTempDirectory("xls").toFile();
        new Table_To_Excel().setTable(ledgers()).setFileName(dir + "/Ledgers")
                .setColumnNames(new String[]{"LEDGER", "BALANCE"}).setColumns(new int[]{1, 5, 11}).export();
        // The file name was given without an extension and comes back as Ledgers.xls in the same
        // folder.
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(dir, "Ledgers.xls")))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("LEDGER", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("BALANCE", sheet.getRow(0).getCell(1).getStringCellValue());
            // Row 0 is the header, so row 2 is the table's second row.
            assertEquals("SHYAM & SONS", sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("900.00", sheet.getRow(2).getCell(1).toString());
            assertEquals(2, sheet.getRow(1).getLastCellNum(), "an index past the table is skipped");
        }
    }
}
