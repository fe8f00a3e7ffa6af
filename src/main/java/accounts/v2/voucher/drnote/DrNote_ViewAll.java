package accounts.v2.voucher.drnote;

import accounts.v2.voucher.parts.View__List;

import javax.swing.JInternalFrame;

/**
 * The debit notes of a date range, from the first of this month; each voucher shows its ledger
 * rows. Enter opens a debit note, Delete on its first row deletes it.
 */
public class DrNote_ViewAll extends JInternalFrame {

    public DrNote_ViewAll() {
        super("Debit Notes", true, true, true, true);
        initComponents();
        ctrl = new Utils__DrNote_ViewAll(this);
        ctrl.setupTable(view.getTable());
        ctrl.setupUI(view.getDtFrom(), view.getDtTo(), view.getTfSearch(), view.getLabel(0), view.getLabel(1), view.getLabel(2), view.getLabel(3));
        ctrl.setVchType("DEBIT NOTE");
        ctrl.addShortcut();
        // setupTable, setupUI and setVchType must come before this load, which uses the model,
        // pickers, labels and type they store.
        ctrl.LoadDatewise();
        view.onDateChange(ctrl::LoadDatewise);
        view.addCashBank(ctrl::LoadDatewise, ctrl::LoadCashOrBank);
    }

    private void initComponents() {
        // The column order here must match the index constants in Utils__DrNote_ViewAll.
        view = new View__List(new String[]{"ID", "DATE", "VCH NO", "LEDGER", "REF TYPE", "REF NO", "REF DATE", "DEBIT", "CREDIT"},
                true, "VOUCHERS", "TOTAL", "CASH", "BANK");
        setContentPane(view);
        setSize(980, 520);
    }

    View__List view;
    Utils__DrNote_ViewAll ctrl;
}
