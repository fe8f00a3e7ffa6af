package support;

import conf.Application;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import sync.push.Sync_Urls;

/**
 * The sync stand-in (stubs/SyncServer.java) in a process of its own, one for a whole test run on a
 * free port; the program's SYNC_SERVER is set to it before the sync classes first read it.
 */
public class SyncStandIn {

    static int port;
    static Path folder;
    static Process process;

    /** Starts it when it is not running; gives its data folder. */
    public static synchronized Path start() throws Exception {
        // Port 0 marks the first call: a free port is taken from a socket bound to port 0, then
        // released for the server process.
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            folder = Files.createTempDirectory("sync-standin");
            Application.SYNC_SERVER = "http://127.0.0.1:" + port + "/crm/mongo/v01";
            // A differing Sync_Urls.SYNC_SERVER is taken to mean Sync_Urls read its value before
            // the line above; the test run stops there.
            if (!Application.SYNC_SERVER.equals(Sync_Urls.SYNC_SERVER)) {
                throw new IllegalStateException("Sync_Urls was read before the stand-in was set");
            }
            Runtime.getRuntime().addShutdownHook(new Thread(SyncStandIn::stop));
        }
        // After stop() the process is started again on the same port and folder, so rows it stored
        // before are still there.
        if (process == null) {
            process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "stubs/SyncServer.java", "" + port, folder.toString())
                    .redirectErrorStream(true).redirectOutput(folder.resolve("server.log").toFile()).start();
            // Waits up to 60 s for the port to accept connections; if it never does, no error is
            // raised here.
            for (int i = 0; i < 600 && !answers(port); i++) {
                Thread.sleep(100);
            }
        }
        return folder;
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            try {
                // Waiting for the process to end frees the port before a later start() binds it
                // again.
                process.waitFor();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
            process = null;
        }
    }

    /** Waits up to two minutes for what the sync does in the background. */
    public static void await(BooleanSupplier done, String what) throws InterruptedException {
        // 1200 × 100 ms is two minutes; the condition is read once more afterwards, so success on
        // the last pass still counts.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("not seen: " + what);
        }
    }

    static boolean answers(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }
}
