package uiAction.win;

/**
 * Callback run by a WinKeysAction key.
 */
@FunctionalInterface
public interface OnWinKey {

    /**
     * Runs on the event thread when the key is pressed anywhere in the frame.
     */
    void run();
}
