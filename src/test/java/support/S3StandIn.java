package support;

import conf.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

/**
 * The S3 stand-in (S3Proxy, fetched by the build as target/stubs/s3proxy.jar, set up by
 * stubs/s3proxy.properties) in a process of its own, one for a whole test run on a free port and a
 * new store folder; the program's S3 settings are pointed at it.
 */
public class S3StandIn {

    /**
     * This stays null until the first start(), and later calls reuse that process and folder.
     */
    static Path bucket;

    /** Starts it when it is not running; gives the bucket's folder (an object is a file under it). */
    public static synchronized Path start() throws Exception {
        if (bucket == null) {
            Properties conf = new Properties();
            try (InputStream in = new FileInputStream("stubs/s3proxy.properties")) {
                conf.load(in);
            }
            int port;
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            Path base = Files.createTempDirectory("s3-standin");
            // The jar sits under the parent of the folder holding the test classes.
            File jar = new File(new File(S3StandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .getParentFile(), "stubs/s3proxy.jar");
            Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-Ds3proxy.endpoint=http://127.0.0.1:" + port, "-Djclouds.filesystem.basedir=" + base,
                    "-jar", jar.getPath(), "--properties", "stubs/s3proxy.properties")
                    .redirectErrorStream(true).redirectOutput(base.resolve("s3proxy.log").toFile()).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            for (int i = 0; i < 600 && !SyncStandIn.answers(port); i++) {
                Thread.sleep(100);
            }
            Application.S3_ENDPOINT = "http://127.0.0.1:" + port;
            Application.S3_ACCESS_KEY = conf.getProperty("s3proxy.identity");
            Application.S3_SECRET_KEY = conf.getProperty("s3proxy.credential");
            // The bucket is a folder of that name under the store folder.
            bucket = Files.createDirectories(base.resolve(Application.S3_BUCKET));
        }
        return bucket;
    }

    /** The settings that point a program in another process at it. */
    public static List<String> settings() {
        // These are system properties for a program started in another process.
        return List.of("-DS3_ENDPOINT=" + Application.S3_ENDPOINT, "-DS3_BUCKET=" + Application.S3_BUCKET,
                "-DS3_ACCESS_KEY=" + Application.S3_ACCESS_KEY, "-DS3_SECRET_KEY=" + Application.S3_SECRET_KEY);
    }
}
