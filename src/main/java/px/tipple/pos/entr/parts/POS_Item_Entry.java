package px.tipple.pos.entr.parts;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pos.hack.common.Pos_EntryUI;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.tipple.db.inv.master.InventoryLoader;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.ViewInventory;
import px.tipple.db.pos.vchitem.VchItem_ColumnLoader;
import px.tipple.pos.entr.util.POS_Components;
import px.tipple.pos.entr.util.POS_Item_Calc;

import styles.TF;

import uiAction.focus.CBox;
import uiAction.focus.TField;

/**
 * The item entry layer of the sale forms: item code, quantity, unit (BTLS or CASE), price and
 * discount. Enter moves from field to field; on the last one the line is added to the voucher, or
 * replaces the line opened with LoadForEdit, and the fields clear for the next item.
 * <p>
 * The sale preferences are read for each item: "Use Default Price in Sale" fixes the price to the
 * item's, "Allow Discount in Items" opens the discount field, "Calculate Discount as Percentage"
 * reads it as % (else per unit), and "Check stock before selling an item" refuses a sale above
 * the stock unless "Allow Item Entry when Out of Stock" says YES.
 */
public class POS_Item_Entry extends JPanel implements Pos_EntryUI {

    public POS_Item_Entry(POS_Components pos) {
        this.pos = pos;
        initComponents();
        setActions();
    }

    private void setActions() {
        // the panel covers the form; clicks must not reach the table under it
        addMouseListener(new MouseAdapter() {
        });
        // Enter moves from quantity to unit, then from unit to price.
        new TField(TF_Qnty).moveTo(CB_Unit);
        new CBox(CB_Unit).moveTo(TF_Price);
        TF_Price.addActionListener(e -> {
            // The discount field is editable only when item discounts are allowed. Otherwise Enter
            // on the price saves.
            if (TF_Disc.isEditable()) {
                TF_Disc.grabFocus();
            } else {
                saveItem();
            }
        });
        TF_Disc.addActionListener(e -> saveItem());
        CB_Unit.addActionListener(e -> {
            // Unit changes made while loading are skipped, so a last price or an edited line's
            // price is kept.
            if (inventory != null && !loading) {
                // Choosing another unit re-prices the line at the item's price for that unit,
                // replacing a typed price.
                TF_Price.setText(df.format(unitPrice(isBottles())));
            }
        });
    }

    @Override
    public JPanel getGlassPanel() {
        return this;
    }

    @Override
    public JTextField getTF_Qnty() {
        return TF_Qnty;
    }

    @Override
    public JTextField getTF_ItemCode() {
        return TF_ItemCode;
    }

    @Override
    public JLabel getL_LayerCloser() {
        return L_LayerCloser;
    }

    /**
     * A newly picked item is entered as a new line, even while a line was open for editing.
     */
    @Override
    public void setInventory(ViewInventory inventory) {
        this.inventory = inventory;
        editIndex = -1;
    }

    /**
     * Fills the fields for the picked item: bottles at its price (or, with "pick last price", the
     * last price it was sold at), and the party's last discount on it with "by party".
     */
    @Override
    public void loadItemDetails() {
        // The rules come first so discInPercentage is current before the discount is read.
        setRules();
        showItem();
        TF_Qnty.setText("");
        BigDecimal price = unitPrice(true);
        boolean bottles = true;
        if (pos.isPickLastPrice()) {
            double last = new VchItem_ColumnLoader().getLastSalePrice(inventory.getItemId());
            if (last > 0) {
                // the last price is of a bottle or of a case: the unit whose price it is nearer
                price = BigDecimal.valueOf(last);
                // For example, a case at 1200 with 12 bottles gives 100.00 a bottle. A last price
                // of 1150 is nearer the case, and 110 is nearer the bottle. A tie goes to bottles.
                bottles = price.subtract(unitPrice(true)).abs().compareTo(price.subtract(unitPrice(false)).abs()) <= 0;
            }
        }
        // The guard stops the unit listener from overwriting the price chosen above.
        loading = true;
        CB_Unit.setSelectedIndex(bottles ? 0 : 1);
        loading = false;
        TF_Price.setText(df.format(price));
        double disc = 0;
        if (pos.getDiscountByParty()) {
            VchItem_ColumnLoader last = new VchItem_ColumnLoader();
            long party = pos.getMaster().getLedgerId();
            // The party's last discount is read in the same form, % or per unit, that the field
            // uses.
            disc = discInPercentage ? last.getLastPartyDiscP(inventory.getItemId(), party)
                    : last.getLastPartyDiscA(inventory.getItemId(), party);
        }
        TF_Disc.setText(df.format(disc));
    }

