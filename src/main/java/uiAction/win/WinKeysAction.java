package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Frame-wide shortcuts that run a callback: F3 focuses the search field, Ctrl+Space and Down the
 * table, Ctrl+D the date picker, and F2, F5, F8, Ctrl+Space, Ctrl+D run what the caller gives.
 */
public class WinKeysAction {

    JInternalFrame frame;

    public WinKeysAction(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setFocusOnSearch(JTextField tf) {
        // F3 focuses the field from anywhere in the frame.
        runOnKey(KeyEvent.VK_F3, "F3", () -> tf.grabFocus());
    }

    /**
     * Selects the first row; with no rows nothing happens.
     */
    public void setFocusOnTable(JTable table) {
        OnWinKey focus = () -> {
            // Selecting row 0 of an empty table throws, hence the row check. A filter that hides
            // every row counts as empty.
            if (table.getRowCount() > 0) {
                table.grabFocus();
                table.setRowSelectionAllowed(true);
                table.setRowSelectionInterval(0, 0);
            }
        };
        // CTRL_SPACE and CTRL_D are also used by setCtrlSPACE, setCtrlD and setFocusDuration, so
        // whichever is set last wins for that key.
        runOnKey(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, "CTRL_SPACE", focus);
        // Inside the table, JTable's own Down still moves the selection; this binding acts
        // elsewhere in the frame.
        runOnKey(KeyEvent.VK_DOWN, 0, "DOWN", focus);
    }

    /**
     * Focus goes to the picker's text editor, where the date can be typed.
     */
    public void setFocusDuration(JXDatePicker picker) {
        runOnKey(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK, "CTRL_D", () -> picker.getEditor().grabFocus());
    }

    public void setF2(OnWinKey onKey) {
        runOnKey(KeyEvent.VK_F2, "F2", onKey);
    }

    public void setF5(OnWinKey onKey) {
        runOnKey(KeyEvent.VK_F5, "F5", onKey);
    }

    public void setF8(OnWinKey onKey) {
        runOnKey(KeyEvent.VK_F8, "F8", onKey);
    }

    public void setCtrlSPACE(OnWinKey onKey) {
        runOnKey(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, "CTRL_SPACE", onKey);
    }

    public void setCtrlD(OnWinKey onKey) {
        runOnKey(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK, "CTRL_D", onKey);
    }

    public void runOnKey(int keyCode, String name, OnWinKey onKey) {
        runOnKey(keyCode, 0, name, onKey);
    }

    /**
     * A second key bound under the same name takes over the first key's action as well.
     */
    private void runOnKey(int keyCode, int modifiers, String name, OnWinKey onKey) {
        new WinKeys(frame).setKey(keyCode, modifiers, name).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onKey.run();
            }
        });
    }
}
