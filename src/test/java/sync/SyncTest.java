/*
 * Runs the push and pull services end to end between fresh device data folders, with SyncStandIn
 * started before each test. A ledger and a voucher are saved through the program's own save
 * classes. logged, tableData and served then read which rows SYNC_LOG holds from a starting id,
 * what this device would send for them, and what the server returns. Services are reset by
 * reflection with short delays, started, waited on with await and stopped with end. Push and pull
 * states reach the tests through PublishSubjects recorded into thread-safe lists.
 */
package sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.SyncStandIn.await;

import accounts.db.acVoucher.sav.Save_Voucher;
import accounts.db.account.sav.AcUpdater;
import accounts.db.ledger.save.LedgerCreate;
import accounts.models.AcVouchers;
import accounts.models.Ledgers;
import app.db.query.AutoIncrement;
import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.http.connect.Http_Post;
import conf.Application;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.tipple.menubar.MenuBar_Panel;
import support.SyncStandIn;
import support.TestDb;
import sync.pull.SyncDown;
import sync.pull.SyncFile;
import sync.push.PushData;
import sync.push.SyncLoader;
import sync.push.SyncStatus;
import sync.push.SyncUp;
import sync.push.Sync_Urls;
import sync.push.Synchronizer;

/**
 * Push and pull between devices (data folders) through the sync stand-in, the services running
 * as the start runs them, with shorter waits.
 */
class SyncTest {

    @BeforeEach
    void standIn() throws Exception {
        // Runs before each test, so every test begins with SyncStandIn started, even after the
        // third test stops it.
        SyncStandIn.start();
    }

    @Test
    void aLedgerAndAVoucherSavedOnADeviceReachTheServerTheirLogIsClearedAndThePendingCountFallsToNothing() throws Exception {
        device(1);
        // logged(from) later selects SYNC_LOG rows whose GEN_ID is at or above this id, which the
        // test takes as the rows ledgerAndVoucher saves from here on.
        long from = AutoIncrement.get().getId();
        ledgerAndVoucher("RAM TRADERS");
        // Taken before the push because the log is cleared once the rows are sent, and
        // logged(from) would then give an empty set.
        Map<String, String> saved = tableData(logged(from));
        // Component 0 of a new MenuBar_Panel is read as the pending-count label. The listener
        // keeps every text it is set to, so the count shown before the push can be checked after
        // the label is emptied.
        JLabel pending = (JLabel) new MenuBar_Panel().getComponent(0);
        List<String> shown = new CopyOnWriteArrayList<>();
        pending.addPropertyChangeListener("text", e -> shown.add((String) e.getNewValue()));

        // First run at once, and an idle wait of 2 seconds between runs.
        restart(SyncUp.class, 0, 2);
        SyncUp.getInstance().startPush();
        // Done only when both hold: the log is empty and the label text is the empty string, its
        // form for nothing pending.
        await(() -> count("SELECT COUNT(*) FROM SYNC_LOG") == 0 && "".equals(pending.getText()), "all sent");
        end(SyncUp.class);

        // The first recorded text must parse as an integer above 6. If no text was recorded,
        // get(0) throws instead of failing the assertion.
        assertTrue(Integer.parseInt(shown.get(0)) > 6, "pending count shown: " + shown);
        // Entry sets are compared, so each saved key must be on the server with the same
        // table_data text. Extra rows on the server are allowed.
        assertTrue(served().entrySet().containsAll(saved.entrySet()), "on the server: " + saved);
    }

    @Test
    void anotherDevicePullsThemIntoItsTablesMovesItsCursorAndLogsNothingToSendBack() throws Exception {
        device(1);
        // Emptying the log first means the push below carries only what ledgerAndVoucher logs.
        new DbUpdater().setQuery("DELETE FROM SYNC_LOG").execute();
        long from = AutoIncrement.get().getId();
        ledgerAndVoucher("SITA STORES");
        Map<String, String> onA = tableData(logged(from));
        // The pull cursor on device 2 must end up greater than this time, which is taken before
        // the push.
        long sent = System.currentTimeMillis();
        new Synchronizer(new JLabel()).push();

        device(2);
        // Resets the cursor to 0, so the pull asks for rows from the start.
        new SyncFile().updateMax(0);
        // Subscribed before startPull because a PublishSubject does not replay earlier states to
        // later subscribers.
        List<Integer> states = record(SyncStatus.getInstance().getPullPub());
        // The 600-second idle wait keeps a second pull from starting during the test.
        restart(SyncDown.class, 0, 600);
        SyncDown.getInstance().startPull();
        await(() -> states.contains(SyncStatus.PULL_STATUS_STOPPED), "pull done");
        end(SyncDown.class);

        // The keys from device 1 are read back on device 2, so the pulled rows must keep their
        // table names and ids, and their column text must match.
        assertEquals(onA, tableData(onA.keySet()));
        assertTrue(new SyncFile().getMax() > sent, "cursor");
        // The ids come from device 1 and are all at or above from, so any of them found in device
        // 2's log would show up here.
        assertEquals(Set.of(), logged(from), "pulled rows logged to be sent back");
    }

