package uiAction.table;

/**
 * Callback run by a TableKeysAction key.
 */
@FunctionalInterface
public interface OnTableKey {

    /**
     * Runs on the event thread when the key is pressed while the table has focus.
     */
    void run();
}
