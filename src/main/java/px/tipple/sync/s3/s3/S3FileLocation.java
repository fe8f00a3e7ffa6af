package px.tipple.sync.s3.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;

import conf.Application;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Where the backups and the update files are kept in the store, and the client that reaches it
 * (the S3_* settings).
 */
public class S3FileLocation {

    /** The backup of this company's year; backup and restore use the same key. */
    public static String getZipData() {
        // For example, company 12 and year 5 give data/12/5.zip.
        return "data/" + Application.COMPANY_ID + "/" + Application.FISCAL_YEAR + ".zip";
    }

    public static String getSoftFiles_dist_zip() {
        // This key is fixed, so each upload replaces the one copy that downloads fetch.
        return "soft/dist.zip";
    }

    public static String getSoftFiles_Formats() {
        return "soft/formats.zip";
    }

    /** Path-style requests to the endpoint, signed for us-east-1 (the stand-in takes any region). */
    static AmazonS3 client() {
        // A new client is built on every call; each caller shuts it down after its one transfer.
        return AmazonS3ClientBuilder.standard()
                .withEndpointConfiguration(new EndpointConfiguration(Application.S3_ENDPOINT, "us-east-1"))
                .withPathStyleAccessEnabled(true)
                .withCredentials(new AWSStaticCredentialsProvider(
                        new BasicAWSCredentials(Application.S3_ACCESS_KEY, Application.S3_SECRET_KEY)))
                .build();
    }

    /** Shows the share done on the bar and the label, when it has changed. */
    static void show(JProgressBar progress, JLabel label, String what, long done, long total) {
        // For example, 3,000 of 12,000 bytes gives 25. A done beyond total is held at 100, and a
        // zero or unknown total shows 100. done * 100 is taken in long, so it does not overflow
        // for any real file size.
        int percent = total > 0 ? (int) (Math.min(done, total) * 100 / total) : 100;
        // Only a change of a whole percent touches the bar and the label. The indeterminate check
        // makes the first call switch the bar over even at 0%.
        if (progress.isIndeterminate() || progress.getValue() != percent) {
            progress.setIndeterminate(false);
            progress.setValue(percent);
            label.setText(what + " " + percent + "%");
        }
    }

    /** Shows why a transfer failed; the store's own message where it answered. */
    static boolean failed(JLabel label, String what, Exception ex) {
        // A service error carries the store's own message; any other client error or an
        // IOException has only the exception's message.
        String why = ex instanceof AmazonServiceException ? ((AmazonServiceException) ex).getErrorMessage() : ex.getMessage();
        label.setText(what + " failed: " + why);
        System.out.println(what + " failed: " + ex);
        return false;
    }
}
