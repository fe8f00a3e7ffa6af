/*
 * Shows one row per party ledger with its purchase totals over a date range, and puts the grand
 * totals into a set of labels. The owning frame wires it up in order: setupUI(table), then
 * setupUI(dates, search field), then setUI(labels), then LoadAll and shortCut. LoadAll resets the
 * running BigDecimal totals and fetches rows from Party_Summary_Loader. loadTable fills the table
 * and adds to the totals, and setTotal writes them out. The loaded list is kept so the ENTER key
 * can map a selected row back to its ledger.
 */
package pos.hack.purchase;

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
import px.tipple.db.pos.purchase.Party_Summary_Loader;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Party__Summery {

    JInternalFrame frame;
    JTable table;

    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    VchTypeLedger_Search glass;

    JLabel L_Item_Total;
    JLabel L_Adv_Lavy;
    JLabel L_Fee;
    JLabel L_Vat;
    JLabel L_Billed;
    JLabel L_Tcs;
    JLabel L_GrandTotal;
    JLabel L_LedgerBalance;

    JTextField TF_Search;

    DefaultTableModel model;
    TableStyle ts;

    public Party__Summery(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds the ledger id and is hidden, but it stays in the model. Columns 2–4 (from
     * date, to date, invoice count) are centred and the money columns 5–11 are right-aligned. Call
     * this before any load, since it sets model and ts.
     */
    public void setupUI(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        this.ts.ClearRows();
        this.ts.HideColumn(0);

        this.ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        this.ts.cellAlign(3, TableStyle.CELL_ALIGN_CENTER);
        this.ts.cellAlign(4, TableStyle.CELL_ALIGN_CENTER);
        this.ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        this.ts.cellAlign(11,TableStyle.CELL_ALIGN_RIGHT);
        this.ts.autoResize();
    }

    /**
     * The range defaults to the first date of the year through today, so the first LoadAll covers
     * the year to date.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField TF_Search) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.TF_Search = TF_Search;
        ds.setFirstDateOfYear(this.dateFrom);
        ds.setDateToday(this.dateTo);
    }

    /**
     * Each label must be set before LoadAll, because setTotal writes to all of them.
     * L_LedgerBalance receives the summed invoice count, not a balance.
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

    /**
     * The range runs from the first millisecond of dateFrom's day to the last millisecond of
     * dateTo's day, so both end days are included.
     */
    public void LoadAll() {
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        // The totals are reset here and not in loadTable. Calling loadTable again on its own would
        // add the same list on top of the earlier sums.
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
        // This runs even when the list is empty, so after an empty reload the labels show 0.00 and
        // an invoice count of 0.
        setTotal();
    }
    private void setTotal() {
        L_Item_Total.setText(df.format(itemTotal));
        L_Adv_Lavy.setText(df.format(advLavy));
        L_Fee.setText(df.format(fee));
        L_Vat.setText(df.format(vat));
        L_Billed.setText(df.format(billed));
        L_Tcs.setText(df.format(tcs));
        L_GrandTotal.setText(df.format(grandTotal));
        L_LedgerBalance.setText(invoice + "");
    }

    /**
     * The table is cleared first. With an empty list it stays empty and the totals are left as
     * they are. Rows are added in list order, which the ENTER action relies on.
     */
    public void loadTable() {
        this.ts.ClearRows();

        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster item : list) {

            // For example, two parties with product totals 100.5 and 49.5 give an itemTotal of
            // 150, shown as "150.00", while the rows show "100.50" and "49.50".
            itemTotal = itemTotal.add(new BigDecimal(item.getProductTotal()));
            advLavy = advLavy.add(new BigDecimal(item.getAdvLevy()));
            fee = fee.add(new BigDecimal(item.getFees()));
            vat = vat.add(new BigDecimal(item.getVat()));
            billed = billed.add(new BigDecimal(item.getTotalAmountBilled()));
            tcs = tcs.add(new BigDecimal(item.getTcs()));
            grandTotal = grandTotal.add(new BigDecimal(item.getGrandTotal()));
            invoice = invoice + item.getInvoiceCount();

            // The first value, the ledger id, fills hidden column 0.
            model.addRow(new Object[]{
                item.getLedgerId(),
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

    /**
     * Call this after both setupUI methods, so that table, dateFrom and TF_Search are set.
     */
    public void shortCut() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);
        actions.setFocusOnSearch(TF_Search);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5")
            .setAction(new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // F5 discards any dates entered by hand, resets the range to the year to date
                    // and reloads.
                    ds.setFirstDateOfYear(dateFrom);
                    ds.setDateToday(dateTo);
                    LoadAll();
                }
            });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER")
            .setAction(new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {

                    // The selected view row is used directly as the list index. This is correct
                    // only while the view rows stay in list order.
                    int row = table.getSelectedRow();
                    long id = list.get(row).getLedgerId();
                    long from = ds.getFirstMillisOfDay(dateFrom);
                    long to = ds.getLastMillisOfDay(dateTo);

                    // The detail window gets the same inclusive millisecond range, so it lists the
                    // vouchers behind this summary row.
                    new WindowOpener(frame)
                        .OpenDown(new pos.ui.purchase.Partywise(id, from, to));
                }
            });
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    /**
     * The pattern gives two fixed decimals and no grouping, so 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    /**
     * The list starts empty, so a loadTable before any LoadAll adds no rows.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    long ledgerId;
    BigDecimal itemTotal;
    BigDecimal advLavy;
    BigDecimal fee;
    BigDecimal vat;
    BigDecimal billed;
    BigDecimal tcs;
    BigDecimal grandTotal;
    int invoice;

}
