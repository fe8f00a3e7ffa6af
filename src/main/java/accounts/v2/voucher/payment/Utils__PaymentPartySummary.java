/*
 * Summarises payments per debit ledger over a chosen date range. LoadDatewise reads the range from
 * the two pickers and loads rows broken down by ledger and mode from PaymentLoader into tList.
 * populateTable then merges those rows into one row per ledger with voucher count, cash, bank and
 * total, and loadCounter sums the visible rows into the footer labels. setupTable, setupUI and
 * setDate must run first, since they supply the table, labels and pickers these methods read.
 */
package accounts.v2.voucher.payment;

import accounts.db.acVoucher.payment.PaymentLoader;
import accounts.models.AcVouchers;

import app.utils.xtra.Duration;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__PaymentPartySummary {

    public Utils__PaymentPartySummary(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(VCH_COUNT, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(MODE_CASH, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(MODE_BANK, TableStyle.CELL_ALIGN_RIGHT);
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
     * Sets both pickers to the current month from Duration, taking index 0 as the start and index
     * 1 as the end.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;

        long[] month = new Duration().getThisMonth();
        this.dateFrom.setDateInMillis(month[0]);
        this.dateTo.setDateInMillis(month[1]);
    }

    /**
     * The range runs from the first millisecond of the from day to the last millisecond of the to
     * day, so a one-day range covers the whole day. list is reset here because populateTable
     * appends to it without clearing it.
     */
    public void LoadDatewise() {
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new ArrayList<>();
        tList = new PaymentLoader().partySummary(from, to).getAccList();

        populateTable();

        loadCounter();
    }

    /**
     * Reads the values back from the table cells, so only rows left visible by the search filter
     * are summed; for example, visible cash cells of 100.00 and 20.00 show 120.00.
     */
    public void loadCounter() {
        BigDecimal count = BigDecimal.ZERO;
        BigDecimal bank = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;

        for (int i = 0; i < table.getRowCount(); i++) {
            BigDecimal _count = new BigDecimal(table.getValueAt(i, VCH_COUNT).toString());
            BigDecimal _cash = new BigDecimal(table.getValueAt(i, MODE_CASH).toString());
            BigDecimal _bank = new BigDecimal(table.getValueAt(i, MODE_BANK).toString());
            BigDecimal _total = new BigDecimal(table.getValueAt(i, AMOUNT).toString());

            count = count.add(_count);
            bank = bank.add(_bank);
            cash = cash.add(_cash);
            total = total.add(_total);
        }

        L_Cash.setText(df.format(cash));
        L_Bank.setText(df.format(bank));
        L_Total.setText(df.format(total));
    }

    /**
     * Typing in the search field filters the rows, and the window focus keys move to the search
     * field, the table and the from-date picker.
     */
    public void addShortcut() {
        new TableRowFilter(table).filterOnKeyPress(tfSearch);

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {

                    }
                });

    }

    /**
     * When tList is empty it returns right after clearing the rows, so the labels and list are not
     * touched.
     */
    public void populateTable() {
        totalAmount = BigDecimal.ZERO;
        ts.ClearRows();
        if (tList.isEmpty()) {
            return;
        }

        List<Long> acList = new ArrayList<>();
        for (AcVouchers vch : tList) {
            acList.add(vch.getDr_ledgerId());
        }

        // The HashSet drops duplicate ledger ids so that each party gets exactly one row; the rows
        // follow HashSet iteration order and are not sorted.
        Set<Long> _acList = new HashSet<>(acList);

        for (Long l : _acList) {
            AcVouchers voucher = new AcVouchers();
            int vchCount = 0;
            BigDecimal cash = BigDecimal.ZERO;
            BigDecimal bank = BigDecimal.ZERO;
            BigDecimal total = BigDecimal.ZERO;

            // Each distinct ledger rescans all of tList. For example, the rows (ledger 5, CASH, 2
            // vouchers, 100) and (ledger 5, BANK, 1 voucher, 50) merge into one row with count 3,
            // cash 100.00, bank 50.00 and total 150.00.
            for (AcVouchers vch : tList) {
                if (vch.getDr_ledgerId() == l) {
                    vchCount += vch.getTotalCount();
                    voucher.setDr_ledgerId(vch.getDr_ledgerId());
                    voucher.setDr_ledgerName(vch.getDr_ledgerName());

                    total = total.add(new BigDecimal(vch.getTotalAmount()));

                    // Upper-casing makes the cash test case-insensitive; every other mode value is
                    // added to bank, while total receives every amount.
                    if (vch.getMode().toUpperCase().equals("CASH")) {
                        cash = cash.add(new BigDecimal(vch.getTotalAmount()));
                    } else {
                        bank = bank.add(new BigDecimal(vch.getTotalAmount()));
                    }
                }
            }
            voucher.setTotalCount(vchCount);
            voucher.setCashTotal(cash.doubleValue());
            voucher.setBankTotal(bank.doubleValue());
            voucher.setTotalAmount(total.doubleValue());

            list.add(voucher);
        }

        // Cells are written as strings formatted with two decimals, which loadCounter later parses
        // back into BigDecimal.
        for (AcVouchers vch : list) {
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            model.addRow(new Object[]{
                String.valueOf(vch.getDr_ledgerId()),
                vch.getDr_ledgerName(),
                String.valueOf(vch.getTotalCount()),
                df.format(vch.getCashTotal()),
                df.format(vch.getBankTotal()),
                df.format(vch.getTotalAmount())
            });
        }

        model.fireTableDataChanged();
        // Shows the number of party rows, not the number of vouchers.
        L_Invoice.setText(list.size() + "");
    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;
    /**
     * tList holds the rows loaded from PaymentLoader, and list holds the merged rows, one per
     * ledger.
     */
    ArrayList<AcVouchers> tList = new ArrayList<>();
    ArrayList<AcVouchers> list = new ArrayList<>();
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

    private static final int ID = 0;
    private static final int DR_LEDGER = 1;
    private static final int VCH_COUNT = 2;
    private static final int MODE_CASH = 3;
    private static final int MODE_BANK = 4;
    private static final int AMOUNT = 5;

}
