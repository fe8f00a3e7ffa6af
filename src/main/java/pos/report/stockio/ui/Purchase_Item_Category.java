package pos.report.stockio.ui;

import globals.DateSetter;

import pos.report.stockio.util.Sale__Item__Category;

import px.tipple.pos.reports.Report_Window;

/**
 * The purchases of a date range (from the start of the fiscal year) summed by category, packing
 * and bottles a case.
 */
public class Purchase_Item_Category extends Report_Window {

    public Purchase_Item_Category() {
        super(new String[]{"ID", "CATEGORY (GROUP)", "PACKING", "BTL/CASE", "QNTY", "BILLED", "DISCOUNT", "AMOUNT"},
                "ROWS", "QNTY", "BILLED", "DISCOUNT", "AMOUNT");
        L_Title.setText("PURCHASE | BY CATEGORY");
        Sale__Item__Category ctl = new Sale__Item__Category(this);
        // The controller is set to purchases before setupTable and loadByDate use it.
        ctl.setIOType("I", "PURCHASE");
        ctl.setupTable(table);
        new DateSetter().setFirstDateOfYear(dt_from);
        new DateSetter().setDateToday(dt_to);
        // The labels follow setUpUI's order, not the screen order: totals[0] (ROWS) is passed
        // last.
        ctl.setUpUI(dt_from, dt_to, TF_Search, totals[1], totals[2], totals[3], totals[4], totals[0]);
        Btn_Load.addActionListener(e -> ctl.loadByDate());
        button("EXCEL", () -> ctl.exportToXL());
        ctl.loadByDate();
        ctl.shortCut();
    }
}
