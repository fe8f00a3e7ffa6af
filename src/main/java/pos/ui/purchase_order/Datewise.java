package pos.ui.purchase_order;

import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableRowFilter;

/**
 * The purchase orders from one day to another (from the start of the year to today), with their
 * totals; Enter opens the order.
 */
public class Datewise extends Report_Window {

    public Datewise() {
        this(0, 0);
    }

    /**
     * 0 keeps the start of the year or today.
     */
    public Datewise(long from, long to) {
        super(new String[]{"ID", "DATE", "INVOICE NO.", "CATEGORY", "LEDGER ID", "PARTY", "QNTY", "ITEM TOTAL", "TOTAL TAX",
            "BILLED", "TCS", "GRAND TOTAL"}, "ITEM TOTAL", "TOTAL TAX", "BILLED", "TCS", "GRAND TOTAL", "QNTY", "INVOICES");
        L_Title.setText("PURCHASE ORDER | DATEWISE");
        ctl = new pos.hack.purchase_order.Datewise(this);
        ctl.setUI(table);
        ctl.setUI(TF_Search, totals[0], totals[1], totals[2], totals[3], totals[4], totals[5], totals[6]);
        ctl.setUI(dt_from, dt_to, from, to);
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
        Btn_Load.addActionListener(e -> ctl.Load_ByDate());
        button("EXCEL", () -> ctl.exportToXL());
        ctl.Load_ByDate();
        ctl.shortCut();
    }

    pos.hack.purchase_order.Datewise ctl;
}
