/*
 * Opens an internal frame listing payments grouped by the ledger paid to, with cash and bank
 * amounts in separate columns. The view is built first and its parts are handed to the controller,
 * which loads the chosen dates and reloads on every date change.
 */
package accounts.v2.voucher.payment;

import accounts.v2.voucher.parts.View__List;

import javax.swing.JInternalFrame;

/**
 * Payments of a date range by the ledger paid to, cash and bank apart; this month at first.
 */
public class Payment_PartySummary extends JInternalFrame {

    public Payment_PartySummary() {
        super("Payments | Party Summary", true, true, true, true);
        initComponents();
        // This must follow initComponents, since the controller is given parts of view.
        ctrl = new Utils__PaymentPartySummary(this);
        ctrl.setupTable(view.getTable());
        ctrl.setupUI(view.getTfSearch(), view.getLabel(0), view.getLabel(1), view.getLabel(2), view.getLabel(3));
        ctrl.setDate(view.getDtFrom(), view.getDtTo());
        ctrl.addShortcut();
        ctrl.LoadDatewise();
        view.onDateChange(ctrl::LoadDatewise);
    }

    private void initComponents() {
        view = new View__List(new String[]{"ID", "PAID TO", "VOUCHERS", "CASH", "BANK", "TOTAL"},
                true, "LEDGERS", "TOTAL", "CASH", "BANK");
        setContentPane(view);
        setSize(860, 500);
    }

    View__List view;
    Utils__PaymentPartySummary ctrl;
}
