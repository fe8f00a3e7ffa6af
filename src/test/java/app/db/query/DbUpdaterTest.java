/*
 * Tests the database helpers against one fresh database created once for the whole class, so rows
 * written by one test stay for the others. Each test uses its own godown ids: 10 to 12, 20, and
 * 999 for a missing row. It covers queued inserts that commit or roll back together, an update
 * built from maps, what loaders return when nothing matches, AutoIncrement under several threads,
 * and a retry after a Derby lock timeout.
 */
package app.db.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import data.Kanexon;

import java.sql.Connection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.tipple.db.models.InvGodown;
import support.TestDb;

class DbUpdaterTest {

    @BeforeAll
    static void database() {
        TestDb.fresh();
    }

    @Test
    void queuedStatementsCommitTogetherAndAFailureRollsThemAllBack() {
        // Both inserts are queued on one updater, and executeRows reports the 2 rows written.
        DbUpdater ok = new DbUpdater().addQuery("INVENTORY_GODOWN", godown(10, "G10")).addQuery("INVENTORY_GODOWN", godown(11, "G11"));
        assertEquals(2, ok.executeRows());

        boolean[] done = {true};
        // The second insert reuses id 10 and fails, so id 12 is not kept either. done starts true,
        // so the assert shows the callback really ran and passed false.
        new DbUpdater().addQuery("INVENTORY_GODOWN", godown(12, "G12"))
                .addQuery("INVENTORY_GODOWN", godown(10, "DUPLICATE"))
                .execute((OnUpdate.OnExecuteOK) success -> done[0] = success);
        assertFalse(done[0]);
        assertEquals(0, count("SELECT COUNT(*) FROM INVENTORY_GODOWN WHERE ID = 12"));

        // cols gives the SET part, including DESCRIPTION set to null, and where gives ID = 11.
        // rows starts at -1, so the later 1 shows the row callback ran and got the changed count.
        Map cols = new HashMap();
        cols.put("DESCRIPTION", null);
        cols.put("GODOWN_NAME", "RENAMED");
        Map where = new HashMap();
        where.put("ID", 11L);
        int[] rows = {-1};
        new DbUpdater().setQuery("INVENTORY_GODOWN", cols, where).execute((OnUpdate.OnExecuteRow) r -> rows[0] = r);
        assertEquals(1, rows[0]);
        InvGodown g = new DbObject<>(InvGodown.class).setQuery("SELECT * FROM INVENTORY_GODOWN WHERE ID = ?").bindParam(11L).get();
        assertEquals("RENAMED", g.getGodownName());
    }

    @Test
    void loadersAnswerBlankModelsAndZerosWhenNothingMatches() {
        // A missing id yields a model with id 0 rather than null, the list query yields an empty
        // list, and both the long and the sum readers give 0.
        InvGodown none = new DbObject<>(InvGodown.class).setQuery("SELECT * FROM INVENTORY_GODOWN WHERE ID = ?").bindParam(999L).get();
        assertEquals(0, none.getId());
        assertTrue(new DbObject<>(InvGodown.class).setQuery("SELECT * FROM INVENTORY_GODOWN WHERE ID < 0").getAll().isEmpty());
        assertEquals(0, new DbLoader().setQuery("SELECT ID FROM INVENTORY_GODOWN WHERE ID = ?").bindParam(999L).getLongValue(1));
        assertEquals(0, new DbLoader().setQuery("SELECT SUM(ID) AS TOTAL FROM INVENTORY_GODOWN WHERE ID < 0").getSum());
        // In the minimal godown list the first row has code MAIN, and its godown name reads as an
        // empty string.
        List<InvGodown> codes = new DbObject<>(InvGodown.class).setQuery(InvGodown.QUERY_GODOWN_LIST_MIN).getAll();
        assertEquals("MAIN", codes.get(0).getCode());
        assertEquals("", codes.get(0).getGodownName());
    }

    @Test
    void idsStayUniqueAndRisingAcrossThreads() throws InterruptedException {
        // Four threads take 500 ids each, and 2000 distinct values show that no id was given out
        // twice. A call made later then returns a higher id, and the ids sit above one billion.
        ConcurrentLinkedQueue<Long> ids = new ConcurrentLinkedQueue<>();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 500; i++) {
                    ids.add(AutoIncrement.get().getId());
                }
            });
            threads[t].start();
        }
        for (Thread t : threads) {
            t.join();
        }
        Set<Long> unique = new HashSet<>(ids);
        assertEquals(2000, unique.size());
        long before = AutoIncrement.get().getId();
        assertTrue(AutoIncrement.get().getId() > before);
        assertTrue(before > 1_000_000_000L, "clear of the seed ids");
    }

    @Test
    void aWriteThatMeetsALockTimeoutIsTriedAgain() throws Exception {
        new DbUpdater().addQuery("INVENTORY_GODOWN", godown(20, "G20")).executeRows();
        // A second connection sets the lock wait to 1 s, opens a transaction and updates row 20,
        // holding its lock until the thread commits 1.5 s later. The wait property is set back to
        // NULL and committed at the end.
        try (Connection held = new Kanexon().db()) {
            held.createStatement().execute("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.locks.waitTimeout', '1')");
            held.setAutoCommit(false);
            held.createStatement().executeUpdate("UPDATE INVENTORY_GODOWN SET CODE = 'HELD' WHERE ID = 20");
            Thread release = new Thread(() -> {
                try {
                    Thread.sleep(1500);
                    held.commit();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            });
            release.start();
            // the first try waits 1 s for the lock and times out; a later one gets it
            assertEquals(1, new DbUpdater().setQuery("UPDATE INVENTORY_GODOWN SET CODE = ? WHERE ID = 20").bindParam("FREED").executeRow());
            release.join();
            held.createStatement().execute("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.locks.waitTimeout', NULL)");
            held.commit();
        }
        assertEquals(1, count("SELECT COUNT(*) FROM INVENTORY_GODOWN WHERE ID = 20 AND CODE = 'FREED'"));
    }

    /**
     * Builds the column map for one active godown row, with CODE and GODOWN_NAME both set to code.
     */
    private Map godown(long id, String code) {
        Map cols = new HashMap();
        cols.put("ID", id);
        cols.put("CODE", code);
        cols.put("GODOWN_NAME", code);
        cols.put("IS_ACTIVE", "YES");
        return cols;
    }

    private int count(String sql) {
        return new DbLoader().setQuery(sql).getCount();
    }
}
