package globals;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import uiAction.win.WindowOpener;

/**
 * The older opener: the frame comes first, then the pane. It opens like
 * WindowOpener.openDown.
 */
public class WindowOpen {

    public void openDown(JInternalFrame frame, JDesktopPane desktopPane) {
        // The arguments swap because WindowOpener takes the pane first.
        new WindowOpener().openDown(desktopPane, frame);
    }
}
