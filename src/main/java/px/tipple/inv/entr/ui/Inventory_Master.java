/*
 * An entry form for one item: the master record, its price and, for a new item, the opening
 * bottles in the godown (1) and the counter (2). The no-argument constructor starts a new item.
 * The id constructor loads the master, the price and the stock of that price's batch, locks the
 * opening fields and shows Delete. Save reads every field through number and, depending on invId,
 * creates the item through createItem and clears the form, or updates the master and price
 * together. The static helpers are shared with Excel_Import and Change_OpeningStock. A tax summary
 * is recomputed as cost, price or tax is typed.
 */
package px.tipple.inv.entr.ui;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.tipple.db.inv.category.Category_Loader;
import px.tipple.db.inv.entr.Master_Loader;
import px.tipple.db.inv.entr.Save_Inventory;
import px.tipple.db.inv.entr.Save_Pricing;
import px.tipple.db.inv.pricing.Price_Factory;
import px.tipple.db.inv.stock.Stock_Loader;
import px.tipple.db.inv.type.Inv_Type_Loader;
import px.tipple.db.models.InvCategory;
import px.tipple.db.models.InvMaster;
import px.tipple.db.models.InvPrice;
import px.tipple.db.models.InvStock;
import px.tipple.db.models.InvType;

import styles.ComboBoxItem;

import uiAction.focus.CBox;
import uiAction.focus.TField;

/**
 * A new item, or the item given by id: the master, its first price and, for a new item, the
 * opening stock (bottles) of the godown and of the counter. Enter moves from field to field.
 */
public class Inventory_Master extends javax.swing.JInternalFrame {

    /**
     * 0 means a new item. Save creates while it is 0 and updates otherwise, and only the id
     * constructor sets it.
     */
    long invId = 0;
    /**
     * For an edit these hold the loaded records. Save overwrites only the fields the form shows,
     * and the rest keep their loaded values.
     */
    InvMaster master = new InvMaster();
    InvPrice price = new InvPrice();
    /**
     * At least two decimals and at most six: 12 shows as "12.00", 0.125 as "0.125", and 1.1234567
     * as "1.123457".
     */
    DecimalFormat df = new DecimalFormat("0.00####");

    public Inventory_Master() {
        initComponents();
        loadCombos();
        // Fills every field from the fresh objects, which also resets the opening fields to 0.
        show(master, price);
    }

    public Inventory_Master(long invId) {
        this.invId = invId;
        initComponents();
        loadCombos();
        master = new Master_Loader().getById(invId);
        price = new Master_Loader().getPriceByInvId(invId);
        show(master, price);
        // Stock ids 1 and 2 are the godown and the counter, the same ones createItem writes. Both
        // are read for the batch of the loaded price.
        tf_OpGodown.setText("" + new Stock_Loader().getStock(invId, 1, price.getBatchNo()).getOpeningStock());
        tf_OpCounter.setText("" + new Stock_Loader().getStock(invId, 2, price.getBatchNo()).getOpeningStock());
        // opening stock is changed in Change_OpeningStock
        tf_OpGodown.setEnabled(false);
        // Both opening fields are locked, so an edit never writes opening stock from this form.
        tf_OpCounter.setEnabled(false);
        // Delete is offered only for an item that already exists.
        Btn_Delete.setVisible(true);
        setTitle("EDIT ITEM :: " + master.getName());
    }

    /**
     * A number typed by the user; an empty field is 0.
     */
    static BigDecimal number(String text, String name) {
        try {
            // Text is trimmed before parsing, so " 12.5 " gives 12.5 and a blank field gives 0.
            // Text such as "12a" throws NumberFormatException with the field name, for example
            // "COST IS NOT A NUMBER". Callers catch it and show that message.
            return text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException ex) {
            throw new NumberFormatException(name + " IS NOT A NUMBER");
        }
    }

    /**
     * Cost and price with and without tax from standard cost, selling price and tax %, inclusive
     * or exclusive as preference 11 says.
     */
    static void loadTaxes(InvPrice p) {
        Price_Factory pf = new Price_Factory();
        // Cost is loaded before price, and both use the same tax %. The four results are then read
        // back and stored on p as doubles.
        pf.loadCost(BigDecimal.valueOf(p.getStandardCost()), BigDecimal.valueOf(p.getVatPercentage()));
        pf.loadPrice(BigDecimal.valueOf(p.getSellingPrice()), BigDecimal.valueOf(p.getVatPercentage()));
        p.setCostWithTax(pf.getCost_with_tax().doubleValue());
        p.setCostWithoutTax(pf.getCost_without_tax().doubleValue());
        p.setPriceWithTax(pf.getPrice_with_tax().doubleValue());
        p.setPriceWithoutTax(pf.getPrice_without_tax().doubleValue());
    }

