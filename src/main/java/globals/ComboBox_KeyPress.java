package globals;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import uiAction.focus.CBox;

/**
 * Enter on a combo box moves focus to a text field (after running a callback) or to a button.
 */
public class ComboBox_KeyPress {

    /**
     * Runs on Enter, before focus moves to the text field.
     */
    public interface RunOnEnter {

        void Run();
    }

    JComboBox box;
    JTextField tf;
    JButton button;

    public ComboBox_KeyPress(JComboBox box) {
        this.box = box;
    }

    public ComboBox_KeyPress setTextField(JTextField tf) {
        this.tf = tf;
        return this;
    }

    public ComboBox_KeyPress setButton(JButton button) {
        this.button = button;
        return this;
    }

    /**
     * Call setTextField first. A null onEnter fails only when Enter is pressed, not here.
     */
    public void Move_ToTextField(RunOnEnter onEnter) {
        new CBox(box).moveTo(tf, () -> onEnter.Run());
    }

    /**
     * Call setButton first, since the button is passed as it stands now.
     */
    public void Move_ToButton() {
        new CBox(box).moveTo(button);
    }
}
