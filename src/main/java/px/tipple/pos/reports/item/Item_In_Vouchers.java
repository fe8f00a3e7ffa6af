/*
 * Sets up a report of every voucher line that holds one item. It hides the master id column and
 * puts an item label at the front of the filter row. All subclass setup is pushed to the event
 * queue: initDef, setTitleLabel, setTableKeys, loadItemDetail and loadByDate run in that order.
 * This way the date range exists before the first load reads it. A subclass's loadByDate hands its
 * lines to setList, and setTableItem then writes the rows and both totals from that list.
 */
package px.tipple.pos.reports.item;

import globals.DateSetter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.ViewInventory;
import px.tipple.pos.reports.Report_Window;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uistyle.table.style.TableStyle;

/**
 * The vouchers that hold one item over a date range, a row a voucher line. The subclass sets the
 * range (initDef), names the report, loads the item and the rows, and sets the table's keys.
 */
public abstract class Item_In_Vouchers extends Report_Window {

    public Item_In_Vouchers() {
        super(new String[]{"MASTER ID", "DATE", "VCH NO", "VCH TYPE", "PARTY", "QNTY", "PRICE", "DISC", "AMOUNT"},
                "VOUCHERS", "AMOUNT");
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 stays in the model and is only hidden from view, so getSelectedMasterId can
        // still read the voucher id.
        ts.HideColumn(0);
        // Columns from QNTY onward hold numbers and are right-aligned.
        for (int col = 5; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        L_Item = new JLabel(" ");
        // Index 0 places the item name before the FROM label.
        Panel_Top.add(L_Item, 0);
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
        // Load and F5 both call loadByDate. Each reload reads the pickers at that moment.
        Btn_Load.addActionListener(e -> loadByDate());
        WinKeysAction keys = new WinKeysAction(this);
        keys.setF5(() -> loadByDate());
        keys.setFocusOnSearch(TF_Search);
        keys.setFocusOnTable(table);
        // the subclass sets its item after this constructor, so everything else waits
        SwingUtilities.invokeLater(() -> {
            initDef();
            setTitleLabel();
            setTableKeys();
            loadItemDetail();
            loadByDate();
        });
    }

    public abstract void initDef();

    public abstract void loadByDate();

    public abstract void setTitleLabel();

    public abstract void loadItemDetail();

    public abstract void setTableKeys();

    /**
     * From the first day of the fiscal year to today.
     */
    public void setDefaultDuration() {
        ds.setFirstDateOfYear(dt_from);
        ds.setDateToday(dt_to);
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

    /**
     * Replaces every row with the current list. totals[0] gets the line count and totals[1] the
     * sum of getTotalAmount. For example, lines of 120.5 and 79.5 give "2" and "200.00". An empty
     * list clears the table and shows "0" and "0.00".
     */
    public void setTableItem() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        double amount = 0;
        for (InvVoucher i : list) {
            amount += i.getTotalAmount();
            // The quantity cell joins the billed quantity and the unit with one space. Price,
            // discount and amount are formatted to two places by df.
            model.addRow(new Object[]{i.getMasterId(), ds.LongToStrDate(i.getLongDate()), i.getVchNo(), i.getVchType(),
                i.getLedgerName(), i.getQntyBilledd() + " " + i.getUnit(), df.format(i.getPricePerUnit()),
                df.format(i.getTreadDiscount()), df.format(i.getTotalAmount())});
        }
        totals[0].setText("" + list.size());
        totals[1].setText(df.format(amount));
        new TableStyle(table).autoResize();
    }

    public JLabel getTitleLbl() {
        return L_Title;
    }

    public void setItemName(ViewInventory inv) {
        L_Item.setText(inv.getItemName() + " | " + inv.getPacking() + " ML");
    }

    public JTable getTable() {
        return table;
    }

    /**
     * The voucher of the selected row, 0 when none is selected.
     */
    public long getSelectedMasterId() {
        int row = table.getSelectedRow();
        // The view row is converted to a model row because the search filter hides and shifts
        // rows. The cast requires column 0 to hold a Long.
        return row < 0 ? 0 : (long) table.getModel().getValueAt(table.convertRowIndexToModel(row), 0);
    }

    /**
     * These are shared by the date helpers, the date column and every amount shown.
     */
    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<InvVoucher> list = new ArrayList<>();
    JLabel L_Item;
}
