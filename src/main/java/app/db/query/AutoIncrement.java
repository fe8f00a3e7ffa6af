package app.db.query;

/**
 * Ids for every table: unique and rising within the program, taken from the clock so that they
 * stay clear of the small seed ids and of ids made before a restart.
 */
public class AutoIncrement {

    private static final AutoIncrement INSTANCE = new AutoIncrement();
    private long last;

    public static AutoIncrement get() {
        return INSTANCE;
    }

    public synchronized long getId() {
        // Two calls in the same millisecond still differ. For example, with last at 1000 and the
        // clock at 1000, the call gives 1001.
        last = Math.max(last + 1, System.currentTimeMillis());
        return last;
    }
}
