package app.http.share;

import app.http.connect.Http_Post;
import app.http.connect.JSONParser;
import app.http.urls.CommonUrls;

import conf.Application;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sharing a document written as document.pdf: setRemoteFile sends the file to the server, then
 * postEmail or postMessage asks the server to pass it on. inProgress is true until that post ends.
 */
public class ShareDocument {

    public static final String DOC_TYPE_DOCUMENT = "DOCUMENT";
    /**
     * A relative path, resolved against the working directory.
     */
    static final String DOCUMENT = "document.pdf";

    protected boolean inProgress;
    protected String remoteFile = "";

    protected void inProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * Runs on the worker thread, right after the PDF is written.
     */
    protected void setRemoteFile() {
        // For company 7 at millisecond 1234 the name is 7_1234.pdf.
        String name = Application.COMPANY_ID + "_" + System.currentTimeMillis() + ".pdf";
        try {
            HashMap map = new HashMap();
            map.put("company_id", Application.COMPANY_ID);
            map.put("name", name);
            // The whole file is read into memory, and Base64 makes it about 4/3 larger.
            map.put("file", Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(DOCUMENT))));
            JSONParser parser = new JSONParser(new Http_Post().setUrl(CommonUrls.SHARE_FILE).setData(map).getJSON());
            parser.parse();
            // remoteFile is set only when the server reports SUCCESS above 0. Otherwise it is "",
            // and the later post sends an empty file name.
            remoteFile = parser.getIntSuccess() > 0 ? name : "";
        } catch (IOException ex) {
            System.out.println("Document not read: " + ex);
            remoteFile = "";
        }
    }

    protected void postEmail() {
        post(CommonUrls.SHARE_EMAIL, new JSONObject());
    }

    protected void postMessage(JSONObject json) {
        post(CommonUrls.SHARE_MESSAGE, json);
    }

    /**
     * Called on the event thread, so the post runs on a thread of its own; the reply is not read.
     */
    private void post(String url, JSONObject json) {
        // Adds company_id and file to the caller's own JSON object.
        json.put("company_id", Application.COMPANY_ID);
        json.put("file", remoteFile);
        HashMap map = new HashMap();
        map.put("input", json.toString());
        new Thread(() -> {
            new Http_Post().setUrl(url).setData(map).getJSON();
            // Cleared even when the post failed, because getJSON returns "" rather than throwing.
            inProgress(false);
        }).start();
    }
}
