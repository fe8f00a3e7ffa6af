package support;

import javax.swing.JDesktopPane;

/**
 * A main window's desktop, sized but not shown, for opening screens as the menus do; nothing is
 * painted, so the test thread can drive the screens.
 */
public class Desktop {

    public static JDesktopPane create() {
        JDesktopPane desktop = new JDesktopPane();
        // Without a size the pane is 0 by 0.
        desktop.setSize(1200, 800);
        return desktop;
    }
}
