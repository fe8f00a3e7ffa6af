/*
 * A form that edits the voucher master held by the shared POS_Components, apart from its items.
 * The constructor builds the label and field grid and then copies the master's current values into
 * it. The fields array, in on-screen order, drives both the layout and the chain of TField links
 * that ends at SAVE. Save parses the four amounts first and stops at the first bad one, and any
 * amounts set before it stay on the master. It then copies the text fields, has pos recalculate,
 * update and reload the main window's master display, and closes.
 */
package px.tipple.pos.entr.parts;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.pos.entr.util.POS_Components;

import uiAction.focus.TField;

/**
 * The voucher's other details: bill discount %, delivery and other charges, adjustment, the buyer,
 * order, bill and delivery notes. Save works the totals out again and stores the voucher with its
 * postings. The discount and the adjustment open only when the sale preferences allow them.
 */
public class XtraWin_Sales extends JInternalFrame {

    /**
     * initComponents must come first, because LoadDefault writes into the fields it creates and
     * walks the fields array it fills.
     */
    public XtraWin_Sales(POS_Components pos) {
        this.pos = pos;
        initComponents();
        LoadDefault();
    }

    /**
     * Amounts go through df, so a stored delivery charge of 5 shows as "5.00"; the text values are
     * copied as they are.
     */
    private void LoadDefault() {
        InvVoucherMaster m = pos.getMaster();
        tf_DiscP.setText(df.format(m.getDiscountPercentage()));
        tf_Delivery.setText(df.format(m.getDeliveryCharge()));
        tf_Charged.setText(df.format(m.getChargedAmount()));
        tf_Adjustment.setText(df.format(m.getAdjustment()));
        tf_Name.setText(m.getName());
        tf_Address.setText(m.getAddress());
        tf_Phone.setText(m.getPhoneNo());
        tf_OrderNo.setText(m.getOrderNo());
        tf_OrderDate.setText(m.getOrderDate());
        tf_BillNo.setText(m.getBillNo());
        tf_BillDate.setText(m.getBillDate());
        tf_DeliveryMode.setText(m.getDeliveryMode());
        tf_DeliveryAddress.setText(m.getDeliveryAdderss());
        tf_Note.setText(m.getOtherNote());
        // Each field is enabled only when the preference value is exactly "YES"; "yes", any other
        // value or null leaves it disabled.
        tf_DiscP.setEnabled("YES".equals(Preference.getValue(PreferenceNos.SALE_ALLOW_EXTRA_DISCOUNT)));
        tf_Adjustment.setEnabled("YES".equals(Preference.getValue(PreferenceNos.SALE_ALLOW_ADJUSTMENT)));
        // Links each field to the next in array order; stopping at length - 1 keeps fields[i + 1]
        // inside the array, and the last field is linked to SAVE below.
        for (int i = 0; i < fields.length - 1; i++) {
            new TField(fields[i]).moveTo(fields[i + 1]);
        }
        new TField(fields[fields.length - 1]).moveTo(btnSave);
    }

    private void save() {
        InvVoucherMaster m = pos.getMaster();
        // A NumberFormatException from number() shows the message and returns, so the window stays
        // open for correction and nothing after this block runs.
        try {
            m.setDiscountPercentage(number(tf_DiscP));
            m.setDeliveryCharge(number(tf_Delivery));
            m.setChargedAmount(number(tf_Charged));
            m.setAdjustment(number(tf_Adjustment));
        } catch (NumberFormatException ex) {
            L_Message.setText("ENTER THE DISCOUNT, CHARGES AND ADJUSTMENT AS NUMBERS");
            return;
        }
        // Trimmed text is stored as is, so a blank field becomes an empty string rather than null.
        m.setName(tf_Name.getText().trim());
        m.setAddress(tf_Address.getText().trim());
        m.setPhoneNo(tf_Phone.getText().trim());
        m.setOrderNo(tf_OrderNo.getText().trim());
        m.setOrderDate(tf_OrderDate.getText().trim());
        m.setBillNo(tf_BillNo.getText().trim());
        m.setBillDate(tf_BillDate.getText().trim());
        m.setDeliveryMode(tf_DeliveryMode.getText().trim());
        m.setDeliveryAdderss(tf_DeliveryAddress.getText().trim());
        m.setOtherNote(tf_Note.getText().trim());
        // The totals are worked out again only after every input is on the master, and before
        // updateAll and the reload use them.
        pos.calculateMaster();
        pos.updateAll();
        pos.reloadMasterUI();
        // Reached only when all four amounts parsed.
        doDefaultCloseAction();
    }

