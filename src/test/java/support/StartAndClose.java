/*
 * Starts the program and polls the shown frames every 100 ms, up to 600 times (about a minute),
 * for a showing JFrame. On the first one found it prints whether the window holds a desktop and
 * which labels its menu-bar panel shows, then disposes the window. Exit code 2 means no window was
 * seen in time.
 */
package support;

import java.awt.Frame;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import app.starter.Main;
import px.tipple.menubar.MenuBar_Panel;

/**
 * Runs the program's start in a process of its own, reports what the main window shows, then
 * closes the window as a user would.
 */
public class StartAndClose {

    public static void main(String[] args) throws Exception {
        Main.main(args);
        for (int i = 0; i < 600; i++) {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof JFrame && f.isShowing()) {
                    JFrame frame = (JFrame) f;
                    // invokeAndWait makes the report read the components on the event thread and
                    // finish before the dispose is queued.
                    SwingUtilities.invokeAndWait(() -> report(frame));
                    SwingUtilities.invokeLater(frame::dispose);
                    // If the process is still alive 30 s after the close, it ends with code 3.
                    Thread.sleep(30000);
                    System.exit(3);
                }
            }
            Thread.sleep(100);
        }
        System.exit(2);
    }

    private static void report(JFrame frame) {
        // Only the content pane's first component is checked; an empty content pane would throw
        // here.
        boolean desktop = frame.getContentPane().getComponent(0) instanceof JDesktopPane;
        MenuBar_Panel panel = null;
        for (java.awt.Component c : frame.getJMenuBar().getComponents()) {
            if (c instanceof MenuBar_Panel) {
                // When the menu bar holds several panels, the last one found is used.
                panel = (MenuBar_Panel) c;
            }
        }
        StringBuilder labels = new StringBuilder();
        if (panel != null) {
            for (java.awt.Component c : panel.getComponents()) {
                if (c instanceof JLabel) {
                    labels.append(((JLabel) c).getText()).append(' ');
                }
            }
        }
        // The label texts are joined by blanks and trimmed, so an absent panel prints an empty
        // "panel=".
        System.out.println("MAIN WINDOW desktop=" + desktop + " panel=" + labels.toString().trim());
    }
}
