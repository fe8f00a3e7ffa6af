/*
 * A transparent panel for a voucher's payment instrument: a mode picker plus instrument number,
 * instrument date and source bank fields, laid out as a teal card toward the lower right. setData
 * loads an AcVouchers into the controls and keeps the reference. Pressing Enter in the source bank
 * field writes all four values back into that same object, then calls uiChange.onInstEntered().
 * setData and setObservers must both be called before the user reaches that field, because the
 * listener uses both references without checks. getPaymentMode and getSourceBank hand two of the
 * controls to callers that need their own listeners.
 */
package accounts.v2.voucher.parts;

import accounts.models.AcVouchers;
import accounts.v2.voucher.utils.EntryObserver;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import uiAction.focus.CBox;
import uiAction.focus.TField;

public class Entr__InstDetail extends JPanel {

    /*      VARIABLES       */
    AcVouchers acVoucher;
    /**
     * Set only through setObservers; in this class uiChange is the observer told when the
     * instrument entry is complete.
     */
    EntryObserver.VoucherModel vchModel;
    EntryObserver.UIChange uiChange;

    /**
     * initComponents must run first, because initGui decorates and chains the controls it creates.
     */
    public Entr__InstDetail() {
        initComponents();
        initGui();
    }

    private void initGui() {
        // This panel and jPanel1 are made transparent so the parent's background shows around the
        // card.
        setOpaque(false);
        jPanel1.setOpaque(false);

        // The SwingX decorator lets typing in the combo select a matching mode from its list.
        AutoCompleteDecorator.decorate(BoxPaymentMode);
        // Chains the controls in the order mode, number, date, bank through CBox and TField
        // moveTo. The bank field gets no onward link and commits the entry instead.
        new CBox(BoxPaymentMode).moveTo(TF_InstNo);
        new TField(TF_InstNo).moveTo(TF_InstDate);
        new TField(TF_InstDate).moveTo(TF_SourceBank);
        TF_SourceBank.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // With a null default, Objects.toString stores null rather than the text "null"
                // when no mode is selected.
                acVoucher.setMode(Objects.toString(BoxPaymentMode.getSelectedItem(), null));
                acVoucher.setInstNo(TF_InstNo.getText());
                acVoucher.setInstDate(TF_InstDate.getText());
                acVoucher.setBankName(TF_SourceBank.getText());

                // Fired only after all four values are on acVoucher, so the observer sees the
                // complete instrument.
                uiChange.onInstEntered();
            }
        });
    }

    /**
     * Both must be set before Enter can reach the source bank listener, which calls uiChange
     * directly.
     */
    public void setObservers(EntryObserver.VoucherModel vchModel, EntryObserver.UIChange uiChange) {
        this.vchModel = vchModel;
        this.uiChange = uiChange;
    }

    /**
     * Builds the nesting this, jPanel1, Panel_Card_Holder, Panel_Card_Bank, jPanel2, jPanel3,
     * Panel_Bank, with the [X] label above Panel_Bank inside jPanel3. The constraints variable is
     * given a new GridBagConstraints before each add, so every child starts from library defaults.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        Panel_Card_Holder = new javax.swing.JPanel();
        Panel_Card_Bank = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        Panel_Bank = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        BoxPaymentMode = new javax.swing.JComboBox<>();
        jLabel13 = new javax.swing.JLabel();
        TF_InstNo = new uistyle.tf.TextField().text();
        jLabel14 = new javax.swing.JLabel();
        TF_InstDate = new uistyle.tf.TextField().text();
        jLabel15 = new javax.swing.JLabel();
        TF_SourceBank = new uistyle.tf.TextField().text();
        jLabel16 = new javax.swing.JLabel();

        setLayout(new java.awt.GridBagLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        // The holder asks for 450 by 500 as both minimum and preferred size; jPanel1 later adds it
        // with vertical fill only, so its height can grow while its width stays at 450.
        Panel_Card_Holder.setMinimumSize(new java.awt.Dimension(450, 500));
        Panel_Card_Holder.setPreferredSize(new java.awt.Dimension(450, 500));
        Panel_Card_Holder.setLayout(new java.awt.GridBagLayout());

        Panel_Card_Holder.setOpaque(false);
        Panel_Card_Bank.setLayout(new java.awt.GridBagLayout());

        // jPanel2 is opaque teal, and the 10-pixel insets it gives jPanel3 show as a colored frame
        // around the box.
        jPanel2.setBackground(new java.awt.Color(0, 102, 102));
        jPanel2.setMinimumSize(new java.awt.Dimension(450, 300));
        jPanel2.setPreferredSize(new java.awt.Dimension(450, 300));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel3.setLayout(new java.awt.GridBagLayout());

        Panel_Bank.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        Panel_Bank.setLayout(new java.awt.GridBagLayout());

        jLabel11.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(0, 102, 102));
        jLabel11.setText("PAYMENT TYPE");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The title spans all four columns of Panel_Bank; each row below puts its caption in
        // column 0 and its control across columns 1 to 3.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        Panel_Bank.add(jLabel11, gridBagConstraints);

        jLabel12.setBackground(new java.awt.Color(204, 204, 204));
        jLabel12.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel12.setText(" Payment Mode");
        jLabel12.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // ipadx 5 and ipady 8 enlarge each caption and control beyond its preferred size by those
        // amounts.
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        // Insets leave 10 pixels at the outer left and 1 pixel between caption and control. The
        // first row adds 5 above it and the last row 10 below it, closing the bordered box.
        gridBagConstraints.insets = new Insets(5, 10, 1, 1);
        Panel_Bank.add(jLabel12, gridBagConstraints);

        BoxPaymentMode.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The listener stores the selected string itself, so these exact texts are what
        // acVoucher.setMode receives.
        BoxPaymentMode.setModel(new DefaultComboBoxModel<>(new String[]{"Cash", "Cheque", "DD", "NEFT/RTGS/IMPS", "Wire Transfer", "Debit/Credit Card", "Deposite", "Other"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        // Controls carry weightx 1, so they take the extra horizontal space of the box.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 1, 1, 10);
        Panel_Bank.add(BoxPaymentMode, gridBagConstraints);

        jLabel13.setBackground(new java.awt.Color(204, 204, 204));
        jLabel13.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Inst. No.");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        Panel_Bank.add(jLabel13, gridBagConstraints);

        TF_InstNo.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        Panel_Bank.add(TF_InstNo, gridBagConstraints);

        jLabel14.setBackground(new java.awt.Color(204, 204, 204));
        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Inst. Date");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        Panel_Bank.add(jLabel14, gridBagConstraints);

        TF_InstDate.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        Panel_Bank.add(TF_InstDate, gridBagConstraints);

        jLabel15.setBackground(new java.awt.Color(204, 204, 204));
        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" Source Bank");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 10, 10, 1);
        Panel_Bank.add(jLabel15, gridBagConstraints);

        TF_SourceBank.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        Panel_Bank.add(TF_SourceBank, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Panel_Bank sits in row 1 of jPanel3, under the [X] label in row 0, and fills its cell.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(Panel_Bank, gridBagConstraints);

        jLabel16.setText("[X]");
        // The [X] label shows a hand cursor and routes clicks to jLabel16MouseClicked.
        jLabel16.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel16.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel16MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // NORTHEAST keeps the [X] label unstretched at the top-right of jPanel3.
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel3.add(jLabel16, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // SOUTHEAST with weights of 1 pushes the teal card toward the bottom-right of
        // Panel_Card_Bank, 20 pixels in from each edge.
        gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(20, 20, 20, 20);
        Panel_Card_Bank.add(jPanel2, gridBagConstraints);

        Panel_Card_Bank.setOpaque(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // SOUTH anchors the card panel at the bottom of the holder.
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        Panel_Card_Holder.add(Panel_Card_Bank, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        // Anchored EAST, so the whole card sits at the right of jPanel1.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(Panel_Card_Holder, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // jPanel1 fills this panel in both directions, carrying the right-anchored card with it.
        add(jPanel1, gridBagConstraints);
    }

    private void jLabel16MouseClicked(MouseEvent evt) {
    }

    /**
     * Keeps the passed object itself, not a copy, so the source bank listener later writes back
     * into the caller's voucher. It must be called before that listener can fire.
     */
    public void setData(AcVouchers acVoucher) {
        this.acVoucher = acVoucher;

        BoxPaymentMode.setSelectedItem(acVoucher.getMode());
        TF_InstNo.setText(acVoucher.getInstNo());
        TF_InstDate.setText(acVoucher.getInstDate());
        TF_SourceBank.setText(acVoucher.getBankName());
    }

    /**
     * Returns the same combo the listener reads, so callers can read the mode or attach their own
     * listeners.
     */
    public JComboBox getPaymentMode() {
        return BoxPaymentMode;
    }

    /**
     * Returns the field whose Enter commits the instrument, so callers can add listeners or move
     * focus to it.
     */
    public JTextField getSourceBank() {
        return TF_SourceBank;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox BoxPaymentMode;
    /**
     * Panel_Bank is the only public component, giving callers direct access to the bordered
     * instrument box.
     */
    public javax.swing.JPanel Panel_Bank;
    private javax.swing.JPanel Panel_Card_Bank;
    private javax.swing.JPanel Panel_Card_Holder;
    private javax.swing.JTextField TF_InstDate;
    private javax.swing.JTextField TF_InstNo;
    private javax.swing.JTextField TF_SourceBank;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    // End of variables declaration//GEN-END:variables
}
