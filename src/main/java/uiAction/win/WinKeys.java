package uiAction.win;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

/**
 * Binds a key to an action on the whole frame (WHEN_ANCESTOR_OF_FOCUSED_COMPONENT), so it works
 * from any focused component inside. Binding a key again replaces the earlier action.
 */
public class WinKeys {

    JInternalFrame frame;
    KeyStroke key;
    String name;

    public WinKeys(JInternalFrame frame) {
        this.frame = frame;
    }

    public WinKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    /**
     * Modifiers are the InputEvent *_DOWN_MASK values.
     */
    public WinKeys setKey(int keyCode, int modifiers, String name) {
        // setAction uses the key and name from the last setKey, so call setKey first.
        this.key = KeyStroke.getKeyStroke(keyCode, modifiers);
        this.name = name;
        return this;
    }

    public void setAction(Action action) {
        // A focused component with its own binding for the key keeps it; the frame's binding runs
        // only where none applies.
        frame.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, name);
        frame.getActionMap().put(name, action);
    }
}
