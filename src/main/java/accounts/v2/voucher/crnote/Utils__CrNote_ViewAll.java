/*
 * Lists credit-note vouchers for a date range in a Swing table and binds keyboard actions to it.
 * The host frame must call setupTable and setupUI, then setVchType, before any load, because every
 * load reads the stored pickers, table model and vchType. LoadDatewise and LoadCashOrBank fetch an
 * AcVouchers list into list and rebuild the rows through populateTable. loadCounter and LoadTotal
 * then turn that list, or the running totalAmount, into label and field text. addShortcut wires
 * Enter to open a voucher, Delete to remove one, and the search field to filter rows.
 */
package accounts.v2.voucher.crnote;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.models.AcVouchers;
import accounts.v2.voucher.entr.Ac_CreditNote;
import accounts.v2.voucher.utils.Ac_Delete;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__CrNote_ViewAll {

    public Utils__CrNote_ViewAll(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The cast assumes the table was built with a DefaultTableModel. Column ID is hidden from view
     * but still holds the voucher id that the Enter and Delete actions read.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(ID);
        ts.cellAlign(DEBIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(CREDIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
        ts.autoResize();
    }

    /**
     * Besides storing the widgets, presets the range from the first day of the current month to
     * today, so a first LoadDatewise has dates to read.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo,
            JTextField tfSearch, JLabel L_Invoice, JLabel L_Total, JLabel L_Cash, JLabel L_Bank) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_Total = L_Total;
        this.L_Cash = L_Cash;
        this.L_Bank = L_Bank;
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * Replaces only the pickers; the search field and labels from setupUI stay as they are.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

// <editor-fold defaultstate="collapsed" desc=" VOLATILE ">
    private static final int ID = 0;
    /**
     * Model column indexes; the hidden ID column before them is index 0.
     */
    private static final int DATE = 1;
    private static final int VCH_NO = 2;
    private static final int DR_LEDGER = 3;
    private static final int REF_TYPE = 4;
    private static final int REF_NO = 5;
    private static final int REF_DATE = 6;
    private static final int DEBIT = 7;
    private static final int CREDIT = 8;
// </editor-fold>

    /**
     * to set transaction type before loading any list
     */
    private String vchType = "";

    /**
     * Every query in this class passes vchType, so it must be set before the first load.
     */
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    /**
     * Takes the first millisecond of dateFrom's day and the last of dateTo's day, so vouchers on
     * either end day are included. It then rebuilds the table and refreshes the cash, bank and
     * total labels from the same list.
     */
    public void LoadDatewise() {
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new AcVchList()
                .LoadListByVch(from, to, vchType);
        populateTable();
        loadCounter();
    }

    /**
     * Asks for credit ledger group 16 when isCash is true and group 13 otherwise, the same codes
     * that loadCounter sorts into cash and bank. It rebuilds the table but does not call
     * loadCounter, so the labels are not refreshed.
     */
    public void LoadCashOrBank(boolean isCash) {
        long grup = isCash ? 16 : 13;
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new AcVchList()
                .filterCrLedgerGroup(from, to, grup, vchType);
        populateTable();
    }

    /**
     * Adds every amount to total, and also to cash for group 16 or bank for group 13; other groups
     * count only in total. For example, amounts 100 (group 16), 40 (group 13) and 10 (another
     * group) show cash 100.00, bank 40.00 and total 150.00.
     */
    public void loadCounter() {
        BigDecimal bank = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (AcVouchers vch : list) {
            total = total.add(new BigDecimal(vch.getAmount()));
            if (vch.getCrLedgerGroup() == 16) {
                cash = cash.add(new BigDecimal(vch.getAmount()));
            }
            if (vch.getCrLedgerGroup() == 13) {
                bank = bank.add(new BigDecimal(vch.getAmount()));
            }
        }
        L_Cash.setText(df.format(cash));
        L_Bank.setText(df.format(bank));
        L_Total.setText(df.format(total));
    }

    public void addShortcut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Column 0 of the selected view row is the hidden id, so any of a
                        // voucher's rows opens the same credit note.
                        new WindowOpener(frame).OpenDown(new Ac_CreditNote(
                                Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
                    }
                });

        new TableKeys(table)
                .setKey(KeyEvent.VK_DELETE, "DEL")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        int row = table.getSelectedRow();
                        long id = Long.parseLong(table.getValueAt(row, 0).toString());
                        String vchNo = table.getValueAt(row, 2).toString();

                        // Only a voucher's first row carries its number; its ledger and tax rows
                        // leave it blank, so Delete does nothing on them.
                        if (vchNo.isEmpty()) {
                            return;
                        }
                        int ans = JOptionPane.showConfirmDialog(null, "Record will be deleted. Proceed? ");
                        // 0 is JOptionPane.YES_OPTION; No, Cancel or closing the dialog leaves the
                        // record.
                        if (ans != 0) {
                            return;
                        }
                        boolean deleted = new Ac_Delete(id, vchNo)
                                .crNote();
                        if (deleted) {
                            // The selected index is in view order, which the search filter can
                            // change, so it is mapped to the model index before removal.
                            model.removeRow(table.convertRowIndexToModel(row));
                        }
                    }
                });

        Action __ctrlP = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };
        new TableKeys(table)
                .setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(__ctrlP);

        // Narrows the visible rows as text is typed into tfSearch.
        new TableRowFilter(table)
                .filterOnKeyPress(tfSearch);
    }

