/*
 * Wraps an internal frame so its background can be set to the application's transparent colour and
 * Escape can be bound to the frame's default close action.
 */
package px.tipple.kbMenu.util;

import conf.Application;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

import uiAction.win.WinKeys;

public class Main__Win {
    JInternalFrame frame;

    public Main__Win(JInternalFrame frame) {
        this.frame = frame;
    }

    public void initGui(){
        frame.setBackground(Application.FRAME_TRANSPARENT);
    }

    public void removeEscape(boolean remove){
        new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE,"ESC").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The flag is captured when the binding is made; with false the Escape action
                // still runs but does nothing, while true calls doDefaultCloseAction.
                if(remove)
                    frame.doDefaultCloseAction();
            }
        });
    }

}
