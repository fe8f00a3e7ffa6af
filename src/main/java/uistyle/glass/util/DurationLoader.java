package uistyle.glass.util;

/**
 * Receives the range chosen in a DurationSelector: the first and the last millisecond.
 */
public interface DurationLoader {

    /**
     * Both ends are inclusive: "to" is the last millisecond of the chosen day.
     */
    void load(long from, long to);
}
