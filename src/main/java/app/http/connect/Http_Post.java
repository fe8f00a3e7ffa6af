/*
 * Sends form-encoded fields as a POST body. It reuses Http_Get.open for the timeouts and
 * Http_Get.body for the reply, so any IOException gives "" the same way a GET does.
 */
package app.http.connect;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a map as form fields; getJSON gives the reply body, or "" when the server can't be
 * reached. Callers run it off the event thread.
 */
public class Http_Post {

    String url;
    Map data = new HashMap();

    public Http_Post setUrl(String url) {
        this.url = url;
        return this;
    }

    public Http_Post setData(Map data) {
        this.data = data;
        return this;
    }

    public String getJSON() {
        StringBuilder form = new StringBuilder();
        // Each key and value is URL-encoded as UTF-8, and the pairs are joined with & in the map's
        // iteration order. For example, a=1 and b=x y give a=1&b=x+y. A null value becomes the
        // text "null" through String.valueOf.
        for (Object key : data.keySet()) {
            form.append(form.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(key.toString(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(data.get(key)), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection conn = Http_Get.open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The body must be written and its stream closed before body() reads the reply.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return Http_Get.body(conn);
        } catch (IOException ex) {
            System.out.println("Http post failed: " + ex);
            return "";
        }
    }
}
