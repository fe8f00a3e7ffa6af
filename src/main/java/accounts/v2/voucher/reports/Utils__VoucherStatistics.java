/*
 * Fills a voucher statistics table for a date range and shows a voucher count and an amount total
 * in two labels. The host frame must call setupTable and setupUI first, because LoadDatewise and
 * populateTable use the table model, style helper, date pickers and labels those two methods
 * store. LoadDatewise turns the two pickers into a millisecond range and fetches one summary row
 * per voucher type through AcVchList. It then hands the list to populateTable, which rebuilds the
 * rows and recomputes the totals kept in totalAmount and voucherCount.
 */
package accounts.v2.voucher.reports;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.models.AcVouchers;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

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

public class Utils__VoucherStatistics {

    public Utils__VoucherStatistics(JInternalFrame frame){
        this.frame = frame;
    }

//////////////////////////  UI SETTERS  ///////////////////////
    public void setupTable(JTable table){
        this.table = table;
        // The cast requires the table to have been built with a DefaultTableModel; populateTable
        // adds its rows through this reference.
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Column 2 holds the voucher count and column 3 the formatted amount, matching the row
        // layout built in populateTable.
        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
        ts.autoResize();
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo,
                        JTextField tfSearch, JLabel L_Invoice,
                        JLabel L_Total) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_Total = L_Total;
        // The pickers are seeded through DateSetter so that the first load has a range without any
        // user input.
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo){
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
    /////////////////  QUERYS   /////////////////////////////////
    /****   <b>LOAD REPORT : - By Date wise </b>   * */
    public void LoadDatewise() {
        // The range covers whole days, from the first millisecond of the start date to the last
        // millisecond of the end date, so vouchers dated on either end date are included.
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new AcVchList().LoadVchStastics( from, to);
        populateTable();
    }

    /////////////////  UI ACTIONS //////////////////////////////////
    public void addShortcut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER,"ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                    }
                });
        new TableRowFilter(table)
                .filterOnKeyPress(tfSearch);
    }

    /////////////////  ALL UTILIS   /////////////////////////////
    DateSetter ds = new DateSetter();
    /**
     * Always gives two decimals and no grouping separators; for example, 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;
    int voucherCount = 0;
    ArrayList<AcVouchers> list;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_Invoice, L_Total;
    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

    /**
     *  <b>[ POPULATE TABLE ] </b>
     */
    public void populateTable() {
        // The totals are reset on every call, so reloading a new range does not add onto the
        // previous sums.
        totalAmount = BigDecimal.ZERO;
        voucherCount = 0;
        int count =1;
        ts.ClearRows();
        // With an empty list the rows are cleared, but both labels keep the text from the previous
        // load.
        if (list.isEmpty())
            return;

        for (AcVouchers vch : list) {
            // The footer total always sums getAmount, even for rows whose displayed amount comes
            // from getTotalAmount.
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            voucherCount += vch.getTotalCount();

            // Each row holds a serial number starting at 1, the voucher type, the count and the
            // amount. The amount shows getTotalAmount unless it is zero, in which case getAmount
            // is shown; for example, a total of 0 with an amount of 250 displays "250.00".
            model.addRow(new Object[]{
                    String.valueOf(count++),
                    vch.getVoucherType(),
                    String.valueOf(vch.getTotalCount()),
                    df.format(
                            vch.getTotalAmount() == 0
                                    ? vch.getAmount()
                                    : vch.getTotalAmount())
            });
        }

        model.fireTableDataChanged();
        // Shows the sum of the per-type counts, not the number of table rows; two rows with counts
        // 3 and 4 show 7.
        L_Invoice.setText("TOTAL VOUCHERS: " + voucherCount);
        L_Total.setText(df.format(totalAmount.doubleValue()));
    }

    /** data access indexes */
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
