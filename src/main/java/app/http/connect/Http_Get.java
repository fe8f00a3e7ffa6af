/*
 * Opens an HttpURLConnection with fixed timeouts and reads the whole reply as UTF-8 text. open and
 * body are also used by Http_Post, which writes its request between the two calls.
 */
package app.http.connect;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A GET to the server; getJSON gives the reply body, or "" when the server can't be reached.
 */
public class Http_Get {

    static final int TIMEOUT = 15000;

    String url;

    public Http_Get setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getJSON() {
        try {
            return body(open(url));
        } catch (IOException ex) {
            System.out.println("Http get failed: " + ex);
            return "";
        }
    }

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        // The read timeout is four times the connect timeout: 60000 ms against 15000 ms.
        conn.setReadTimeout(4 * TIMEOUT);
        return conn;
    }

    static String body(HttpURLConnection conn) throws IOException {
        // getInputStream also throws IOException for an error status, so getJSON returns "" then
        // too. The connection is disconnected in either case.
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
