package pos.ui.sale;

import pos.hack.sale.Party__Summery;

import px.tipple.pos.reports.Report_Window;

/**
 * The sales of each party over a date range (from the start of the fiscal year); Enter opens the
 * party's sales.
 */
public class Party_Summery extends Report_Window {

    public Party_Summery() {
        // The column names come first, then the columns that get a total, then the label of the
        // count. The totals array passed to setUI below is indexed in that same order.
        super(new String[]{"LEDGER ID", "PARTY", "FROM", "TO", "INVOICES", "BILLED", "DISCOUNT", "ADJUSTMENT", "CHARGED",
            "GRAND TOTAL"}, "BILLED", "DISCOUNT", "ADJUSTMENT", "CHARGED", "GRAND TOTAL", "PARTIES");
        L_Title.setText("SALE | PARTY SUMMARY");
        L_Search.setVisible(false);
        TF_Search.setVisible(false);
        ctl = new Party__Summery(this);
        ctl.setupTable(table);
        ctl.setUI(dt_from, dt_to, totals[0], totals[1], totals[2], totals[3], totals[4], totals[5]);
        Btn_Load.addActionListener(e -> ctl.LoadAll());
        // Loads once on opening, so the window never starts empty. Load repeats the query with
        // whatever dates are in the pickers at that moment.
        ctl.LoadAll();
        ctl.shortCut();
    }

    Party__Summery ctl;
}
