/*
 * Builds a form of YES/NO combo boxes, one per sale preference, laid out as two label-and-box
 * pairs per row. Each box stays bound to its preference id through its index, which PREF_NOS,
 * LABELS and boxes all share. LoadDefault first selects each stored value, then links every box to
 * the next one with a SetVal action for its id, and links the last box to the Save button. Save
 * writes nothing itself; it only reloads the cached preferences and closes the frame.
 */
package preference.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import preference.db.SetVal;
import preference.models.Preference;
import preference.models.PreferenceNos;

import uiAction.focus.CBox;

/**
 * Sale preferences screen; Enter on a combo box saves its value and moves to the next one, Save
 * reloads the cached preferences and closes.
 */
public class Preference_Setup_Sale extends JInternalFrame {

    /**
     * The preferences shown, in screen order, with their labels.
     */
    static final int[] PREF_NOS = {PreferenceNos.SALE_INVENTORY_PRICE, PreferenceNos.SALE_ALLOW_ITEM_DISC,
        PreferenceNos.SALE_DISC_IN_PERCENTAGE, PreferenceNos.SALE_ALLOW_ADJUSTMENT, PreferenceNos.SALE_ALLOW_EXTRA_DISCOUNT,
        PreferenceNos.SALE_CHECK_STOCK, PreferenceNos.SALE_NOTIFY_OUT_OF_STOCK, PreferenceNos.SALE_NETAGIVE_STOCK_ENTRY,
        PreferenceNos.SALE_ROUND_OFF_GRAND_TOTAL, PreferenceNos.SALE_ALLOW_DUPLICATE_ENTRY,
        PreferenceNos.SALE_ENABLE_COUNTER_SALE, PreferenceNos.SALE_ENABLE_ITEM_DESCRIPTION};
    /**
     * Index i labels PREF_NOS[i], and both arrays hold 12 entries. They must stay the same length,
     * because boxes is sized from PREF_NOS while the build loop reads LABELS at the same index.
     */
    static final String[] LABELS = {"Use default price in sale", "Allow discount in items",
        "Calculate discount as percentage", "Allow adjustment in total amount", "Allow extra discount in grand total",
        "Check stock before selling an item", "Notify when an item is out of stock", "Allow item entry when out of stock",
        "Always round off grand total", "Allow duplicate entry in invoice", "Enable counter sale mode",
        "Enable item description"};

    public Preference_Setup_Sale() {
        // initComponents must run first, because it creates the boxes and the Save button that
        // LoadDefault fills and links.
        initComponents();
        LoadDefault();
    }

    /**
     * The stored values are picked before the Enter actions exist, so loading saves nothing.
     */
    private void LoadDefault() {
        for (int i = 0; i < boxes.length; i++) {
            // The boxes are not editable, so a stored value outside YES/NO leaves a box on its
            // first item, YES.
            boxes[i].setSelectedItem(Preference.getValue(PREF_NOS[i]));
        }
        for (int i = 0; i < boxes.length; i++) {
            // The last box links to Save; with 12 boxes, i = 11 picks btnSave.
            JComponent next = i + 1 < boxes.length ? boxes[i + 1] : btnSave;
            new CBox(boxes[i]).moveTo(next, new SetVal(boxes[i], PREF_NOS[i]));
        }
    }

    private void initComponents() {
        JPanel jPanel1 = new JPanel(new GridBagLayout());
        JPanel jPanel3 = new JPanel(new GridBagLayout());
        JLabel jLabel1 = new JLabel("[x]");
        JLabel jLabel2 = new JLabel("PREFERENCES | SALE");
        // Sizing from PREF_NOS gives every preference its own box.
        boxes = new JComboBox[PREF_NOS.length];
        btnSave = new JButton("SAVE");

        getContentPane().setLayout(new GridBagLayout());
        jPanel1.setBackground(new Color(0, 102, 102));

        JPanel jPanel2 = new JPanel(new GridBagLayout());
        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The [x] label acts as the frame's close button.
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.EAST;
        gc.weightx = 1.0;
        gc.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gc);
        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        gc = new GridBagConstraints();
        gc.gridy = 1;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jLabel2, gc);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        for (int i = 0; i < boxes.length; i++) {
            JLabel label = new JLabel(" " + LABELS[i]);
            label.setBackground(new Color(204, 204, 204));
            label.setFont(new Font("Tahoma", 0, 14));
            label.setOpaque(true);
            // Each box holds only these two strings, and the stored value is matched against them
            // by equals.
            boxes[i] = new JComboBox<>(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
            boxes[i].setFont(new Font("Tahoma", 0, 14));
            // The prototype sets every box's width from this text, so all the boxes come out the
            // same size.
            boxes[i].setPrototypeDisplayValue("YES  ");
            // Two preferences share a row, each label followed by its box; for example, i = 5 goes
            // to row 2, with the label in column 2 and the box in column 3.
            jPanel3.add(label, cell(i % 2 * 2, i / 2));
            jPanel3.add(boxes[i], cell(i % 2 * 2 + 1, i / 2));
        }
        btnSave.setFont(new Font("Tahoma", 0, 14));
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSave.setContentAreaFilled(false);
        btnSave.addActionListener(e -> {
            // the values were saved on Enter; Save reloads the cached list, telling subscribers
            Preference.resetPref();
            doDefaultCloseAction();
        });
        gc = new GridBagConstraints();
        // The 12 boxes fill rows 0 to 5, so row 12 lands below them. Spanning all 4 columns
        // centres the button under both pairs.
        gc.gridy = boxes.length;
        gc.gridwidth = 4;
        gc.ipadx = 80;
        gc.ipady = 12;
        gc.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(btnSave, gc);

        gc = new GridBagConstraints();
        // Row 2 places the form below the title, which sits in row 1.
        gc.gridy = 2;
        gc.fill = GridBagConstraints.BOTH;
        gc.weighty = 1.0;
        gc.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gc);
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gc);
        // Default constraints keep the outer panel at its preferred size, centred in the frame.
        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    private static GridBagConstraints cell(int x, int y) {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = x;
        gc.gridy = y;
        gc.fill = GridBagConstraints.BOTH;
        gc.ipadx = 6;
        gc.ipady = 6;
        gc.weightx = 1.0;
        // Only the outer grid columns get a wide margin: x 0 gets 10 on the left and x 3 gets 10
        // on the right, while inner edges get 1.
        gc.insets = new Insets(1, x == 0 ? 10 : 1, 1, x == 3 ? 10 : 1);
        return gc;
    }

    private JButton btnSave;
    private JComboBox<String>[] boxes;
}
