/*
 * Internal frame for the purchase preferences: three YES/NO boxes for item rebate, TCS calculation
 * and grand-total round off, plus a disabled adjustment box. The constructor builds the layout,
 * then LoadDefault selects each box's stored value from Preference's cached list. Only afterwards
 * does it call setActions, which adds autocompletion, a focus chain and listeners that pass every
 * later selection to Preference_Save on a background thread. The Save button writes nothing
 * itself; it reloads the cached list and closes the frame.
 */
package preference.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import preference.db.ChangeValues;
import preference.models.Preference;
import preference.models.PreferenceNos;

import uiAction.focus.CBox;

public class Preference_Setup_P extends JInternalFrame {

    private JButton btnSave;
    /**
     * Each YES/NO box maps to one PreferenceNos entry: cbox_round_off to P_ROUND_OFF_GRAND_TOTAL,
     * cbx_calculate_tcs to P_CALCULATE_TCS and cbx_item_rebate to P_ENABLE_REBATE;
     * cbx_allow_adjustment is not tied to any preference here.
     */
    private JComboBox cbox_round_off;
    private JComboBox cbx_allow_adjustment;
    private JComboBox cbx_calculate_tcs;
    private JComboBox cbx_item_rebate;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JSeparator jSeparator1;

    /**
     * initComponents must run first, because LoadDefault and setActions use the boxes it creates.
     */
    public Preference_Setup_P() {
        initComponents();
        LoadDefault();
    }

    /**
     * Selecting the stored values before setActions attaches the ChangeValues listeners keeps
     * these setSelectedItem calls from sending anything to Preference_Save. The boxes are not yet
     * editable at this point, so a stored value that is neither "YES" nor "NO", including the ""
     * getValue returns for a missing ID, leaves the selection on the first item, YES.
     */
    private void LoadDefault() {
        cbx_item_rebate.setSelectedItem(Preference.getValue(PreferenceNos.P_ENABLE_REBATE));
        cbx_calculate_tcs.setSelectedItem(Preference.getValue(PreferenceNos.P_CALCULATE_TCS));
        cbox_round_off.setSelectedItem((Preference.getValue(PreferenceNos.P_ROUND_OFF_GRAND_TOTAL)));

        setActions();

    }

    private void setActions() {

        AutoCompleteDecorator.decorate(cbx_item_rebate);
        AutoCompleteDecorator.decorate(cbox_round_off);
        AutoCompleteDecorator.decorate(cbx_calculate_tcs);
        AutoCompleteDecorator.decorate(cbx_allow_adjustment);

        // The focus chain runs rebate, then TCS to its right, then round off below rebate, then
        // Save; this differs from the column order of the layout.
        new CBox(cbx_item_rebate).moveTo(cbx_calculate_tcs);
        new CBox(cbx_calculate_tcs).moveTo(cbox_round_off);
        new CBox(cbox_round_off).moveTo(btnSave);

        // Every item event on a box starts its own background thread with the box's current item,
        // and a single selection change raises both a deselect and a select event.
        new ChangeValues(cbx_item_rebate).setListener(PreferenceNos.P_ENABLE_REBATE);
        new ChangeValues(cbx_calculate_tcs).setListener(PreferenceNos.P_CALCULATE_TCS);
        new ChangeValues(cbox_round_off).setListener(PreferenceNos.P_ROUND_OFF_GRAND_TOTAL);
    }


    /**
     * Builds nested GridBagLayout panels: the teal jPanel1 backdrop holds jPanel2, which stacks
     * the close label, title, separator and the jPanel3 form; jPanel3 lays label/box pairs in four
     * columns with the button panel below them.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        cbx_item_rebate = new JComboBox<>();
        jLabel14 = new JLabel();
        cbox_round_off = new JComboBox<>();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        cbx_calculate_tcs = new JComboBox<>();
        cbx_allow_adjustment = new JComboBox<>();
        jPanel5 = new JPanel();
        btnSave = new JButton();

        getContentPane().setLayout(new GridBagLayout());

        // The backdrop's fixed 900 by 300 size is the content's preferred size, so pack gives the
        // frame that size plus its borders and title bar.
        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(900, 300));
        jPanel1.setPreferredSize(new Dimension(900, 300));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        // Style 0 is Font.PLAIN; the same plain Tahoma is used throughout, with only the size
        // changing.
        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("PREFERENCES | PURCHASE");
        // A fresh constraints object is created for each add, so no setting carries over from the
        // previous component.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        // The "[x]" label acts as a close control: a click calls doDefaultCloseAction, and the
        // hand cursor marks it as clickable.
        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Anchored east with full horizontal weight, so it sits at the top right above the title.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        // Row 3 is never used; GridBagLayout gives an empty row no height, so the form in row 4
        // sits just under the separator apart from its inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        // Labels are not opaque by default, so setOpaque(true) is needed for the grey background
        // to be painted.
        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16));
        jLabel13.setText(" Enable Item Rebate");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // ipadx and ipady add 6 pixels to the cell's width and height, and the left inset of 10
        // spaces column 0 from the panel border.
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        cbx_item_rebate.setFont(new Font("Tahoma", 0, 16));
        // These exact strings are what LoadDefault matches stored values against and what the
        // listeners pass on.
        cbx_item_rebate.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_item_rebate.setMaximumSize(new Dimension(59, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(cbx_item_rebate, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16));
        jLabel14.setText(" Always round off grand total");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        cbox_round_off.setFont(new Font("Tahoma", 0, 16));
        cbox_round_off.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbox_round_off.setMaximumSize(new Dimension(59, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(cbox_round_off, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16));
        jLabel18.setText(" Calculate TCS");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        // The TCS label and box take columns 2 and 3, so the form reads as two label/box pairs per
        // row.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel18, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16));
        jLabel19.setText(" Allow adjustment");
        // Both the adjustment label and its box are disabled, and setActions gives the box no
        // listener or focus link, so nothing here saves from it.
        jLabel19.setEnabled(false);
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel19, gridBagConstraints);

        cbx_calculate_tcs.setFont(new Font("Tahoma", 0, 16));
        cbx_calculate_tcs.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_calculate_tcs.setMaximumSize(new Dimension(59, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_calculate_tcs, gridBagConstraints);

        cbx_allow_adjustment.setFont(new Font("Tahoma", 0, 16));
        cbx_allow_adjustment.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_allow_adjustment.setEnabled(false);
        cbx_allow_adjustment.setMaximumSize(new Dimension(59, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_allow_adjustment, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        btnSave.setFont(new Font("Tahoma", 0, 14));
        btnSave.setText("SAVE");
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        // With content fill off and a teal line border, the button draws only its text and
        // outline.
        btnSave.setContentAreaFilled(false);
        btnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 80;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel5.add(btnSave, gridBagConstraints);

        // The button panel spans all four columns in row 4; with weightx it takes the full width,
        // and its own GridBagLayout centres the button.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // weighty gives the form all extra vertical space in jPanel2, keeping the title rows at
        // their preferred height.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    /**
     * doDefaultCloseAction follows whatever default close operation the frame has been given, so
     * this matches the frame's own close button.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    /**
     * The listeners have already sent each change to Preference_Save; Save reloads Preference's
     * cached list, republishes it through PrefObserver and then closes.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {
        Preference.resetPref();
        doDefaultCloseAction();
    }

}
