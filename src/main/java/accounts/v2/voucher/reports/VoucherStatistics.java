package accounts.v2.voucher.reports;

import accounts.v2.voucher.parts.View__List;

import javax.swing.JInternalFrame;

/**
 * The count and amount of each voucher type in a date range, from the first of this month.
 */
public class VoucherStatistics extends JInternalFrame {

    /**
     * initComponents must run first, since the controller is handed the view's table, date fields,
     * search field and labels.
     */
    public VoucherStatistics() {
        super("Statistics | Types of Voucher", true, true, true, true);
        initComponents();
        ctrl = new Utils__VoucherStatistics(this);
        ctrl.setupTable(view.getTable());
        ctrl.setupUI(view.getDtFrom(), view.getDtTo(), view.getTfSearch(), view.getLabel(0), view.getLabel(1));
        ctrl.addShortcut();
        // The first load runs here; after that, each date change reloads through the same method.
        ctrl.LoadDatewise();
        view.onDateChange(ctrl::LoadDatewise);
    }

    private void initComponents() {
        view = new View__List(new String[]{"SL NO", "VOUCHER TYPE", "VOUCHERS", "AMOUNT"}, true, "", "TOTAL");
        setContentPane(view);
        setSize(700, 460);
    }

    View__List view;
    Utils__VoucherStatistics ctrl;
}
