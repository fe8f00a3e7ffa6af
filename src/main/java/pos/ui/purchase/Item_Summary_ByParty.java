/*
 * Summarises, one row per item, what was bought from one supplier, through an
 * Item__Summary__ByParty controller. The supplier list is limited to purchases and opens once the
 * window is built; a pick calls load(), which keeps the ledger id for the Load button and shows
 * the name.
 */
package pos.ui.purchase;

import accounts.models.Ledgers;

import javax.swing.SwingUtilities;

import pos.hack.purchase.Item__Summary__ByParty;
import pos.parts.common.VchTypeLedger_Search;

import px.tipple.pos.reports.Report_Window;

/**
 * The items bought from one supplier over a date range, a row an item; the supplier is picked from
 * those with purchases (F3), Enter lists the item's lines.
 */
public class Item_Summary_ByParty extends Report_Window {

    public Item_Summary_ByParty() {
        super(new String[]{"ITEM ID", "ITEM NAME", "PACKING", "QNTY", "ITEM TOTAL", "ADV LEVY", "FEES", "VAT", "TOTAL"},
                "ITEM TOTAL", "ADV LEVY", "FEES", "VAT", "TOTAL", "ITEMS", "QNTY");
        L_Title.setText("ITEM SUMMARY PURCHASED FROM PARTY");
        L_Search.setVisible(false);
        TF_Search.setVisible(false);
        ctl = new Item__Summary__ByParty(this);
        ctl.setupUI(table);
        ctl.setupUI(dt_from, dt_to, new VchTypeLedger_Search("PURCHASE", ledger -> load(ledger)));
        ctl.setUI(totals[0], totals[1], totals[2], totals[3], totals[4], totals[4], totals[5], totals[6]);
        ctl.shortcuts();
        // Reloads the supplier last picked; before any pick the id is 0.
        Btn_Load.addActionListener(e -> ctl.LoadAll(ledgerId));
        button("PARTY (F3)", () -> ctl.showGlass());
        // Deferred until the constructor has returned, so the list opens over a finished window.
        SwingUtilities.invokeLater(() -> ctl.showGlass());
    }

    private void load(Ledgers ledger) {
        // Stored before the load so a later Load click uses the same supplier.
        ledgerId = ledger.getId();
        L_Title.setText("ITEM SUMMARY PURCHASED FROM :: " + ledger.getLedgerName());
        ctl.LoadAll(ledgerId);
    }

    Item__Summary__ByParty ctl;
    long ledgerId;
}
