/*
 * Shows purchase-order vouchers within a date range in a Swing table, with totals in labels, a
 * spreadsheet export and an Enter shortcut that opens the selected voucher. The three setUI
 * overloads wire in the table, the search field and total labels, and the date pickers. They must
 * run before Load_ByDate, which reads the pickers and fetches vouchers from PurchaseLoader.
 * LoadTable then fills rows while summing the amount fields into shared BigDecimal totals, and
 * LoadTotal writes those totals out. The TCOL_ fields give the column order that setUI, LoadTable,
 * exportToXL and getIdCol all rely on.
 */
package pos.hack.purchase_order;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.items.ItemSummary;
import px.tipple.db.pos.loaders.purchase_order.PurchaseLoader;
import px.tipple.pos.entr.ui.Purchase_Order;

import uiAction.table.TableKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Datewise {

    public Datewise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Hides the id and ledger id columns from view and right-aligns the quantity and amount
     * columns.
     */
    public void setUI(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_ID);
        ts.HideColumn(TCOL_LEDGER_ID);
        ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TOTAL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TCS, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_GTOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setUI(JTextField TF_Search, JLabel L_ItemTotal, JLabel L_TotalTax, JLabel L_Billed, JLabel L_Tcs, JLabel L_GrandTotal, JLabel L_TotalQnty, JLabel L_TotalItem) {
        this.TF_Search = TF_Search;
        this.L_ItemTotal = L_ItemTotal;
        this.L_TotalTax = L_TotalTax;
        this.L_Billed = L_Billed;
        this.L_Tcs = L_Tcs;
        this.L_GrandTotal = L_GrandTotal;
        this.L_TotalQnty = L_TotalQnty;
        this.L_TotalItem = L_TotalItem;

    }

    /**
     * The pickers default to the first date of the year and to today. A from or to value above
     * zero then replaces the matching default, so passing 0 keeps the default.
     */
    public void setUI(JXDatePicker dateFrom, JXDatePicker dateTo, long from, long to) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        ds.setFirstDateOfYear(dateFrom);
        ds.setDateToday(dateTo);
        if (from > 0) {
            dateFrom.setDateInMillis(from);
        }
        if (to > 0) {
            dateTo.setDateInMillis(to);
        }

    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    JXDatePicker dateFrom, dateTo;
    JTextField TF_Search;
    JLabel L_ItemTotal, L_TotalTax, L_Billed, L_Tcs, L_GrandTotal;
    JLabel L_TotalQnty, L_TotalItem;

    public void Load_ByDate() {
        // The range runs from the first millisecond of the from day to the last millisecond of the
        // to day, so both end dates are included.
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        totalCount = list.size();
        // Totals are reset here because LoadTable only adds to them; without the reset the
        // previous load's sums would carry into this one.
        mrpTotal = BigDecimal.ZERO;
        totalTax = new BigDecimal("0");
        billed = new BigDecimal("0");
        tcs = new BigDecimal("0");
        grandTotal = new BigDecimal("0");

        // LoadTable must run before LoadTotal, which formats the sums LoadTable builds and counts
        // the rows it adds.
        list = new PurchaseLoader().loadByDate(from, to).get();
        LoadTable();
        LoadTotal(from, to);

    }

    public void LoadTotal(long f, long t) {
        L_ItemTotal.setText(df.format(mrpTotal.doubleValue()));
        L_TotalTax.setText(df.format(totalTax.doubleValue()));
        L_Billed.setText(df.format(billed.doubleValue()));
        L_Tcs.setText(df.format(tcs.doubleValue()));
        L_GrandTotal.setText(df.format(grandTotal.doubleValue()));

        // Total quantity comes from a separate ItemSummary query over the same millisecond range,
        // not from the table rows, and StockFactory formats it.
        ItemSummary sum = new ItemSummary("PURCHASE_ORDER");
        // The item count is the table's row count, which is one row per voucher loaded.
        L_TotalItem.setText(table.getRowCount() + "");
        L_TotalQnty.setText(sf.StrQntyBtl(sum.getTotalQnty(f, t)));

    }

    public void shortCut() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(dateFrom);
        wKey.setFocusOnSearch(TF_Search);

        // Pressing Enter on a table row opens a Purchase_Order window for the voucher id in that
        // row.
        Action enterAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenDown(new Purchase_Order(getIdCol()));

            }
        };
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(enterAction);
    }

    private void LoadTable() {
        new TableStyle(table).ClearRows();

        for (InvVoucherMaster item : list) {
            // Each voucher adds its five amount fields to the running totals; for example, grand
            // totals of 100.50 and 20.25 give 120.75.
            mrpTotal = mrpTotal.add(new BigDecimal(item.getProductTotal()));
            totalTax = totalTax.add(new BigDecimal(item.getTotalTax()));
            billed = billed.add(new BigDecimal(item.getTotalAmountBilled()));
            tcs = tcs.add(new BigDecimal(item.getTcs()));
            grandTotal = grandTotal.add(new BigDecimal(item.getGrandTotal()));

            // Values follow TCOL_ order, from ID at 0 through GTOTAL at 11. Cells show two
            // decimals, while the totals keep BigDecimal precision until LoadTotal formats them.
            model.addRow(new Object[]{item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVoucherNo(),
                item.getCategory(),
                String.valueOf(item.getLedgerId()),
                item.getLedgerName(),
                item.getWeight(),
                df.format(item.getProductTotal()),
                df.format(item.getTotalTax()),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getTcs()),
                df.format(item.getGrandTotal()),});
        }
    }

    public void exportToXL() {
        // The save dialog starts in the user's home directory.
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        // 0: the dialog was approved
        if (retValue == 0) {
            // Header names pair by position with the column indexes below; the id, ledger id and
            // TCS columns are left out of the sheet.
            String[] header = {"DATE", "INVOICE NO.", "VOUCHER TYPE", "PARTY/LEDGER Ac.", "QNTY", "ITEM TOTAL", "TOTAL TAX", "BILLED", "TOTAL"};
            int[] columns = {TCOL_DATE, TCOL_INVNO, TCOL_CATEGORY, TCOL_LEDGER_NAME, TCOL_QNTY, TCOL_ITEM_TOTAL, TCOL_TOTAL_TAX, TCOL_BILLED, TCOL_GTOTAL};

            // The output is named DatewiseSale inside the chosen directory.
            Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header).setColumns(columns).setFileName(dc.getSelectedFile() + "/DatewiseSale").setTable(table);
            toEx.export();
        }
    }

    /**
     * Reads column 0 (TCOL_ID) of the selected row and parses it as the voucher id.
     */
    private long getIdCol() {
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());

    }

    public ArrayList<InvVoucherMaster> getList() {
        return list;
    }

    JInternalFrame frame;
    DefaultTableModel model;
    JTable table;

    int totalCount = 0;
    /**
     * These running sums are rebuilt by each Load_ByDate call.
     */
    BigDecimal mrpTotal = new BigDecimal("0");
    BigDecimal totalTax = new BigDecimal("0");
    BigDecimal billed = new BigDecimal("0");
    BigDecimal tcs = new BigDecimal("0");
    BigDecimal grandTotal = new BigDecimal("0");

    /**
     * Column indexes in model order; they must match the row array built in LoadTable.
     */
    int TCOL_ID = 0;
    int TCOL_DATE = 1;
    int TCOL_INVNO = 2;
    int TCOL_CATEGORY = 3;
    int TCOL_LEDGER_ID = 4;
    int TCOL_LEDGER_NAME = 5;
    int TCOL_QNTY = 6;
    int TCOL_ITEM_TOTAL = 7;
    int TCOL_TOTAL_TAX = 8;
    int TCOL_BILLED = 9;
    int TCOL_TCS = 10;
    int TCOL_GTOTAL = 11;
    StockFactory sf = new StockFactory();

}
