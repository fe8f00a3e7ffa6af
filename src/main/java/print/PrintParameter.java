package print;

import data.Kanexon;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Fills a report with the given parameters and a database connection, so the report can query its
 * own lines (the maps carry the master fields and ID). Errors are shown as a message, never thrown.
 */
public class PrintParameter {

    public PrintParameter() {
    }

    /**
     * Shows the filled report in a viewer window. Safe to call off the event thread.
     */
    public void printPreview(String jasperFile, Map params) {
        JasperPrint print = fill(jasperFile, params);
        if (print != null) {
            // The viewer is built on the event thread. False keeps the application running when
            // the viewer is closed.
            SwingUtilities.invokeLater(() -> JasperViewer.viewReport(print, false));
        }
    }

    /**
     * Prints the filled report to the default printer, without a dialog.
     */
    public void printSilent(String jasperFile, Map params) {
        JasperPrint print = fill(jasperFile, params);
        if (print == null) {
            return;
        }
        try {
            // False prints straight to the default printer, without a print dialog.
            JasperPrintManager.printReport(print, false);
        } catch (JRException | RuntimeException ex) {
            message("Printing failed: " + ex.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private JasperPrint fill(String jasperFile, Map params) {
        if (jasperFile == null || jasperFile.trim().isEmpty()) {
            message("No print format selected");
            return null;
        }
        // Filling works on a copy, so the caller's map is left as given. Null params become an
        // empty map.
        Map<String, Object> values = params == null ? new HashMap<>() : new HashMap<>(params);
        // The connection is closed once filling is done; the filled report no longer needs it.
        try (Connection conn = new Kanexon().db()) {
            return JasperFillManager.fillReport(getReport(jasperFile), values, conn);
        } catch (Exception ex) {
            message("Cannot print " + jasperFile + ": " + ex.getMessage());
            return null;
        }
    }

    /**
     * The compiled report at jasperFile (info/print/X.jasper). When it is absent and X.jrxml lies
     * beside it, the source is compiled to X.jasper first. Every print class loads reports here.
     */
    public static JasperReport getReport(String jasperFile) throws JRException {
        File jasper = new File(jasperFile);
        // For example, "info/print/pos_invoice.jasper" looks for "info/print/pos_invoice.jrxml". A
        // path not ending in ".jasper" is never compiled. A failed compile throws to the caller.
        if (!jasper.exists() && jasperFile.endsWith(".jasper")) {
            String source = jasperFile.substring(0, jasperFile.length() - ".jasper".length()) + ".jrxml";
            if (new File(source).exists()) {
                JasperCompileManager.compileReportToFile(source, jasperFile);
            }
        }
        // Checked again after compiling. This covers both a missing source file and a name that
        // was never compiled.
        if (!jasper.exists()) {
            throw new JRException("Report file not found: " + jasperFile);
        }
        return (JasperReport) JRLoader.loadObject(jasper);
    }

    private void message(String text) {
        // Also printed to the console, because the dialog appears only later on the event thread.
        // That makes this callable from any thread.
        System.out.println(text);
        SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, text));
    }
}
