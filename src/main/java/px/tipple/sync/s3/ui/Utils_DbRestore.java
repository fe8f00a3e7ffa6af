/*
 * Restores the fiscal-year data folder from the backup zip stored in S3. restore downloads the zip
 * into the restore directory. copyFile calls shutDownServer on a new Kanexon, unzips the archive,
 * moves the live folder aside under oldData and moves the restored folder into its place. If that
 * succeeds, resetConnection shows a dialog and exits. setUI must be called before restore, which
 * writes to the bar and label it stores.
 */
package px.tipple.sync.s3.ui;

import app.utils.xtra.DateTimes;

import conf.Application;

import data.Kanexon;

import java.io.File;
import java.io.IOException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.io.FileUtils;

import px.tipple.sync.s3.s3.S3Download;
import px.tipple.sync.s3.s3.S3FileLocation;

public class Utils_DbRestore {

    public Utils_DbRestore(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setUI(JProgressBar progress, JLabel l_Status) {
        this.progress = progress;
        this.l_Status = l_Status;
    }

    /**
     * The restore directory is created if it does not exist, so the download and unzip have a
     * target. If the download fails, the method returns without touching the live data.
     */
    public void restore() {

        File dir = new File(BackupLocations.getRestoreDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        progress.setVisible(true);
        progress.setIndeterminate(true);
        l_Status.setText("Downloading file. Please wait.");
        S3Download downLoad = new S3Download(BackupLocations.getRestoreZipName(),
                S3FileLocation.getZipData());
        if (downLoad.download(progress, l_Status)) {
            progress.setIndeterminate(true);
            l_Status.setText("File downloaded");
            boolean ok = copyFile();

            if (ok) {
                resetConnection();
            }
        }
    }

    private boolean copyFile() {
       new Kanexon().shutDownServer();
        l_Status.setText("Restoring data...");
        String curTime = new DateTimes().getStrDate(System.currentTimeMillis(), "yyMMddHHmm");
        boolean ok = false;

        try {
            ZipFile zipFile = new ZipFile(BackupLocations.getRestoreZipName());
            zipFile.extractAll(BackupLocations.getRestoreDir());

            // The live folder moves to oldData/COMPANY_ID/FISCAL_YEAR__yyMMddHHmm, so each restore
            // keeps the data it replaces under a new timestamped name.
            String moveOldSrc = Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR;
            String moveOldDest = "oldData/" + Application.COMPANY_ID + File.separator + Application.FISCAL_YEAR + "__" + curTime;
            FileUtils.moveDirectory(new File(moveOldSrc), new File(moveOldDest));

            String src = BackupLocations.getRestoreDir() + "/" + Application.FISCAL_YEAR;
            String dest = Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR;
            // If the restored folder cannot be moved in, any partial copy at the destination is
            // deleted, the old folder is moved back, and the error is rethrown; if that move back
            // succeeds, the live data is as it was before the restore.
            try {
                FileUtils.moveDirectory(new File(src), new File(dest));
            } catch (IOException e) {
                FileUtils.deleteQuietly(new File(dest));
                FileUtils.moveDirectory(new File(moveOldDest), new File(moveOldSrc));
                throw e;
            }
            l_Status.setText("Data restored successfully...");
            progress.setVisible(false);
            ok = true;

        } catch (ZipException | IOException e) {
            l_Status.setText("Error while restoring the data...");
            progress.setVisible(false);
            System.out.println("Error while unzipping the file" + e.toString());
        }

        return ok;
    }

    private void resetConnection() {
        JOptionPane.showMessageDialog(null, "Data restored. Application needs restart");
        System.exit(0);
    }

    //Controls
    JInternalFrame frame;
    JLabel l_Status;
    JProgressBar progress;
}
