/*
 * Builds on Report_Window with eight columns and two total labels. It hides the id and ledger id
 * columns and wires the search filter, LOAD, F5 and focus keys before the first load. load fetches
 * STOCK-JOURNAL masters from MasterList for the picked days, refills the table, and sums the grand
 * totals as BigDecimal. The value in column 0 of the selected row drives Enter, which opens that
 * voucher.
 */
package pos.report.stkJournal.ui;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.vchMaster.MasterList;
import px.tipple.pos.entr.ui.StockJournal;
import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;
import uistyle.table.style.TableStyle;

/**
 * The Stock Transfer Register: the stock journals (transfers out of a godown) from one day to
 * another (this month), newest first; Enter opens the transfer, F5 loads again.
 */
public class Transfer_Datewise extends Report_Window {

    public Transfer_Datewise() {
        // load writes the summed grand total into totals[0] and the voucher count into totals[1],
        // in the order these labels are passed.
        super(new String[]{"ID", "DATE", "VCH NO", "FROM GODOWN", "LEDGER ID", "LEDGER", "QNTY", "GRAND TOTAL"}, "GRAND TOTAL",
                "TRANSFERS");
        L_Title.setText("STOCK TRANSFER REGISTER");
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // The voucher id stays in the model because Enter reads it; column 4 holds the ledger id,
        // also hidden.
        ts.HideColumn(0);
        ts.HideColumn(4);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ds.setFirstDateOfMonth(dt_from);
        ds.setDateToday(dt_to);
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
        Btn_Load.addActionListener(e -> load());
        WinKeysAction keys = new WinKeysAction(this);
        keys.setF5(() -> load());
        keys.setFocusOnTable(table);
        keys.setFocusOnSearch(TF_Search);
        keys.setFocusDuration(dt_from);
        // Parses the voucher id from column 0 of the selected row and opens that StockJournal
        // below this window.
        new TableKeysAction(table).setENTER(() -> new WindowOpener(this).OpenDown(new StockJournal(
                Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()))));
        load();
    }

    private void load() {
        ArrayList<InvVoucherMaster> list = new MasterList()
                .byDate("STOCK-JOURNAL", ds.getFirstMillisOfDay(dt_from), ds.getLastMillisOfDay(dt_to)).get();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        BigDecimal total = BigDecimal.ZERO;
        for (InvVoucherMaster m : list) {
            // BigDecimal.valueOf uses the double's shortest text form, so adding 0.1 and 0.2 gives
            // exactly 0.3 instead of a drifted double.
            total = total.add(BigDecimal.valueOf(m.getGrandTotal()));
            model.addRow(new Object[]{m.getId(), ds.LongToStrDate(m.getLongDate()), m.getVoucherNo(), m.getGoDown_id(),
                m.getLedgerId(), m.getLedgerName(), m.getWeight(), df.format(m.getGrandTotal())});
        }
        totals[0].setText(df.format(total));
        totals[1].setText("" + list.size());
    }

    /**
     * Shared by the constructor, which sets the pickers, and by load, which reads them.
     */
    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
}
