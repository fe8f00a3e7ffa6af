/*
 * Holds a card that edits an AcVouchers reference: a type combo and four text fields laid out as
 * caption and field pairs. setData points the card at a voucher and fills the fields. Enter walks
 * the focus from type to due date, and Enter in the due-date field copies all five values onto
 * that voucher and calls the form's onRefEntered. putCard is shared with the tax card to lay out
 * the overlay.
 */
package accounts.v2.voucher.parts;

import accounts.models.AcVouchers;
import accounts.v2.voucher.utils.EntryObserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import uiAction.focus.CBox;
import uiAction.focus.TField;

/**
 * Card that edits a voucher's bill reference: type, number, date, amount and due date. Enter in
 * the due-date field writes them to the voucher and hands back to the form.
 */
public class Entr__RefDetail extends JPanel {

    /**
     * Set by setData; the due-date action writes into it, so setData must run before the card is
     * confirmed.
     */
    AcVouchers acVoucher;
    EntryObserver.VoucherModel vchModel;
    EntryObserver.UIChange uiChange;

    public Entr__RefDetail() {
        initComponents();
        initGui();
    }

    private void initGui() {
        // Enter moves from type to number, date, amount and due date; only the last field writes
        // to the voucher.
        new CBox(BoxRefType).moveTo(TF_RefNo);
        new TField(TF_RefNo).moveTo(TF_RefDate);
        new TField(TF_RefDate).moveTo(TF_RefAmount);
        new TField(TF_RefAmount).moveTo(TF_DueDate);
        TF_DueDate.addActionListener(e -> {
            acVoucher.setRefType(BoxRefType.getSelectedItem().toString());
            acVoucher.setRefNo(TF_RefNo.getText());
            acVoucher.setRefDate(TF_RefDate.getText());
            // An empty or unreadable amount, such as "1,500", is stored as 0.
            try {
                acVoucher.setRefAmount(new BigDecimal(TF_RefAmount.getText().trim()).doubleValue());
            } catch (NumberFormatException ex) {
                acVoucher.setRefAmount(0);
            }
            acVoucher.setRefDueDate(TF_DueDate.getText());
            // Hands control back to the form, which hides the card and focuses the amount.
            uiChange.onRefEntered();
        });
    }

    public void setObservers(EntryObserver.VoucherModel vchModel, EntryObserver.UIChange uiChange) {
        this.vchModel = vchModel;
        this.uiChange = uiChange;
    }

    private void initComponents() {
        BoxRefType = new JComboBox<>(new DefaultComboBoxModel<>(new String[]{"On Account", "Agst. Ref", "New Ref", "Advance"}));
        TF_RefNo = new uistyle.tf.TextField().text();
        TF_RefDate = new uistyle.tf.TextField().text();
        TF_RefAmount = new uistyle.tf.TextField().text();
        TF_DueDate = new uistyle.tf.TextField().text();

        // Zero rows with two columns lets the grid grow one row per caption and field pair.
        JPanel fields = new JPanel(new GridLayout(0, 2, 2, 2));
        String[] captions = {" Ref. Type", " Ref. No.", " Ref. Date", " Ref. Amount", " Due Date"};
        JComponent[] boxes = {BoxRefType, TF_RefNo, TF_RefDate, TF_RefAmount, TF_DueDate};
        for (int i = 0; i < boxes.length; i++) {
            fields.add(new JLabel(captions[i]));
            fields.add(boxes[i]);
        }
        putCard(this, "REFERENCE", fields);
    }

    /**
     * Lays the see-through overlay out as the voucher cards look: a dark green card with a title,
     * down at the right.
     */
    static void putCard(JPanel overlay, String title, JComponent body) {
        // Not opaque, so the form stays visible around the card when it is the glass pane.
        overlay.setOpaque(false);
        overlay.setLayout(new GridBagLayout());
        JPanel card = new JPanel(new java.awt.BorderLayout(5, 5));
        card.setBackground(new Color(0, 102, 102));
        card.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JLabel head = new JLabel(title + "   (Esc = close)");
        head.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        head.setForeground(Color.WHITE);
        card.add(head, java.awt.BorderLayout.PAGE_START);
        card.add(body, java.awt.BorderLayout.CENTER);
        GridBagConstraints g = new GridBagConstraints();
        // Full weights make the single cell fill the overlay, and the anchor pins the card to its
        // lower right corner inside 20-pixel margins.
        g.anchor = GridBagConstraints.SOUTHEAST;
        g.weightx = 1.0;
        g.weighty = 1.0;
        g.insets = new Insets(20, 20, 20, 20);
        overlay.add(card, g);
    }

    /**
     * The voucher passed in is kept and changed in place when the card is confirmed.
     */
    public void setData(AcVouchers acVoucher) {
        this.acVoucher = acVoucher;
        BoxRefType.setSelectedItem(acVoucher.getRefType());
        TF_RefNo.setText(acVoucher.getRefNo());
        TF_RefDate.setText(acVoucher.getRefDate());
        // A zero amount shows as an empty field; confirming reads the empty field back as 0.
        TF_RefAmount.setText(acVoucher.getRefAmount() == 0 ? "" : String.valueOf(acVoucher.getRefAmount()));
        TF_DueDate.setText(acVoucher.getRefDueDate());
    }

    public JComboBox getRefType() {
        return BoxRefType;
    }

    private JComboBox<String> BoxRefType;
    private JTextField TF_RefNo;
    private JTextField TF_RefDate;
    private JTextField TF_RefAmount;
    private JTextField TF_DueDate;
}