    @Override
    public void setComponent(POS_Components component) {
        this.pos = component;
    }

    /**
     * The line as typed, worked out by POS_Item_Calc with the item's taxes for the unit chosen.
     */
    @Override
    public InvVoucher getInvVoucher() {
        boolean bottles = isBottles();
        // For bottles, the case's product value is split per bottle. For example, 1000 over 12
        // gives 83.333333 (6 places, HALF_EVEN).
        BigDecimal perUnit = bottles ? BigDecimal.valueOf(inventory.getSubUnitValue()) : BigDecimal.ONE;
        POS_Item_Calc calc = new POS_Item_Calc(pos)
                .setInv(inventory)
                .setQty(number(TF_Qnty).intValue(), CB_Unit.getSelectedItem().toString())
                .setPrice(number(TF_Price), productValue().divide(perUnit, 6, RoundingMode.HALF_EVEN))
                .setTaxes(BigDecimal.valueOf(bottles ? inventory.getVatInSubUnit() : inventory.getVatInUnit()),
                        BigDecimal.valueOf(bottles ? inventory.getAdvLavyInSubUnit() : inventory.getAdvLavyInUnit()),
                        BigDecimal.valueOf(bottles ? inventory.getFeesInSubUnit() : inventory.getFeesInUnit()));
        BigDecimal disc = number(TF_Disc);
        // an amount is turned into a % of the price, so no discount is always given as 0 %
        if (discInPercentage || disc.signum() == 0) {
            calc.setDiscP(disc);
        } else {
            calc.setDiscA(disc);
        }
        calc.calculate();
        return calc.getInvVoucher();
    }

    @Override
    public void resetFields() {
        inventory = null;
        editIndex = -1;
        TF_ItemCode.setText("");
        TF_Qnty.setText("");
        TF_Price.setText("");
        TF_Disc.setText("");
        L_ItemName.setText(" ");
    }

    /**
     * Opens a line of the voucher in the fields; the next save replaces it.
     */
    @Override
    public void LoadForEdit(int index) {
        // An index outside the voucher's lines is ignored.
        if (index < 0 || index >= pos.getPosItems().getItemList().size()) {
            return;
        }
        InvVoucher line = pos.getPosItems().getVoucher(index);
        // The item is reloaded by item, godown and batch, so the stock and prices are current.
        inventory = new InventoryLoader().getInventory(line.getItemId(), line.getGodownId(), line.getBatchNo());
        editIndex = index;
        setRules();
        showItem();
        loading = true;
        // The guard keeps the line's own price instead of the unit's list price.
        CB_Unit.setSelectedItem(line.getUnit());
        loading = false;
        TF_Qnty.setText("" + line.getQntyBilledd());
        TF_Price.setText(df.format(line.getPricePerUnit()));
        // The discount is shown as % or per unit according to the current rule, not the rule of
        // the day the line was made.
        TF_Disc.setText(df.format(discInPercentage ? line.getDiscPercentage() : line.getDiscAmount()));
    }

