package uiAction.focus;

/**
 * Runs when Enter is pressed on a field, before focus moves on.
 */
public interface OnEnter {

    /**
     * Runs on the event thread, so slow work here delays the focus move.
     */
    void run();
}
