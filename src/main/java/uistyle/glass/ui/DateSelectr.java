/*
 * Asks for one date in a closable internal frame, with a label, a date picker preset to the
 * current date and an OK button in one GridBag row. The constructor builds the parts and then
 * wires them. OK and a committed picker both go through select, which hands the millis to the
 * callback only when a date is set and then disposes the frame. Escape is bound on the root pane
 * and disposes the frame without calling the callback.
 */
package uistyle.glass.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

/**
 * A small window that asks for one date. OK (or Enter in the date) hands the date's millis to the
 * callback and closes the window; Escape closes it without a date.
 */
public class DateSelectr extends JInternalFrame {

    /**
     * Receives the chosen date.
     */
    public interface OnDateSelect {

        /**
         * Gets Date.getTime() of the picked date, in milliseconds since the epoch.
         */
        void selected(long millis);
    }

    OnDateSelect onSelect;

    /**
     * onSelect is not null-checked, so a null callback fails only when a date is confirmed.
     */
    public DateSelectr(OnDateSelect onSelect) {
        this.onSelect = onSelect;
        // initComponents must run first, because setActions adds listeners to BtnOk and picker,
        // which are null until then.
        initComponents();
        setActions();
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        picker = new JXDatePicker();
        BtnOk = new JButton();

        setClosable(true);
        setTitle("SELECT DATE");
        getContentPane().setLayout(new GridBagLayout());

        jLabel1.setText("Date");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 5);
        getContentPane().add(jLabel1, gridBagConstraints);

        picker.setDate(new Date());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(15, 5, 15, 5);
        getContentPane().add(picker, gridBagConstraints);

        BtnOk.setText("OK");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(15, 5, 15, 15);
        getContentPane().add(BtnOk, gridBagConstraints);

        pack();
    }

    private void setActions() {
        BtnOk.addActionListener(e -> select());
        picker.addActionListener(e -> {
            // The picker fires actions for other commands too, such as a cancel; only a commit
            // selects.
            if ("datePickerCommit".equals(e.getActionCommand())) {
                select();
            }
        });
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape work while focus is on any child, such as
        // the picker's editor.
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

    private void select() {
        // A cleared picker gives null; the window then stays open and the callback is not called.
        if (picker.getDate() == null) {
            return;
        }
        // The callback runs before dispose, so if it throws, the frame stays open.
        onSelect.selected(picker.getDate().getTime());
        dispose();
    }

    private JButton BtnOk;
    private JLabel jLabel1;
    private JXDatePicker picker;
}
