package px.tipple.sync.s3.ui;

import conf.Application;

import java.io.File;

import javax.swing.JTextField;

/**
 * The paths of the backup and the restore. A backup copies the year's database folder to
 * <chosen folder>/<company>/<year> and zips it beside that as <year>.zip; a restore fetches the
 * zip to restore/<company>/<year>.zip (under the working folder) and unpacks it there.
 */
public class BackupLocations {

    public static String getBackupDir(JTextField tf_location) {
        // The typed folder is trimmed of surrounding spaces; for example "C:\Backup " with company
        // 12 gives C:\Backup\12 on Windows.
        return tf_location.getText().trim() + File.separator + Application.COMPANY_ID;
    }

    /** Ends in the year, the name the zip keeps its folder under. */
    public static String getBackupFileName(JTextField tf_location) {
        return getBackupDir(tf_location) + File.separator + Application.FISCAL_YEAR;
    }

    public static String getBackupZipName(JTextField tf_location) {
        return getBackupFileName(tf_location) + ".zip";
    }

    /**
     * This path is relative, so it resolves against the working folder.
     */
    public static String getRestoreDir() {
        return "restore" + File.separator + Application.COMPANY_ID;
    }

    public static String getRestoreZipName() {
        // It uses the same company and year as the server key data/<company>/<year>.zip.
        return getRestoreDir() + File.separator + Application.FISCAL_YEAR + ".zip";
    }
}
