/*
 * Asks for a date range on a see-through panel laid over a frame, with a bordered card holding
 * from and to pickers and an OK button centred on a dimmed background. The constructor builds the
 * layout, presets both pickers through the shared DateSetter, and chains Enter from the from
 * picker to the to picker to OK. OK hides the panel before calling the loader with the first
 * millisecond of the from day and the last millisecond of the to day. Showing the panel again puts
 * focus back in the from date.
 */
package uistyle.glass.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import globals.DateSetter;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.glass.util.DurationLoader;

/**
 * A glass pane that asks for a from/to range. OK hands the first millisecond of "from" and the
 * last of "to" to the loader and hides the pane. It takes the mouse clicks meant for the frame
 * below; Escape is left to the frame (WinActions.glassCloser).
 */
public class DurationSelector extends JPanel {

    /**
     * Not null-checked; OK calls it directly.
     */
    DurationLoader loader;
    /**
     * The same DateSetter presets the pickers and turns their dates into millis.
     */
    DateSetter ds = new DateSetter();

    public DurationSelector(DurationLoader loader) {
        this.loader = loader;
        initComponents();
        ds.setFirstDateOfMonth(dt_from);
        ds.setDateToday(dt_to);
        // An empty mouse listener is enough to make this panel the target of mouse events over its
        // area, so they don't reach the frame below.
        addMouseListener(new MouseAdapter() {
        });
        // Any action from the from picker, commit or cancel, moves focus to the to editor; any
        // action from the to picker moves it to OK.
        dt_from.addActionListener(e -> dt_to.getEditor().grabFocus());
        dt_to.addActionListener(e -> BtnOk.grabFocus());
        BtnOk.addActionListener(e -> {
            // The pane is hidden before load, so it is already gone while the loader works. The
            // range is not checked, so a from date after the to date reaches the loader as it is.
            setVisible(false);
            loader.load(ds.getFirstMillisOfDay(dt_from), ds.getLastMillisOfDay(dt_to));
        });
    }

    private void initComponents() {
        card = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        dt_from = new JXDatePicker();
        dt_to = new JXDatePicker();
        BtnOk = new JButton();

        setOpaque(false);
        setLayout(new GridBagLayout());

        card.setBorder(BorderFactory.createEtchedBorder());
        card.setLayout(new GridBagLayout());

        jLabel1.setText("From");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(15, 15, 5, 5);
        card.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(15, 5, 5, 15);
        card.add(dt_from, gridBagConstraints);

        jLabel2.setText("To");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 15, 5, 5);
        card.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 15);
        card.add(dt_to, gridBagConstraints);

        BtnOk.setText("OK");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 15, 15);
        card.add(BtnOk, gridBagConstraints);

        // Default constraints centre the card in the panel.
        add(card, new GridBagConstraints());
    }

    /**
     * Focus starts in the "from" date each time the pane is shown.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            // This runs after super.setVisible because a component that isn't showing can't take
            // focus.
            dt_from.getEditor().requestFocusInWindow();
        }
    }

    /**
     * Dims the frame below.
     */
    @Override
    protected void paintComponent(Graphics g) {
        // Alpha 100 of 255 is about 39% black. Because the panel is not opaque,
        // super.paintComponent paints no background over this dim, and the card then draws on top.
        g.setColor(new Color(0, 0, 0, 100));
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);
    }

    private JButton BtnOk;
    private JPanel card;
    private JXDatePicker dt_from;
    private JXDatePicker dt_to;
    private JLabel jLabel1;
    private JLabel jLabel2;
}
