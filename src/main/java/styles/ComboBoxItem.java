package styles;

/**
 * A combo box entry that carries an id with the name it shows.
 */
public class ComboBoxItem {

    /**
     * toString ignores id, so two items with the same name look identical in the combo.
     */
    long id;
    String name;

    public ComboBoxItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name, which the combo shows and auto-complete matches.
     */
    @Override
    public String toString() {
        return name;
    }
}
