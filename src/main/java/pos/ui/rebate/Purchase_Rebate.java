/*
 * Lists the purchase rebates of a date range and sums their grand totals and rebate amounts,
 * filling the table straight from the rebate loader. The constructor styles the table and presets
 * the range from the first day of the year to today. It then wires the search filter, F5, the
 * focus keys and Enter, and loads once. After that, load() runs again on the Load button and on
 * F5, each time rebuilding the rows and totals.
 */
package pos.ui.rebate;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.Rebate;
import px.tipple.db.pos.rebate.Rebate_Loader;
import px.tipple.pos.entr.ui.Purchase;
import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;
import uistyle.table.style.TableStyle;

/**
 * The rebates taken on the purchases of a date range (from the start of the year), with the
 * invoices' grand totals; Enter opens the purchase, F5 loads again.
 */
public class Purchase_Rebate extends Report_Window {

    public Purchase_Rebate() {
        super(new String[]{"MASTER ID", "DATE", "VCH NO", "PARTY", "GRAND TOTAL", "REBATE AMOUNT"}, "GRAND TOTAL", "REBATE",
                "INVOICES");
        L_Title.setText("PURCHASE | REBATE");
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the master id, which is hidden from view but read by the Enter action.
        ts.HideColumn(0);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ds.setFirstDateOfYear(dt_from);
        ds.setDateToday(dt_to);
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
        Btn_Load.addActionListener(e -> load());
        WinKeysAction keys = new WinKeysAction(this);
        keys.setF5(() -> load());
        keys.setFocusOnTable(table);
        keys.setFocusOnSearch(TF_Search);
        // Enter opens the Purchase window for the id in the selected row's first column.
        new TableKeysAction(table).setENTER(() -> new WindowOpener(this).OpenDown(new Purchase(
                Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()))));
        load();
    }

    private void load() {
        // The range runs from the first millisecond of the from day to the last millisecond of the
        // to day, so both end days count in full.
        ArrayList<Rebate> list = new Rebate_Loader().getByDate(ds.getFirstMillisOfDay(dt_from), ds.getLastMillisOfDay(dt_to),
                "PURCHASE");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Clearing the rows first keeps a reload from appending to the previous results.
        model.setRowCount(0);
        BigDecimal billed = BigDecimal.ZERO, rebate = BigDecimal.ZERO;
        for (Rebate r : list) {
            // The doubles are summed as BigDecimal so the totals do not pick up binary rounding
            // error; for example, 0.1 + 0.2 gives exactly 0.3.
            billed = billed.add(BigDecimal.valueOf(r.getBilledAmount()));
            rebate = rebate.add(BigDecimal.valueOf(r.getRebateAmount()));
            model.addRow(new Object[]{r.getMasterId(), ds.LongToStrDate(r.getLongDate()), r.getVchNo(),
                r.getPartyLedgerName(), df.format(r.getBilledAmount()), df.format(r.getRebateAmount())});
        }
        totals[0].setText(df.format(billed));
        totals[1].setText(df.format(rebate));
        // The invoice count is the number of rebate rows loaded.
        totals[2].setText("" + list.size());
    }

    DateSetter ds = new DateSetter();
    /**
     * Two decimals with no grouping, so 1234.5 shows as 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
}
