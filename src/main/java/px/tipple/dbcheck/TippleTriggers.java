/*
 * Creates triggers, passing true, for each table that DbTables lists, except SYNC_LOG and
 * USER_LOGIN.
 */
package px.tipple.dbcheck;

import app.db.schema.DbTables;
import app.db.schema.Trigger_Create;

import java.util.List;

/**
 *
 *

check, create, update Triggers for Tipple


 */
public class TippleTriggers {

    public void check() {
        List<String> tables = new DbTables().getTableList();
        Trigger_Create trig = new Trigger_Create();

        for (String t : tables) {
            // This is an exact, case-sensitive match, so other spellings of these names still get
            // triggers.
            if (!t.equals("SYNC_LOG") && !t.equals("USER_LOGIN")) {
                trig.createTriggers(t,true);
            }
        }

    }
}
