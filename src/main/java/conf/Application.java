package conf;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.Properties;

/**
 * Application wide settings. load() reads them from the settings file and then from system
 * properties of the same name (-DDATA_LOCATION=...), so tests and tries can point the program at a
 * temporary folder and at this machine.
 */
public class Application {

    public static final String SETTINGS_FILE = "info/files/settings.properties";

    public static String USERNAME = "admin";
    public static String ACCESS = "ADMIN";
    /**
     * Worked out from the clock when the class loads; load() may replace it.
     */
    public static String FISCAL_YEAR = currentFiscalYear();
    public static String DATE_FORMAT = "dd-MM-yyyy";
    public static long COMPANY_ID = 1;
    public static long PEASX_USER_ID = 0;
    public static int DEVICE_ID = 1;
    public static String DATA_LOCATION = "info/data";
    public static String DEFAULT_CURRENCY = "INR";
    public static Color FRAME_TRANSPARENT = new Color(0, 0, 0, 120);
    /** The sync server, e.g. http://127.0.0.1:8080/crm/mongo/v01; the sync runs only when it is set. */
    public static String SYNC_SERVER = null;
    /** The S3 store of the backups and updates: endpoint (path-style), bucket and keys. */
    public static String S3_ENDPOINT = "https://s3.amazonaws.com";
    public static String S3_BUCKET = "shop";
    public static String S3_ACCESS_KEY = "";
    public static String S3_SECRET_KEY = "";

    /**
     * Reads the settings file, then system properties, into the fields above.
     */
    public static void load() {
        Properties p = read();
        // Added after the file, so a system property wins over a file setting of the same key.
        p.putAll(System.getProperties());
        USERNAME = p.getProperty("USERNAME", USERNAME);
        ACCESS = p.getProperty("ACCESS", ACCESS);
        FISCAL_YEAR = p.getProperty("FISCAL_YEAR", FISCAL_YEAR);
        DATE_FORMAT = p.getProperty("DATE_FORMAT", DATE_FORMAT);
        // A non-numeric value throws NumberFormatException out of load(), after the fields above
        // it are already set.
        COMPANY_ID = Long.parseLong(p.getProperty("COMPANY_ID", "" + COMPANY_ID));
        PEASX_USER_ID = Long.parseLong(p.getProperty("PEASX_USER_ID", "" + PEASX_USER_ID));
        DEVICE_ID = Integer.parseInt(p.getProperty("DEVICE_ID", "" + DEVICE_ID));
        DATA_LOCATION = p.getProperty("DATA_LOCATION", DATA_LOCATION);
        DEFAULT_CURRENCY = p.getProperty("DEFAULT_CURRENCY", DEFAULT_CURRENCY);
        // Stays null, and sync stays off, unless a value is given.
        SYNC_SERVER = p.getProperty("SYNC_SERVER", SYNC_SERVER);
        S3_ENDPOINT = p.getProperty("S3_ENDPOINT", S3_ENDPOINT);
        S3_BUCKET = p.getProperty("S3_BUCKET", S3_BUCKET);
        S3_ACCESS_KEY = p.getProperty("S3_ACCESS_KEY", S3_ACCESS_KEY);
        S3_SECRET_KEY = p.getProperty("S3_SECRET_KEY", S3_SECRET_KEY);
    }

    /**
     * Stores one setting in the settings file; it takes effect at the next load().
     */
    public static void save(String key, String value) {
        // Starts from the file, not the fields, so system property overrides are never written
        // into it.
        Properties p = read();
        p.setProperty(key, value);
        File f = new File(SETTINGS_FILE);
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            // Rewrites the whole file; other keys survive because they were read first.
            p.store(out, null);
        } catch (IOException ex) {
            System.out.println("Settings not saved: " + ex);
        }
    }

    private static Properties read() {
        Properties p = new Properties();
        File f = new File(SETTINGS_FILE);
        // With no file, the empty Properties leaves every default in place.
        if (f.exists()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException ex) {
                System.out.println("Settings not read: " + ex);
            }
        }
        return p;
    }

    /**
     * The fiscal year runs April to March and is written as two two-digit years, e.g. "2627".
     */
    private static String currentFiscalYear() {
        LocalDate d = LocalDate.now();
        // January to March belong to the year that began the April before. February 2027 gives
        // 2026, then "2627".
        int y = d.getMonthValue() < 4 ? d.getYear() - 1 : d.getYear();
        return String.format("%02d%02d", y % 100, (y + 1) % 100);
    }
}
