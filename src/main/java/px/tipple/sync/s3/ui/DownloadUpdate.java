/*
 * Builds an internal frame that fetches a new build of the application from S3, unpacks it next to
 * the running install and hands over to Updater.bat; it can also push the local build archives up
 * to S3. Each button starts a worker thread. Download Now runs RunDownload, which fetches dist.zip
 * and then info/formats.zip, stops at the first failed download, calls extract, then launches the
 * batch file and exits the JVM. Upload runs RunUpload, which sends whichever of the two archives
 * exist. Paths hang off userDir, which loadDef reads once from the user.dir property; dist and
 * formats are rebuilt from it on each run.
 */
package px.tipple.sync.s3.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.io.FileUtils;

import px.tipple.sync.s3.s3.S3Download;
import px.tipple.sync.s3.s3.S3FileLocation;
import px.tipple.sync.s3.s3.S3Upload;

public class DownloadUpdate extends javax.swing.JInternalFrame {

    /**
     * initComponents must come first because loadDef writes to progressBar, TF_Dir and btn_Upload,
     * which are only created there; the other order would dereference null fields.
     */
    public DownloadUpdate() {
        initComponents();
        loadDef();
    }

    /**
     * Sets the defaults that depend on the runtime: a translucent grey background, a hidden
     * progress bar, and userDir from user.dir, which replaces the placeholder path in TF_Dir.
     */
    private void loadDef() {
        this.setBackground(new Color(240, 240, 240, 180));
        progressBar.setVisible(false);
        userDir = System.getProperty("user.dir");
        TF_Dir.setText(userDir);

        // Upload stays disabled, as initComponents left it, unless both a build and an nbproject
        // folder exist in the working directory; either folder alone leaves it off.
        File buildF = new File(userDir + File.separator + "build");
        File nbProj = new File(userDir + File.separator + "nbproject");

        if (buildF.exists() && nbProj.exists()) {
            btn_Upload.setEnabled(true);
        }
    }

