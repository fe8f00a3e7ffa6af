package app.http.urls;

import sync.push.Sync_Urls;

/**
 * Addresses of the CRM calls, on the sync server (the SYNC_SERVER setting).
 */
public interface CommonUrls {

    /**
     * Built once, when this interface is first used. Later changes to SYNC_SERVER don't reach
     * these.
     */
    String RESTORE_S3_TO_EC2 = Sync_Urls.SYNC_SERVER + "/req/restore_s3_to_ec2";
    String COMPANY_LAST_BACKUP = Sync_Urls.SYNC_SERVER + "/req/company_backup";
    String SHARE_FILE = Sync_Urls.SYNC_SERVER + "/share/file";
    String SHARE_EMAIL = Sync_Urls.SYNC_SERVER + "/share/email";
    String SHARE_MESSAGE = Sync_Urls.SYNC_SERVER + "/share/message";
}
