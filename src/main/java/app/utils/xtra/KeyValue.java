package app.utils.xtra;

/**
 * A combo box entry: shows the value, carries the key.
 */
public class KeyValue {

    long key;
    String value;

    public KeyValue(long key, String value) {
        this.key = key;
        this.value = value;
    }

    public long getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * A JComboBox shows toString, so the value is shown and the key is read with getKey.
     */
    @Override
    public String toString() {
        return value;
    }
}
