package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * TableKeys with a callback: the key runs the callback while the table has focus.
 */
public class TableKeysAction {

    JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    /**
     * Replaces JTable's Enter, which moves to the next row.
     */
    public void setENTER(OnTableKey onKey) {
        runOnKey(KeyEvent.VK_ENTER, onKey);
    }

    public void setCtrlENTER(OnTableKey onKey) {
        runOnKey(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, onKey);
    }

    public void setDELETE(OnTableKey onKey) {
        runOnKey(KeyEvent.VK_DELETE, onKey);
    }

    public void setBACK_SPACE(OnTableKey onKey) {
        runOnKey(KeyEvent.VK_BACK_SPACE, onKey);
    }

    /**
     * Replaces JTable's F2, which starts editing the cell.
     */
    public void setF2(OnTableKey onKey) {
        runOnKey(KeyEvent.VK_F2, onKey);
    }

    public void runOnKey(int keyCode, OnTableKey onKey) {
        runOnKey(keyCode, 0, onKey);
    }

    /**
     * The key stroke's own text ("ctrl pressed ENTER") names the binding, so each key has one.
     */
    public void runOnKey(int keyCode, int modifiers, OnTableKey onKey) {
        // toString gives "pressed ENTER" for Enter and "ctrl pressed ENTER" for Ctrl+Enter. Each
        // key gets its own binding, and setting a key again replaces its callback.
        String name = KeyStroke.getKeyStroke(keyCode, modifiers).toString();
        new TableKeys(table).setKey(keyCode, modifiers, name).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onKey.run();
            }
        });
    }
}
