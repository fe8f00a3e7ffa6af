/*
 * Builds a closable internal frame that lists the print formats stored for one document key and
 * runs the chosen one as a compiled report, either as a preview or sent straight to print. The
 * constructor stores the key and parameters, builds the widgets around the shared formats model,
 * then fills that model and selects its first entry. The Preview button, the Print button and
 * Enter in the list all go through print. It maps the selected name to a .jasper path and passes
 * the caller's parameter map to PrintParameter.
 */
package reports.preview.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.DefaultListModel;

import print.PrintParameter;

import printDb.PrintSetup;
import printDb.PrintSetup_Loader;

/**
 * Lists the print formats of one document kind; the chosen one is previewed or printed with the
 * given parameters.
 */
public class Print_Param extends javax.swing.JInternalFrame {

    String docKey;
    Map params;
    /**
     * The list built in initComponents uses this model and loadFormats fills it. It exists before
     * both, because field initializers run before the constructor body.
     */
    DefaultListModel<String> formats = new DefaultListModel<>();

    public Print_Param(String docKey, Map params) {
        this.docKey = docKey;
        this.params = params;
        // initComponents must run before loadFormats, which selects row 0 of L_Formats; in the
        // other order that list is still null.
        initComponents();
        loadFormats();
    }

    /**
     * The default format first, then the others stored for the key, each once.
     */
    private void loadFormats() {
        PrintSetup_Loader loader = new PrintSetup_Loader();
        // The default format is added first and unconditionally, so it always sits at index 0,
        // even when its name is empty.
        formats.addElement(loader.LoadDefaultPrint(docKey).getFileName());
        for (PrintSetup setup : loader.LoadPrints(docKey)) {
            // Empty names and names already listed are skipped, so a default stored again among
            // the others shows only once; contains compares by equals.
            if (!setup.getFileName().isEmpty() && !formats.contains(setup.getFileName())) {
                formats.addElement(setup.getFileName());
            }
        }
        // The default entry guarantees that index 0 exists, so a format is selected as soon as the
        // frame opens.
        L_Formats.setSelectedIndex(0);
    }

    private void print(boolean preview) {
        String name = L_Formats.getSelectedValue();
        // When no format is selected, neither a preview nor a print is run.
        if (name == null) {
            return;
        }
        // A relative path: for example, the name invoice_a becomes info/print/invoice_a.jasper.
        String file = "info/print/" + name + ".jasper";
        if (preview) {
            new PrintParameter().printPreview(file, params);
        } else {
            new PrintParameter().printSilent(file, params);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        L_Formats = new javax.swing.JList<>(formats);
        jPanel1 = new javax.swing.JPanel();
        Btn_Preview = new javax.swing.JButton();
        Btn_Print = new javax.swing.JButton();

        setClosable(true);
        // For example, the key sales gives the title PRINT :: SALES. docKey must be set before
        // this runs, or toUpperCase throws.
        setTitle("PRINT :: " + docKey.toUpperCase());
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setText("Print Format");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        L_Formats.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        L_Formats.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Enter in the list previews, like the Preview button; it never prints.
        L_Formats.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    print(true);
                }
            }
        });
        jScrollPane1.setViewportView(L_Formats);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(300, 150));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Only the list has weights, so it alone takes the extra space when the frame is resized.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridLayout(1, 2, 5, 0));

        Btn_Preview.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Preview.setText("Preview");
        Btn_Preview.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                print(true);
            }
        });
        jPanel1.add(Btn_Preview);

        Btn_Print.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Print.setText("Print");
        Btn_Print.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                print(false);
            }
        });
        jPanel1.add(Btn_Print);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        getContentPane().add(jPanel1, gridBagConstraints);

        // The frame is sized from the preferred sizes, including the 300 by 150 set on the scroll
        // pane.
        pack();
    }

    private javax.swing.JButton Btn_Preview;
    private javax.swing.JButton Btn_Print;
    private javax.swing.JList<String> L_Formats;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
}
