package px.tipple.dbcheck;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

/**
 * The schema version this build sets up, kept as a Derby database property (outside the tables,
 * so that no sync trigger or upgrade step sees it).
 */
public class DbVersion {

    public static final int VERSION = 1;
    private static final String KEY = "app.db.version";

    /**
     * False on a fresh database, or one set up by an older version.
     */
    public boolean DbAlreadyUpdated() {
        int stored = new DbLoader()
                .setQuery("VALUES CAST(SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY(?) AS INTEGER)")
                .bindParam(KEY)
                .getIntValue(1);
        // Greater-or-equal, so a database already set by a newer build also counts as updated.
        return stored >= VERSION;
    }

    public void updateDbVersion() {
        // Database properties are strings, so VERSION goes in as text and is cast back to INTEGER
        // when read.
        new DbUpdater().setQuery("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY(?, ?)").bindParam(KEY).bindParam("" + VERSION).execute();
    }
}