    @Test
    void whileTheServerIsDownPushAndPullShowTheErrorRetryAndLoseNothing() throws Exception {
        // Stopped before any device work, so every push and pull attempt in the first phase meets
        // a stopped server.
        SyncStandIn.stop();
        device(3);
        long from = AutoIncrement.get().getId();
        ledgerAndVoucher("GOPAL & SONS");
        Set<String> changes = logged(from);
        long cursor = new SyncFile().getMax();
        List<Integer> push = record(SyncStatus.getInstance().getPushPub());
        List<Integer> pull = record(SyncStatus.getInstance().getPullPub());
        // Short idle waits (2 seconds for push, 1 for pull) make retries come quickly enough for
        // the await.
        restart(SyncUp.class, 0, 2);
        restart(SyncDown.class, 0, 1);
        SyncUp.getInstance().startPush();
        SyncDown.getInstance().startPull();
        // More than one error state for each service shows that each one ran again after failing.
        await(() -> Collections.frequency(push, SyncStatus.PUSH_STATUS_ERROR) > 1
                && Collections.frequency(pull, SyncStatus.PULL_STATUS_ERROR) > 1, "errors, retried");
        // Nothing is lost: the log still lists the same rows, and the cursor has not moved.
        assertEquals(changes, logged(from));
        assertEquals(cursor, new SyncFile().getMax());

        SyncStandIn.start();
        // Cleared so that only a stopped state published after the restart ends the wait.
        pull.clear();
        await(() -> count("SELECT COUNT(*) FROM SYNC_LOG") == 0 && pull.contains(SyncStatus.PULL_STATUS_STOPPED), "synced");
        end(SyncUp.class);
        end(SyncDown.class);
        assertTrue(served().keySet().containsAll(changes));
    }

    @Test
    void aPushCountsAsDoneOnlyWhenTheServerSaysItTookTheRows() {
        // A single row document with every field the push carries.
        String doc = "{\"id\":\"999x1\",\"company_id\":999,\"fyear\":\"0000\",\"device_id\":9,\"table_name\":\"X\",\"row_id\":1,\"table_data\":{}}";
        assertTrue(new PushData("[" + doc + "]").push());
        // An empty array is sent; the test expects push to report false when no rows are taken.
        assertFalse(new PushData("[]").push(), "none taken");
        // The array is left unclosed, so the text is not valid JSON; an error reply must make push
        // return false.
        assertFalse(new PushData("[" + doc).push(), "an error reply");
    }

    /** A new data folder for a device of the same company and year. */
    static void device(int id) {
        TestDb.fresh();
        // DEVICE_ID is a static field, so it stays set until the next device call.
        Application.DEVICE_ID = id;
    }

    /** A party ledger and a receipt from it, saved as the ledger and voucher screens save them. */
    static void ledgerAndVoucher(String party) {
        Ledgers ledger = new Ledgers();
        ledger.setId(AutoIncrement.get().getId());
        ledger.setLedgerName(party);
        ledger.setParentGroupId(2);
        ledger.setChildGroupId(26);
        ledger.setNature("ASSET");
        ledger.setCity("GUWAHATI");
        LedgerCreate create = new LedgerCreate(ledger);
        // create() is expected to return 2; createAddress is called only after it.
        assertEquals(2, create.create());
        create.createAddress();

        AcVouchers vch = new AcVouchers();
        vch.setId(AutoIncrement.get().getId());
        vch.setVoucherType("RECEIPT");
        vch.setFyear(Application.FISCAL_YEAR);
        vch.setNum(1);
        vch.setVoucherNo(Application.FISCAL_YEAR + "/1");
        vch.setDr_ledgerId(1);
        vch.setCrLedgerId(ledger.getId());
        vch.setAmount(1500.5);
        vch.setMode("CASH");
        // Both account entry ids come from AutoIncrement after from, so their rows are included in
        // logged(from).
        vch.setAcIdDr(AutoIncrement.get().getId());
        vch.setAcIdCr(AutoIncrement.get().getId());
        // The callback checks that exactly one voucher row was written.
        new Save_Voucher().insert(vch, rows -> assertEquals(1, rows));
        // The debit on ledger 1 and the credit on the new ledger use the voucher's acIdDr and
        // acIdCr ids and the same amount, 1500.5, so the two entries balance.
        new AcUpdater().setId(vch.getAcIdDr()).setLedger(1).setVoucher("RECEIPT", vch.getVoucherNo()).setDebit(1500.5).save();
        new AcUpdater().setId(vch.getAcIdCr()).setLedger(ledger.getId()).setVoucher("RECEIPT", vch.getVoucherNo()).setCredit(1500.5).save();
    }

