package px.tipple.kbMenu.util;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import uiAction.win.WinKeys;

/**
 * Arrow-key selection over the menu labels of a keyboard menu frame. The labels are given column
 * by column on a two-column grid: Up and Down move within a column, Left and Right to the same row
 * of the other column. Enter calls the frame's onEnterPress. The first label starts selected.
 */
public class MoveSelection {

    static final Color SELECTED_BACKGROUND = new Color(0, 102, 102);

    JInternalFrame frame;
    KeyEnter onEnter;
    JPanel labelHolder;
    /**
     * An empty array by default, so select does nothing until setLabels is called.
     */
    JLabel[] labels = new JLabel[0];
    Color[] foregrounds;
    int current = 0;

    public MoveSelection(JInternalFrame frame, KeyEnter onEnter) {
        this.frame = frame;
        this.onEnter = onEnter;
    }

    public MoveSelection setLabelHolder(JPanel labelHolder) {
        this.labelHolder = labelHolder;
        return this;
    }

    public MoveSelection setLabels(JLabel[] labels) {
        this.labels = labels;
        // Each label's own foreground is captured here, so a label returns to it when deselected.
        // Labels need their final colours before this call.
        foregrounds = new Color[labels.length];
        for (int i = 0; i < labels.length; i++) {
            foregrounds[i] = labels[i].getForeground();
        }
        return this;
    }

    public void setKeyes() {
        // The row count is the number of labels divided by two, rounded up. For example, 7 labels
        // give 4 rows: indexes 0 to 3 in the first column and 4 to 6 in the second.
        int rows = (labels.length + 1) / 2;
        bind(KeyEvent.VK_UP, "UP", () -> {
            // Up stops at the top of a column. With 4 rows, index 4 is the top of the second
            // column.
            if (current % rows != 0) {
                select(current - 1);
            }
        });
        bind(KeyEvent.VK_DOWN, "DOWN", () -> {
            // Down stops at the bottom of a column. In the short second column, Down from 6 asks
            // for 7, which select ignores.
            if ((current + 1) % rows != 0) {
                select(current + 1);
            }
        });
        // Left and Right move by one column of rows. A target past either end is ignored, for
        // example Right from 3 with 7 labels.
        bind(KeyEvent.VK_LEFT, "LEFT", () -> select(current - rows));
        bind(KeyEvent.VK_RIGHT, "RIGHT", () -> select(current + rows));
        bind(KeyEvent.VK_ENTER, "ENTER", () -> onEnter.onEnterPress());
        // This shows the starting selection as soon as the keys are bound.
        select(current);
    }

    public int getCurrentSelection() {
        return current;
    }

    /**
     * Indexes outside the labels are ignored.
     */
    private void select(int index) {
        if (index < 0 || index >= labels.length) {
            return;
        }
        current = index;
        for (int i = 0; i < labels.length; i++) {
            // Only the selected label is opaque, so the shared background shows behind that label
            // alone.
            labels[i].setOpaque(i == current);
            labels[i].setBackground(SELECTED_BACKGROUND);
            labels[i].setForeground(i == current ? Color.WHITE : foregrounds[i]);
        }
        // The label holder is optional; when set, it is repainted after the selection changes.
        if (labelHolder != null) {
            labelHolder.repaint();
        }
    }

    private void bind(int keyCode, String name, Runnable run) {
        new WinKeys(frame).setKey(keyCode, name).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                run.run();
            }
        });
    }
}
