package uistyle.dialog.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import uiAction.win.LayerManager;

/**
 * A message shown over the whole frame while work runs. setMessage shows the layer (again) with
 * the new text; hideLayer removes it.
 */
public class InfoLayer {

    JInternalFrame frame;
    boolean closeOnEscape;
    LayerManager layerManager;
    JLabel L_Message;

    /**
     * With closeOnEscape, Escape inside the layer hides it.
     */
    public InfoLayer(JInternalFrame frame, boolean closeOnEscape) {
        this.frame = frame;
        this.closeOnEscape = closeOnEscape;
    }

    /**
     * Builds the layer; it is shown by the first setMessage.
     */
    public InfoLayer build(String message) {
        // Fills with the translucent background itself. Since the panel is not opaque, Swing
        // paints the frame underneath first, so alpha 120 of 255 dims it rather than hiding it.
        JPanel layer = new JPanel(new GridBagLayout()) {
            @Override
            protected void paintComponent(Graphics g) {
                g.setColor(getBackground());
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        layer.setOpaque(false);
        layer.setBackground(new Color(0, 0, 0, 120));
        // takes the clicks meant for the frame below
        layer.addMouseListener(new MouseAdapter() {
        });

        L_Message = new JLabel(message);
        L_Message.setOpaque(true);
        L_Message.setBackground(new Color(0, 102, 102));
        L_Message.setForeground(Color.WHITE);
        L_Message.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_Message.setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
        layer.add(L_Message);

        // build must run before setMessage and hideLayer, which use the label and manager made
        // here.
        layerManager = new LayerManager(frame).build(layer, closeOnEscape);
        return this;
    }

    /**
     * On the event thread the layer is painted at once, so the message shows even while the
     * caller keeps that thread busy.
     */
    public void setMessage(String message) {
        L_Message.setText(message);
        // Each show re-adds the layer and sizes it to the pane again.
        layerManager.showLayer();
        if (SwingUtilities.isEventDispatchThread()) {
            // The label's parent is the layer panel made in build.
            JPanel layer = (JPanel) L_Message.getParent();
            // Lays out the new, possibly wider text before the immediate paint.
            layer.validate();
            layer.paintImmediately(0, 0, layer.getWidth(), layer.getHeight());
        }
    }

    public void hideLayer() {
        layerManager.hideLayer();
    }
}
