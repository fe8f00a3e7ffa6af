package px.tipple.sync.s3.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import px.tipple.sync.s3.s3.S3FileLocation;
import px.tipple.sync.s3.s3.S3Upload;
import support.Clicker;
import support.S3StandIn;

/**
 * Download Update, run in a program folder of its own (the code works relative to it).
 */
class DownloadUpdateTest {

    @Test
    void theUpdateIsFetchedAndUnpackedBesideTheProgramInPlaceOfTheLastOne() throws Exception {
        S3StandIn.start();
        // Each zip's single file holds its folder's name, so the file's content shows which zip it
        // came from.
        upload("dist", "tipple.jar", S3FileLocation.getSoftFiles_dist_zip());
        upload("formats", "invoice.jrxml", S3FileLocation.getSoftFiles_Formats());
        Path home = program();
        Files.createDirectories(home.resolve("newdist"));
        // A stale file that must vanish, proving newdist is replaced rather than merged.
        Files.writeString(home.resolve("newdist/old.jar"), "the last update");

        String out = Clicker.run(home, S3StandIn.settings(), DownloadUpdate.class.getName(), "Download Now");

        assertTrue(out.contains("DIALOG Download complete Restart requires"), out);
        assertEquals("dist", Files.readString(home.resolve("newdist/tipple.jar")));
        assertEquals("formats", Files.readString(home.resolve("info/newformats/invoice.jrxml")));
        assertFalse(Files.exists(home.resolve("newdist/old.jar")));
    }

    @Test
    void withNoUpdateInTheStoreTheErrorIsShownAndNothingIsUnpacked() throws Exception {
        // Deleting the bucket's soft folder removes the objects stored under keys starting with
        // soft/.
        FileUtils.deleteDirectory(S3StandIn.start().resolve("soft").toFile());
        Path home = program();

        String out = Clicker.run(home, S3StandIn.settings(), DownloadUpdate.class.getName(), "Download Now");

        // Only the last LABEL line is checked, so earlier progress messages do not matter.
        assertTrue(out.substring(out.lastIndexOf("LABEL ")).startsWith("LABEL Download failed: The specified key does not exist."), out);
        assertFalse(out.contains("DIALOG"), out);
        assertFalse(Files.exists(home.resolve("upd")));
    }

    static Path program() throws Exception {
        Path home = Files.createTempDirectory("program");
        // The child's working folder starts with an empty info folder and nothing else.
        Files.createDirectories(home.resolve("info"));
        return home;
    }

    /** Puts a zip holding folder/file (the file says the folder's name) into the store. */
    static void upload(String folder, String file, String key) throws Exception {
        Path dir = Files.createDirectories(Files.createTempDirectory("update").resolve(folder));
        Files.writeString(dir.resolve(file), folder);
        // The zip is written beside the folder, not inside it.
        String zip = dir + ".zip";
        // zip4j's addFolder keeps the folder itself as the top entry, giving folder/file inside
        // the zip.
        new ZipFile(zip).addFolder(dir.toString(), new ZipParameters());
        assertTrue(new S3Upload(zip, key).upload(new JProgressBar(), new JLabel()));
    }
}
