/*
 * Opens an internal frame listing receipt vouchers of a date range, one row per voucher. It is
 * wired like the payments list: the controller gets the table, search field, labels, dates and the
 * RECEIPT type before its first load, and it reloads on a date change or the cash/bank choice.
 */
package accounts.v2.voucher.receipts;

import accounts.v2.voucher.parts.View__List;

import javax.swing.JInternalFrame;

/**
 * The receipts of a date range, this month unless a range is given. Enter opens a receipt,
 * Delete deletes it.
 */
public class Receipt_ViewAll extends JInternalFrame {

    public Receipt_ViewAll() {
        // 0, 0 is the case the class comment calls no range given.
        this(0, 0);
    }

    public Receipt_ViewAll(long from, long to) {
        super("Receipts", true, true, true, true);
        initComponents();
        ctrl = new Utils__Receipts_ViewAll(this);
        ctrl.setupTable(view.getTable());
        ctrl.setupUI(view.getTfSearch(), view.getLabel(0), view.getLabel(1), view.getLabel(2), view.getLabel(3));
        ctrl.setDate(view.getDtFrom(), view.getDtTo(), from, to);
        // The type is set before the first LoadDatewise below, so that load already uses it.
        ctrl.setVchType("RECEIPT");
        ctrl.addShortcut();
        ctrl.LoadDatewise();
        view.onDateChange(ctrl::LoadDatewise);
        view.addCashBank(ctrl::LoadDatewise, ctrl::LoadCashOrBank);
    }

    private void initComponents() {
        view = new View__List(new String[]{"ID", "DATE", "VCH NO", "RECEIVED FROM (Cr)", "RECEIVED IN (Dr)", "REF TYPE", "REF NO", "INST NO", "AMOUNT"},
                true, "VOUCHERS", "TOTAL", "CASH", "BANK");
        setContentPane(view);
        setSize(980, 520);
    }

    View__List view;
    Utils__Receipts_ViewAll ctrl;
}
