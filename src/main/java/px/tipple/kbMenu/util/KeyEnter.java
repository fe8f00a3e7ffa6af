package px.tipple.kbMenu.util;

/**
 * Called by MoveSelection when Enter is pressed on the selected label.
 */
public interface KeyEnter {

    /**
     * Implementations can read which label is chosen from getCurrentSelection.
     */
    void onEnterPress();
}
