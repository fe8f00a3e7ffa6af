/*
 * Lists the proformas between two dates from ProformaLoader, one row each, and fills the totals
 * bar. Five money columns are summed with BigDecimal while the rows are added, the quantity total
 * comes from a separate ItemSummary query over the same range, and the count is the number of
 * proformas loaded. Enter opens a Proforma for the id in column 0 of the selected row. F5 and the
 * Load button both call load(), which clears the table first.
 */
package pos.ui.proforma;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.items.ItemSummary;
import px.tipple.db.pos.loaders.proforma.ProformaLoader;
import px.tipple.pos.entr.ui.Proforma;
import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;
import uistyle.table.style.TableStyle;

/**
 * The proformas from one day to another (from the start of the year to today), with their totals;
 * Enter opens the proforma, F5 loads again.
 */
public class Datewise extends Report_Window {

    public Datewise() {
        super(new String[]{"ID", "DATE", "VCH NO", "LEDGER ID", "PARTY", "QNTY", "BILLED", "DISC", "ADJ", "CHARGED",
            "GRAND TOTAL"}, "BILLED", "DISC", "ADJ", "CHARGED", "GRAND TOTAL", "QNTY", "INVOICES");
        L_Title.setText("PROFORMA | DATEWISE");
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the voucher id and column 3 the ledger id; both are hidden, and column 0
        // is still read by the Enter action.
        ts.HideColumn(0);
        ts.HideColumn(3);
        // Right-aligns QNTY through GRAND TOTAL, columns 5 to 10.
        for (int col = 5; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        ds.setFirstDateOfYear(dt_from);
        ds.setDateToday(dt_to);
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
        Btn_Load.addActionListener(e -> load());
        WinKeysAction keys = new WinKeysAction(this);
        keys.setF5(() -> load());
        keys.setFocusOnTable(table);
        keys.setFocusOnSearch(TF_Search);
        keys.setFocusDuration(dt_from);
        new TableKeysAction(table).setENTER(() -> new WindowOpener(this).OpenDown(new Proforma(
                Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()))));
        load();
    }

    private void load() {
        // f is the first millisecond of the from-day and t the last of the to-day, so both days
        // are included in full.
        long f = ds.getFirstMillisOfDay(dt_from), t = ds.getLastMillisOfDay(dt_to);
        ArrayList<InvVoucherMaster> list = new ProformaLoader().loadByDate(f, t).get();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // The rows are cleared first, so loading again replaces them rather than adding to them.
        model.setRowCount(0);
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (InvVoucherMaster m : list) {
            // One array feeds both the sums and the cells, in the order billed, discount,
            // adjustment, charged, grand total.
            double[] amounts = {m.getTotalAmountBilled(), m.getDiscountAmount(), m.getAdjustment(), m.getChargedAmount(),
                m.getGrandTotal()};
            for (int i = 0; i < sum.length; i++) {
                // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 plus 0.2 sums
                // to 0.3 rather than 0.30000000000000004.
                sum[i] = sum[i].add(BigDecimal.valueOf(amounts[i]));
            }
            model.addRow(new Object[]{m.getId(), ds.LongToStrDate(m.getLongDate()), m.getVoucherNo(), m.getLedgerId(),
                m.getLedgerName(), m.getWeight(), df.format(amounts[0]), df.format(amounts[1]), df.format(amounts[2]),
                df.format(amounts[3]), df.format(amounts[4])});
        }
        for (int i = 0; i < sum.length; i++) {
            // sum[i] goes to totals[i], matching the first five total titles; "0.00" shows 1234.5
            // as "1234.50".
            totals[i].setText(df.format(sum[i]));
        }
        // The quantity total is queried again for f to t, not summed from the rows' QNTY cells.
        totals[5].setText(sf.StrQntyBtl(new ItemSummary("PROFORMA").getTotalQnty(f, t)));
        totals[6].setText("" + list.size());
    }

    /**
     * Field initializers run after super() and before the constructor body, so the constructor can
     * already use ds.
     */
    DateSetter ds = new DateSetter();
    StockFactory sf = new StockFactory();
    DecimalFormat df = new DecimalFormat("0.00");
}
