package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Puts an internal frame on a desktop pane, shows it, brings it to the front and selects it.
 * Open centres the frame on the pane; OpenDown places it a step below the calling frame, or near
 * the top when there is no caller. The frame is kept inside the pane.
 */
public class WindowOpener {

    /**
     * OpenDown offset in pixels. Without a caller, the frame sits STEP / 3 = 10 px from the top.
     */
    static final int STEP = 30;

    JDesktopPane desktopPane;
    JInternalFrame caller;

    public WindowOpener() {
    }

    public WindowOpener(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
    }

    /**
     * The caller's desktop pane is read when a window is opened, not here.
     */
    public WindowOpener(JInternalFrame caller) {
        this.caller = caller;
    }

    /**
     * With no pane known, nothing opens beyond a console note.
     */
    public void Open(JInternalFrame frame) {
        open(getPane(), frame);
    }

    public void OpenDown(JInternalFrame frame) {
        openDown(getPane(), frame);
    }

    public void open(JDesktopPane pane, JInternalFrame frame) {
        if (!prepare(pane, frame)) {
            return;
        }
        // A pane of 800×600 and a frame of 400×300 give (200, 150).
        show(pane, frame, (pane.getWidth() - frame.getWidth()) / 2, (pane.getHeight() - frame.getHeight()) / 2);
    }

    public void openDown(JDesktopPane pane, JInternalFrame frame) {
        if (!prepare(pane, frame)) {
            return;
        }
        // A caller on another pane, or no caller, gives the centred-near-top position.
        if (caller != null && caller.getDesktopPane() == pane) {
            show(pane, frame, caller.getX() + STEP, caller.getY() + STEP);
        } else {
            show(pane, frame, (pane.getWidth() - frame.getWidth()) / 2, STEP / 3);
        }
    }

    /**
     * An explicit pane wins over the caller's.
     */
    private JDesktopPane getPane() {
        if (desktopPane != null) {
            return desktopPane;
        }
        return caller == null ? null : caller.getDesktopPane();
    }

    /**
     * Packs a frame that has no size yet and shrinks one larger than the pane.
     */
    private boolean prepare(JDesktopPane pane, JInternalFrame frame) {
        if (pane == null) {
            System.out.println("WindowOpener: no desktop pane to open " + frame.getTitle());
            return false;
        }
        // Only an unsized frame is packed, so a size set by the caller is kept.
        if (frame.getWidth() == 0 || frame.getHeight() == 0) {
            frame.pack();
        }
        // A pane not yet laid out has zero size. The frame then keeps its own size and requested
        // position.
        if (pane.getWidth() > 0 && pane.getHeight() > 0) {
            frame.setSize(Math.min(frame.getWidth(), pane.getWidth()), Math.min(frame.getHeight(), pane.getHeight()));
        }
        return true;
    }

    private void show(JDesktopPane pane, JInternalFrame frame, int x, int y) {
        if (pane.getWidth() > 0 && pane.getHeight() > 0) {
            // Keeps the frame inside the pane. On an 800-wide pane, a 300-wide frame at x 600
            // moves to 500, and negative values become 0.
            x = Math.max(0, Math.min(x, pane.getWidth() - frame.getWidth()));
            y = Math.max(0, Math.min(y, pane.getHeight() - frame.getHeight()));
        }
        pane.add(frame);
        frame.setLocation(x, y);
        frame.setVisible(true);
        frame.toFront();
        try {
            // A vetoed selection leaves the frame shown but not selected.
            frame.setSelected(true);
        } catch (PropertyVetoException ex) {
            System.out.println("WindowOpener: " + ex.getMessage());
        }
    }
}
