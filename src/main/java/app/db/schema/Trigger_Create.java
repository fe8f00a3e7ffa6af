package app.db.schema;

import data.Kanexon;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * Sync triggers: every insert, update and delete on a table writes a SYNC_LOG row with the row's
 * ID and an operation code (1 insert, 2 update, 3 delete).
 */
public class Trigger_Create {

    /**
     * Each entry is the event, its transition row and the operation code. A delete has no NEW row,
     * so it references OLD.
     */
    private static final String[][] EVENTS = {{"INSERT", "NEW", "1"}, {"UPDATE", "NEW", "2"}, {"DELETE", "OLD", "3"}};

    /**
     * With replace, triggers that exist are dropped and made again; otherwise they are kept.
     */
    public void createTriggers(String table, boolean replace) {
        Set<String> existing = triggers();
        for (String[] e : EVENTS) {
            // Named SYNC_<table>_ plus the event's first letter, e.g. SYNC_ITEMS_I, _U, _D. The
            // three letters differ, so the names never collide.
            String name = "SYNC_" + table + "_" + e[0].charAt(0);
            if (existing.contains(name)) {
                if (!replace) {
                    continue;
                }
                new QueryRunner().setQuery("DROP TRIGGER " + name).update();
            }
            // The table must have an ID column. Its name is written into the trigger body as a
            // string literal.
            new QueryRunner().setQuery("CREATE TRIGGER " + name + " AFTER " + e[0] + " ON " + table
                    + " REFERENCING " + e[1] + " AS R FOR EACH ROW"
                    + " INSERT INTO SYNC_LOG (GEN_ID, OPERATION, TABLE_NAME, DONE) VALUES (R.ID, " + e[2] + ", '" + table + "', 0)").update();
        }
    }

    /**
     * Lists triggers from every schema. If the lookup fails the set is empty, so every trigger
     * gets created.
     */
    private Set<String> triggers() {
        Set<String> set = new HashSet<>();
        try (Connection conn = new Kanexon().db();
                ResultSet rs = conn.createStatement().executeQuery("SELECT TRIGGERNAME FROM SYS.SYSTRIGGERS")) {
            while (rs.next()) {
                set.add(rs.getString(1));
            }
        } catch (SQLException ex) {
            System.out.println("Trigger list: " + ex.getMessage());
        }
        return set;
    }
}
