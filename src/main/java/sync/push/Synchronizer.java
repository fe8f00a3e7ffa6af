/*
 * Moves records between the local store and a sync server, reporting each stage on one shared
 * label. push has the loader drop entries it cannot update, reads the remaining logs, fetches each
 * logged row by id and table name, and sends all rows as one JSON array. pull posts the newest
 * value that SyncFile reports, with device, company and fiscal year, and hands the reply to
 * SaveToLocal, which reuses the label.
 */
package sync.push;

import app.http.connect.Http_Post;

import conf.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

import sync.pull.SaveToLocal;
import sync.pull.SyncFile;

public class Synchronizer {

    JLabel lMessage;
    JProgressBar progBar;

    /**
     * Every method reports its status through this label.
     */
    public Synchronizer(JLabel lMessage) {
        this.lMessage = lMessage;
    }

    public void push() {
        lMessage.setText("Checking updatable data");
        SyncLoader sLoader = new SyncLoader();
        sLoader.dropUnUpdatable();
        lMessage.setText("Please wait, reading logs");
        ArrayList<SyncLog> logs = sLoader.getSyncLogs();
        int count = logs.size();
        int sent = 0;
        lMessage.setText(count == 0 ? "No data to sync." : "Please wait.");
        long time = System.currentTimeMillis();

        JSONArray arr = new JSONArray();
        // Each log adds one object, so the array keeps getSyncLogs order. An empty log list still
        // sends an empty array.
        for (SyncLog log : logs) {
            HashMap map = sLoader.getData(log.getGenId(), log.getTableName());
            JSONObject json = new JSONObject(map);
            arr.put(json);

        }
        System.out.println(arr.toString());
        new PushData(arr.toString()).push();
    }

    public void pull() {
        lMessage.setText("Pulling data... Please wait.");
        // This value becomes update_on, the starting point the server filters from.
        long pullFrom = new SyncFile().getMax();
        Map cols = new HashMap<>();
        cols.put("update_on", pullFrom);
        cols.put("device_id", Application.DEVICE_ID);
        cols.put("company_id", Application.COMPANY_ID);
        cols.put("fyear", Application.FISCAL_YEAR);

        JSONObject json = new JSONObject(cols);
        HashMap postData = new HashMap();
        // The server reads the whole filter as one JSON string under "input".
        postData.put("input", json.toString());
        Http_Post hpost = new Http_Post()
                .setUrl("http://sync-server.example:8080/crm/mongo/v01/req/get_row")
                .setData(postData);
        String response = hpost.getJSON();
        new SaveToLocal(response, lMessage).save();

    }

    private void sentProgress(int totalCount, int sent) {
        lMessage.setText("Sent " + sent + " of " + totalCount);
    }

    public void checkDb() {
        JSONObject j = new JSONObject();
        // The database name joins company id and fiscal year with a slash.
        j.put("db_name", Application.COMPANY_ID + "/" + Application.FISCAL_YEAR);
        j.put("query", "SELECT * FROM USRES");
        j.put("param", "");

        HashMap map = new HashMap();
        // This payload uses the key "json", where pull uses "input".
        map.put("json", j.toString());

        new Http_Post()
                .setUrl("http://sync-server.example:8080/crm/mongo/v01/req/db_close")
                .setData(map);

    }

}