    /**
     * Lays out nested GridBag panels. jPanel1, fixed at 500x300, sits in the content pane and
     * holds jPanel2. jPanel2 stacks the [x] close label at row 0, the title at row 1, the etched
     * jPanel3 with the location, progress bar and buttons at row 2, and the status message at row
     * 6. Only components and listeners are set up here; no transfer starts.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        L_Message = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        TF_Dir = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        btn_Upload = new javax.swing.JButton();
        Btn_Download = new javax.swing.JButton();
        progressBar = new javax.swing.JProgressBar();
        jLabel4 = new javax.swing.JLabel();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(0, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(500, 300));
        jPanel1.setPreferredSize(new java.awt.Dimension(500, 300));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 102, 102));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel1.setText("DOWNLOAD LATEST VERSION");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        L_Message.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        L_Message.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        L_Message.setText("Click Browse select a location for backup your data");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(L_Message, gridBagConstraints);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jPanel4.setLayout(new java.awt.GridBagLayout());

        TF_Dir.setEditable(false);
        TF_Dir.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        TF_Dir.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Placeholder only: loadDef overwrites it with userDir, and the field is read-only.
        TF_Dir.setText("D:/Backup");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel4.add(TF_Dir, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(0, 102, 102));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel3.setText("Download Location");
        jLabel3.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(jLabel3, gridBagConstraints);

        jPanel6.setLayout(new java.awt.GridBagLayout());

        btn_Upload.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btn_Upload.setText("Upload");
        // Disabled by default; loadDef enables it only when the project folders are present.
        btn_Upload.setEnabled(false);
        btn_Upload.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_UploadActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel6.add(btn_Upload, gridBagConstraints);

        Btn_Download.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Download.setText("Download Now");
        Btn_Download.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_DownloadActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel6.add(Btn_Download, gridBagConstraints);

        // jPanel6 puts Download at column 0 and Upload at column 1, and spans both columns of
        // jPanel4 below the progress bar at row 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 0, 0, 0);
        jPanel4.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        jPanel4.add(progressBar, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("[x]");
        jLabel4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel4MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weighty = 1.0;
        // The NORTH anchor, weighty 1 and an 80 px top inset keep the card near the top of the
        // frame instead of centred vertically.
        gridBagConstraints.insets = new Insets(80, 0, 0, 0);
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    /**
     * The download blocks until the transfers finish, so it runs on a new thread and the handler
     * returns at once, leaving the event thread free to repaint.
     */
    private void Btn_DownloadActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable r = () -> {
            RunDownload();
        };
        new Thread(r).start();

    }

    /**
     * Same pattern as the download handler, written as an anonymous Runnable instead of a lambda.
     */
    private void btn_UploadActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                RunUpload();
            }
        };
        new Thread(r).start();
    }

    /**
     * The [x] label works as the close button and applies the frame's default close operation.
     */
    private void jLabel4MouseClicked(java.awt.event.MouseEvent evt) {
        doDefaultCloseAction();
    }

    /**
     * Both buttons are disabled before any transfer, so the UI cannot start a second run while
     * this one is going.
     */
    private void RunUpload() {
        btn_Upload.setEnabled(false);
        Btn_Download.setEnabled(false);
        progressBar.setVisible(true);

        // The archive paths are rebuilt from userDir on each run; for example, userDir /opt/app
        // gives /opt/app/dist.zip and /opt/app/info/formats.zip.
        dist = userDir + File.separator + "dist.zip";
        formats = userDir + File.separator + "info" + File.separator + "formats.zip";

        File fileDist = new File(dist);
        File fileFormats = new File(formats);

        System.out.println(dist);
        System.out.println(formats);

        // Each archive is uploaded only if it exists locally. The two uploads are independent, so
        // a missing dist.zip does not prevent uploading formats.zip.
        if (fileDist.exists()) {
            new S3Upload(dist, S3FileLocation.getSoftFiles_dist_zip())
                    .upload(progressBar, L_Message);
            progressBar.setVisible(false);
            L_Message.setText("dist uploaded");
        }
        if (fileFormats.exists()) {
            // The bar is shown again because the dist branch hid it after its upload.
            progressBar.setVisible(true);
            new S3Upload(formats, S3FileLocation.getSoftFiles_Formats())
                    .upload(progressBar, L_Message);
            progressBar.setVisible(false);
            L_Message.setText("formats uploaded");
        }
    }

    /**
     * Each download first deletes any local copy from an earlier run. If either download returns
     * false, the method returns at once with the bar hidden and both buttons disabled, and
     * extraction is skipped. Once both succeed, extract unpacks them, a dialog asks for a restart,
     * Updater.bat in userDir is started, and the JVM exits with status 0.
     */
    private void RunDownload() {
        btn_Upload.setEnabled(false);
        Btn_Download.setEnabled(false);
        progressBar.setVisible(true);

        dist = userDir + File.separator + "dist.zip";
        formats = userDir + File.separator + "info" + File.separator + "formats.zip";

        File fileDist = new File(dist);
        File fileFormats = new File(formats);
        boolean success = false;

        // Removes the archive left by any previous run before fetching a new one to the same path.
        if (fileDist.exists()) {
            fileDist.delete();
        }
        success = new S3Download(dist, S3FileLocation.getSoftFiles_dist_zip())
                .download(progressBar, L_Message);
        // The bar is hidden after each download whatever the result, so a failed first download
        // returns with no bar showing.
        progressBar.setVisible(false);
        if (!success) {
            return;
        }
        L_Message.setText("Main application downloaded.");

        if (fileFormats.exists()) {
            fileFormats.delete();
        }
        success = new S3Download(formats, S3FileLocation.getSoftFiles_Formats())
                .download(progressBar, L_Message);
        progressBar.setVisible(false);
        if (!success) {
            return;
        }
        L_Message.setText("Download complete.");

        // success is always true at this point, because both false results returned above.
        if (success) {
            try {
                L_Message.setText("Extracting files");
                extract();
                L_Message.setText("Download complete. Restart requires");
                JOptionPane.showMessageDialog(null, "Download complete Restart requires");
                // exec starts Updater.bat as a separate process, and System.exit then ends this
                // JVM; on success nothing after these two calls runs.
                Runtime.getRuntime().exec(new String[]{userDir + File.separator + "Updater.bat"});
                System.exit(0);
            } catch (IOException | IllegalStateException ex) {
                Logger.getLogger(DownloadUpdate.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }

    /**
     * Unpacks both archives into userDir/upd, then moves upd/dist to userDir/newdist and
     * upd/formats to userDir/info/newformats. Copies of these four folders from a previous run are
     * deleted first, because Commons IO moveDirectory fails when the destination already exists.
     */
    private void extract() {
        try {
            // upd and the two ZipFile paths below resolve against the process working directory,
            // while the other paths use userDir; the two agree because userDir was read from
            // user.dir.
            File updDir = new File("upd");
            if (!updDir.exists()) {
                updDir.mkdir();
            }
            File srcdist = new File(userDir + File.separator + "upd" + File.separator + "dist");
            File destdist = new File(userDir + File.separator + "newdist");

            File srcFormats = new File(userDir + File.separator + "upd" + File.separator + "formats");
            File destFormats = new File(userDir + File.separator + "info" + File.separator + "newformats");

            // deleteQuietly does not throw, so a folder that cannot be removed shows up later as a
            // moveDirectory failure.
            if (srcdist.exists()) {
                FileUtils.deleteQuietly(srcdist);
            }
            if (destdist.exists()) {
                FileUtils.deleteQuietly(destdist);
            }
            if (srcFormats.exists()) {
                FileUtils.deleteQuietly(srcFormats);
            }
            if (destFormats.exists()) {
                FileUtils.deleteQuietly(destFormats);
            }

            // Both archives unpack into the same upd folder, and the moves below need top-level
            // dist and formats folders inside them; if either is missing, moveDirectory throws.
            ZipFile distFile = new ZipFile("dist.zip");
            distFile.extractAll(userDir + File.separator + "upd");
            ZipFile formatFile = new ZipFile("info/formats.zip");
            formatFile.extractAll(userDir + File.separator + "upd");
            FileUtils.moveDirectory(srcdist, destdist);
            FileUtils.moveDirectory(srcFormats, destFormats);
        } catch (ZipException | IOException ex) {
            Logger.getLogger(DownloadUpdate.class.getName()).log(Level.SEVERE, null, ex);
            // Rethrown unchecked so that RunDownload's catch of IllegalStateException stops before
            // the restart dialog and exit.
            throw new IllegalStateException(ex);
        }

    }

    private javax.swing.JButton Btn_Download;
    private javax.swing.JLabel L_Message;
    private javax.swing.JTextField TF_Dir;
    private javax.swing.JButton btn_Upload;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JProgressBar progressBar;

    /**
     * Working directory captured once in loadDef; the archive, upd and destination paths are built
     * from it.
     */
    String userDir;
    /**
     * Full paths of the two archives, reassigned at the start of each upload or download run.
     */
    String dist;
    String formats;

}