    /**
     * Saves a new item with its price and the opening bottles of godown 1 and counter 2, valued
     * at the cost with tax per bottle; returns the new item id, 0 when nothing was saved.
     */
    static long createItem(InvMaster m, InvPrice p, int godownOpening, int counterOpening) {
        // Taxes are worked out first because each bottle is valued at the cost with tax. Example:
        // a cost with tax of 1200 per case at 12 bottles per case gives 100 per bottle, so 30
        // godown bottles are worth 3000.
        loadTaxes(p);
        InvStock godown = new InvStock();
        InvStock counter = new InvStock();
        // Both callers refuse a bottles-per-case count below 1 before calling here.
        double perBottle = p.getCostWithTax() / m.getSubUnitValue();
        godown.setOpeningStock(godownOpening);
        // A new item has no movements yet, so closing stock and value start equal to the opening
        // ones.
        godown.setClosingStock(godownOpening);
        godown.setOpeningValue(perBottle * godownOpening);
        godown.setClosingValue(perBottle * godownOpening);
        counter.setOpeningStock(counterOpening);
        counter.setClosingStock(counterOpening);
        counter.setOpeningValue(perBottle * counterOpening);
        counter.setClosingValue(perBottle * counterOpening);
        Save_Inventory save = new Save_Inventory();
        // The new master id is read only when createNew reports success.
        return save.createNew(m, p, godown, counter) ? save.getMasterId() : 0;
    }

    /**
     * Adds the label and field pairs to the panel; Enter moves from each field to the next, and
     * from the last one to next.
     */
    static void addFields(JPanel panel, Object[][] pairs, JComponent next) {
        // Each label and its field are added in turn, so a four-column grid shows two pairs per
        // row.
        for (int i = 0; i < pairs.length; i++) {
            JLabel label = new JLabel((String) pairs[i][0]);
            label.setFont(new Font("Tahoma", 0, 13)); // NOI18N
            JComponent field = (JComponent) pairs[i][1];
            field.setFont(new Font("Tahoma", 0, 14)); // NOI18N
            panel.add(label);
            panel.add(field);
            // The last field of a panel hands Enter on to next, so the panels chain: item fields,
            // then MRP, then godown stock, then Save.
            JComponent to = i + 1 < pairs.length ? (JComponent) pairs[i + 1][1] : next;
            // Text fields get a width of 10 columns. Any other component is handled as a combo
            // box.
            if (field instanceof JTextField) {
                ((JTextField) field).setColumns(10);
                new TField((JTextField) field).moveTo(to);
            } else {
                new CBox((JComboBox) field).moveTo(to);
            }
        }
    }

    private void loadCombos() {
        // Groups and types are filled once. Categories are then filled for the group first
        // selected, and afterwards each group selection refills them.
        for (InvCategory g : new Category_Loader().loadAllGroups()) {
            cb_Group.addItem(new ComboBoxItem(g.getId(), g.getCategoryName()));
        }
        for (InvType t : new Inv_Type_Loader().LoadAll()) {
            cb_InvType.addItem(t.getName());
        }
        loadCategories();
        cb_Group.addActionListener(e -> loadCategories());
    }

    /**
     * The categories of the chosen group.
     */
    private void loadCategories() {
        // The list is cleared first, so it never mixes categories of two groups. It stays empty
        // when no group is selected.
        cb_Category.removeAllItems();
        ComboBoxItem group = (ComboBoxItem) cb_Group.getSelectedItem();
        // Every category is loaded and filtered here by group id.
        for (InvCategory c : new Category_Loader().loadAllCategories()) {
            if (group != null && c.getGroupId() == group.getId()) {
                cb_Category.addItem(new ComboBoxItem(c.getId(), c.getCategoryName()));
            }
        }
    }

