package pos.report.stockio.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import pos.report.stockio.util.Sale__By__Item;

import px.tipple.db.models.ViewInventory;
import px.tipple.pos.entr.parts.Glass_Inventory_Search;
import px.tipple.pos.reports.Report_Window;

/**
 * The sale lines of one item over a date range (from the start of the fiscal year), the item
 * picked from the list its name or code brings up; Enter opens the sale.
 */
public class Sale_By_Item extends Report_Window {

    public Sale_By_Item() {
        super(new String[]{"ID", "MASTER ID", "DATE", "VCH NO", "PARTY", "QNTY", "BILLED", "DISCOUNT", "AMOUNT"},
                "LINES", "BILLED", "DISCOUNT", "AMOUNT", "QNTY");
        L_Title.setText("SALE | BY ITEM");
        TF_Item = new JTextField(18);
        Panel_Top.add(new JLabel("ITEM"), 0);
        Panel_Top.add(TF_Item, 1);
        ctl = new Sale__By__Item(this);
        ctl.setupTable(table);
        ctl.setUI(dt_from, dt_to, TF_Search, totals[0], totals[1], totals[2], totals[3], totals[4]);
        // Picking an item from the search list loads its lines at once.
        new Glass_Inventory_Search().build(TF_Item, this).AddAction(inv -> load(inv), 1);
        // The Load button reloads the last picked item. Before any pick, item is null and load
        // only moves focus to the item field.
        Btn_Load.addActionListener(e -> load(item));
        button("EXCEL", () -> ctl.exportToXL());
        // Nothing is loaded at open, so the table stays empty until an item is picked.
        ctl.shortCut();
    }

    private void load(ViewInventory inv) {
        if (inv == null) {
            TF_Item.grabFocus();
            return;
        }
        item = inv;
        TF_Item.setText(inv.getItemName());
        // The godown is passed as 0.
        ctl.LoadByDate(inv.getItemId(), 0);
    }

    Sale__By__Item ctl;
    ViewInventory item;
    JTextField TF_Item;
}
