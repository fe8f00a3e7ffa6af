/*
 * Lists per-ledger purchase-order summaries for a date range in a Swing table and shows column
 * totals plus the summed invoice count in labels. After the setup methods store the table,
 * pickers, search field and labels, LoadAll resets the totals and loads one summary per ledger
 * from Party_Summary_Loader. loadTable then fills rows and accumulates the sums, and setTotal
 * writes them out. F5 resets the range to year start through today and reloads. Enter opens a
 * Partywise window for the selected ledger over the current range.
 */
package pos.hack.purchase_order;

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

import pos.parts.common.VchTypeLedger_Search;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.purchase_order.Party_Summary_Loader;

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
     * Column 0 holds the ledger id and is hidden. The from-date, to-date and invoice count columns
     * are centered, and the seven amount columns are right-aligned.
     */
    public void setupUI(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(0);

        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    /**
     * The range defaults to the first date of the year through today.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField TF_Search) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.TF_Search = TF_Search;
        ds.setFirstDateOfYear(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * L_LedgerBalance is given the total invoice count rather than an amount.
     */
    public void setUI(JLabel L_Item_Total, JLabel L_Adv_Lavy, JLabel L_Fee, JLabel L_Vat, JLabel L_Billed, JLabel L_Tcs, JLabel L_GrandTotal, JLabel L_LedgerBalance) {
        this.L_Item_Total = L_Item_Total;
        this.L_Adv_Lavy = L_Adv_Lavy;
        this.L_Fee = L_Fee;
        this.L_Vat = L_Vat;
        this.L_Billed = L_Billed;
        this.L_Tcs = L_Tcs;
        this.L_GrandTotal = L_GrandTotal;
        this.L_LedgerBalance = L_LedgerBalance;
    }

    public void LoadAll() {
        // The range runs from the start of the from day to the last millisecond of the to day, so
        // both end dates are included.
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        // Totals restart at zero on each load because loadTable only adds to them.
        itemTotal = new BigDecimal("0.00");
        advLavy = new BigDecimal("0.00");
        fee = new BigDecimal("0.00");
        vat = new BigDecimal("0.00");
        billed = new BigDecimal("0.00");
        tcs = new BigDecimal("0.00");
        grandTotal = new BigDecimal("0.00");
        invoice = 0;

        list = new Party_Summary_Loader().loadAll(from, to);
        loadTable();

        setTotal();
    }

    private void setTotal() {
        // DecimalFormat formats the BigDecimal sums directly with two decimals; for example,
        // 1234.5 shows as 1234.50.
        L_Item_Total.setText(df.format(itemTotal));
        L_Adv_Lavy.setText((df.format(advLavy)));
        L_Fee.setText(df.format(fee));
        L_Vat.setText(df.format(vat));
        L_Billed.setText(df.format(billed));
        L_Tcs.setText(df.format(tcs));
        L_GrandTotal.setText(df.format(grandTotal));
        L_LedgerBalance.setText(invoice + "");
    }

    /**
     * loadTable does not reset the sums itself, so calling it outside LoadAll adds onto the
     * previous totals. On an empty list the table is cleared and the sums stay as they were.
     */
    public void loadTable() {
        ts.ClearRows();
        if (list.isEmpty()) {
            return;
        }
        for (InvVoucherMaster item : list) {
            itemTotal = itemTotal.add(new BigDecimal(item.getProductTotal()));
            advLavy = advLavy.add(new BigDecimal(item.getAdvLevy()));
            fee = fee.add(new BigDecimal(item.getFees()));
            vat = vat.add(new BigDecimal(item.getVat()));
            billed = billed.add(new BigDecimal(item.getTotalAmountBilled()));
            tcs = tcs.add(new BigDecimal(item.getTcs()));
            grandTotal = grandTotal.add(new BigDecimal(item.getGrandTotal()));
            // invoice sums each ledger's invoice count; for example, ledgers with 3 and 4 invoices
            // give 7.
            invoice = invoice + item.getInvoiceCount();

            // Row layout is ledger id, ledger name, from and to dates, invoice count, then seven
            // amounts.
            model.addRow(new Object[]{item.getLedgerId(),
                item.getLedgerName(),
                ds.LongToStrDate(item.getFromDate()),
                ds.LongToStrDate(item.getToDate()),
                String.valueOf(item.getInvoiceCount()),
                df.format(item.getProductTotal()),
                df.format(item.getAdvLevy()),
                df.format(item.getFees()),
                df.format(item.getVat()),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getTcs()),
                df.format(item.getGrandTotal())
            });
        }
    }

    public void shortCut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);
        actions.setFocusOnSearch(TF_Search);
        new WinKeys(frame)
                .setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The pickers are reset before reloading, so F5 discards any range the
                        // user picked.
                        ds.setFirstDateOfYear(dateFrom);
                        ds.setDateToday(dateTo);
                        LoadAll();
                    }

                });
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The selected row index is used directly on list, which relies on rows
                        // staying in the order loadTable added them.
                        int row = table.getSelectedRow();
                        long id = list.get(row).getLedgerId();
                        // Partywise gets the same day-bounded range that LoadAll used.
                        long from = ds.getFirstMillisOfDay(dateFrom);
                        long to = ds.getLastMillisOfDay(dateTo);
                        new WindowOpener(frame).OpenDown(new pos.ui.purchase_order.Partywise(id, from, to));

                    }
                });
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    JInternalFrame frame;
    JTable table;

    long ledgerId;
    JXDatePicker dateFrom, dateTo;
    VchTypeLedger_Search glass;

    JLabel L_Item_Total, L_Adv_Lavy, L_Fee, L_Vat, L_Billed, L_Tcs, L_GrandTotal, L_LedgerBalance;
    JTextField TF_Search;
    DefaultTableModel model;
    TableStyle ts;

    /**
     * These running sums are null until the first LoadAll, so setTotal or loadTable must not run
     * before it.
     */
    BigDecimal itemTotal, advLavy, fee, vat, billed, tcs, grandTotal;
    int invoice;

}
