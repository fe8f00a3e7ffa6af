/*
 * Fills the Glass_Search pick list with the rows Loader_All.getItemsInPOS returns for the typed
 * text and godown, and hands the picked item to an InventorySetter. build must run before the list
 * is used, and AddAction before any pick, since pick dereferences setter.
 */
package px.tipple.pos.entr.parts;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.tipple.db.inv.master.Loader_All;
import px.tipple.db.models.ViewInventory;
import px.tipple.pos.entr.util.InventorySetter;

/**
 * Items of one godown whose name or code starts with the text typed, with their price and stock;
 * the picked one goes to the InventorySetter.
 */
public class Glass_Inventory_Search extends Glass_Search {

    ArrayList<ViewInventory> list = new ArrayList<>();
    InventorySetter setter;
    /**
     * Stays 1 until AddAction sets another godown.
     */
    long godownId = 1;

    public Glass_Inventory_Search build(JTextField tf, JInternalFrame frame) {
        init(tf, frame, "CODE", "ITEM NAME", "PACKING", "MRP", "STOCK");
        return this;
    }

    public void AddAction(InventorySetter setter, long godownId) {
        this.setter = setter;
        this.godownId = godownId;
    }

    @Override
    void load(String text) {
        DecimalFormat df = new DecimalFormat("0.00");
        list = new Loader_All().getItemsInPOS(text, godownId);
        model.setRowCount(0);
        for (ViewInventory i : list) {
            model.addRow(new Object[]{i.getItemCode(), i.getItemName(), i.getPacking() + " ML", df.format(i.getMRP()), i.getStrStock()});
        }
    }

    @Override
    void pick(int row) {
        // load adds model rows in the same order as list, so model row i is list entry i.
        setter.setInventory(list.get(row));
    }
}
