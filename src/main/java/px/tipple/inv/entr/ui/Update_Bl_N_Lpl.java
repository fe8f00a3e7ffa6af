/*
 * Shows and saves one item's bulk litres and London proof litres, per case and per bottle. The
 * constructor loads the item's view record, shows the four figures at four decimals, and puts the
 * packing and bottles-per-case line in the message label. Save parses each field in order, writes
 * it into the same ViewInventory and calls updateBlLpl. The save's result then replaces the
 * packing line.
 */
package px.tipple.inv.entr.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.tipple.db.inv.entr.Save_Inventory;
import px.tipple.db.inv.master.InventoryLoader;
import px.tipple.db.models.ViewInventory;

/**
 * The bulk litres and London proof litres of one item, per case and per bottle. The BL/LPL list
 * shows the change after F5.
 */
public class Update_Bl_N_Lpl extends javax.swing.JInternalFrame {

    ViewInventory item;
    /**
     * Four decimals, e.g. 0.75 shows as "0.7500".
     */
    DecimalFormat df = new DecimalFormat("0.0000");

    public Update_Bl_N_Lpl(long itemId) {
        initComponents();
        item = new InventoryLoader().getInventory(itemId);
        setTitle("BL/LPL :: " + item.getItemName());
        // Shown as a reference for the entered figures, until the first save overwrites it with a
        // result or an error.
        L_Message.setText(item.getPacking() + " ML, " + item.getSubUnitValue() + " BTLS/CASE");
        tf_BlCase.setText(df.format(item.getBLInUnit()));
        tf_BlBtl.setText(df.format(item.getBLInSubUnit()));
        tf_LplCase.setText(df.format(item.getLPLInUnit()));
        tf_LplBtl.setText(df.format(item.getLPLInSubUnit()));
    }

    private void save() {
        try {
            // Fields are parsed top to bottom. The first one that fails stops the save, and its
            // message is shown. Setters that ran before it stay on item without being written.
            item.setBLInUnit(Inventory_Master.number(tf_BlCase.getText(), "BL/CASE").doubleValue());
            item.setBLInSubUnit(Inventory_Master.number(tf_BlBtl.getText(), "BL/BTL").doubleValue());
            item.setLPLInUnit(Inventory_Master.number(tf_LplCase.getText(), "LPL/CASE").doubleValue());
            item.setLPLInSubUnit(Inventory_Master.number(tf_LplBtl.getText(), "LPL/BTL").doubleValue());
            L_Message.setText(new Save_Inventory().updateBlLpl(item) ? "BL/LPL SAVED" : "BL/LPL NOT SAVED");
        } catch (NumberFormatException ex) {
            L_Message.setText(ex.getMessage());
        }
    }

    private void initComponents() {

        jPanel1 = new JPanel(new GridLayout(0, 2, 6, 4));
        jPanel2 = new JPanel(new BorderLayout());
        L_Message = new JLabel(" ");
        Btn_Save = new JButton("SAVE");

        setClosable(true);
        setTitle("BL/LPL");
        getContentPane().setLayout(new BorderLayout());

        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Four label/field pairs fill two rows each in the two-column grid.
        Inventory_Master.addFields(jPanel1, new Object[][]{{"BL/CASE", tf_BlCase}, {"BL/BTL", tf_BlBtl},
            {"LPL/CASE", tf_LplCase}, {"LPL/BTL", tf_LplBtl}}, Btn_Save);
        getContentPane().add(jPanel1, BorderLayout.CENTER);

        L_Message.setForeground(new Color(153, 0, 0));
        Btn_Save.addActionListener(e -> save());
        jPanel2.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        jPanel2.add(L_Message, BorderLayout.CENTER);
        jPanel2.add(Btn_Save, BorderLayout.EAST);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Save;
    JLabel L_Message;
    JPanel jPanel1;
    JPanel jPanel2;
    JTextField tf_BlCase = new JTextField(), tf_BlBtl = new JTextField(), tf_LplCase = new JTextField(), tf_LplBtl = new JTextField();
}
