package uiAction.win;

import javax.swing.JComponent;

/**
 * Locks components that only an admin may use. Callers apply it when the user's access is
 * restricted.
 */
public class AdminAccess {

    public void requires(JComponent component) {
        // Nothing here enables it again; the tooltip tells the user why.
        component.setEnabled(false);
        component.setToolTipText("Requires admin access");
    }
}
