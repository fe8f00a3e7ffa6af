package printPreview;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.swing.JRViewer;

import print.PrintParameter;

/**
 * Shows a report of a table's rows in a viewer with a print button. The report reads cell n of
 * each model row as field COLUMN_n; the params fill its title and totals.
 */
public class Print_JTable extends javax.swing.JInternalFrame {

    public Print_JTable(String title, String jasperFile, Map<String, String> params, JTable table) {
        initComponents();
        setTitle(title);
        LoadReport(jasperFile, params, table);
    }

    private void LoadReport(String jasperFile, Map<String, String> params, JTable table) {
        try {
            // Copied because fillReport takes a Map<String, Object>, and a Map<String, String>
            // cannot be passed as one. Null params throw here and end in the message below.
            JasperPrint print = JasperFillManager.fillReport(PrintParameter.getReport(jasperFile),
                    new HashMap<String, Object>(params), new JRTableModelDataSource(table.getModel()));
            getContentPane().add(new JRViewer(print), java.awt.BorderLayout.CENTER);
        } catch (Exception ex) {
            // The frame still opens, showing why there is nothing to print.
            L_Message.setText("Cannot show " + jasperFile + ": " + ex.getMessage());
            getContentPane().add(L_Message, java.awt.BorderLayout.CENTER);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        L_Message = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // Set before pack so the frame opens at 900 by 600.
        setPreferredSize(new java.awt.Dimension(900, 600));
        getContentPane().setLayout(new java.awt.BorderLayout());

        L_Message.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        L_Message.setHorizontalAlignment(SwingConstants.CENTER);

        pack();
    }

    private JLabel L_Message;
}
