/*
 * Starts the program in a separate JVM on an empty temporary data folder, passing the folder and a
 * user name as system properties. It then checks that the program exits with status 0, prints the
 * main-window line for that user, and creates the fiscal year's service.properties under the
 * folder.
 */
package app.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import conf.Application;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void theProgramStartsOnAnEmptyDataFolderShowsItsWindowAndEndsWhenItIsClosed() throws Exception {
        Path data = Files.createTempDirectory("shop-start");
        // Surefire's test class path is preferred; when that property is absent, this JVM's own
        // class path is passed on instead.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", cp, "-DDATA_LOCATION=" + data, "-DUSERNAME=ANITA", "support.StartAndClose")
                .redirectErrorStream(true).start();
        // Standard error is merged into this stream, so a failing assertion message shows
        // everything the child printed.
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(180, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue(), out);
        assertTrue(out.contains("MAIN WINDOW desktop=true panel=ANITA"), out);
        assertTrue(new File(data.toFile(), Application.FISCAL_YEAR + "/service.properties").exists(), "the year's database");
    }
}
