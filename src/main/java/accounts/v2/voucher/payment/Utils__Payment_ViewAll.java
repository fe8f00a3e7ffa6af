/*
 * Lists individual payment vouchers in a date range and lets the user open, delete or filter them.
 * LoadDatewise loads vouchers of type vchType through AcVchList, populateTable writes one row per
 * voucher, and loadCounter splits the loaded amounts into cash and bank by credit ledger group.
 * LoadCashOrBank reloads only the vouchers whose credit ledger lies in the cash or the bank group.
 * The list field is the state these methods share, and the ID column carries each voucher's id for
 * the Enter and Delete keys. setupTable, setupUI, setDate and setVchType should run before any
 * load.
 */
package accounts.v2.voucher.payment;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.models.AcVouchers;
import accounts.v2.voucher.entr.Ac_Payment;
import accounts.v2.voucher.utils.Ac_Delete;

import app.utils.xtra.Duration;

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

public class Utils__Payment_ViewAll {

    public Utils__Payment_ViewAll(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(ID);
        ts.cellAlign(AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
        ts.autoResize();
    }

    public void setupUI(JTextField tfSearch, JLabel L_Invoice, JLabel L_Total, JLabel L_Cash, JLabel L_Bank) {
        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_Total = L_Total;
        this.L_Cash = L_Cash;
        this.L_Bank = L_Bank;
    }

    /**
     * Uses the given range only when both ends are nonzero; if either is 0, both pickers fall back
     * to the current month from Duration.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo, long from, long to) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;

        if (from != 0 && to != 0) {
            this.dateFrom.setDateInMillis(from);
            this.dateTo.setDateInMillis(to);
        } else {
            long[] month = new Duration().getThisMonth();
            this.dateFrom.setDateInMillis(month[0]);
            this.dateTo.setDateInMillis(month[1]);
        }

    }

    /**
     * vchType is passed to every AcVchList query in this class and stays an empty string until
     * this is called.
     */
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    /**
     * The range spans the first millisecond of the from day to the last millisecond of the to day.
     */
    public void LoadDatewise() {
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new AcVchList().LoadListByVch(from, to, vchType);
        populateTable();
        loadCounter();
    }

    /**
     * Unlike LoadDatewise, this does not call loadCounter, so the cash, bank and total labels keep
     * their previous values and only the invoice count label is refreshed by populateTable.
     */
    public void LoadCashOrBank(boolean isCash) {
        // ledger group 16 is cash, 13 is bank
        final long grup = (isCash == true) ? 16L : 13L;

        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new AcVchList().filterCrLedgerGroup(from, to, grup, vchType);
        populateTable();
    }

    /**
     * Sums from list rather than the table, so search filtering does not change these totals, and
     * list must already be loaded. For example, amounts of 100 in group 16, 40 in group 13 and 10
     * in another group give cash 100.00, bank 40.00 and total 150.00.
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

    /**
     * Binds Enter to open the selected voucher, Delete to remove it after confirmation and Ctrl+P
     * to a separate action, and filters rows as text is typed in the search field.
     */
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
                        // The voucher id is parsed from the toString of the selected row's column
                        // 0.
                        new WindowOpener(frame).OpenDown(new Ac_Payment(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
                    }
                });

        new TableKeys(table)
                .setKey(KeyEvent.VK_DELETE, "DEL")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        int row = table.getSelectedRow();
                        long id = Long.parseLong(table.getValueAt(row, ID).toString());
                        String vchNo = table.getValueAt(row, VCH_NO).toString();

                        // Any answer other than Yes, including No, Cancel or closing the dialog,
                        // leaves the record in place.
                        int ans = JOptionPane.showConfirmDialog(null, "Record will be deleted. Proceed? ");
                        if (ans != JOptionPane.YES_OPTION) {
                            return;
                        }

                        // The row is removed only when the delete reports success. Row is a view
                        // index, so it is converted to the model index before removal.
                        boolean deleted = new Ac_Delete(id, vchNo).payment();
                        if (deleted) {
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

        new TableRowFilter(table).filterOnKeyPress(tfSearch);
    }

    /**
     * Resets totalAmount and rebuilds it from each voucher's amount. On an empty list it returns
     * right after clearing the rows, leaving L_Invoice unchanged.
     */
    public void populateTable() {
        totalAmount = BigDecimal.ZERO;
        ts.ClearRows();
        if (list.isEmpty()) {
            return;
        }

        for (AcVouchers vch : list) {
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            // The values follow the column constants in order, ID through AMOUNT.
            model.addRow(new Object[]{
                vch.getId(),
                ds.LongToStrDate(vch.getLogdate()),
                vch.getVoucherNo(),
                vch.getDr_ledgerName(),
                vch.getCrLedgerName(),
                vch.getRefType(),
                vch.getRefNo(), vch.getInstNo(),
                (vch.getTotalAmount() == 0) ? df.format(vch.getAmount()) : df.format(vch.getTotalAmount())
            });
        }

        model.fireTableDataChanged();

        L_Invoice.setText(list.size() + "");
    }

    /**
     * The invoice count and sum come from a separate countAndSum query over the passed range, with
     * the id of the returned object written as the count. L_Total is set from the totalAmount of
     * the last populateTable, replacing the total set by loadCounter.
     */
    public void LoadTotal(JTextField tf_invoice, JTextField tf_amount, long dt_from, long dt_to) {
        AcVouchers counter = new AcVchList().countAndSum(dt_from, dt_to, vchType);
        tf_invoice.setText("" + counter.getId());
        tf_amount.setText(df.format(counter.getAmount()));
        L_Total.setText(df.format(totalAmount.doubleValue()));
    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;
    /**
     * Null until LoadDatewise or LoadCashOrBank runs.
     */
    ArrayList<AcVouchers> list;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_Invoice;
    JLabel L_Total;
    JLabel L_Bank;
    JLabel L_Cash;

    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

    private String vchType = "";

    private static final int ID = 0;
    private static final int DATE = 1;
    private static final int VCH_NO = 2;
    private static final int DR_LEDGER = 3;
    private static final int CR_LEDGER = 4;
    private static final int REF_TYPE = 5;
    private static final int REF_NO = 6;
    private static final int INST_NO = 7;
    private static final int AMOUNT = 8;

}
