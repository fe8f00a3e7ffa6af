package support;

import conf.Application;

import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JLabel;

import px.tipple.dbcheck.CheckDatabase;

/**
 * Points the program at a new, empty data folder and builds its database as the start does.
 */
public class TestDb {

    public static void fresh() {
        try {
            // Every call gives a new temporary folder, so the database starts empty; earlier
            // folders are left on disk.
            Application.DATA_LOCATION = Files.createTempDirectory("shop-test").toString();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        new CheckDatabase(new JLabel()).checkDatabase();
    }
}
