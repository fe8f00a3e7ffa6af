package px.tipple.sync.s3.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.S3Object;

import conf.Application;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Gets a key from the store into a local file, replacing it. Called off the event thread.
 */
public class S3Download {

    String localFilePath;
    String key;

    public S3Download(String localFilePath, String key) {
        this.localFilePath = localFilePath;
        this.key = key;
    }

    /**
     * True when the file is written; the bar and the label follow the bytes read, or show the error.
     */
    public boolean download(JProgressBar progress, JLabel label) {
        AmazonS3 s3 = S3FileLocation.client();
        // Resources close in reverse order: the file first, then the stream, then the object.
        try (S3Object object = s3.getObject(Application.S3_BUCKET, key);
                InputStream in = object.getObjectContent();
                OutputStream out = new FileOutputStream(localFilePath)) {
            // The length may be 0; show() then reports 100%.
            long total = object.getObjectMetadata().getContentLength();
            // 64 KiB are read at a time, and the bar is updated after each read.
            byte[] buffer = new byte[65536];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
                done += n;
                S3FileLocation.show(progress, label, "Downloading", done, total);
            }
            return true;
        } catch (AmazonClientException | IOException ex) {
            return S3FileLocation.failed(label, "Download", ex);
        } finally {
            // Each call makes its own client, so it is shut down whether the download worked or
            // not.
            s3.shutdown();
        }
    }
}
