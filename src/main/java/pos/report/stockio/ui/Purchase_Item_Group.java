/*
 * The constructor hides the group id column, right-aligns the figures, and presets the range from
 * the first date of the year to today. It wires the search filter, LOAD, F5 and focus keys, then
 * loads. load asks ItemGroups for the PURCHASE records of io type "I" in the picked range. It
 * writes one table row per returned StockIO, then sets five totals.
 */
package pos.report.stockio.ui;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.StockIO;
import px.tipple.db.pos.stockio.ItemGroups;
import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uistyle.table.style.TableStyle;

/**
 * The purchases of a date range (from the start of the year) summed by item group, size and
 * bottles a case; F5 loads again.
 */
public class Purchase_Item_Group extends Report_Window {

    public Purchase_Item_Group() {
        // load writes quantity, billed, discount and amount into totals[0] to totals[3], and the
        // row count into totals[4], in label order.
        super(new String[]{"ID", "GROUP", "PACKING", "BTL/CASE", "QNTY", "BILLED", "DISCOUNT", "AMOUNT"}, "QNTY", "BILLED",
                "DISCOUNT", "AMOUNT", "ROWS");
        L_Title.setText("PURCHASE | GROUP SUMMARY");
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        // From PACKING onward every column is numeric; only GROUP stays left-aligned.
        for (int col = 2; col < table.getColumnCount(); col++) {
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
        load();
    }

    private void load() {
        ArrayList<StockIO> list = new ItemGroups().LoadByGroup(ds.getFirstMillisOfDay(dt_from),
                ds.getLastMillisOfDay(dt_to), "PURCHASE", "I");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        // Money is summed as BigDecimal built from each double's text form, so the totals don't
        // drift; the quantity stays a raw int until formatted.
        BigDecimal billed = BigDecimal.ZERO, discount = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        int qnty = 0;
        for (StockIO io : list) {
            billed = billed.add(BigDecimal.valueOf(io.getItemTotal()));
            discount = discount.add(BigDecimal.valueOf(io.getDiscountAmount()));
            amount = amount.add(BigDecimal.valueOf(io.getTotalAmount()));
            qnty += io.getIoQntySubUnit();
            // The group id sits in hidden column 0; nothing in this class reads it back.
            model.addRow(new Object[]{io.getGroupId(), io.getGroupName(), io.getPacking(), io.getItemUnitValue(),
                sf.StrQntyBtl(io.getIoQntySubUnit()), df.format(io.getItemTotal()), df.format(io.getDiscountAmount()),
                df.format(io.getTotalAmount())});
        }
        totals[0].setText(sf.StrQntyBtl(qnty));
        totals[1].setText(df.format(billed));
        totals[2].setText(df.format(discount));
        totals[3].setText(df.format(amount));
        // The count of returned records, which is also the number of table rows.
        totals[4].setText("" + list.size());
    }

    DateSetter ds = new DateSetter();
    StockFactory sf = new StockFactory();
    DecimalFormat df = new DecimalFormat("0.00");
}
