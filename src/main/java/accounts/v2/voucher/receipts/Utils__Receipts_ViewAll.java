/*
 * Lists receipt vouchers for a date range in a Swing table, with cash, bank and grand totals, and
 * lets the user open or delete a voucher from the keyboard. The caller stores the table, labels
 * and date pickers through setupTable, setupUI and setDate, then calls LoadDatewise or
 * LoadCashOrBank. Both fetch vouchers into the shared list and rebuild the rows through
 * populateTable. loadCounter and LoadTotal summarise that list or the range, and the key actions
 * act on the selected row through its hidden ID column.
 */
package accounts.v2.voucher.receipts;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.models.AcVouchers;
import accounts.v2.voucher.entr.Ac_Receipt;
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

public class Utils__Receipts_ViewAll {

    public Utils__Receipts_ViewAll(JInternalFrame frame) {

        this.frame = frame;
    }

    /**
     * Column 0 holds the voucher id and is hidden, yet the Enter and Delete actions still read it.
     * Column 8 shows the amount, right aligned.
     */
    public void setupTable(JTable table) {

        this.table = table;

        this.model = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);

        ts.changeHeader();
        ts.HideColumn(ID);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();

        ts.autoResize();

    }

    public void setupUI(JTextField tfSearch,
            JLabel L_Invoice, JLabel L_Total,
            JLabel L_Cash,
            JLabel L_Bank) {
        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_Total = L_Total;
        this.L_Cash = L_Cash;
        this.L_Bank = L_Bank;
    }

    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo, long from, long to) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;

        // The given bounds are used only when both are non-zero. If either is zero, the pickers
        // fall back to the current month, taking the first array element as the start and the
        // second as the end.
        if (from != 0 && to != 0) {

            this.dateFrom.setDateInMillis(from);
            this.dateTo.setDateInMillis(to);

        } else {
            long month[] = new Duration().getThisMonth();

            this.dateFrom.setDateInMillis(month[0]);
            this.dateTo.setDateInMillis(month[1]);
        }

    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    /**
     * The pickers' days are widened to their first and last millisecond, so a one-day range still
     * covers vouchers logged at any time that day.
     */
    public void LoadDatewise() {

        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new AcVchList().LoadListByVch(from, to, vchType);
        populateTable();

        loadCounter();
    }

    public void LoadCashOrBank(boolean isCash) {

        // Cash uses ledger group 16 and bank uses 13, the same ids that loadCounter tests.
        long grup = isCash ? 16 : 13;

        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new AcVchList().filterDrLedgerGroup(from, to, grup, vchType);
        // Only the table and the count label change here; the cash, bank and total labels keep the
        // figures from the last loadCounter run.
        populateTable();
    }

    /**
     * Sums the current list by debit ledger group: group 16 goes to cash, group 13 to bank, and
     * every voucher to the total. For example, amounts of 100 in group 16, 50 in group 13 and 20
     * in another group give 100.00, 50.00 and 170.00.
     */
    public void loadCounter() {
        BigDecimal bank = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;

        for (AcVouchers vch : list) {

            total = total.add(new BigDecimal(vch.getAmount()));

            if (vch.getDrLedgerGroup() == 16) {
                cash = cash.add(new BigDecimal(vch.getAmount()));
            }
            if (vch.getDrLedgerGroup() == 13) {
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

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The selected view row is read through the table, which takes view indices, and
                // its id opens an Ac_Receipt window for that voucher.
                new WindowOpener(frame).OpenDown(new Ac_Receipt(Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString())));
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_DELETE, "DEL").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int row = table.getSelectedRow();
                long id = Long.parseLong(table.getValueAt(row, ID).toString());
                String vchNo = table.getValueAt(row, VCH_NO).toString();

                int ans = JOptionPane.showConfirmDialog(null, "Record will be deleted. Proceed? ");

                // showConfirmDialog returns 0 only for Yes, so No, Cancel or closing the dialog
                // leaves the record in place.
                if (ans != 0) {
                    return;
                }

                // The row is removed only when the delete reports success, so a failed delete
                // keeps the table in step with the stored data.
                boolean deleted = new Ac_Delete(id, vchNo).receipt();

                if (deleted) {
                    // removeRow takes a model index, so the view row is converted first to stay
                    // correct when a filter or sort is active.
                    model.removeRow(table.convertRowIndexToModel(row));
                }
            }
        });

        Action __ctrlP = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };

        new TableKeys(table).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(__ctrlP);

        new TableRowFilter(table).filterOnKeyPress(tfSearch);

    }

    /**
     * Resets the running total and the rows before each load, so repeated loads never add to
     * earlier figures.
     */
    public void populateTable() {
        totalAmount = BigDecimal.ZERO;
        ts.ClearRows();

        // On an empty list the method returns before L_Invoice is set, so that label keeps its
        // earlier count.
        if (list.isEmpty()) {
            return;
        }

        for (AcVouchers vch : list) {

            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            // The credit ledger name goes into column 3 and the debit ledger name into column 4.
            // The amount cell shows the voucher's total amount unless that is zero, in which case
            // its plain amount is used: a total of 0 with an amount of 500 shows 500.00.
            model.addRow(new Object[]{
                vch.getId(),
                ds.LongToStrDate(vch.getLogdate()),
                vch.getVoucherNo(),
                vch.getCrLedgerName(),
                vch.getDr_ledgerName(),
                vch.getRefType(),
                vch.getRefNo(),
                vch.getInstNo(),
                df.format(vch.getTotalAmount() == 0 ? vch.getAmount() : vch.getTotalAmount())
            });
        }

        model.fireTableDataChanged();
        L_Invoice.setText(list.size() + "");

    }

    /**
     * countAndSum returns one voucher object whose id carries the voucher count and whose amount
     * carries the sum for the range and type. L_Total instead shows the amount sum from the last
     * populateTable.
     */
    public void LoadTotal(JTextField tf_invoice,
            JTextField tf_amount, long dt_from, long dt_to) {

        AcVouchers counter = new AcVchList().countAndSum(dt_from, dt_to, vchType);
        tf_invoice.setText(counter.getId() + "");
        tf_amount.setText(df.format(counter.getAmount()));

        L_Total.setText(df.format(totalAmount.doubleValue()));
    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;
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
    /**
     * This voucher type is passed to every loader query, and it stays empty until setVchType is
     * called.
     */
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
