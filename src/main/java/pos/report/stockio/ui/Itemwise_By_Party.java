/*
 * The caller passes the item, party, voucher type and a range in millis. The constructor keeps the
 * first three for load, sets the pickers from the millis, hides search, and loads. load fetches
 * the item's voucher lines from Inv_Voucher_Items_Loader and refills the table. It formats
 * quantities through StockFactory, shows money at two decimals, and fills four totals. LOAD
 * re-queries with whatever dates are picked, and Enter opens a Purchase using the selected row's
 * master id.
 */
package pos.report.stockio.ui;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.pos.vchitem.Inv_Voucher_Items_Loader;
import px.tipple.pos.entr.ui.Purchase;
import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;
import uistyle.table.style.TableStyle;

/**
 * One item's lines of one kind of voucher with one party over a date range; Enter opens the
 * purchase.
 */
public class Itemwise_By_Party extends Report_Window {

    public Itemwise_By_Party(long itemId, long ledgerId, String vchType, long from, long to, String itemName) {
        // load fills totals[0] to totals[3] with quantity, item total, total and line count, in
        // the order of these labels.
        super(new String[]{"ID", "MASTER ID", "DATE", "VCH NO", "QNTY", "ITEM TOTAL", "ADV LEVY", "FEES", "VAT", "TOTAL"},
                "QNTY", "ITEM TOTAL", "TOTAL", "LINES");
        this.itemId = itemId;
        this.ledgerId = ledgerId;
        this.vchType = vchType;
        L_Title.setText(vchType + " | " + itemName);
        L_Search.setVisible(false);
        TF_Search.setVisible(false);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Both ids stay in the model; Enter reads the master id from column 1.
        ts.HideColumn(0);
        ts.HideColumn(1);
        // Columns 4 to 9 are quantity and money, so all are right-aligned.
        for (int col = 4; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        dt_from.setDateInMillis(from);
        dt_to.setDateInMillis(to);
        Btn_Load.addActionListener(e -> load());
        new TableKeysAction(table).setENTER(() -> new WindowOpener(this).OpenDown(new Purchase(
                Long.parseLong(table.getValueAt(table.getSelectedRow(), 1).toString()))));
        load();
    }

    private void load() {
        ArrayList<InvVoucher> list = new Inv_Voucher_Items_Loader().ItemInVoucher(itemId, ledgerId, vchType,
                ds.getFirstMillisOfDay(dt_from), ds.getLastMillisOfDay(dt_to));
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        BigDecimal itemTotal = BigDecimal.ZERO, total = BigDecimal.ZERO;
        // Summed as raw sub-unit counts and formatted once at the end, e.g. lines of 6 and 18 give
        // StrQntyBtl(24).
        int qnty = 0;
        for (InvVoucher v : list) {
            // Only item total and total are summed; levy, fees and VAT are shown per line without
            // a total.
            itemTotal = itemTotal.add(BigDecimal.valueOf(v.getProductValue()));
            total = total.add(BigDecimal.valueOf(v.getTotalAmount()));
            qnty += v.getIoQntySubUnit();
            model.addRow(new Object[]{v.getId(), v.getMasterId(), ds.LongToStrDate(v.getLongDate()), v.getVchNo(),
                sf.StrQntyBtl(v.getIoQntySubUnit()), df.format(v.getProductValue()), df.format(v.getAdvLavyAmount()),
                df.format(v.getFees()), df.format(v.getVatAmount()), df.format(v.getTotalAmount())});
        }
        totals[0].setText(sf.StrQntyBtl(qnty));
        totals[1].setText(df.format(itemTotal));
        totals[2].setText(df.format(total));
        totals[3].setText("" + list.size());
    }

    long itemId, ledgerId;
    String vchType;
    DateSetter ds = new DateSetter();
    StockFactory sf = new StockFactory();
    DecimalFormat df = new DecimalFormat("0.00");
}
