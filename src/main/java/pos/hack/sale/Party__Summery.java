/*
 * Shows a per-party sales summary for the date range set in two date pickers, with running totals
 * in labels. setupTable styles the table, and setUI stores the pickers and labels and presets the
 * range from the first date of the year through today; both must run before LoadAll. LoadAll
 * zeroes the five totals and fetches the list for the range. It then fills the table while adding
 * each item into the totals, and writes the totals to the labels. shortCut binds Enter to open a
 * Partywise window for the selected row's ledger over the same range.
 */
package pos.hack.sale;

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
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.sale.Party_Summary_Loader;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Party__Summery {

    public Party__Summery(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds the ledger id and is hidden, so the model still has it but the user does not
     * see it. Columns 4 to 9 are aligned: the count is centered and the money columns are right
     * aligned.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setUI(JXDatePicker dt_from, JXDatePicker dt_to,
            JLabel L_Billed, JLabel L_Discount, JLabel L_Ajustment, JLabel L_Charged, JLabel L_GrandTotal,
            JLabel L_InvoiceCount) {
        this.dt_from = dt_from;
        this.dt_to = dt_to;
        this.L_Billed = L_Billed;
        this.L_Discount = L_Discount;
        this.L_Ajustment = L_Ajustment;
        this.L_Charged = L_Charged;
        this.L_GrandTotal = L_GrandTotal;
        this.L_InvoiceCount = L_InvoiceCount;
        ds.setFirstDateOfYear(dt_from);
        ds.setDateToday(dt_to);
    }

    /**
     * from is the first millisecond of the start day and to is the last millisecond of the end
     * day, so both picked days are covered in full. The totals are reset here rather than in
     * loadTable because loadTable only adds to them.
     */
    public void LoadAll() {
        long from = ds.getFirstMillisOfDay(dt_from);
        long to = ds.getLastMillisOfDay(dt_to);
        billed = new BigDecimal("0.00");
        discount = new BigDecimal("0.00");
        adjustment = new BigDecimal("0.00");
        charged = new BigDecimal("0.00");
        totalAmount = new BigDecimal("0.00");
        list = new Party_Summary_Loader().loadAll(from, to);
        loadTable();
        setSummary();
    }

    /**
     * Calling this directly, without LoadAll, adds the same list again onto the totals left by the
     * last load. Rows are added in list order, one per item, which keeps table row i matched to
     * list.get(i) for the Enter key handler.
     */
    public void loadTable() {
        ts.ClearRows();
        if (list.size() > 0) {
            for (InvVoucherMaster item : list) {

                // Each amount is wrapped in a BigDecimal before it is summed, so the running
                // totals are kept as decimals. setSummary later prints them through df with two
                // places, e.g. 12.5 shows as 12.50.
                billed = billed.add(new BigDecimal(item.getTotalAmountBilled()));
                discount = discount.add(new BigDecimal(item.getDiscountAmount()));
                adjustment = adjustment.add(new BigDecimal(item.getAdjustment()));
                charged = charged.add(new BigDecimal(item.getChargedAmount()));
                totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));

                model.addRow(new Object[]{item.getLedgerId(),
                    item.getLedgerName(), // LEDGER NAME
                    ds.LongToStrDate(item.getFromDate()), // FROM DATE
                    ds.LongToStrDate(item.getToDate()), // TO DATE
                    String.valueOf(item.getInvoiceCount()), // INVOICE COUNT
                    df.format(item.getTotalAmountBilled()), // BASIC AMOUNT
                    df.format(item.getDiscountAmount()), // DISCOUNT
                    df.format(item.getAdjustment()), // ADJUSTMENT
                    df.format(item.getChargedAmount()), // CHARGED
                    df.format(item.getGrandTotal()) // TOTAL AMOUNT
                });
            }
        }
    }

    /**
     * The invoice count label shows the number of table rows, one per list item, not a sum of the
     * items' getInvoiceCount values.
     */
    private void setSummary() {
        L_InvoiceCount.setText(table.getRowCount() + "");
        L_Billed.setText(df.format(billed));
        L_Discount.setText(df.format(discount));
        L_Ajustment.setText(df.format(adjustment));
        L_Charged.setText(df.format(charged));
        L_GrandTotal.setText(df.format(totalAmount));
    }

    public void shortCut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dt_from);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

            }
        });

        // open partywise sale
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The selected view row is used directly as the list index, which relies on
                // loadTable having added rows in list order. The range is read again from the
                // pickers, so changing them after loading changes the range the opened window
                // receives.
                int row = table.getSelectedRow();
                long id = list.get(row).getLedgerId();
                long from = ds.getFirstMillisOfDay(dt_from);
                long to = ds.getLastMillisOfDay(dt_to);
                new WindowOpener(frame).OpenDown(new pos.ui.sale.Partywise(id, from, to));
            }
        });

    }
    DateSetter ds = new DateSetter();
    StockFactory sf = new StockFactory();
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    /**
     * Pattern 0.00 always prints exactly two decimals, e.g. 3 becomes 3.00.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    String VCH_TYPE = "BREAKAGE";
    /**
     * Holds the last loaded result and is null until LoadAll has run, so loadTable and the Enter
     * handler need LoadAll first.
     */
    ArrayList<InvVoucherMaster> list;
    BigDecimal billed;
    BigDecimal discount;
    BigDecimal adjustment;
    BigDecimal charged;
    BigDecimal totalAmount;
    int qnty;
    JInternalFrame frame;
    JTable table;
    TableStyle ts;
    JXDatePicker dt_from;
    JXDatePicker dt_to;
    JLabel L_Billed;
    JLabel L_Discount;
    JLabel L_Ajustment;
    JLabel L_Charged;
    JLabel L_GrandTotal;
    JLabel L_InvoiceCount;
    DefaultTableModel model;
}
