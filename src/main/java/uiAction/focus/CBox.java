package uiAction.focus;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Enter on a combo box runs an optional callback and moves focus to the next component.
 * <p>
 * The combo's "enterPressed" action is replaced: the combo runs it for Enter both when it is not
 * editable (key binding) and when it is (its editor calls it), so this works before or after
 * AutoCompleteDecorator.decorate. An open popup is first closed by the original action.
 */
public class CBox {

    JComboBox box;

    public CBox(JComboBox box) {
        this.box = box;
    }

    public void moveTo(JComponent next) {
        moveTo(next, null);
    }

    /**
     * Wraps whatever "enterPressed" holds now. A second call wraps the first replacement, which
     * then runs only while the popup is open.
     */
    public void moveTo(JComponent next, OnEnter onEnter) {
        Action original = box.getActionMap().get("enterPressed");
        box.getActionMap().put("enterPressed", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // With the popup closed, or no original action, Enter only runs the callback and
                // moves focus.
                if (box.isPopupVisible() && original != null) {
                    original.actionPerformed(e);
                }
                if (onEnter != null) {
                    onEnter.run();
                }
                TField.focus(next);
            }
        });
    }
}
