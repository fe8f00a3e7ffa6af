/*
 * Lists every line bought from one supplier, through an Item__List__ByParty controller. The
 * supplier list is limited to purchases and opens once the window is built; a pick calls load(),
 * which keeps the ledger id for the Load button and puts the supplier's name in the title.
 */
package pos.ui.purchase;

import accounts.models.Ledgers;

import javax.swing.SwingUtilities;

import pos.hack.purchase.Item__List__ByParty;
import pos.parts.common.VchTypeLedger_Search;

import px.tipple.pos.reports.Report_Window;

/**
 * Each line bought from one supplier over a date range, item by item; the supplier is picked from
 * those with purchases (F3), Enter opens the purchase.
 */
public class Item_List_ByParty extends Report_Window {

    public Item_List_ByParty() {
        super(new String[]{"ITEM ID", "ITEM NAME", "PACKING", "VCH ID", "VCH NO", "DATE", "QNTY", "ITEM TOTAL", "ADV LEVY",
            "FEES", "VAT", "TOTAL"}, "ITEM TOTAL", "ADV LEVY", "FEES", "VAT", "TOTAL", "LINES", "QNTY");
        L_Title.setText("ITEMS PURCHASED FROM PARTY");
        L_Search.setVisible(false);
        TF_Search.setVisible(false);
        ctl = new Item__List__ByParty(this);
        ctl.setupUI(table);
        ctl.setupUI(dt_from, dt_to, new VchTypeLedger_Search("PURCHASE", ledger -> load(ledger)));
        ctl.setUI(totals[0], totals[1], totals[2], totals[3], totals[4], totals[4], totals[5], totals[6]);
        ctl.shortCuts();
        // Reloads the supplier last picked; before any pick the id is 0.
        Btn_Load.addActionListener(e -> ctl.LoadAll(ledgerId));
        button("PARTY (F3)", () -> ctl.showGlass());
        // Deferred until the constructor has returned, so the list opens over a finished window.
        SwingUtilities.invokeLater(() -> ctl.showGlass());
    }

    private void load(Ledgers ledger) {
        ledgerId = ledger.getId();
        // The title carries the supplier's name, since the search field is hidden.
        L_Title.setText("ITEMS PURCHASED FROM :: " + ledger.getLedgerName());
        ctl.LoadAll(ledgerId);
    }

    Item__List__ByParty ctl;
    long ledgerId;
}
