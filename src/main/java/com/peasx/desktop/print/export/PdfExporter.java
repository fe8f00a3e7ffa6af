package com.peasx.desktop.print.export;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import print.PrintParameter;

/**
 * Writes a report of a table's rows to a PDF file: cell n of each model row is field COLUMN_n.
 */
public class PdfExporter {

    String jasperFile;
    String outputPdf;

    public PdfExporter(String jasperFile, String outputPdf) {
        this.jasperFile = jasperFile;
        this.outputPdf = outputPdf;
    }

    /**
     * Runs on a worker thread, so errors are printed rather than shown.
     */
    @SuppressWarnings("unchecked")
    public void export(Map params, JTable table) {
        // The report fills a new map, so the caller's map is left as it was. A null params gives
        // an empty map.
        Map<String, Object> values = params == null ? new HashMap<>() : new HashMap<>(params);
        try {
            // Rows come from the table's model, not its view, so sorting or hiding columns on
            // screen doesn't change the report.
            JasperPrint print = JasperFillManager.fillReport(PrintParameter.getReport(jasperFile),
                    values, new JRTableModelDataSource(table.getModel()));
            JasperExportManager.exportReportToPdfFile(print, outputPdf);
        } catch (Exception ex) {
            System.out.println("PDF export failed: " + ex.getMessage());
        }
    }
}
