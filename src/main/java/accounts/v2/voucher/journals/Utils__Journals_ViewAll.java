/*
 * Drives a journal-voucher listing screen: it keeps the frame's table, date pickers, search box
 * and summary labels, loads the vouchers of the set type for a date range, and writes each voucher
 * into the table as a group of rows. setupTable must run before any load, because populateTable
 * uses the model and TableStyle it stores. setupUI must run before LoadDatewise, which reads the
 * pickers and writes the labels. Each load replaces the shared list that loadCounter and the key
 * actions read. addShortcut wires Enter to open a voucher, Delete to remove one and the search box
 * to filter the same table.
 */
package accounts.v2.voucher.journals;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.models.AcVouchers;
import accounts.v2.voucher.entr.Ac_Journal;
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

public class Utils__Journals_ViewAll {

    public Utils__Journals_ViewAll(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column ID is hidden but still holds each row's voucher id, which the Enter and Delete
     * actions read back. The two amount columns are right-aligned, and any rows already present
     * are cleared.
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
     * Must be called before any load, since the pickers it stores are what LoadDatewise and
     * LoadCashOrBank read and the labels are what loadCounter and populateTable write.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch,
            JLabel L_Invoice, JLabel L_Total, JLabel L_Cash, JLabel L_Bank) {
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

    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * vchType starts as an empty string and is passed as is to every AcVchList query, so set it
     * before loading.
     */
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    /**
     * Spans whole days, from the first millisecond of dateFrom to the last of dateTo, so vouchers
     * logged at any time on the end day are included. It then rebuilds the rows and recomputes the
     * cash, bank and total labels from the new list.
     */
    public void LoadDatewise() {
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new AcVchList().LoadListByVch(from, to, vchType);
        populateTable();
        loadCounter();
    }

    public void LoadCashOrBank(boolean isCash) {
        // ledger group 16 = cash, 13 = bank
        long grup = isCash ? 16L : 13L;
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        // loadCounter is not called here, so the cash, bank and total labels keep the figures of
        // the last date-wise load while the table shows only the narrower list.
        list = new AcVchList().filterCrLedgerGroup(from, to, grup, vchType);
        populateTable();
    }

    /**
     * Every voucher adds to total, and adds to cash or bank only when its credit ledger group is
     * 16 or 13. Example: amounts 100 (group 16), 50 (group 13) and 25 (group 7) give cash 100.00,
     * bank 50.00 and total 175.00. The list must already be loaded.
     */
    public void loadCounter() {
        BigDecimal bank = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;

        for (AcVouchers vch : list) {

            total = total.add(new BigDecimal(vch.getAmount()));

            if (vch.getCrLedgerGroup() == 16L) {
                cash = cash.add(new BigDecimal(vch.getAmount()));
            }

            if (vch.getCrLedgerGroup() == 13L) {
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

        // ENTER:: Open Voucher
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        new WindowOpener(frame).OpenDown(
                                new Ac_Journal(Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString()))
                        );
                    }
                }
                );

        // DEL:: Delete Voucher
        new TableKeys(table).setKey(KeyEvent.VK_DELETE, "DEL")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {

                        // row is a view index, and JTable.getValueAt takes view indices, so it
                        // reads the right cells even while the search filter hides rows.
                        int row = table.getSelectedRow();
                        long id = Long.parseLong(table.getValueAt(row, ID).toString());
                        String vchNo = table.getValueAt(row, VCH_NO).toString();

                        // Only header rows carry a voucher number; on a ledger or tax row this
                        // cell is "", so the key does nothing there.
                        if (vchNo.isEmpty()) {
                            return;
                        }

                        int ans = JOptionPane.showConfirmDialog(null, "Record will be deleted. Proceed? ");
                        // showConfirmDialog returns 0 for Yes; No, Cancel and closing the dialog
                        // all abort.
                        if (ans != 0) {
                            return;
                        }

                        boolean deleted = new Ac_Delete(id, vchNo).journal();
                        if (deleted) {
                            // The row is removed only after the delete reports success, and the
                            // index is converted because the model keeps its own unfiltered order.
                            model.removeRow(table.convertRowIndexToModel(row));
                        }
                    }
                }
                );

        Action __ctrlP = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };
        new TableKeys(table).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(__ctrlP);

        // Filter On KeyPress
        TableRowFilter tableFilter = new TableRowFilter(table);
        tableFilter.filterOnKeyPress(tfSearch);
    }

    /**
     * Each voucher becomes a header row (date, number, debit ledger, references, total in the
     * debit column) and a credit-ledger row with its amount in the credit column. A tax row is
     * added when the statutory ledger id is above zero. Example: two vouchers, one with tax, give
     * five rows, and L_Invoice shows 2. On an empty list the rows are cleared, but L_Invoice keeps
     * its old value.
     */
    public void populateTable() {
        totalAmount = BigDecimal.ZERO;
        ts.ClearRows();

        if (list.isEmpty()) {
            return;
        }

        for (AcVouchers vch : list) {
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            // Vch header rows
            model.addRow(new Object[]{String.valueOf(vch.getId()),
                ds.LongToStrDate(vch.getLogdate()),
                vch.getVoucherNo(), vch.getDr_ledgerName(), vch.getRefType(), vch.getRefNo(),
                vch.getRefDate(),
                df.format(vch.getTotalAmount()), ""});

            // ledger rows
            model.addRow(new Object[]{String.valueOf(vch.getId()), "", "", vch.getCrLedgerName(), "",
                "", "", "",
                df.format(vch.getAmount())});

            if (vch.getStatutoryLedgerId() > 0) {
                // statutory ledger rows
                model.addRow(new Object[]{String.valueOf(vch.getId()), "", "",
                    vch.getTaxName() + " | @" + df.format(vch.getTaxPercentage()) + "%", "", "", "",
                    "", df.format(vch.getTaxAmount())});

            }
        }
        model.fireTableDataChanged();

        L_Invoice.setText(list.size() + "");
    }

    /**
     * The two fields show the database count-and-sum for the given range, but L_Total is set from
     * totalAmount, the sum kept by the last populateTable.
     */
    public void LoadTotal(JTextField tf_invoice, JTextField tf_amount, long dt_from, long dt_to) {
        AcVouchers counter = new AcVchList().countAndSum(dt_from, dt_to, vchType);
        tf_invoice.setText(counter.getId() + "");
        tf_amount.setText(df.format(counter.getAmount()));

        // update the global total value
        L_Total.setText(df.format(totalAmount.doubleValue()));
    }

    //VARIABLES
    DateSetter ds = new DateSetter();
    /**
     * Every amount is shown with exactly two decimals, e.g. 1234.5 as 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;

    ArrayList<AcVouchers> list;
    JXDatePicker dateFrom, dateTo;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_Invoice, L_Total, L_Bank, L_Cash;
    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    private String vchType = "";

    /**
     * Model column indexes; they must match the order of the arrays built in populateTable.
     */
    private static final int ID = 0;
    private static final int DATE = 1;
    private static final int VCH_NO = 2;
    private static final int DR_LEDGER = 3;
    private static final int REF_TYPE = 4;
    private static final int REF_NO = 5;
    private static final int REF_DATE = 6;
    private static final int DEBIT = 7;
    private static final int CREDIT = 8;
}