    /**
     * Selects the item whose id matches. When none matches, the current selection stays.
     */
    private void select(JComboBox box, long id) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (((ComboBoxItem) box.getItemAt(i)).getId() == id) {
                box.setSelectedIndex(i);
            }
        }
    }

    private void show(InvMaster m, InvPrice p) {
        tf_Code.setText(m.getCode());
        tf_Name.setText(m.getName());
        tf_ShortName.setText(m.getShortName());
        // Selecting the group fires the combo's action listener, which refills the categories for
        // that group. This must happen before the category is selected, or the category would not
        // be in the list.
        select(cb_Group, m.getGroupId());
        select(cb_Category, m.getCategoryId());
        // The type is chosen by its name text.
        cb_InvType.setSelectedItem(m.getInvType());
        tf_Description.setText(m.getDescription());
        tf_Packing.setText("" + m.getPacking());
        tf_UnitValue.setText("" + m.getSubUnitValue());
        tf_Unit.setText(m.getUnit());
        tf_SubUnit.setText(m.getSubUnit());
        tf_Strength.setText(df.format(m.getStrength()));
        tf_BlCase.setText(df.format(m.getBlInUnit()));
        tf_BlBtl.setText(df.format(m.getBlInSubUnit()));
        tf_LplCase.setText(df.format(m.getLplInUnit()));
        tf_LplBtl.setText(df.format(m.getLplInSubUnit()));
        tf_Mrp.setText(df.format(p.getMrp()));
        tf_Cost.setText(df.format(p.getStandardCost()));
        tf_Price.setText(df.format(p.getSellingPrice()));
        tf_Tax.setText(df.format(p.getVatPercentage()));
        tf_ReDisc.setText(df.format(p.getRetailDiscount()));
        tf_WsDisc.setText(df.format(p.getWholeSaleDiscount()));
        tf_VatCase.setText(df.format(p.getVatInUnit()));
        tf_VatBtl.setText(df.format(p.getVatInSubUnit()));
        tf_AdvCase.setText(df.format(p.getAdvLavyInUnit()));
        tf_AdvBtl.setText(df.format(p.getAdvLavyInSubUnit()));
        tf_FeesCase.setText(df.format(p.getFeesInUnit()));
        tf_FeesBtl.setText(df.format(p.getFeesInSubunit()));
        // Opening fields show 0 here, and the id constructor overwrites them with the stored
        // values afterwards.
        tf_OpGodown.setText("0");
        tf_OpCounter.setText("0");
        // Refreshes the tax summary for the values just shown.
        showTaxes();
    }

    private void showTaxes() {
        try {
            // A throwaway price is used, so typing never changes the held price before save.
            InvPrice p = new InvPrice();
            p.setStandardCost(number(tf_Cost.getText(), "COST").doubleValue());
            p.setSellingPrice(number(tf_Price.getText(), "SELLING PRICE").doubleValue());
            p.setVatPercentage(number(tf_Tax.getText(), "TAX %").doubleValue());
            loadTaxes(p);
            DecimalFormat d2 = new DecimalFormat("0.00");
            L_Taxes.setText("COST WITH TAX " + d2.format(p.getCostWithTax()) + ", WITHOUT " + d2.format(p.getCostWithoutTax())
                    + "  |  PRICE WITH TAX " + d2.format(p.getPriceWithTax()) + ", WITHOUT " + d2.format(p.getPriceWithoutTax()));
        } catch (NumberFormatException ex) {
            // A bad number shows its message in the summary line instead.
            L_Taxes.setText(ex.getMessage());
        }
    }

    private void save() {
        ComboBoxItem group = (ComboBoxItem) cb_Group.getSelectedItem();
        ComboBoxItem category = (ComboBoxItem) cb_Category.getSelectedItem();
        if (tf_Name.getText().trim().isEmpty()) {
            message("ENTER THE ITEM NAME", tf_Name);
            return;
        }
        if (category == null) {
            message("SELECT A CATEGORY", cb_Category);
            return;
        }
        try {
            // Bottles per case is read and checked before any other field is parsed.
            master.setSubUnitValue(number(tf_UnitValue.getText(), "BTLS/CASE").intValue());
            if (master.getSubUnitValue() < 1) {
                message("BTLS/CASE MUST BE 1 OR MORE", tf_UnitValue);
                return;
            }
            master.setCode(tf_Code.getText().trim().toUpperCase());
            master.setName(tf_Name.getText().trim().toUpperCase());
            master.setShortName(tf_ShortName.getText().trim().toUpperCase());
            master.setGroupId(group.getId());
            master.setCategoryId(category.getId());
            master.setInvType(String.valueOf(cb_InvType.getSelectedItem()));
            master.setDescription(tf_Description.getText().trim());
            master.setPacking(number(tf_Packing.getText(), "PACKING").intValue());
            master.setUnit(tf_Unit.getText().trim().toUpperCase());
            master.setSubUnit(tf_SubUnit.getText().trim().toUpperCase());
            master.setStrength(number(tf_Strength.getText(), "STRENGTH").doubleValue());
            master.setBlInUnit(number(tf_BlCase.getText(), "BL/CASE").doubleValue());
            master.setBlInSubUnit(number(tf_BlBtl.getText(), "BL/BTL").doubleValue());
            master.setLplInUnit(number(tf_LplCase.getText(), "LPL/CASE").doubleValue());
            master.setLplInSubUnit(number(tf_LplBtl.getText(), "LPL/BTL").doubleValue());
            price.setMrp(number(tf_Mrp.getText(), "MRP").doubleValue());
            price.setStandardCost(number(tf_Cost.getText(), "COST").doubleValue());
            price.setSellingPrice(number(tf_Price.getText(), "SELLING PRICE").doubleValue());
            price.setVatPercentage(number(tf_Tax.getText(), "TAX %").doubleValue());
            price.setRetailDiscount(number(tf_ReDisc.getText(), "RETAIL DISC").doubleValue());
            price.setWholeSaleDiscount(number(tf_WsDisc.getText(), "WHOLESALE DISC").doubleValue());
            price.setVatInUnit(number(tf_VatCase.getText(), "VAT/CASE").doubleValue());
            price.setVatInSubUnit(number(tf_VatBtl.getText(), "VAT/BTL").doubleValue());
            price.setAdvLavyInUnit(number(tf_AdvCase.getText(), "ADV. LEVY/CASE").doubleValue());
            price.setAdvLavyInSubUnit(number(tf_AdvBtl.getText(), "ADV. LEVY/BTL").doubleValue());
            price.setFeesInUnit(number(tf_FeesCase.getText(), "FEES/CASE").doubleValue());
            price.setFeesInSubunit(number(tf_FeesBtl.getText(), "FEES/BTL").doubleValue());
            // Opening counts drop any fraction, and they are used only when a new item is created.
            int opGodown = number(tf_OpGodown.getText(), "GODOWN STOCK").intValue();
            int opCounter = number(tf_OpCounter.getText(), "COUNTER STOCK").intValue();

            if (invId == 0) {
                // On success the form starts again with fresh objects and invId stays 0, so the
                // next save creates another item. On failure the typed values stay on screen.
                if (createItem(master, price, opGodown, opCounter) > 0) {
                    message("ITEM SAVED: " + master.getName(), tf_Code);
                    master = new InvMaster();
                    price = new InvPrice();
                    show(master, price);
                } else {
                    message("ITEM NOT SAVED", tf_Name);
                }
            } else {
                // The edit is stamped with the current time in milliseconds and the user name, and
                // taxes are recomputed before writing.
                master.setModifyOn(System.currentTimeMillis());
                master.setModifyBy(Application.USERNAME);
                loadTaxes(price);
                // The single & calls both updates even when the master update fails. The message
                // reports success only if both succeed.
                boolean ok = new Save_Inventory().update(master) & new Save_Pricing().update(price);
                message(ok ? "ITEM UPDATED: " + master.getName() : "ITEM NOT UPDATED", tf_Name);
            }
        } catch (NumberFormatException ex) {
            // Any field that fails to parse ends the save here, and the message names that field.
            message(ex.getMessage(), tf_Mrp);
        }
    }

    private void delete() {
        if (JOptionPane.showConfirmDialog(this, "DELETE " + master.getName() + "?", "DELETE ITEM",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // The frame closes after the delete call whatever that call returns.
            new Save_Inventory().delete(invId);
            doDefaultCloseAction();
        }
    }

    private void message(String text, JComponent focus) {
        L_Message.setText(text);
        // Each message moves focus to the field it concerns.
        focus.grabFocus();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Four grid columns hold two label and field pairs per row.
        P_Item = new JPanel(new GridLayout(0, 4, 6, 4));
        P_Price = new JPanel(new GridLayout(0, 4, 6, 4));
        P_Stock = new JPanel(new GridLayout(0, 4, 6, 4));
        P_Fields = new JPanel();
        P_Bottom = new JPanel(new BorderLayout());
        cb_Group = new JComboBox<>();
        cb_Category = new JComboBox<>();
        cb_InvType = new JComboBox<>();
        L_Taxes = new JLabel(" ");
        L_Message = new JLabel(" ");
        Btn_Save = new JButton("SAVE");
        Btn_Delete = new JButton("DELETE");

        setClosable(true);
        setResizable(true);
        setTitle("NEW ITEM");
        getContentPane().setLayout(new BorderLayout());

        P_Item.setBorder(BorderFactory.createTitledBorder("ITEM"));
        P_Price.setBorder(BorderFactory.createTitledBorder("PRICE (MRP PER BTL, COST AND PRICE PER CASE)"));
        P_Stock.setBorder(BorderFactory.createTitledBorder("OPENING STOCK (BTLS)"));

        // label and component pairs, in the order Enter moves through them
        Object[][] item = {{"CODE", tf_Code}, {"ITEM NAME", tf_Name}, {"SHORT NAME", tf_ShortName},
            {"GROUP", cb_Group}, {"CATEGORY", cb_Category}, {"TYPE", cb_InvType}, {"DESCRIPTION", tf_Description},
            {"PACKING (ML)", tf_Packing}, {"BTLS/CASE", tf_UnitValue}, {"UNIT", tf_Unit}, {"SUB UNIT", tf_SubUnit},
            {"STRENGTH", tf_Strength}, {"BL/CASE", tf_BlCase}, {"BL/BTL", tf_BlBtl}, {"LPL/CASE", tf_LplCase}, {"LPL/BTL", tf_LplBtl}};
        Object[][] prices = {{"MRP", tf_Mrp}, {"COST", tf_Cost}, {"SELLING PRICE", tf_Price}, {"TAX %", tf_Tax},
            {"RETAIL DISC", tf_ReDisc}, {"WHOLESALE DISC", tf_WsDisc}, {"VAT/CASE", tf_VatCase}, {"VAT/BTL", tf_VatBtl},
            {"ADV. LEVY/CASE", tf_AdvCase}, {"ADV. LEVY/BTL", tf_AdvBtl}, {"FEES/CASE", tf_FeesCase}, {"FEES/BTL", tf_FeesBtl}};
        Object[][] stock = {{"GODOWN", tf_OpGodown}, {"COUNTER", tf_OpCounter}};
        // Each panel ends by moving Enter to the first field of the next panel, and the stock
        // panel ends on Save.
        addFields(P_Item, item, tf_Mrp);
        addFields(P_Price, prices, tf_OpGodown);
        addFields(P_Stock, stock, Btn_Save);

        KeyAdapter taxes = new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                // Fires on every key released in cost, selling price or tax %, so the summary
                // follows what is typed.
                showTaxes();
            }
        };
        tf_Cost.addKeyListener(taxes);
        tf_Price.addKeyListener(taxes);
        tf_Tax.addKeyListener(taxes);
        L_Taxes.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        L_Taxes.setForeground(new Color(0, 102, 102));
        // Centres the summary line within the vertical box.
        L_Taxes.setAlignmentX(0.5f);

        P_Fields.setLayout(new BoxLayout(P_Fields, BoxLayout.Y_AXIS));
        P_Fields.add(P_Item);
        P_Fields.add(P_Price);
        P_Fields.add(L_Taxes);
        P_Fields.add(P_Stock);
        getContentPane().add(P_Fields, BorderLayout.CENTER);

        L_Message.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        L_Message.setForeground(new Color(153, 0, 0));
        L_Message.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        P_Bottom.add(L_Message, BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        Btn_Delete.setVisible(false);
        Btn_Delete.addActionListener(e -> delete());
        Btn_Save.addActionListener(e -> save());
        buttons.add(Btn_Delete);
        buttons.add(Btn_Save);
        P_Bottom.add(buttons, BorderLayout.EAST);
        getContentPane().add(P_Bottom, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Delete;
    JButton Btn_Save;
    JLabel L_Message;
    JLabel L_Taxes;
    JPanel P_Bottom;
    JPanel P_Fields;
    JPanel P_Item;
    JPanel P_Price;
    JPanel P_Stock;
    JComboBox<ComboBoxItem> cb_Category;
    JComboBox<ComboBoxItem> cb_Group;
    JComboBox<String> cb_InvType;
    /**
     * These are created where they are declared, because field initialisers run before the
     * constructor calls initComponents, whose pair arrays need the fields to exist.
     */
    JTextField tf_AdvBtl = new JTextField(), tf_AdvCase = new JTextField(), tf_BlBtl = new JTextField(), tf_BlCase = new JTextField(),
            tf_Code = new JTextField(), tf_Cost = new JTextField(), tf_Description = new JTextField(), tf_FeesBtl = new JTextField(),
            tf_FeesCase = new JTextField(), tf_LplBtl = new JTextField(), tf_LplCase = new JTextField(), tf_Mrp = new JTextField(),
            tf_Name = new JTextField(), tf_OpCounter = new JTextField(), tf_OpGodown = new JTextField(), tf_Packing = new JTextField(),
            tf_Price = new JTextField(), tf_ReDisc = new JTextField(), tf_ShortName = new JTextField(), tf_Strength = new JTextField(),
            tf_SubUnit = new JTextField(), tf_Tax = new JTextField(), tf_Unit = new JTextField(), tf_UnitValue = new JTextField(),
            tf_VatBtl = new JTextField(), tf_VatCase = new JTextField(), tf_WsDisc = new JTextField();
}
