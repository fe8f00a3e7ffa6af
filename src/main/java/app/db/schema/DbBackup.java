package app.db.schema;

/**
 * Holds all writes while the database folder is copied.
 */
public class DbBackup {

    /**
     * Pair every freeze with unfreezeData. Returns false when the call failed.
     */
    public boolean freezeData() {
        return new QueryRunner().setQuery("CALL SYSCS_UTIL.SYSCS_FREEZE_DATABASE()").update();
    }

    public boolean unfreezeData() {
        return new QueryRunner().setQuery("CALL SYSCS_UTIL.SYSCS_UNFREEZE_DATABASE()").update();
    }
}
