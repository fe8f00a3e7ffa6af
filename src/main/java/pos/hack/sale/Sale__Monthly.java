/*
 * Shows sale totals for each of the last twelve months, oldest first, together with grand totals.
 * setupTable styles and clears the table, and populateTable adds one row per month before calling
 * setTotalInvoice. setTotalInvoice fills each row's count and amount cells from a per-month
 * summary query and accumulates the grand totals into fields. LoadTotal later writes those totals
 * into labels. Enter on a month row opens the date-wise sale view for that month.
 */
package pos.hack.sale;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pos.hack.globalActions.WinActions;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.SaleMaster;
import px.tipple.db.pos.sale.Sale_Sum;
import px.tipple.pos.sale.ui.Datewise;

import styles.TableCellAlign;

import uiAction.table.TableKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Sale__Monthly {

    public Sale__Monthly(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setShortcuts() {
        WinActions action = new WinActions(frame);
        action.setFocusOnTable(table);

        // enter key
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Index 12 lies past the twelve month rows, which populateTable puts at indices 0
                // to 11, so the handler returns without opening anything for it.
                if (table.getSelectedRow() == 12) {
                    return;
                }
                // The month label in mList is parsed back with the same MONTH_YEAR pattern that
                // produced it, giving the first and last millisecond of that month.
                long[] millis = ds.getFirstAndLastMillisOfMonth(mList.get(table.getSelectedRow()), MONTH_YEAR);
                long first = millis[0];
                long last = millis[1];
                new WindowOpener(frame).Open(new Datewise(first, last));
            }
        });
    }
    /**
     * Used both to write the month labels in getMonths and to parse them back, so the two steps
     * always agree on the pattern.
     */
    final String MONTH_YEAR = "MMM yyyy";
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<SaleMaster> list = new ArrayList<>();
    List<String> mList;
    long ledgerId;
    int invoice = 0;
    double item_total = 0;
    double discount = 0;
    double adjustment = 0;
    double charged = 0;
    double grandTotal = 0;

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.ClearRows();
        TableCellAlign align = new TableCellAlign();
        align.alignCenter(table, 2);
        align.alignRight(table, 3);
        align.alignRight(table, 4);
        align.alignRight(table, 5);
        align.alignRight(table, 6);
        align.alignRight(table, 7);
    }

    /**
     * Appends without clearing, so it relies on setupTable having cleared the rows. Each row gets
     * a serial number from 1 and the month label, and setTotalInvoice then fills columns 2 to 7 at
     * the same row indices.
     */
    public void populateTable() {
        mList = getMonths();
        DefaultTableModel mdl = (DefaultTableModel) table.getModel();
        int count = 1;
        for (String str : mList) {
            mdl.addRow(new Object[]{"" + count, str});
            count++;
        }
        setTotalInvoice();
    }

    /**
     * Only shows the fields set by the last setTotalInvoice; if called before that, it shows 0 and
     * 0.00.
     */
    public void LoadTotal(JLabel L_Invoice, JLabel L_Item_Total, JLabel L_Discount, JLabel L_Adjustment, JLabel L_Charged, JLabel L_Grand_Total) {
        L_Invoice.setText("" + invoice);
        L_Item_Total.setText(df.format(item_total));
        L_Discount.setText(df.format(discount));
        L_Adjustment.setText(df.format(adjustment));
        L_Charged.setText(df.format(charged));
        L_Grand_Total.setText(df.format(grandTotal));
    }

    /**
     * The totals are reset before the loop, so rerunning it recalculates them rather than adding
     * to them. Table row i matches mList index i because populateTable added the rows in that
     * order.
     */
    public void setTotalInvoice() {

        Sale_Sum sum = new Sale_Sum("SALE");
        invoice = 0;
        item_total = 0;
        discount = 0;
        adjustment = 0;
        charged = 0;
        grandTotal = 0;

        for (int i = 0; i < mList.size(); i++) {
            long[] millis = ds.getFirstAndLastMillisOfMonth(mList.get(i), MONTH_YEAR);
            long first = millis[0];
            long last = millis[1];

            InvVoucherMaster master = sum.getMonthlySummary(first, last);

            invoice += master.getInvoiceCount();
            item_total += master.getTotalAmountBilled();
            discount += master.getDiscountAmount();
            adjustment += master.getAdjustment();
            charged += master.getChargedAmount();
            grandTotal += master.getGrandTotal();

            table.setValueAt(master.getInvoiceCount(), i, 2);
            table.setValueAt(df.format(master.getTotalAmountBilled()), i, 3);
            table.setValueAt(df.format(master.getDiscountAmount()), i, 4);
            table.setValueAt(df.format(master.getAdjustment()), i, 5);
            table.setValueAt(df.format(master.getChargedAmount()), i, 6);
            table.setValueAt(df.format(master.getGrandTotal()), i, 7);
        }

    }

    /**
     * With i running from 12 down to 1, the month offset -i+1 goes from -11 up to 0. The first
     * entry is therefore eleven months back and the last is the current month. Each pass starts a
     * fresh calendar from the same now, so every offset is measured from one fixed instant.
     */
    private List<String> getMonths() {

        long now = System.currentTimeMillis();
        List<String> monthList = new ArrayList<>();
        SimpleDateFormat monthYear = new SimpleDateFormat(MONTH_YEAR);

        for (int i = 12; i > 0; i--) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(now);
            cal.add(Calendar.MONTH, -i + 1);
            String Month = monthYear.format(cal.getTime());
            monthList.add(Month);
        }
        return monthList;
    }

}
