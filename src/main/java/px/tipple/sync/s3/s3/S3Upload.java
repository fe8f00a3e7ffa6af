package px.tipple.sync.s3.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.event.ProgressEventType;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.PutObjectRequest;

import conf.Application;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Puts a local file into the store under a key. Called off the event thread.
 */
public class S3Upload {

    String localFilePath;
    String key;

    public S3Upload(String localFilePath, String key) {
        this.localFilePath = localFilePath;
        this.key = key;
    }

    /**
     * True when the file is stored; the bar and the label follow the bytes sent, or show the error.
     */
    public boolean upload(JProgressBar progress, JLabel label) {
        File file = new File(localFilePath);
        // A one-element array, so the listener lambda can add to it; a lambda cannot assign a
        // captured local.
        long[] sent = {0};
        PutObjectRequest request = new PutObjectRequest(Application.S3_BUCKET, key, file);
        request.setGeneralProgressListener(e -> {
            // Only byte-transfer events carry a byte count; start, completion and other events are
            // ignored.
            if (e.getEventType() == ProgressEventType.REQUEST_BYTE_TRANSFER_EVENT) {
                sent[0] += e.getBytesTransferred();
                // file.length() is read on each event, so the share is taken of the file's size at
                // that moment.
                S3FileLocation.show(progress, label, "Uploading", sent[0], file.length());
            }
        });
        AmazonS3 s3 = S3FileLocation.client();
        try {
            s3.putObject(request);
            label.setText("Uploaded");
            return true;
        } catch (AmazonClientException ex) {
            return S3FileLocation.failed(label, "Upload", ex);
        } finally {
            // Shut down after success or failure; each upload has its own client.
            s3.shutdown();
        }
    }
}