    /** "TABLE:id" of the rows logged to be sent, from the id given on. */
    static Set<String> logged(long from) {
        // A TreeSet keeps the keys sorted and without duplicates, so the results of two calls
        // compare equal whatever order the rows were read in.
        Set<String> rows = new TreeSet<>();
        new DbLoader().setQuery("SELECT TABLE_NAME, GEN_ID FROM SYNC_LOG WHERE GEN_ID >= ?").bindParam(from).load(rs -> {
            try {
                while (rs.next()) {
                    rows.add(rs.getString(1) + ":" + rs.getLong(2));
                }
            } catch (SQLException ex) {
                // The lambda cannot throw a checked SQLException, so it is rethrown unchecked and
                // the test fails.
                throw new IllegalStateException(ex);
            }
        });
        return rows;
    }

    /** The rows' columns as this device would send them. */
    static Map<String, String> tableData(Set<String> rows) {
        Map<String, String> data = new TreeMap<>();
        for (String row : rows) {
            // Keys are TABLE:id, so t[0] is the table name and t[1] is the id. This relies on the
            // table name holding no colon.
            String[] t = row.split(":");
            // Only the table_data part of what SyncLoader gives is kept, as text, so both sides
            // must produce the same text for equal rows.
            data.put(row, new JSONObject(new SyncLoader().getData(Long.parseLong(t[1]), t[0])).get("table_data").toString());
        }
        return data;
    }

    /** Every row the server holds for this company and year, as a device of its own would pull it. */
    static Map<String, String> served() {
        // update_on 0 asks for rows from the start, and device 99 is not used by any test.
        JSONObject ask = new JSONObject().put("update_on", 0).put("device_id", 99)
                .put("company_id", Application.COMPANY_ID).put("fyear", Application.FISCAL_YEAR);
        HashMap form = new HashMap();
        form.put("input", ask.toString());
        // CONTENTS holds the array as a string, hence the second parse. An empty string there
        // makes JSONArray throw.
        JSONArray docs = new JSONArray(new JSONObject(new Http_Post().setUrl(Sync_Urls.PULL_SERVER_LOG).setData(form).getJSON()).getString("CONTENTS"));
        Map<String, String> rows = new TreeMap<>();
        for (int i = 0; i < docs.length(); i++) {
            JSONObject doc = docs.getJSONObject(i);
            // In the TreeMap a later document with the same TABLE:id replaces an earlier one.
            rows.put(doc.getString("table_name") + ":" + doc.getLong("row_id"), doc.getJSONObject("table_data").toString());
        }
        return rows;
    }

    static int count(String sql) {
        return new DbLoader().setQuery(sql).getIntValue(1);
    }

    static List<Integer> record(PublishSubject<Integer> states) {
        List<Integer> seen = new CopyOnWriteArrayList<>();
        // Only states published after this call are recorded.
        states.subscribe(seen::add);
        return seen;
    }

    /** A sync service as at a new start: no instance yet, first run and idle waits in seconds. */
    static void restart(Class<?> service, long initial, long idle) throws Exception {
        // Every static field whose type is the service class itself is cleared, leaving no
        // instance. f.set(null, null) works only on static fields.
        for (Field f : service.getDeclaredFields()) {
            if (f.getType() == service) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        set(service, "DELAY_INITIAL", initial);
        set(service, "DELAY_STOP", idle);
    }

    /** Ends a service's runs, also one that a run in progress schedules anew. */
    static void end(Class<?> service) throws Exception {
        // The executor is read from the static field named service on each pass.
        Field f = service.getDeclaredField("service");
        f.setAccessible(true);
        ExecutorService running;
        do {
            running = (ExecutorService) f.get(null);
            running.shutdownNow();
            running.awaitTermination(60, TimeUnit.SECONDS);
        } while (f.get(null) != running);
    }

    static void set(Class<?> c, String name, long value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // The long is boxed to a Long; Field.set unboxes it for a long field.
        f.set(null, value);
    }
}
