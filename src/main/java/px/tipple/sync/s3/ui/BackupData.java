/*
 * Backup and Restore each hand live widgets to a helper and start that helper on a new thread, so
 * the event thread stays free while the helper updates the bar and status label. Backup passes the
 * progress bar, folder field, status label and upload checkbox. Restore first asks for a yes, then
 * passes only the bar, the status label and this frame. Browse fills the folder field, and the [x]
 * label closes the frame. All layout uses GridBagLayout inside nested panels.
 */
package px.tipple.sync.s3.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import uistyle.fileChooser.DirectoryChooser;

/**
 * Backup Manager: backs the year's data up to a folder and, when ticked, to the server
 * (Utils_DbBackup), or restores the server's backup in its place (Utils_DbRestore).
 */
public class BackupData extends javax.swing.JInternalFrame {

    public BackupData() {
        // initComponents must run first. loadDef writes to progressBar and tf_location, which stay
        // null until initComponents creates them.
        initComponents();
        loadDef();
    }

    private void loadDef() {
        // The alpha of 180 out of 255 makes this background colour partly transparent.
        this.setBackground(new Color(240, 240, 240, 180));
        // The bar starts hidden. The backup and restore helpers are handed the bar itself, so they
        // can show it.
        progressBar.setVisible(false);
        // The default folder is a Backup folder under the user's home directory. Nothing here
        // creates that folder; the field only holds the path text.
        tf_location.setText(System.getProperty("user.home") + File.separator + "Backup");
    }

    /**
     * jPanel1, the coloured outer panel, holds jPanel2. jPanel2's rows by gridy are the [x] label
     * (0), the title (1), the etched jPanel3 (2) and the status line (6). jPanel3 holds jPanel4,
     * which has the heading, the location field with Browse, the checkbox, the bar and the button
     * row jPanel6.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        l_Status = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        tf_location = new javax.swing.JTextField();
        btn_Browse = new javax.swing.JButton();
        checkBox = new javax.swing.JCheckBox();
        progressBar = new javax.swing.JProgressBar();
        jPanel6 = new javax.swing.JPanel();
        btn_Backup = new javax.swing.JButton();
        btn_Restore = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(0, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(500, 300));
        // A minimum and preferred size of 500 by 300 keep the coloured panel from shrinking below
        // that.
        jPanel1.setPreferredSize(new java.awt.Dimension(500, 300));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 102, 102));
        jLabel1.setText("BACKUP MANAGER");
        // A new GridBagConstraints is created before each add, so no setting from one component
        // carries over to the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        l_Status.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // This is only the opening text. The status label is later handed to the helpers, which
        // can replace it.
        l_Status.setText("Click Browse select a location for backup your data");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // gridy 6 leaves rows 3 to 5 empty. GridBagLayout gives an empty row no height, so the
        // status line sits right below jPanel3.
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(l_Status, gridBagConstraints);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(0, 102, 102));
        jLabel3.setText("Backup Location");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // gridwidth 2 spans the heading across both the field column and the Browse column.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel4.add(jLabel3, gridBagConstraints);

        tf_location.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // weightx 1 lets the field take all the spare width of its row.
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        jPanel4.add(tf_location, gridBagConstraints);

        btn_Browse.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btn_Browse.setText("Browse");
        btn_Browse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_BrowseActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Browse has no fill or weight, so it keeps its own size while the field stretches beside
        // it.
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        jPanel4.add(btn_Browse, gridBagConstraints);

        checkBox.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        checkBox.setText("Also upload to server");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 10);
        jPanel4.add(checkBox, gridBagConstraints);

        // The bar spans both columns and fills the row's width; it takes up space only once it is
        // made visible.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel4.add(progressBar, gridBagConstraints);

        jPanel6.setLayout(new java.awt.GridBagLayout());

        btn_Backup.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btn_Backup.setText("Backup");
        btn_Backup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_BackupActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // ipady 8 adds 8 pixels to each button's height. Equal weightx splits the row's spare
        // width evenly between Backup and Restore.
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel6.add(btn_Backup, gridBagConstraints);

        btn_Restore.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btn_Restore.setText("Restore");
        btn_Restore.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_RestoreActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel6.add(btn_Restore, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // weighty 1 hands jPanel3 the spare height inside jPanel2, so the title and status line
        // keep their natural heights.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("[x]");
        // A plain label acts as the close control, with a hand cursor and a mouse listener below.
        jLabel4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel4MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Anchored east in row 0, so the [x] sits at the top right of jPanel2.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 0, 10);
        jPanel2.add(jLabel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The 15-pixel insets leave a band of jPanel1's teal colour showing around jPanel2.
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weighty = 1.0;
        // With weighty 1 and a north anchor, the single cell of the content pane pushes the panel
        // to the top, 80 pixels down, instead of centring it.
        gridBagConstraints.insets = new Insets(80, 0, 0, 0);
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    private void btn_BrowseActionPerformed(java.awt.event.ActionEvent evt) {
        // The chooser starts from whatever path is typed in the field.
        DirectoryChooser chooser = new DirectoryChooser(new File(tf_location.getText()));
        // Only an approved choice writes back to the field; cancelling or closing the dialog
        // leaves the typed path as it was.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            tf_location.setText(chooser.getSelectedFile().getPath());
        }
    }

    private void btn_BackupActionPerformed(java.awt.event.ActionEvent evt) {
        // Each press creates a new Utils_DbBackup. It is handed the widgets themselves rather than
        // their current values.
        Utils_DbBackup backup = new Utils_DbBackup();
        backup.setupUI(progressBar, tf_location, l_Status, checkBox);
        // The backup runs off the event thread, so the window keeps repainting while the helper
        // moves the bar and rewrites the status label.
        new Thread(backup::runBackupUp).start();
    }

    /**
     * After a yes, replaces this year's data with the server's backup; the program then ends.
     */
    private void btn_RestoreActionPerformed(java.awt.event.ActionEvent evt) {
        int answer = JOptionPane.showConfirmDialog(this,
                "Replace this year's data with the backup on the server?", "Restore", JOptionPane.YES_NO_OPTION);
        // Any answer other than yes, including closing the dialog, leaves the data alone.
        if (answer == JOptionPane.YES_OPTION) {
            // The restore helper gets this frame along with the bar and the status label, but not
            // the folder field or the checkbox.
            Utils_DbRestore restore = new Utils_DbRestore(this);
            restore.setUI(progressBar, l_Status);
            // As with backup, the restore runs on its own thread so the event thread stays free
            // for the bar and status updates.
            new Thread(restore::restore).start();
        }
    }

    private void jLabel4MouseClicked(java.awt.event.MouseEvent evt) {
        // doDefaultCloseAction applies the frame's default close operation, the same as the title
        // bar's close button.
        doDefaultCloseAction();
    }

    private javax.swing.JButton btn_Backup;
    private javax.swing.JButton btn_Browse;
    private javax.swing.JButton btn_Restore;
    private javax.swing.JCheckBox checkBox;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel l_Status;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel6;
    /**
     * The bar and status label are shared with the backup and restore helpers, which write to them
     * from the threads started above.
     */
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JTextField tf_location;

}
