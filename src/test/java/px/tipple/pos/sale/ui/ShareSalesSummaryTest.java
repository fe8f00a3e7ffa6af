/*
 * Makes a sales summary from a two-row table and a parameter map, and sends it once by mail and
 * once by message through a local server started for the test. The server writes each request to
 * outbox.txt as a path, a space and a JSON body. The test polls that file, checks the paths and
 * the message fields, and checks that each file named in a request is a PDF in the server's share
 * folder.
 */
package px.tipple.pos.sale.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.SyncStandIn.await;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import support.SyncStandIn;
import support.TestDb;

class ShareSalesSummaryTest {

    @Test
    void theSummaryIsMadeIntoAPdfThatTheServerHoldsAndPassesOnByMailAndMessage() throws Exception {
        TestDb.fresh();
        Path server = SyncStandIn.start();
        Path outbox = server.resolve("outbox.txt");
        DefaultTableModel rows = new DefaultTableModel(new Object[][]{{"01-04-2026", 1500.5}, {"02-04-2026", 820.0}},
                new Object[]{"DATE", "AMOUNT"});
        Map params = new HashMap();
        params.put("COMPANY_NAME", "TIPPLE WINES");
        params.put("DATE_FROM", "01-04-2026");
        params.put("DATE_TO", "02-04-2026");
        ShareSalesSummary share = new ShareSalesSummary(params, new JTable(rows));

        share.sendEmail();
        await(() -> lines(outbox).size() == 1, "mail asked for");
        share.sendSMS();
        await(() -> lines(outbox).size() == 2, "message asked for");

        List<String> sent = lines(outbox);
        assertTrue(sent.get(0).startsWith("/share/email "), sent.get(0));
        assertTrue(sent.get(1).startsWith("/share/message "), sent.get(1));
        // The JSON body starts after the first space, following the request path.
        JSONObject message = new JSONObject(sent.get(1).substring(sent.get(1).indexOf(' ')));
        assertEquals("DOCUMENT", message.get("doctype"));
        assertTrue(message.has("company"));
        for (String line : sent) {
            String file = new JSONObject(line.substring(line.indexOf(' '))).getString("file");
            byte[] pdf = Files.readAllBytes(server.resolve("share").resolve(file));
            // A PDF starts with the four ASCII bytes "%PDF".
            assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
        }
    }

    /**
     * A missing or unreadable outbox counts as empty, so await keeps polling until the server has
     * written to it.
     */
    static List<String> lines(Path file) {
        try {
            return Files.exists(file) ? Files.readAllLines(file) : List.of();
        } catch (Exception ex) {
            return List.of();
        }
    }
}
