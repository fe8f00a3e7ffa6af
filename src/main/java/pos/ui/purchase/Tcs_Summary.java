package pos.ui.purchase;

import pos.hack.purchase.Tcs__Report;

import px.tipple.pos.reports.Report_Window;

/**
 * The TCS on the purchases of a date range (from the start of the year); Enter opens the
 * purchase, L the supplier's ledger statement.
 */
public class Tcs_Summary extends Report_Window {

    public Tcs_Summary() {
        super(new String[]{"ID", "DATE", "INVOICE NO.", "LEDGER ID", "PARTY", "PERMIT TYPE", "QNTY", "BILLED", "TCS",
            "GRAND TOTAL"}, "BILLED", "TCS", "GRAND TOTAL", "INVOICES");
        L_Title.setText("PURCHASE | TCS REPORT");
        L_Search.setVisible(false);
        // The hidden search field is still handed to the controller.
        TF_Search.setVisible(false);
        ctl = new Tcs__Report(this);
        ctl.setupUI(table);
        ctl.setupUI(dt_from, dt_to, TF_Search);
        // Four labels: billed, TCS, grand total, then the invoice count.
        ctl.setUI(totals[0], totals[1], totals[2], totals[3]);
        Btn_Load.addActionListener(e -> ctl.LoadDatewise());
        ctl.LoadDatewise();
        ctl.shortCuts();
    }

    Tcs__Report ctl;
}
