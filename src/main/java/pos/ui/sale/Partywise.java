/*
 * Shows one party's sales for a date range, while a controller of the same simple name in another
 * package loads the rows and fills the totals. The same controller handles shortcuts, printing and
 * Excel export. The chosen ledger id lives in a field. Either a pick in the search panel or a
 * positive id given to the constructor sets that field before loading, and the Load button reloads
 * with it.
 */
package pos.ui.sale;

import accounts.db.ledger.LedgerLoader;
import accounts.models.Ledgers;

import javax.swing.SwingUtilities;

import pos.parts.common.VchTypeLedger_Search;

import px.tipple.pos.reports.Report_Window;

/**
 * One party's sales over a date range, the party picked from those with sales (F3); Enter opens
 * the sale, L the party's ledger statement, Ctrl+P prints.
 */
public class Partywise extends Report_Window {

    /**
     * Opens with the party list.
     */
    public Partywise() {
        // Zeros skip the preset load, and invokeLater shows the party list only once construction
        // has finished.
        this(0, 0, 0);
        SwingUtilities.invokeLater(() -> ctl.showGlass());
    }

    public Partywise(long ledgerId, long from, long to) {
        super(new String[]{"ID", "DATE", "VCH NO", "QNTY", "BILLED", "DISCOUNT", "ADJUSTMENT", "CHARGED", "GRAND TOTAL"},
                "BILLED", "DISCOUNT", "CHARGED", "ADJUSTMENT", "GRAND TOTAL", "INVOICES");
        L_Title.setText("SALE | PARTYWISE");
        L_Search.setVisible(false);
        TF_Search.setVisible(false);
        ctl = new pos.hack.sale.Partywise(this);
        ctl.setupUI(table);
        ctl.setupUI(dt_from, dt_to, new VchTypeLedger_Search("SALE", ledger -> load(ledger)));
        ctl.setUI(totals[0], totals[1], totals[2], totals[3], totals[4], totals[5]);
        ctl.shortCuts();
        // The field is read at click time, so before any party is picked the value is 0.
        Btn_Load.addActionListener(e -> ctl.loadByDate(this.ledgerId));
        button("PARTY (F3)", () -> ctl.showGlass());
        button("PRINT", () -> ctl.print());
        button("EXCEL", () -> ctl.exportToXL());
        // The dates are set before loading so that the given range, not the default one, is
        // queried.
        if (ledgerId > 0) {
            dt_from.setDateInMillis(from);
            dt_to.setDateInMillis(to);
            load(new LedgerLoader().getLedger(ledgerId));
        }
    }

    private void load(Ledgers ledger) {
        // The id is kept for later reloads from the Load button.
        ledgerId = ledger.getId();
        L_Title.setText("SALE | PARTYWISE :: " + ledger.getLedgerName());
        ctl.loadByDate(ledgerId);
    }

    pos.hack.sale.Partywise ctl;
    long ledgerId;
}