// <editor-fold defaultstate="collapsed" desc=" LOAD TABLE ">
    ArrayList<AcVouchers> list;

    public void populateTable() {
        totalAmount = BigDecimal.ZERO;
        ts.ClearRows();
        if (list.isEmpty()) {
            return;
        }

        for (AcVouchers vch : list) {
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            model.addRow(new Object[]{
                String.valueOf(vch.getId()),
                ds.LongToStrDate(vch.getLogdate()),
                vch.getVoucherNo(),
                vch.getCrLedgerName(),
                vch.getRefType(),
                vch.getRefNo(),
                vch.getRefDate(),
                "",
                df.format(vch.getTotalAmount())
            });
            model.addRow(new Object[]{
                String.valueOf(vch.getId()),
                "",
                "",
                vch.getDr_ledgerName(),
                "",
                "",
                "",
                df.format(vch.getAmount()),
                ""
            });
            if (vch.getStatutoryLedgerId() > 0) {
                model.addRow(new Object[]{
                    String.valueOf(vch.getId()),
                    "",
                    "",
                    vch.getTaxName() + " | @" + df.format(vch.getTaxPercentage()) + "%",
                    "",
                    "",
                    "",
                    df.format(vch.getTaxAmount()),
                    ""
                });
            }
        }
        model.fireTableDataChanged();
        // Counts vouchers, not table rows.
        L_Invoice.setText(list.size() + "");
    }

    /**
     * The AcVouchers returned by countAndSum serves as a carrier: its id goes to tf_invoice and
     * its amount to tf_amount. L_Total, however, shows totalAmount from the last populateTable
     * call, not from this query's range.
     */
    public void LoadTotal(JTextField tf_invoice, JTextField tf_amount, long dt_from, long dt_to) {
        AcVouchers counter = new AcVchList().countAndSum(dt_from, dt_to,
                vchType);
        tf_invoice.setText("" + counter.getId());
        tf_amount.setText(df.format(counter.getAmount()));
        L_Total.setText(df.format(totalAmount.doubleValue()));
    }
// </editor-fold>

    //  support objects -----------
    DateSetter ds = new DateSetter();
    /**
     * Always prints two decimals, e.g. 7 becomes "7.00" and 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Written by populateTable and read by LoadTotal.
     */
    BigDecimal totalAmount = BigDecimal.ZERO;

    //  supported objects -----------
    JXDatePicker dateFrom, dateTo;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_Invoice, L_Total, L_Bank, L_Cash;
    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

}
