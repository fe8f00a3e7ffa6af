/*
 * Shows contra vouchers in a View__List table, leaving loading, totals and keys to
 * Utils__Contra_ViewAll. The controller gets the table, pickers, search field and footer labels,
 * then the type CONTRA, before the first load; date picks and the All, Cash and Bank buttons
 * reload afterwards.
 */
package accounts.v2.voucher.contra;

import accounts.v2.voucher.parts.View__List;

import javax.swing.JInternalFrame;

/**
 * The contra vouchers of a date range, from the first of this month.
 * Enter opens a voucher, Delete deletes it.
 */
public class Contra_ViewAll extends JInternalFrame {

    public Contra_ViewAll() {
        super("Contra", true, true, true, true);
        initComponents();
        ctrl = new Utils__Contra_ViewAll(this);
        ctrl.setupTable(view.getTable());
        // Labels go in footer order: VOUCHERS, TOTAL, CASH, BANK.
        ctrl.setupUI(view.getDtFrom(), view.getDtTo(), view.getTfSearch(), view.getLabel(0), view.getLabel(1), view.getLabel(2), view.getLabel(3));
        ctrl.setVchType("CONTRA");
        ctrl.addShortcut();
        ctrl.LoadDatewise();
        view.onDateChange(ctrl::LoadDatewise);
        view.addCashBank(ctrl::LoadDatewise, ctrl::LoadCashOrBank);
    }

    private void initComponents() {
        view = new View__List(new String[]{"ID", "DATE", "VCH NO", "DR LEDGER", "CR LEDGER", "REF TYPE", "REF NO", "INST NO", "AMOUNT"},
                true, "VOUCHERS", "TOTAL", "CASH", "BANK");
        setContentPane(view);
        setSize(980, 520);
    }

    View__List view;
    Utils__Contra_ViewAll ctrl;
}
