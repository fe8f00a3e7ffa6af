package pos.ui.purchase;

import pos.hack.purchase.Tax__Summary__Excise;

import px.tipple.pos.reports.Report_Window;

/**
 * The purchases of a date range (from the start of the year) with their permits and excise
 * taxes; Enter opens the purchase.
 */
public class Tax_Summary_Excise extends Report_Window {

    public Tax_Summary_Excise() {
        super(new String[]{"ID", "DATE", "INVOICE NO.", "LEDGER ID", "PARTY", "PERMIT DATE", "PERMIT NO.", "PERMIT TYPE",
            "QNTY", "ADV LEVY", "FEES", "VAT"}, "ADV LEVY", "FEES", "VAT", "INVOICES");
        L_Title.setText("PURCHASE | TAX SUMMARY");
        L_Search.setVisible(false);
        // The hidden search field is still handed to the controller.
        TF_Search.setVisible(false);
        ctl = new Tax__Summary__Excise(this);
        ctl.setupUI(table);
        ctl.setupUI(dt_from, dt_to, TF_Search);
        // Four labels: adv levy, fees, VAT, then the invoice count.
        ctl.setUI(totals[0], totals[1], totals[2], totals[3]);
        Btn_Load.addActionListener(e -> ctl.LoadDatewise());
        ctl.LoadDatewise();
        ctl.shortCuts();
    }

    Tax__Summary__Excise ctl;
}
