package app.http.crm.req;

import app.http.connect.Http_Post;
import app.http.urls.CommonUrls;

import conf.Application;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Tells the CRM server that this company and year have just been backed up; the reply is not read.
 */
public class CRM__CompanySave {

    public void updateLastBackup() {
        JSONObject json = new JSONObject();
        json.put("company_id", Application.COMPANY_ID);
        json.put("fyear", Application.FISCAL_YEAR);
        json.put("user_id", Application.PEASX_USER_ID);
        json.put("device_id", Application.DEVICE_ID);
        // Sent in epoch milliseconds.
        json.put("last_backup", System.currentTimeMillis());
        HashMap map = new HashMap();
        // The whole JSON goes as one form field, "input". The post runs on the caller's thread and
        // can block until the timeouts.
        map.put("input", json.toString());
        new Http_Post().setUrl(CommonUrls.COMPANY_LAST_BACKUP).setData(map).getJSON();
    }
}
