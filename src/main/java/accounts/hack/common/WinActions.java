/*
 * Registers frame-level keyboard shortcuts through WinKeys for an internal frame: F3 focuses
 * search, Ctrl+Space or Down focuses a table, Ctrl+D focuses a date picker or opens a duration
 * selector in the glass pane, and Escape closes that pane or the frame. Each method adds bindings
 * independently, so a screen calls only those it needs.
 */
package accounts.hack.common;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.win.WinKeys;

import uistyle.glass.ui.DurationSelector;
import uistyle.glass.util.DurationLoader;

public class WinActions {
    JInternalFrame frame;

    public WinActions(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setFocusOnSearch(JTextField tf_Search) {
        new WinKeys(frame).setKey(KeyEvent.VK_F3, "F3").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tf_Search.grabFocus();
            }
        });
    }

    public void setFocusOnTable(JTable table) {
        Action focus = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // An empty table is skipped, because selecting row 0 of a table with no rows makes
                // setRowSelectionInterval throw.
                if (table.getRowCount() > 0) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                }
            }
        };
        // Both keys share one action, so either lands on the first row.
        new WinKeys(frame).setKey(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK,"CTRL_SPACE").setAction(focus);
        new WinKeys(frame).setKey(KeyEvent.VK_DOWN, "DOWN").setAction(focus);
        
    }

    public void setFocusDuration(JXDatePicker picker) {
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                picker.grabFocus();
            }
        };
        new WinKeys(frame).setKey(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK, "CTRL_D").setAction(action);
    }

    public void DurationSelector(DurationLoader loader) {
        // Uses the same Ctrl+D key name as setFocusDuration, so a frame gets either the picker
        // focus or this selector.
        new WinKeys(frame).setKey(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK, "CTRL_D").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // While the selector is already shown, another Ctrl+D does nothing rather than
                // replacing it.
                if (frame.getGlassPane().isVisible()) {
                    return;
                }

                frame.setGlassPane(new DurationSelector(loader));
                frame.getGlassPane().setVisible(true);
            }
        });
    }

    public void glassCloser() {
        new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE, "ESCAPE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Escape works in two steps: the first press hides an open glass pane, a second
                // press closes the frame.
                if (frame.getGlassPane().isVisible()) {
                    frame.getGlassPane().setVisible(false);
                } else {
                    frame.doDefaultCloseAction();
                }
            }
        });
    }
}
