package uiAction.table;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Binds a key to an action while the table has focus. The binding goes into the table's
 * WHEN_FOCUSED map, so it wins over JTable's own keys (Enter moving to the next row, F2 editing).
 */
public class TableKeys {

    JTable table;
    KeyStroke key;
    String name;

    public TableKeys(JTable table) {
        this.table = table;
    }

    public TableKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    /**
     * Modifiers are the InputEvent *_DOWN_MASK values.
     */
    public TableKeys setKey(int keyCode, int modifiers, String name) {
        // setAction binds the key and name from the last setKey, so call setKey first.
        this.key = KeyStroke.getKeyStroke(keyCode, modifiers);
        this.name = name;
        return this;
    }

    public void setAction(Action action) {
        table.getInputMap(JComponent.WHEN_FOCUSED).put(key, name);
        // The action map is keyed by name, so keys bound under one name share the last action
        // given.
        table.getActionMap().put(name, action);
    }
}
