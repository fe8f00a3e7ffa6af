package pos.hack.globalActions;

import javax.swing.JInternalFrame;

/**
 * The accounts WinActions under the name the pos reports import.
 */
public class WinActions extends accounts.hack.common.WinActions {

    /**
     * The frame is passed through unchanged.
     */
    public WinActions(JInternalFrame frame) {
        super(frame);
    }
}