    /**
     * Empty or blank text counts as 0; otherwise BigDecimal parses it, so "12.5" gives 12.5 and
     * "1e2" gives 100.0, while "12,5" or "abc" throws NumberFormatException to save().
     */
    private static double number(JTextField tf) {
        String text = tf.getText().trim();
        return text.isEmpty() ? 0 : new BigDecimal(text).doubleValue();
    }

    private void initComponents() {
        tf_DiscP = new JTextField();
        tf_Delivery = new JTextField();
        tf_Charged = new JTextField();
        tf_Adjustment = new JTextField();
        tf_Name = new JTextField();
        tf_Address = new JTextField();
        tf_Phone = new JTextField();
        tf_OrderNo = new JTextField();
        tf_OrderDate = new JTextField();
        tf_BillNo = new JTextField();
        tf_BillDate = new JTextField();
        tf_DeliveryMode = new JTextField();
        tf_DeliveryAddress = new JTextField();
        tf_Note = new JTextField();
        btnSave = new JButton("SAVE");
        L_Message = new JLabel(" ");
        // The names array below must match this array index for index, because the layout loop
        // labels fields[i] with names[i].
        fields = new JTextField[]{tf_DiscP, tf_Delivery, tf_Charged, tf_Adjustment, tf_Name, tf_Address, tf_Phone,
            tf_OrderNo, tf_OrderDate, tf_BillNo, tf_BillDate, tf_DeliveryMode, tf_DeliveryAddress, tf_Note};
        String[] names = {"DISCOUNT %", "DELIVERY CHARGE", "OTHER CHARGES", "ADJUSTMENT", "BUYER NAME", "BUYER ADDRESS",
            "PHONE NO.", "ORDER NO.", "ORDER DATE", "BILL NO.", "BILL DATE", "DELIVERY MODE", "DELIVERY ADDRESS", "NOTE"};

        setClosable(true);
        setTitle("MORE DETAILS");
        getContentPane().setLayout(new BorderLayout());
        // Zero rows with four columns lets the grid grow as needed, two label and field pairs per
        // row, so the 14 fields take 7 rows.
        JPanel form = new JPanel(new GridLayout(0, 4, 6, 4));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        for (int i = 0; i < fields.length; i++) {
            JLabel label = new JLabel(names[i]);
            label.setFont(new Font("Tahoma", 0, 14));
            fields[i].setFont(new Font("Tahoma", 0, 14));
            fields[i].setColumns(14);
            form.add(label);
            form.add(fields[i]);
        }
        getContentPane().add(form, BorderLayout.CENTER);

        JPanel foot = new JPanel(new BorderLayout());
        foot.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        L_Message.setForeground(new Color(204, 0, 0));
        foot.add(L_Message, BorderLayout.CENTER);
        btnSave.addActionListener(e -> save());
        foot.add(btnSave, BorderLayout.EAST);
        getContentPane().add(foot, BorderLayout.SOUTH);
        pack();
    }

    /**
     * "0.00" gives at least one integer digit and exactly two decimals, for example 0 becomes
     * "0.00" and 3.5 becomes "3.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    POS_Components pos;
    /**
     * Kept in on-screen order; both the layout and the focus chain depend on that order.
     */
    JTextField[] fields;
    JButton btnSave;
    JLabel L_Message;
    JTextField tf_Address;
    JTextField tf_Adjustment;
    JTextField tf_BillDate;
    JTextField tf_BillNo;
    JTextField tf_Charged;
    JTextField tf_Delivery;
    JTextField tf_DeliveryAddress;
    JTextField tf_DeliveryMode;
    JTextField tf_DiscP;
    JTextField tf_Name;
    JTextField tf_Note;
    JTextField tf_OrderNo;
    JTextField tf_OrderDate;
    JTextField tf_Phone;
}
