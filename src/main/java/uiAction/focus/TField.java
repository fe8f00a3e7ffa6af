package uiAction.focus;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Links a text field to its next focus target (Enter) and, optionally, to its previous one
 * (Backspace in the empty field).
 */
public class TField {

    JTextField tf;

    public TField(JTextField tf) {
        this.tf = tf;
    }

    /**
     * Only Backspace is linked here; Enter moves on once moveTo is called.
     */
    public TField(JTextField tf, JComponent previous) {
        this.tf = tf;
        remember(previous);
    }

    public void moveTo(JComponent next) {
        moveTo(next, null);
    }

    /**
     * On Enter, runs onEnter (when given) and then moves focus to next.
     */
    public void moveTo(JComponent next, OnEnter onEnter) {
        // Each call adds another listener, so calling moveTo twice runs both callbacks and moves
        // focus twice.
        tf.addActionListener(e -> {
            if (onEnter != null) {
                onEnter.run();
            }
            focus(next);
        });
    }

    public void remember(JComponent previous) {
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // The text is checked on key press, so Backspace first deletes the last character
                // and goes back only on the next press.
                if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE && tf.getText().isEmpty()) {
                    focus(previous);
                }
            }
        });
    }

    /**
     * A date picker takes focus in its text editor.
     */
    static void focus(JComponent c) {
        // The target must not be null.
        if (c instanceof JXDatePicker) {
            ((JXDatePicker) c).getEditor().grabFocus();
        } else {
            c.grabFocus();
        }
    }
}
