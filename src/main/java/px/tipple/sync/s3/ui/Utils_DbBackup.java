/*
 * Backs up the current fiscal-year data folder. runBackupUp copies the folder to a local backup
 * path while the database is frozen, zips the copy, moves the unzipped copy aside under a
 * timestamped name, and, if the checkbox is ticked, uploads the zip to S3 and asks the server to
 * copy it on to EC2. setupUI must be called first, because every step writes to the progress bar,
 * status label, location field or checkbox it stores. The localBackupDone flag links the zip step
 * to the upload, and all backup paths come from BackupLocations using the location field.
 */
package px.tipple.sync.s3.ui;

import app.db.schema.DbBackup;
import app.http.connect.Http_Get;
import app.http.connect.JSONParser;
import app.http.crm.req.CRM__CompanySave;
import app.http.urls.CommonUrls;
import app.utils.xtra.DateTimes;

import conf.Application;

import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FileUtils;

import px.tipple.sync.s3.s3.S3FileLocation;
import px.tipple.sync.s3.s3.S3Upload;

public class Utils_DbBackup {

    public void setupUI(JProgressBar progress, JTextField tf_location, JLabel l_Status, JCheckBox checkBox) {
        this.progress = progress;
        this.tf_location = tf_location;
        this.l_Status = l_Status;
        this.checkBox = checkBox;
    }

    /**
     * Only a failed copy ends the run early. Otherwise createZip, renameBackup and runS3Backup run
     * in that order, and runS3Backup checks the zip result through localBackupDone.
     */
    public void runBackupUp() {
        l_Status.setText("Backup started, optimising data...");
        progress.setIndeterminate(true);
        progress.setVisible(true);

        String backupDir = BackupLocations.getBackupDir(tf_location);
        File directory = new File(backupDir);

        if (!directory.exists()) {
            l_Status.setText("Backup directory not found.");
            directory.mkdirs();
            l_Status.setText("Backup directory created..");
        }
        l_Status.setText("Local backup started.");
        if (!backupData()) {
            l_Status.setText("Local backup failed.");
            progress.setVisible(false);
            return;
        }
        l_Status.setText("Local backup completed.");

        createZip();
        renameBackup();
        runS3Backup();

    }

// 1 Backup Local Database
    private boolean backupData() {
        // Returns true only when the copy finished. freezeData is called before any file work, and
        // unfreezeData is in finally so the data is unfrozen even when the delete or copy throws.
        // An earlier backup folder at the destination is removed first, because copyDirectory
        // would otherwise merge with its old files.
        boolean copied = false;
        try {

            new DbBackup().freezeData();

            String srcFileName = Application.DATA_LOCATION + File.separator
                    + Application.FISCAL_YEAR;
            String destFileName = BackupLocations.getBackupFileName(tf_location);

            File oldData = new File(destFileName);
            if (oldData.exists()) {
                FileUtils.deleteDirectory(oldData);
            }
            FileUtils.copyDirectory(new File(srcFileName),
                    new File(destFileName));
            copied = true;

        } catch (IOException ex) {
            System.out.println("Error in renaming the file. " + ex.toString());
        } finally {
            new DbBackup().unfreezeData();
        }
        return copied;
    }

// 2 Create Zip File
    private void createZip() {

        // Zips the plain copy made by backupData; this must run before renameBackup moves that
        // copy away from the path read here.
        l_Status.setText("Creating zip...");
        String src = BackupLocations.getBackupFileName(tf_location);
        String dest = BackupLocations.getBackupZipName(tf_location);

        // A leftover zip is deleted so the new archive starts empty.
        File existingZip = new File(dest);
        if (existingZip.exists()) {
            existingZip.delete();
        }

        try {
            ZipFile zipFile = new ZipFile(dest);
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
            zipFile.addFolder(src, parameters);
            l_Status.setText("Zip created...");
            // localBackupDone becomes true only here, so if zipping throws, runS3Backup skips the
            // upload. Nothing in this class resets it to false.
            localBackupDone = true;
            progress.setVisible(false);
        } catch (ZipException ex) {
            System.out.println(ex);
        }
    }

// 3 Rename backup file
    private boolean renameBackup() {
        // Moves the unzipped copy to its own path with ___ and a yyMMddHHmm stamp appended, giving
        // name___yyMMddHHmm. Returns true only when there was a folder to move; runBackupUp does
        // not use the result.
        boolean done = false;
        try {
            l_Status.setText("Finalizing local backup");
            String curTime = new DateTimes().getStrDate(System.currentTimeMillis(), "yyMMddHHmm");
            String backupFile = BackupLocations.getBackupFileName(tf_location);
            File file = new File(backupFile);
            if (file.exists()) {
                l_Status.setText("Old backup database found. will be moved to new location.");
                FileUtils.moveDirectory(file, new File(file + "___" + curTime));
                l_Status.setText("local backup complete");
                done = true;
            }
        } catch (IOException ex) {
            System.out.println("Error in renaming the file. " + ex.toString());
        }
        return done;
    }

//4 Upload Zip to S3   
    private void runS3Backup() {
        // The upload needs both a successful zip and a ticked checkbox. If the upload fails, the
        // bar stays visible and the CRM and EC2 steps are skipped.
        if (localBackupDone && checkBox.isSelected()) {
            progress.setVisible(true);
            progress.setIndeterminate(true);
            l_Status.setText("Sending data to server");
            S3Upload upload = new S3Upload(BackupLocations.getBackupZipName(tf_location),
                    S3FileLocation.getZipData());
            boolean done = upload.upload(progress, l_Status);
            if (done) {
                progress.setVisible(false);
                l_Status.setText("Backup complete");
                // Records the backup through CRM__CompanySave before requesting the EC2 copy.
                new CRM__CompanySave().updateLastBackup();
                copytoEc2();
            }
        }
    }

//5 Copy data from S3 to EC2
    public void copytoEc2() {

        // Sends a GET to RESTORE_S3_TO_EC2 and parses the reply with JSONParser. A getIntSuccess
        // value above zero counts as copied, and only that case changes the status label;
        // otherwise it just prints to stdout.
        Http_Get get = new Http_Get()
                .setUrl(CommonUrls.RESTORE_S3_TO_EC2);
        String success = get.getJSON();
        JSONParser parser = new JSONParser(success);
        parser.parse();
        if (parser.getIntSuccess() > 0) {
            l_Status.setText("Backup completed");
            System.out.println("Data copied to ec2");
        } else {
            System.out.println("Data not copied to ec2");
        }
    }

    // Controls
    boolean localBackupDone = false;
    JTextField tf_location;
    JLabel l_Status;
    JProgressBar progress;
    JCheckBox checkBox;

}
