/*
 * Sets up an item summary report with the item id column hidden. The range defaults to the first
 * of this month through today, and Load and F5 are tied to loadByDate. After construction, the
 * event queue runs setTitleLabel, setTableKeys and the first loadByDate. A subclass's loadByDate
 * passes its rows to setList and then calls setTableItems and setTotals. Both read that same list,
 * so setList must come before either one.
 */
package px.tipple.pos.reports.item;

import globals.DateSetter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucher;
import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uistyle.table.style.TableStyle;

/**
 * Items of one kind of voucher over a date range, one row an item with its quantity, volumes,
 * amounts and taxes. The subclass names the report, loads the rows (loadByDate, also on Load and
 * F5) and sets the table's keys.
 */
public abstract class Item_Summary extends Report_Window {

    public Item_Summary() {
        super(new String[]{"ITEM ID", "CODE", "ITEM NAME", "PACKING", "QNTY", "BL", "LPL", "ITEM TOTAL", "DISCOUNT",
            "ADV LEVY", "FEES", "VAT", "TOTAL AMOUNT"}, "ITEMS", "QNTY", "ITEM TOTAL", "DISCOUNT", "TOTAL AMOUNT");
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        // Columns from QNTY onward hold numbers and are right-aligned.
        for (int col = 4; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
        // The default range is set here in the constructor, so it is already in place when the
        // deferred first load calls getFirstMillis and getLastMillis.
        ds.setFirstDateOfMonth(dt_from);
        ds.setDateToday(dt_to);
        Btn_Load.addActionListener(e -> loadByDate());
        WinKeysAction keys = new WinKeysAction(this);
        keys.setF5(() -> loadByDate());
        keys.setFocusOnSearch(TF_Search);
        keys.setFocusOnTable(table);
        // the subclass's own fields are set only after this constructor, so the first load waits
        SwingUtilities.invokeLater(() -> {
            setTitleLabel();
            setTableKeys();
            loadByDate();
        });
    }

    public abstract void setTitleLabel();

    public abstract void loadByDate();

    public abstract void setTableKeys();

    public JLabel getTitleLbl() {
        return L_Title;
    }

    public long getFirstMillis() {
        return ds.getFirstMillisOfDay(dt_from);
    }

    public long getLastMillis() {
        return ds.getLastMillisOfDay(dt_to);
    }

    public void setList(ArrayList<InvVoucher> list) {
        this.list = list;
    }

    public void setTableItems() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Clearing the rows first makes every load a full replacement rather than an append.
        model.setRowCount(0);
        for (InvVoucher i : list) {
            // DISCOUNT is not read from the data; it is the item total minus the total amount. An
            // item total of 500.00 with a total amount of 450.00 shows 50.00. The value goes
            // negative when the total amount is above the item total.
            model.addRow(new Object[]{i.getItemId(), i.getCode(), i.getItemName(), i.getPacking(),
                sf.StrQntyBtl(i.getQntyInBtls()), df.format(i.getQntyBl()), df.format(i.getQntyLpl()),
                df.format(i.getItemTotal()), df.format(i.getItemTotal() - i.getTotalAmount()),
                df.format(i.getAdvLavyAmount()), df.format(i.getFees()), df.format(i.getVatAmount()),
                df.format(i.getTotalAmount())});
        }
        new TableStyle(table).autoResize();
    }

    /**
     * Fills the five footer labels in the constructor's order: ITEMS, QNTY, ITEM TOTAL, DISCOUNT
     * and TOTAL AMOUNT. Bottle quantity, item total and amount are summed over list, and discount
     * is again item total minus amount. For example, item totals of 600 and 400 with amounts of
     * 550 and 370 give 1000.00, 80.00 and 920.00.
     */
    public void setTotals() {
        int qnty = 0;
        double itemTotal = 0, amount = 0;
        for (InvVoucher i : list) {
            qnty += i.getQntyInBtls();
            itemTotal += i.getItemTotal();
            amount += i.getTotalAmount();
        }
        totals[0].setText("" + list.size());
        totals[1].setText(sf.StrQntyBtl(qnty));
        totals[2].setText(df.format(itemTotal));
        totals[3].setText(df.format(itemTotal - amount));
        totals[4].setText(df.format(amount));
    }

    public JTable getTable() {
        return table;
    }

    /**
     * The item of the selected row, 0 when none is selected.
     */
    public long getSelectedItemId() {
        int row = table.getSelectedRow();
        // The view row is converted to a model row because the search filter hides and shifts
        // rows. The cast requires column 0 to hold a Long.
        return row < 0 ? 0 : (long) table.getModel().getValueAt(table.convertRowIndexToModel(row), 0);
    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Formats bottle quantities for both the QNTY column and its total.
     */
    StockFactory sf = new StockFactory();
    ArrayList<InvVoucher> list = new ArrayList<>();
}
