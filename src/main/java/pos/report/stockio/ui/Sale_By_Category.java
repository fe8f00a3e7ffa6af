package pos.report.stockio.ui;

import globals.DateSetter;

import javax.swing.JLabel;
import javax.swing.JTextField;

import pos.report.stockio.util.Sale__By__ML;
import pos.report.stockio.util.Sale__Item__Category;

import px.tipple.pos.reports.Report_Window;

/**
 * Sales summed by category, packing and bottles a case over a date range; Enter on a row opens
 * the sale lines of that size. Opened with a size, the window lists those lines (of every
 * category: the lines are read by size), and the size can be changed and loaded again.
 */
public class Sale_By_Category extends Report_Window {

    public Sale_By_Category() {
        super(new String[]{"ID", "CATEGORY (GROUP)", "PACKING", "BTL/CASE", "QNTY", "BILLED", "DISCOUNT", "AMOUNT"},
                "ROWS", "QNTY", "BILLED", "DISCOUNT", "AMOUNT");
        L_Title.setText("SALE | BY CATEGORY");
        Sale__Item__Category ctl = new Sale__Item__Category(this);
        ctl.setIOType("O", "SALE");
        ctl.setupTable(table);
        // Sale__Item__Category sets no default dates, so the pickers are filled here, before
        // setUpUI and the first load.
        new DateSetter().setFirstDateOfYear(dt_from);
        new DateSetter().setDateToday(dt_to);
        // The labels map as totals[0] to row count, then quantity, billed, discount and amount,
        // which follows the captions ROWS, QNTY, BILLED, DISCOUNT, AMOUNT.
        ctl.setUpUI(dt_from, dt_to, TF_Search, totals[1], totals[2], totals[3], totals[4], totals[0]);
        Btn_Load.addActionListener(e -> ctl.loadByDate());
        button("EXCEL", () -> ctl.exportToXL());
        ctl.loadByDate();
        ctl.shortCut();
    }

    /**
     * The sale lines of one size (ml and bottles a case) from one day to another; 0, 0 is from
     * the start of the fiscal year to today.
     */
    public Sale_By_Category(long categoryId, String name, int size, int config, long from, long to) {
        super(new String[]{"ID", "MASTER ID", "DATE", "VCH NO", "ITEM", "QNTY", "BILLED", "DISCOUNT", "AMOUNT"},
                "LINES", "BILLED", "DISCOUNT", "AMOUNT", "QNTY");
        // An empty name leaves the title without the separator.
        L_Title.setText("SALE | BY SIZE" + (name.isEmpty() ? "" : " :: " + name));
        TF_Size = new JTextField("" + size, 5);
        TF_Config = new JTextField("" + config, 4);
        // The indexes put the size and config fields at the front of the top panel, in this order.
        Panel_Top.add(new JLabel("ML"), 0);
        Panel_Top.add(TF_Size, 1);
        Panel_Top.add(new JLabel("BTLS/CASE"), 2);
        Panel_Top.add(TF_Config, 3);
        Sale__By__ML ctl = new Sale__By__ML(this);
        ctl.setupTable(table);
        // setUI resets the pickers to their defaults, so it must run before the passed dates are
        // applied below.
        ctl.setUI(dt_from, dt_to, TF_Search, totals[0], totals[1], totals[2], totals[3], totals[4]);
        // A from of 0 or less keeps the defaults from setUI. to is used only when from is
        // positive.
        if (from > 0) {
            dt_from.setDateInMillis(from);
            dt_to.setDateInMillis(to);
        }
        Runnable load = () -> {
            try {
                // The first argument is the godown, here 0. A size or config that is not a number
                // leaves the table as it was and moves focus to the size field.
                ctl.LoadByDate(0, Integer.parseInt(TF_Size.getText().trim()), Integer.parseInt(TF_Config.getText().trim()));
            } catch (NumberFormatException ex) {
                TF_Size.grabFocus();
            }
        };
        Btn_Load.addActionListener(e -> load.run());
        button("EXCEL", () -> ctl.exportToXL());
        load.run();
        ctl.shortCut();
    }

    JTextField TF_Size;
    JTextField TF_Config;
}
