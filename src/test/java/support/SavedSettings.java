package support;

import conf.Application;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * For screens that save settings: starts with no settings file and, on close, puts back the
 * file and the settings the test changed.
 */
public class SavedSettings implements AutoCloseable {

    /**
     * These values are taken at construction, before the test changes anything, and close() puts
     * them back.
     */
    final Path file = Path.of(Application.SETTINGS_FILE);
    final byte[] before;
    final String year = Application.FISCAL_YEAR;
    final long company = Application.COMPANY_ID;
    final String dateFormat = Application.DATE_FORMAT;

    public SavedSettings() throws IOException {
        // A null here means there was no file, and close() then deletes any file the test made.
        before = Files.exists(file) ? Files.readAllBytes(file) : null;
        Files.deleteIfExists(file);
    }

    public Properties saved() throws IOException {
        Properties p = new Properties();
        // If nothing has saved the file yet, this throws NoSuchFileException.
        p.load(Files.newInputStream(file));
        return p;
    }

    @Override
    public void close() throws IOException {
        if (before == null) {
            Files.deleteIfExists(file);
        } else {
            Files.write(file, before);
        }
        Application.FISCAL_YEAR = year;
        Application.COMPANY_ID = company;
        Application.DATE_FORMAT = dateFormat;
    }
}