    /**
     * Adds or replaces the line; a missing item, a quantity that is not a whole number above 0,
     * or (with the stock check) a quantity above the stock is told and nothing is saved.
     */
    void saveItem() {
        L_Message.setText(" ");
        if (inventory == null) {
            refuse("PICK AN ITEM", TF_ItemCode);
            return;
        }
        int qnty;
        try {
            // Price and discount are parsed only to check them, and blanks count as 0. A blank
            // quantity fails here.
            qnty = Integer.parseInt(TF_Qnty.getText().trim());
            number(TF_Price);
            number(TF_Disc);
        } catch (NumberFormatException ex) {
            refuse("ENTER THE QUANTITY, PRICE AND DISCOUNT AS NUMBERS", TF_Qnty);
            return;
        }
        if (qnty <= 0) {
            refuse("ENTER THE QUANTITY", TF_Qnty);
            return;
        }
        // The line is worked out first, because the stock check compares its sub-unit quantity.
        InvVoucher line = getInvVoucher();
        if (checksStock()) {
            // When editing, the open line's own quantity is added back. For example, with 10 in
            // stock and 4 on the line, up to 14 may be entered.
            int stock = inventory.getCurrentStock()
                    + (editIndex > -1 ? pos.getPosItems().getVoucher(editIndex).getIoQntySubUnit() : 0);
            if (line.getIoQntySubUnit() > stock) {
                refuse("ONLY " + stock + " BTLS IN STOCK", TF_Qnty);
                return;
            }
        }
        if (editIndex > -1) {
            pos.updateItem(line, editIndex);
        } else {
            pos.addItem(line);
        }
        // The fields are cleared and the focus goes back to the item code, ready for the next
        // item.
        resetFields();
        TF_ItemCode.grabFocus();
    }

    /**
     * The item's price with tax for one bottle or one case; it is kept per case.
     */
    BigDecimal unitPrice(boolean bottles) {
        BigDecimal price = BigDecimal.valueOf(inventory.getPriceWithTax());
        // For example, a case at 1000 over 12 bottles gives 83.33 (2 places, HALF_EVEN).
        return bottles ? price.divide(BigDecimal.valueOf(inventory.getSubUnitValue()), 2, RoundingMode.HALF_EVEN) : price;
    }

    /**
     * The product value of a case: the price without tax.
     */
    BigDecimal productValue() {
        return BigDecimal.valueOf(inventory.getPriceWithoutTax());
    }

    boolean priceEditable() {
        // Only "YES" fixes the price; any other value, unset included, leaves it editable.
        return !"YES".equals(Preference.getValue(PreferenceNos.SALE_INVENTORY_PRICE));
    }

    boolean discountAllowed() {
        return "YES".equals(Preference.getValue(PreferenceNos.SALE_ALLOW_ITEM_DISC));
    }

    /**
     * Only an outward sale line is checked against the stock.
     */
    boolean checksStock() {
        // Only an IO type of "O" is checked, and only when checking is on and out-of-stock entry
        // is not "YES".
        return "O".equals(pos.getIOType())
                && "YES".equals(Preference.getValue(PreferenceNos.SALE_CHECK_STOCK))
                && !"YES".equals(Preference.getValue(PreferenceNos.SALE_NETAGIVE_STOCK_ENTRY));
    }

    private void setRules() {
        // Only an explicit "NO" reads the discount per unit; any other value, unset included,
        // means %.
        discInPercentage = !"NO".equals(Preference.getValue(PreferenceNos.SALE_DISC_IN_PERCENTAGE));
        TF_Price.setEditable(priceEditable());
        TF_Disc.setEditable(discountAllowed());
        L_Disc.setText(discInPercentage ? "DISC %" : "DISC / UNIT");
        L_Message.setText(" ");
    }

    private void showItem() {
        TF_ItemCode.setText(inventory.getItemCode());
        L_ItemName.setText(inventory.getItemName() + " | " + inventory.getPacking() + " ML | STOCK " + inventory.getStrStock());
    }

    private boolean isBottles() {
        // "BTLS" starts with B and "CASE" does not.
        return CB_Unit.getSelectedItem().toString().startsWith("B");
    }

    private void refuse(String message, JComponent focus) {
        L_Message.setText(message);
        focus.grabFocus();
    }

