/*
 * Builds a month-by-month receipt summary in a Swing table and opens a detailed receipt list for
 * the month the user picks. setupTable must run before loadData, because loadData uses the style
 * helper and model it stores. setupUI must run before total or addShortcut, which use the labels
 * and search field it keeps. loadData adds one row per financial-year month and then queries each
 * month's receipts to fill in its figures. total sums the finished rows into the labels, and the
 * Enter key maps the chosen row back to its month's date range.
 */
package accounts.v2.voucher.receipts;

import accounts.db.acVoucher.receipt.ReceiptLoader;
import accounts.models.AcVouchers;

import app.utils.xtra.FYMonths;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__ReceiptMonthly {

    public Utils__ReceiptMonthly(JInternalFrame frame) {

        this.frame = frame;
    }

    /**
     * Column 2 holds the voucher count and columns 3 to 5 hold the cash, bank and overall amounts,
     * so those columns are aligned for numbers. Clearing the rows here leaves the table empty
     * until loadData runs.
     */
    public void setupTable(JTable table) {

        this.table = table;

        this.model = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);

        ts.changeHeader();
        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
        ts.autoResize();

    }

    public void setupUI(JTextField tfSearch,
            JLabel L_VoucherCount,
            JLabel L_CashTotal, JLabel L_BankTotal,
            JLabel L_Total) {
        this.tfSearch = tfSearch;
        this.L_VoucherCount = L_VoucherCount;
        this.L_CashTotal = L_CashTotal;
        this.L_BankTotal = L_BankTotal;
        this.L_Total = L_Total;
    }

    public void loadData() {

        ts.ClearRows();
        // Each placeholder voucher carries only a month name, so the table gets its numbering and
        // month text first and the figures are filled in afterwards.
        list = new ArrayList<>();

        mList = new FYMonths().getMonths();

        for (FYMonths.FYDates fDate : mList) {

            AcVouchers vch = new AcVouchers();
            vch.setParticulars(fDate.getStrMonth());
            list.add(vch);
        }

        int count = 1;
        for (AcVouchers vch : list) {

            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            voucherCount += vch.getTotalCount();

            model.addRow(new Object[]{
                String.valueOf(count++), vch.getParticulars(),});

        }
        model.fireTableDataChanged();

        // Fill in count and cash/bank totals for each month row
        for (int i = 0; i < table.getRowCount(); i++) {

            // Row i lines up with mList entry i because the rows were added in mList order, and f
            // and t bound that month's range.
            long f = mList.get(i).getDatFrom();
            long t = mList.get(i).getDatTo();

            int vchCount = 0;
            BigDecimal _cash = BigDecimal.ZERO;
            BigDecimal _bank = BigDecimal.ZERO;
            BigDecimal _total = BigDecimal.ZERO;

            // One loader query runs per month row, so a twelve-month year makes twelve queries.
            ArrayList< AcVouchers> vchList = new ReceiptLoader().monthly(f, t).getAccList();

            for (AcVouchers vch : vchList) {

                vchCount += vch.getTotalCount();

                // The mode is compared in upper case, so "cash" and "Cash" both count as cash, and
                // every other mode is added to bank. For example, 100 in cash mode and 250 in
                // another mode give 100.00, 250.00 and 350.00.
                if (vch.getMode().toUpperCase().equals("CASH")) {
                    _cash = _cash.add(new BigDecimal(vch.getTotalAmount()));
                } else {
                    _bank = _bank.add(new BigDecimal(vch.getTotalAmount()));
                }
            }

            _total = _cash.add(_bank);

            table.setValueAt(String.valueOf(vchCount), i, VCH_NO);
            // HALF_EVEN rounding to two places turns 12.345 into 12.34 and 12.355 into 12.36.
            table.setValueAt(_cash.setScale(2, RoundingMode.HALF_EVEN), i, DR_LEDGER);
            table.setValueAt(_bank.setScale(2, RoundingMode.HALF_EVEN), i, CR_LEDGER);
            table.setValueAt(_total.setScale(2, RoundingMode.HALF_EVEN), i, 5);
        }

    }

    /**
     * Must run after loadData, because it parses every row's count and amount cells back from the
     * table, and an empty cell would fail on toString or parsing.
     */
    public void total() {
        int count = 0;
        BigDecimal _cash = BigDecimal.ZERO;
        BigDecimal _bank = BigDecimal.ZERO;
        BigDecimal _total = BigDecimal.ZERO;

        for (int i = 0; i < table.getRowCount(); i++) {
            String vchCount = table.getValueAt(i, VCH_NO).toString();
            String cash = table.getValueAt(i, DR_LEDGER).toString();
            String bank = table.getValueAt(i, CR_LEDGER).toString();
            String totl = table.getValueAt(i, 5).toString();

            count += Integer.parseInt(vchCount);
            _cash = _cash.add(new BigDecimal(cash));
            _bank = _bank.add(new BigDecimal(bank));
            _total = _total.add(new BigDecimal(totl));
        }

        // Amounts pass through doubleValue and the 0.00 pattern, so they print with exactly two
        // decimals.
        L_VoucherCount.setText(count + " Vouchers");
        L_CashTotal.setText(df.format(_cash.doubleValue()));
        L_BankTotal.setText(df.format(_bank.doubleValue()));
        L_Total.setText(df.format(_total.doubleValue()));

    }

    /**
     * Besides the Enter action, typing in the search field filters the visible rows through
     * TableRowFilter.
     */
    public void addShortcut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int row = table.convertRowIndexToModel(table.getSelectedRow());

                // The view row is converted to the model row, which matches mList even when the
                // search filter has hidden rows.
                long f = mList.get(row).getDatFrom();
                long t = mList.get(row).getDatTo();

                // Opens the receipt list for just that month's range.
                new WindowOpener(frame).OpenDown(new Receipt_ViewAll(f, t));

            }
        });

        new TableRowFilter(table).filterOnKeyPress(tfSearch);

    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;
    int voucherCount = 0;
    ArrayList<AcVouchers> list;
    /**
     * Holds the financial-year months in table order. The Enter action reads this list by model
     * row, so it must stay in step with the rows loadData added.
     */
    List<FYMonths.FYDates> mList;
    final String MONTH_YEAR = "MMM yyyy";

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_VoucherCount;
    JLabel L_CashTotal;
    JLabel L_BankTotal;
    JLabel L_Total;
    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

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
