/*
 * Edits the pricing of one batch of an item. The constructor loads the batch's price row and its
 * discount pair, then fills six fields at two decimals. Save parses every field, writes the values
 * into that same InvPrice, recomputes its taxes and updates the row through Save_Pricing. When the
 * percent box is ticked, a second update applies the retail discount as a share of MRP, and the
 * stored result is read back into the field. The tax label is redrawn from the price object after
 * loading and after every save.
 */
package px.tipple.inv.entr.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.tipple.db.inv.entr.Save_Pricing;
import px.tipple.db.inv.master.InventoryLoader;
import px.tipple.db.inv.pricing.DiscountLoader;
import px.tipple.db.inv.pricing.Price_Loader;
import px.tipple.db.models.InvPrice;

/**
 * The price of one batch of an item: MRP, cost, selling price, tax % and the largest discounts.
 * A retail discount may be given as a percentage of the MRP.
 */
public class Price_Update extends javax.swing.JInternalFrame {

    /**
     * Kept only for the UpdateRetailDiscount call in save.
     */
    long invId;
    InvPrice price;
    /**
     * Used for both the fields and the tax label, e.g. 12.5 shows as "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public Price_Update(long invId, String batchNo) {
        this.invId = invId;
        initComponents();
        price = new Price_Loader().getByBatch(invId, batchNo);
        // Index 0 fills the wholesale field and index 1 the retail field below.
        double[] disc = new DiscountLoader().getDiscount(invId, batchNo, 1);
        setTitle("PRICE :: " + new InventoryLoader().getInventory(invId, batchNo).getItemName() + " :: " + batchNo);
        tf_Mrp.setText(df.format(price.getMrp()));
        tf_Cost.setText(df.format(price.getStandardCost()));
        tf_Price.setText(df.format(price.getSellingPrice()));
        tf_Tax.setText(df.format(price.getVatPercentage()));
        tf_WsDisc.setText(df.format(disc[0]));
        tf_ReDisc.setText(df.format(disc[1]));
        // Runs after the fields are set, and reads only the values already on price.
        showTaxes();
    }

    private void showTaxes() {
        L_Taxes.setText("<html>COST WITH TAX " + df.format(price.getCostWithTax()) + ", WITHOUT " + df.format(price.getCostWithoutTax())
                + "<br>PRICE WITH TAX " + df.format(price.getPriceWithTax()) + ", WITHOUT " + df.format(price.getPriceWithoutTax()) + "</html>");
    }

    private void save() {
        try {
            // Each parse may throw NumberFormatException, which is caught below. Setters that ran
            // before a failing field have already changed the in-memory price, but nothing is
            // written to the database.
            price.setMrp(Inventory_Master.number(tf_Mrp.getText(), "MRP").doubleValue());
            price.setStandardCost(Inventory_Master.number(tf_Cost.getText(), "COST").doubleValue());
            price.setSellingPrice(Inventory_Master.number(tf_Price.getText(), "SELLING PRICE").doubleValue());
            price.setVatPercentage(Inventory_Master.number(tf_Tax.getText(), "TAX %").doubleValue());
            price.setWholeSaleDiscount(Inventory_Master.number(tf_WsDisc.getText(), "WHOLESALE DISC").doubleValue());
            // Kept in a local because the same typed value is passed again to UpdateRetailDiscount
            // when the percent box is ticked.
            double reDisc = Inventory_Master.number(tf_ReDisc.getText(), "RETAIL DISC").doubleValue();
            price.setRetailDiscount(reDisc);
            price.setModifyOn(System.currentTimeMillis());
            // Runs after every setter so it works from the new values, and before update so the
            // saved object carries whatever it sets.
            Inventory_Master.loadTaxes(price);
            boolean ok = new Save_Pricing().update(price);
            // Runs only after the first update succeeds. The discount is then re-read by id, so
            // the field shows the stored amount instead of the typed percent. Unticking the box
            // keeps the next save from applying the percentage again.
            if (ok && chk_Percent.isSelected()) {
                ok = new Save_Pricing().UpdateRetailDiscount(reDisc, true, invId);
                price.setRetailDiscount(new Price_Loader().getById(price.getId()).getRetailDiscount());
                tf_ReDisc.setText(df.format(price.getRetailDiscount()));
                chk_Percent.setSelected(false);
            }
            showTaxes();
            // When the percent step ran, ok is that step's result, not the first update's.
            L_Message.setText(ok ? "PRICE SAVED" : "PRICE NOT SAVED");
        } catch (NumberFormatException ex) {
            // Shows the message raised by Inventory_Master.number for the first field that failed
            // to parse.
            L_Message.setText(ex.getMessage());
        }
    }

    private void initComponents() {

        jPanel1 = new JPanel(new GridLayout(0, 2, 6, 4));
        jPanel2 = new JPanel(new BorderLayout());
        chk_Percent = new JCheckBox("RETAIL DISC IS A % OF MRP");
        L_Taxes = new JLabel(" ");
        L_Message = new JLabel(" ");
        Btn_Save = new JButton("SAVE");

        setClosable(true);
        setTitle("PRICE");
        getContentPane().setLayout(new BorderLayout());

        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Six label/field pairs go into the two-column grid. The empty label below fills the left
        // cell, so the checkbox sits in the right column.
        Inventory_Master.addFields(jPanel1, new Object[][]{{"MRP (PER BTL)", tf_Mrp}, {"COST (PER CASE)", tf_Cost},
            {"SELLING PRICE (PER CASE)", tf_Price}, {"TAX %", tf_Tax}, {"WHOLESALE DISC", tf_WsDisc}, {"RETAIL DISC", tf_ReDisc}}, Btn_Save);
        jPanel1.add(new JLabel());
        jPanel1.add(chk_Percent);
        getContentPane().add(jPanel1, BorderLayout.CENTER);

        L_Taxes.setForeground(new Color(0, 102, 102));
        L_Message.setForeground(new Color(153, 0, 0));
        Btn_Save.addActionListener(e -> save());
        jPanel2.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        jPanel2.add(L_Taxes, BorderLayout.NORTH);
        jPanel2.add(L_Message, BorderLayout.CENTER);
        jPanel2.add(Btn_Save, BorderLayout.EAST);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Save;
    JLabel L_Message;
    JLabel L_Taxes;
    JCheckBox chk_Percent;
    JPanel jPanel1;
    JPanel jPanel2;
    /**
     * Created at declaration, so the fields already exist when the constructor calls
     * initComponents.
     */
    JTextField tf_Mrp = new JTextField(), tf_Cost = new JTextField(), tf_Price = new JTextField(), tf_Tax = new JTextField(),
            tf_WsDisc = new JTextField(), tf_ReDisc = new JTextField();
}
