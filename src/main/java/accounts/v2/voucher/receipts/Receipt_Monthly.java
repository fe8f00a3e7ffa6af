/*
 * Opens an internal frame with one row per month of receipts, cash and bank in separate columns.
 * Unlike the voucher lists, it sets no dates and registers no date listener, so the table is
 * filled once when the frame opens.
 */
package accounts.v2.voucher.receipts;

import accounts.v2.voucher.parts.View__List;

import javax.swing.JInternalFrame;

/**
 * Receipts month by month over the fiscal year, cash and bank apart. Enter lists a month's
 * receipts.
 */
public class Receipt_Monthly extends JInternalFrame {

    public Receipt_Monthly() {
        super("Receipts | Monthly Summary", true, true, true, true);
        initComponents();
        ctrl = new Utils__ReceiptMonthly(this);
        ctrl.setupTable(view.getTable());
        ctrl.setupUI(view.getTfSearch(), view.getLabel(0), view.getLabel(1), view.getLabel(2), view.getLabel(3));
        ctrl.loadData();
        // total is called only after loadData.
        ctrl.total();
        ctrl.addShortcut();
    }

    private void initComponents() {
        view = new View__List(new String[]{"SL NO", "MONTH", "VOUCHERS", "CASH", "BANK", "TOTAL"},
                false, "", "CASH", "BANK", "TOTAL");
        setContentPane(view);
        setSize(760, 500);
    }

    View__List view;
    Utils__ReceiptMonthly ctrl;
}
