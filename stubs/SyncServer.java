/*
 * Stand-in for the sync and CRM server that sync.push.Sync_Urls and app.http.urls.CommonUrls name
 * (the real one cannot be had). Written from the program's calls only; JDK alone:
 *
 *     java stubs/SyncServer.java <port> <folder>
 *
 * then start the program with -DSYNC_SERVER=http://127.0.0.1:<port>/crm/mongo/v01
 *
 * POST .../req/upsert_all   input=[{id, company_id, fyear, device_id, table_name, row_id, table_data}]
 *                           stores each row by id with a rising update_on    -> {"SUCCESS": rows}
 * POST .../req/get_row      input={update_on, device_id, company_id, fyear}
 *                           rows of that company and year written by other devices after update_on
 *                           -> {"SUCCESS": n, "CONTENTS": "[{row_id, update_on, table_name, table_data}]"}
 * POST .../req/company_backup  input={company_id, fyear, ...}: the last backup  -> {"SUCCESS": 1}
 * GET  .../req/restore_s3_to_ec2   {"SUCCESS": 1} when a backup was told of, else 0
 * POST .../share/file       name, file (base64): kept as <folder>/share/<name>  -> {"SUCCESS": 1}
 * POST .../share/email, .../share/message   input={file, ...}: logged in <folder>/outbox.txt
 *                           -> {"SUCCESS": 1} when the file is held, else 0
 *
 * Rows are kept in <folder>/rows.txt (one JSON document a line, the last of an id wins), so a
 * restart keeps them.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class SyncServer {

    static Path folder;
    static final Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
    static long lastUpdate;
    static Map<String, Object> lastBackup;

    public static void main(String[] args) throws IOException {
        folder = Paths.get(args.length > 1 ? args[1] : "sync-data");
        Files.createDirectories(folder.resolve("share"));
        Path store = folder.resolve("rows.txt");
        if (Files.exists(store)) {
            for (String line : Files.readAllLines(store, StandardCharsets.UTF_8)) {
                keep((Map<String, Object>) new Json(line).value());
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", SyncServer::handle);
        server.start();
        System.out.println("sync stand-in on port " + args[0] + ", data in " + folder.toAbsolutePath());
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Object reply;
        try {
            reply = answer(path.substring(Math.max(0, path.lastIndexOf('/', path.lastIndexOf('/') - 1))), form);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Map.of("SUCCESS", 0, "ERROR", String.valueOf(e));
        }
        byte[] body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Object answer(String call, Map<String, String> form) throws IOException {
        Object input = form.containsKey("input") ? new Json(form.get("input")).value() : null;
        switch (call) {
            case "/req/upsert_all": {
                List<Object> docs = (List<Object>) input;
                StringBuilder lines = new StringBuilder();
                for (Object o : docs) {
                    Map<String, Object> doc = (Map<String, Object>) o;
                    lastUpdate = Math.max(lastUpdate + 1, System.currentTimeMillis());
                    doc.put("update_on", lastUpdate);
                    keep(doc);
                    lines.append(Json.write(doc)).append('\n');
                }
                Files.writeString(folder.resolve("rows.txt"), lines, StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                return Map.of("SUCCESS", docs.size());
            }
            case "/req/get_row": {
                Map<String, Object> q = (Map<String, Object>) input;
                long after = ((Number) q.get("update_on")).longValue();
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> doc : rows.values()) {
                    if (same(doc, q, "company_id") && same(doc, q, "fyear") && !same(doc, q, "device_id")
                            && ((Number) doc.get("update_on")).longValue() > after) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        for (String key : new String[]{"row_id", "update_on", "table_name", "table_data"}) {
                            row.put(key, doc.get(key));
                        }
                        found.add(row);
                    }
                }
                found.sort((a, b) -> Long.compare(((Number) ((Map) a).get("update_on")).longValue(),
                        ((Number) ((Map) b).get("update_on")).longValue()));
                return Map.of("SUCCESS", found.size(), "CONTENTS", found.isEmpty() ? "" : Json.write(found));
            }
            case "/req/company_backup":
                lastBackup = (Map<String, Object>) input;
                return Map.of("SUCCESS", 1);
            case "/req/restore_s3_to_ec2":
                return Map.of("SUCCESS", lastBackup == null ? 0 : 1);
            case "/share/file":
                Files.write(folder.resolve("share").resolve(Paths.get(form.get("name")).getFileName()),
                        Base64.getDecoder().decode(form.get("file")));
                return Map.of("SUCCESS", 1);
            case "/share/email":
            case "/share/message": {
                String file = String.valueOf(((Map<String, Object>) input).get("file"));
                boolean held = !file.isEmpty() && Files.exists(folder.resolve("share").resolve(Paths.get(file).getFileName()));
                if (held) {
                    Files.writeString(folder.resolve("outbox.txt"), call + " " + form.get("input") + "\n",
                            StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                return Map.of("SUCCESS", held ? 1 : 0);
            }
            default:
                return null;
        }
    }

    static void keep(Map<String, Object> doc) {
        rows.remove(String.valueOf(doc.get("id")));
        rows.put(String.valueOf(doc.get("id")), doc);
        lastUpdate = Math.max(lastUpdate, ((Number) doc.get("update_on")).longValue());
    }

    static boolean same(Map<String, Object> a, Map<String, Object> b, String key) {
        return String.valueOf(a.get(key)).equals(String.valueOf(b.get(key)));
    }

    static Map<String, String> form(String body) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true, false, null. */
    static class Json {

        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (skip() != '}') {
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    map.put(key, value());
                    if (skip() == ',') {
                        i++;
                    }
                }
                i++;
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (skip() != ']') {
                    list.add(value());
                    if (skip() == ',') {
                        i++;
                    }
                }
                i++;
                return list;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    if (d == '\\') {
                        d = s.charAt(++i);
                        if (d == 'u') {
                            d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else {
                            d = "\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(d));
                        }
                    }
                    b.append(d);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            return word.equals("null") ? null : word.equals("true") || word.equals("false")
                    ? (Object) Boolean.valueOf(word) : new BigDecimal(word);
        }

        char skip() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return s.charAt(i);
        }

        static String write(Object o) {
            if (o instanceof Map) {
                StringBuilder b = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    b.append(b.length() > 1 ? "," : "").append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return b.append('}').toString();
            }
            if (o instanceof List) {
                StringBuilder b = new StringBuilder("[");
                for (Object v : (List<?>) o) {
                    b.append(b.length() > 1 ? "," : "").append(write(v));
                }
                return b.append(']').toString();
            }
            if (o instanceof String) {
                StringBuilder b = new StringBuilder("\"");
                for (char c : ((String) o).toCharArray()) {
                    b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                }
                return b.append('"').toString();
            }
            return String.valueOf(o);
        }
    }
}