    private static BigDecimal number(JTextField tf) {
        String text = tf.getText().trim();
        // A blank gives 0. Other non-numbers throw NumberFormatException, which saveItem catches.
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The panel is not opaque, so this translucent black (alpha 90 of 255) dims the form under
        // the card.
        g.setColor(new Color(0, 0, 0, 90));
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    private void initComponents() {
        card = new JPanel();
        jLabel1 = new JLabel("ITEM ENTRY");
        L_LayerCloser = new JLabel("[x]");
        TF_ItemCode = new TF().TF2();
        L_ItemName = new JLabel(" ");
        TF_Qnty = new TF().TF2();
        CB_Unit = new JComboBox<>(new DefaultComboBoxModel<>(new String[]{"BTLS", "CASE"}));
        TF_Price = new TF().TF2();
        TF_Disc = new TF().TF2();
        L_Disc = new JLabel("DISC %");
        L_Message = new JLabel(" ");

        setOpaque(false);
        setLayout(new GridBagLayout());
        card.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2),
                BorderFactory.createEmptyBorder(10, 10, 10, 10)));
        card.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 20));
        jLabel1.setForeground(new Color(0, 102, 102));
        place(card, jLabel1, 0, 0, 4);
        L_LayerCloser.setFont(new Font("Tahoma", 0, 14));
        L_LayerCloser.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_LayerCloser.setHorizontalAlignment(JLabel.RIGHT);
        place(card, L_LayerCloser, 4, 0, 1);

        place(card, new JLabel("ITEM CODE / NAME"), 0, 1, 1);
        TF_ItemCode.setColumns(12);
        place(card, TF_ItemCode, 1, 1, 1);
        L_ItemName.setFont(new Font("Tahoma", 1, 14));
        L_ItemName.setPreferredSize(new Dimension(420, 24));
        place(card, L_ItemName, 2, 1, 3);

        place(card, new JLabel("QUANTITY"), 0, 2, 1);
        place(card, new JLabel("UNIT"), 1, 2, 1);
        place(card, new JLabel("PRICE"), 2, 2, 1);
        place(card, L_Disc, 3, 2, 1);
        TF_Qnty.setColumns(8);
        TF_Price.setColumns(10);
        TF_Disc.setColumns(8);
        place(card, TF_Qnty, 0, 3, 1);
        place(card, CB_Unit, 1, 3, 1);
        place(card, TF_Price, 2, 3, 1);
        place(card, TF_Disc, 3, 3, 1);

        L_Message.setForeground(new Color(204, 0, 0));
        L_Message.setFont(new Font("Tahoma", 1, 14));
        place(card, L_Message, 0, 4, 5);

        add(card);
    }

    private static void place(JPanel panel, JComponent c, int x, int y, int width) {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = x;
        gc.gridy = y;
        gc.gridwidth = width;
        gc.fill = GridBagConstraints.BOTH;
        gc.ipadx = 5;
        gc.ipady = 5;
        gc.insets = new Insets(3, 3, 3, 3);
        // Fonts under 14 are raised to 14. The title (20) and the bold item name keep their own.
        if (c.getFont().getSize() < 14) {
            c.setFont(new Font("Tahoma", 0, 14));
        }
        panel.add(c, gc);
    }

    DecimalFormat df = new DecimalFormat("0.00");
    POS_Components pos;
    ViewInventory inventory;
    /**
     * The voucher line open for editing, -1 for a new line.
     */
    int editIndex = -1;
    boolean discInPercentage = true;
    /**
     * Set while the unit is changed by code, so the unit listener leaves the price alone.
     */
    boolean loading = false;

    private JPanel card;
    private JComboBox<String> CB_Unit;
    private JLabel L_Disc;
    private JLabel L_ItemName;
    private JLabel L_LayerCloser;
    private JLabel L_Message;
    private JTextField TF_Disc;
    private JTextField TF_ItemCode;
    private JTextField TF_Price;
    private JTextField TF_Qnty;
    private JLabel jLabel1;
}
