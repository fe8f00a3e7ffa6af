package globals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Added to a text field: Enter moves focus to the next component.
 */
public class MoveFocus implements ActionListener {

    JComponent from;
    JComponent to;

    public MoveFocus(JComponent from, JComponent to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Runs on Enter in the field it was added to; focus goes to the target component.
        to.grabFocus();
    }
}
