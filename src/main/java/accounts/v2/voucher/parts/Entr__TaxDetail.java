/*
 * Holds a card listing taxes from TaxList in a read-only table, with a NO TAX row ahead of them.
 * setData reloads the list and selects the voucher's current tax. Enter copies the chosen row's
 * id, ledger, name, type and rate onto the voucher and calls the form's onTaxEntered, which
 * recomputes tax and total.
 */
package accounts.v2.voucher.parts;

import accounts.db.tax.TaxList;
import accounts.models.AcVouchers;
import accounts.models.Statutory;
import accounts.v2.voucher.utils.EntryObserver;

import java.awt.Dimension;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;

/**
 * Card that picks a voucher's tax from the statutory master; the first row takes the tax off.
 * Enter on a row writes the tax, its ledger and its rate to the voucher.
 */
public class Entr__TaxDetail extends JPanel {

    AcVouchers acVoucher;
    EntryObserver.VoucherModel vchModel;
    EntryObserver.UIChange uiChange;
    /**
     * Kept in table order after row 0, so table row r is list entry r - 1.
     */
    ArrayList<Statutory> list = new ArrayList<>();

    public Entr__TaxDetail() {
        initComponents();
        // Enter acts on the selected row, which setData has already set.
        new TableKeysAction(table).setENTER(() -> pick(table.getSelectedRow()));
    }

    public void setObservers(EntryObserver.VoucherModel vchModel, EntryObserver.UIChange uiChange) {
        this.vchModel = vchModel;
        this.uiChange = uiChange;
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"TAX NAME", "TYPE", "RATE %"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(420, 220));
        Entr__RefDetail.putCard(this, "TAX", scroll);
    }

    /**
     * Lists the taxes afresh and selects the voucher's own.
     */
    public void setData(AcVouchers acVoucher) {
        this.acVoucher = acVoucher;
        list = new TaxList().all().get();
        model.setRowCount(0);
        model.addRow(new Object[]{"NO TAX", "", "0.00"});
        // If no listed tax has the voucher's statutory id, NO TAX stays selected.
        int selected = 0;
        for (Statutory st : list) {
            // Rates show with two decimals, e.g. 18 as 18.00.
            model.addRow(new Object[]{st.getTax_name(), st.getTax_type(), df.format(st.getIntegrated_tax())});
            if (st.getId() == acVoucher.getStatutoryId()) {
                selected = model.getRowCount() - 1;
            }
        }
        table.setRowSelectionInterval(selected, selected);
    }

    private void pick(int row) {
        // Nothing is picked when no row is selected.
        if (row < 0) {
            return;
        }
        // Row 0 takes its values from a blank Statutory instead of the list.
        Statutory st = row == 0 ? new Statutory() : list.get(row - 1);
        acVoucher.setStatutoryId(st.getId());
        acVoucher.setStatutoryLedgerId(st.getLedger_id());
        acVoucher.setTaxName(st.getTax_name());
        acVoucher.setTaxType(st.getTax_type());
        acVoucher.setTaxPercentage(st.getIntegrated_tax());
        uiChange.onTaxEntered();
    }

    public JTable getTable() {
        return table;
    }

    DecimalFormat df = new DecimalFormat("0.00");
    private DefaultTableModel model;
    private JTable table;
}
