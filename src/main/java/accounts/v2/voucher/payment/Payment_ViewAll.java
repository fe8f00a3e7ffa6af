/*
 * Opens an internal frame listing payment vouchers of a date range, one row per voucher with both
 * ledgers and the amount. The controller gets the table, search field and labels, then the dates
 * and the voucher type, and loads. A later date change or the cash/bank choice reloads it.
 */
package accounts.v2.voucher.payment;

import accounts.v2.voucher.parts.View__List;

import javax.swing.JInternalFrame;

/**
 * The payments of a date range, this month unless a range is given. Enter opens a payment,
 * Delete deletes it.
 */
public class Payment_ViewAll extends JInternalFrame {

    public Payment_ViewAll() {
        // 0, 0 is the case the class comment calls no range given.
        this(0, 0);
    }

    public Payment_ViewAll(long from, long to) {
        super("Payments", true, true, true, true);
        initComponents();
        ctrl = new Utils__Payment_ViewAll(this);
        ctrl.setupTable(view.getTable());
        ctrl.setupUI(view.getTfSearch(), view.getLabel(0), view.getLabel(1), view.getLabel(2), view.getLabel(3));
        ctrl.setDate(view.getDtFrom(), view.getDtTo(), from, to);
        // The type is set before the first LoadDatewise, so that load already uses it.
        ctrl.setVchType("PAYMENT");
        ctrl.addShortcut();
        ctrl.LoadDatewise();
        view.onDateChange(ctrl::LoadDatewise);
        view.addCashBank(ctrl::LoadDatewise, ctrl::LoadCashOrBank);
    }

    private void initComponents() {
        view = new View__List(new String[]{"ID", "DATE", "VCH NO", "PAID TO (Dr)", "PAID BY (Cr)", "REF TYPE", "REF NO", "INST NO", "AMOUNT"},
                true, "VOUCHERS", "TOTAL", "CASH", "BANK");
        setContentPane(view);
        setSize(980, 520);
    }

    View__List view;
    Utils__Payment_ViewAll ctrl;
}
