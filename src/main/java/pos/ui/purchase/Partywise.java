/*
 * Lists one supplier's purchases, with the controller in pos.hack.purchase.Partywise doing the
 * loading and printing. The supplier comes from a VchTypeLedger_Search limited to purchases, whose
 * pick calls load(). load() stores the ledger id that the Load button reuses. The no-argument
 * constructor passes 0, 0, 0 and then opens the list; the other constructor sets both dates and
 * loads that supplier at once.
 */
package pos.ui.purchase;

import accounts.db.ledger.LedgerLoader;
import accounts.models.Ledgers;

import javax.swing.SwingUtilities;

import pos.parts.common.VchTypeLedger_Search;

import px.tipple.pos.reports.Report_Window;

/**
 * One supplier's purchases over a date range, the supplier picked from those with purchases (F3);
 * Enter opens the purchase, L the supplier's ledger statement.
 */
public class Partywise extends Report_Window {

    /**
     * Opens with the supplier list.
     */
    public Partywise() {
        this(0, 0, 0);
        // invokeLater waits until the constructor has returned, so the list opens over a finished
        // window.
        SwingUtilities.invokeLater(() -> ctl.showGlass());
    }

    public Partywise(long ledgerId, long from, long to) {
        super(new String[]{"ID", "DATE", "INVOICE NO.", "PERMIT NO.", "PERMIT DATE", "QNTY", "ITEM TOTAL", "ADV LEVY", "FEES",
            "VAT", "BILLED", "TCS", "GRAND TOTAL"}, "ITEM TOTAL", "ADV LEVY", "FEES", "VAT", "BILLED", "TCS", "GRAND TOTAL",
                "INVOICES");
        L_Title.setText("PURCHASE | PARTYWISE");
        L_Search.setVisible(false);
        TF_Search.setVisible(false);
        ctl = new pos.hack.purchase.Partywise(this);
        ctl.setupUI(table);
        ctl.setupUI(dt_from, dt_to, new VchTypeLedger_Search("PURCHASE", ledger -> load(ledger)));
        ctl.setUI(totals[0], totals[1], totals[2], totals[3], totals[4], totals[5], totals[6], totals[7]);
        ctl.shortCuts();
        Btn_Load.addActionListener(e -> ctl.LoadDatewise(this.ledgerId));
        button("PARTY (F3)", () -> ctl.showGlass());
        button("PRINT", () -> ctl.print());
        // A ledger id of 0 means no supplier, so the dates are left alone and nothing loads until
        // a pick.
        if (ledgerId > 0) {
            dt_from.setDateInMillis(from);
            dt_to.setDateInMillis(to);
            load(new LedgerLoader().getLedger(ledgerId));
        }
    }

    private void load(Ledgers ledger) {
        // Kept so the Load button reloads this supplier with new dates; it is 0 until a supplier
        // is loaded.
        ledgerId = ledger.getId();
        L_Title.setText("PURCHASE | PARTYWISE :: " + ledger.getLedgerName());
        ctl.LoadDatewise(ledgerId);
    }

    pos.hack.purchase.Partywise ctl;
    long ledgerId;
}
