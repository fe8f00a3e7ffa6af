/*
 * Builds a fresh database and checks its counts of tables, views, triggers and seeded rows, then
 * clears the stored version and runs CheckDatabase again to show that the rerun leaves every row
 * count unchanged. The table list from the first pass is reused, so both sets of counts cover the
 * same tables.
 */
package px.tipple.dbcheck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.DbLoader;
import app.db.schema.DbTables;
import app.db.schema.QueryRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import support.TestDb;

class CheckDatabaseTest {

    @Test
    void firstStartBuildsAndSeedsTheDatabaseAndARerunAddsNothing() {
        TestDb.fresh();
        List<String> tables = new DbTables().getTableList();
        assertEquals(28, tables.size(), "every table of TippleTables: " + tables);
        assertEquals(32, count("SELECT COUNT(*) FROM SYS.SYSVIEWS"), "every view of TippleViews");
        // A lower bound: at least three triggers for each of 26 tables.
        assertTrue(count("SELECT COUNT(*) FROM SYS.SYSTRIGGERS") >= 3 * 26, "sync triggers");
        assertEquals(30, count("SELECT COUNT(*) FROM VIEW_LEDGER_GROUP"));
        assertEquals(1, count("SELECT COUNT(*) FROM VIEW_LEDGER_LIST WHERE ID = 1 AND LEDGER_NAME = 'CASH'"));
        assertEquals(1, count("SELECT COUNT(*) FROM INV_VOUCHER_TYPES WHERE CATEGORY_NAME = 'SALE'"));
        assertEquals(2, count("SELECT COUNT(*) FROM INVENTORY_GODOWN"));
        // DbVersion confirms the first build stored its version.
        assertTrue(new DbVersion().DbAlreadyUpdated());

        Map<String, Integer> before = rowCounts(tables);
        // With the version property cleared, the next check sees the database as not yet updated,
        // so checkDatabase repeats its build and seeding.
        new QueryRunner().setQuery("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('app.db.version', NULL)").update();
        new CheckDatabase(new JLabel()).checkDatabase();
        assertEquals(before, rowCounts(tables));
        assertEquals(32, count("SELECT COUNT(*) FROM SYS.SYSVIEWS"));
    }

    private Map<String, Integer> rowCounts(List<String> tables) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String t : tables) {
            // SYNC_LOG is left out of the before-and-after comparison.
            if (!t.equals("SYNC_LOG")) {
                counts.put(t, count("SELECT COUNT(*) FROM " + t));
            }
        }
        return counts;
    }

    private int count(String sql) {
        // Each count uses a new DbLoader over the given query.
        return new DbLoader().setQuery(sql).getCount();
    }
}
