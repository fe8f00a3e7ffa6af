/*
 * Builds a month-by-month payment summary for the financial year. loadData adds one row per month
 * from FYMonths, then queries PaymentLoader for each month's date range and writes the voucher
 * count, cash, bank and combined totals into columns 2 to 5. total() then sums those cells into
 * the footer labels. mList is shared state: model row i and mList entry i describe the same month,
 * and the Enter key relies on that to open the month's payment list. setupTable and setupUI must
 * run before the other methods, since they supply the table, model, style helper and labels.
 */
package accounts.v2.voucher.payment;

import accounts.db.acVoucher.payment.PaymentLoader;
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

public class Utils__PaymentMonthly {
    
    public Utils__PaymentMonthly(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 2 holds the voucher count and columns 3, 4 and 5 hold cash, bank and total; the
     * DR_LEDGER and CR_LEDGER constants serve here as the cash and bank column indexes.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(DR_LEDGER , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(CR_LEDGER , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
        ts.autoResize();
    }
    
    public void setupUI(JTextField tfSearch, JLabel L_VoucherCount, JLabel L_CashTotal, JLabel L_BankTotal, JLabel L_Total) {
        this.tfSearch = tfSearch;
        this.L_VoucherCount = L_VoucherCount;
        this.L_CashTotal = L_CashTotal;
        this.L_BankTotal = L_BankTotal;
        this.L_Total = L_Total;
    }

    /**
     * Works in two passes. The first adds a row per month holding only the serial number and month
     * name, and the second fills the numeric cells month by month, so total() must run after this
     * returns.
     */
    public void loadData() {
        ts.ClearRows();
        list = new ArrayList<>();

        // mList is replaced on each load, and its order fixes both the row order and the indexes
        // used by the second pass and the Enter key.
        mList = new FYMonths().getMonths();

        for (FYMonths.FYDates fDate : mList) {
            AcVouchers vch = new AcVouchers();
            vch.setParticulars(fDate.getStrMonth());
            list.add(vch);
        }

        // Serial numbers start at 1, so the first month shows "1".
        int count = 1;
        for (AcVouchers vch : list) {
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            voucherCount += vch.getTotalCount();

            model.addRow(new Object[]{
                String.valueOf(count++),
                vch.getParticulars(),});
        }

        model.fireTableDataChanged();

        // Row i matches mList entry i because the rows were just added in mList order.
        for (int i = 0; i < table.getRowCount(); i++) {
            long f = mList.get(i).getDatFrom();
            long t = mList.get(i).getDatTo();

            int vchCount = 0;
            BigDecimal _cash = BigDecimal.ZERO;
            BigDecimal _bank = BigDecimal.ZERO;
            BigDecimal _total = BigDecimal.ZERO;

            // Runs one loader query per month, so a twelve-month year makes twelve queries.
            ArrayList<AcVouchers> vchList = new PaymentLoader().monthly(f, t).getAccList();
            for (AcVouchers vch : vchList) {
                vchCount += vch.getTotalCount();
                // Mode is upper-cased before the test, so "cash" and "Cash" both count as cash;
                // any other mode value goes to the bank column.
                if (vch.getMode().toUpperCase().equals("CASH")) {
                    _cash = _cash.add(new BigDecimal(vch.getTotalAmount()));
                } else {
                    _bank = _bank.add(new BigDecimal(vch.getTotalAmount()));
                }
            }

            _total = _cash.add(_bank);

            table.setValueAt(String.valueOf(vchCount), i, 2);
            // Amounts are stored as BigDecimal scaled to two decimals with HALF_EVEN; for example,
            // cash 150 and bank 250.5 become 150.00, 250.50 and a total of 400.50.
            table.setValueAt(_cash.setScale(2, RoundingMode.HALF_EVEN), i, DR_LEDGER);
            table.setValueAt(_bank.setScale(2, RoundingMode.HALF_EVEN), i, CR_LEDGER);
            table.setValueAt(_total.setScale(2, RoundingMode.HALF_EVEN), i, 5);
        }
    }

    /**
     * Parses each row's cells back from their toString form, so every row must already be filled
     * by loadData. Only rows left visible by the search filter are read, because getRowCount and
     * getValueAt use view rows. For example, two rows with counts 3 and 4 and cash 100.00 and
     * 20.50 show "7 Vouchers" and "120.50".
     */
    public void total() {
        int count = 0;
        BigDecimal _cash = BigDecimal.ZERO;
        BigDecimal _bank = BigDecimal.ZERO;
        BigDecimal _total = BigDecimal.ZERO;

        for (int i = 0; i < table.getRowCount(); i++) {
            String vchCount = table.getValueAt(i, 2).toString();
            String cash = table.getValueAt(i, DR_LEDGER).toString();
            String bank = table.getValueAt(i, CR_LEDGER).toString();
            String totl = table.getValueAt(i, 5).toString();

            count += Integer.parseInt(vchCount);
            _cash = _cash.add(new BigDecimal(cash));
            _bank = _bank.add(new BigDecimal(bank));
            _total = _total.add(new BigDecimal(totl));
        }

        L_VoucherCount.setText(count + " Vouchers");
        L_CashTotal.setText(df.format(_cash.doubleValue()));
        L_BankTotal.setText(df.format(_bank.doubleValue()));
        L_Total.setText(df.format(_total.doubleValue()));

    }

    /**
     * Sets the focus keys for the search field and the table, binds Enter to open the selected
     * month's payments, and filters rows as text is typed in the search field.
     */
    public void addShortcut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        int row = table.convertRowIndexToModel(table.getSelectedRow());
                        // Indexes mList by the model row of the selected view row; with no selection
                        // the row is -1 and this throws.
                        long f = mList.get(row).getDatFrom();
                        long t = mList.get(row).getDatTo();

                        // Opens Payment_ViewAll for the selected month's start and end millis.
                        new WindowOpener(frame).OpenDown(new Payment_ViewAll(f, t));
                    }
                });
        
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * totalAmount and voucherCount are only added to in loadData and are never reset between
     * loads.
     */
    BigDecimal totalAmount = BigDecimal.ZERO;
    int voucherCount = 0;
    ArrayList<AcVouchers> list;
    /**
     * Months of the financial year in row order; loadData sets it and the Enter action reads it,
     * and it is null until loadData runs.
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
