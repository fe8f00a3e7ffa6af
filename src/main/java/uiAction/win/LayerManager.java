package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.KeyStroke;

/**
 * Shows a panel over the whole frame on its layered pane (MODAL_LAYER) and removes it again.
 */
public class LayerManager {

    JInternalFrame frame;
    JComponent layer;

    public LayerManager(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * With closeOnEscape, Escape inside the layer hides it; otherwise the layer's owner hides it.
     */
    public LayerManager build(JComponent layer, boolean closeOnEscape) {
        this.layer = layer;
        if (closeOnEscape) {
            // Escape fires only while focus is inside the layer.
            layer.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "LAYER_ESCAPE");
            layer.getActionMap().put("LAYER_ESCAPE", new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    hideLayer();
                }
            });
        }
        return this;
    }

    /**
     * build must run first, since layer is null until then.
     */
    public void showLayer() {
        JLayeredPane pane = frame.getLayeredPane();
        // Adding a component already in the pane moves it, so showing twice does not stack copies.
        pane.add(layer, JLayeredPane.MODAL_LAYER);
        // Sized to the pane at each show. A frame resized later leaves the layer at the old size.
        layer.setBounds(0, 0, pane.getWidth(), pane.getHeight());
        layer.setVisible(true);
        pane.revalidate();
        pane.repaint();
    }

    public void hideLayer() {
        JLayeredPane pane = frame.getLayeredPane();
        // Removing a layer that is not shown changes nothing.
        pane.remove(layer);
        pane.revalidate();
        pane.repaint();
    }
}
