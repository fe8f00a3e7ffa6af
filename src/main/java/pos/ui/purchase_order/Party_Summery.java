package pos.ui.purchase_order;

import pos.hack.purchase_order.Party__Summery;

import px.tipple.pos.reports.Report_Window;

/**
 * The purchase orders to each supplier over a date range (from the start of the year); Enter opens
 * the supplier's orders, F5 loads the year again.
 */
public class Party_Summery extends Report_Window {

    public Party_Summery() {
        super(new String[]{"LEDGER ID", "PARTY", "FROM", "TO", "INVOICES", "ITEM TOTAL", "ADV LEVY", "FEES", "VAT", "BILLED",
            "TCS", "GRAND TOTAL"}, "ITEM TOTAL", "ADV LEVY", "FEES", "VAT", "BILLED", "TCS", "GRAND TOTAL", "INVOICES");
        L_Title.setText("PURCHASE ORDER | PARTY SUMMARY");
        L_Search.setVisible(false);
        TF_Search.setVisible(false);
        ctl = new Party__Summery(this);
        ctl.setupUI(table);
        // The hidden search field is still handed to the controller.
        ctl.setupUI(dt_from, dt_to, TF_Search);
        // Eight labels: seven money totals in header order, then the invoice count.
        ctl.setUI(totals[0], totals[1], totals[2], totals[3], totals[4], totals[5], totals[6], totals[7]);
        Btn_Load.addActionListener(e -> ctl.LoadAll());
        ctl.LoadAll();
        ctl.shortCut();
    }

    Party__Summery ctl;
}
