/*
 * Drives a date-wise sales register inside an internal frame. The frame hands in its table, labels
 * and date pickers through the setUI overloads. Load_ByDate then reads the date range and fetches
 * vouchers from SaleLoader, for all categories or for one. loadTable adds a row per voucher while
 * summing running BigDecimal totals, and LoadTotal writes those totals to the labels. shortCut
 * binds focus keys and binds ENTER to open the selected voucher, while exportToXL writes the shown
 * columns to a spreadsheet. The list and the totals are shared between these steps, so loadTable
 * must run before LoadTotal.
 */
package px.tipple.pos.sale.utils;

import app.utils.xtra.Duration;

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
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.sales.SaleLoader;
import px.tipple.pos.entr.ui.Sale;
import px.tipple.pos.entr.ui.Sale_inCounter;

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
     * Must run before any load. It keeps the table and casts its model to DefaultTableModel, which
     * addRow relies on. The id and ledger id columns stay in the model but are hidden, and the
     * quantity and amount columns are right-aligned.
     */
    public void setUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_ID);
        ts.HideColumn(TCOL_LEDGER_ID);
        ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_DISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_ADJST, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_GTOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    public void setUI(JTextField TF_Search, JLabel L_itemTotal, JLabel L_Adjustment, JLabel L_GrandTotal, JLabel L_TotalQnty) {
        this.TF_Search = TF_Search;
        this.L_ItemTotal = L_itemTotal;
        this.L_GrandTotal = L_GrandTotal;
        this.L_Adjustment = L_Adjustment;
        this.L_TotalQnty = L_TotalQnty;

    }

    /**
     * A zero from or to falls back to the start or end of today from Duration.getToday, so
     * setUI(dateFrom, dateTo, 0L, 0L) opens on today only.
     */
    public void setUI(JXDatePicker dateFrom, JXDatePicker dateTo, long from, long to) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        long duration[] = new Duration().getToday();
        dateFrom.setDateInMillis(from == 0L ? duration[0] : from);
        dateTo.setDateInMillis(to == 0L ? duration[1] : to);
    }

    /**
     * "ALL", the default, loads every voucher in the range; any other value is passed to
     * SaleLoader.byCategory.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JTextField TF_Search;

    JLabel L_ItemTotal;
    JLabel L_Adjustment;
    JLabel L_GrandTotal;
    JLabel L_TotalQnty;

    String category = "ALL";

    public void Load_ByDate() {
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        // The totals are reset on each load so that a repeated load does not add to the previous
        // figures; loadTable then accumulates into them.
        totalCount = 0;
        mrpTotal = new BigDecimal("0");
        itemTotal = new BigDecimal("0");
        billed = new BigDecimal("0");
        itemDiscount = new BigDecimal("0");
        discount = new BigDecimal("0");
        adjustment = new BigDecimal("0");
        grandTotal = new BigDecimal("0");
        SaleLoader loader = new SaleLoader();
        if (category.equals("ALL")) {
            list = loader.byDate(from, to);
        } else {
            list = loader.byCategory(category, from, to);
        }

        loadTable();
        LoadTotal();

    }

    /**
     * totalCount is the number of loaded vouchers, and that count is what the quantity label
     * shows. The adjustment label sums order discount, item discount and adjustment, so 10 + 2.5 +
     * 0.5 shows "13.00".
     */
    public void LoadTotal() {
        totalCount = list.size();
        L_ItemTotal.setText(df.format(itemTotal.doubleValue()));
        L_Adjustment.setText(df.format(discount.doubleValue() + itemDiscount.doubleValue() + adjustment.doubleValue()));
        L_GrandTotal.setText(df.format(grandTotal.doubleValue()));
        L_TotalQnty.setText(totalCount + "");

    }

    public void shortCut() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(dateFrom);
        wKey.setFocusOnSearch(TF_Search);

        Action __enter = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Reads the selected row's category column; this local hides the filter field of
                // the same name. A value containing "COUNTER" opens Sale_inCounter, and any other
                // value opens Sale, both with the row's hidden id.
                String category = table.getValueAt(table.getSelectedRow(), TCOL_CATEGORY).toString();

                if (category.contains("COUNTER")) {
                    (new WindowOpener(frame)).OpenDown(new Sale_inCounter(getIdCol()));
                    return;
                }
                (new WindowOpener(frame)).OpenDown(new Sale(getIdCol()));
            }
        };

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(__enter);

    }

    private void loadTable() {
        // Rows are cleared first so that a reload replaces the table instead of appending to it.
        new TableStyle(table).ClearRows();
        for (InvVoucherMaster item : list) {

            mrpTotal = mrpTotal.add(new BigDecimal(item.getMRPTotal()));
            itemTotal = itemTotal.add(new BigDecimal(item.getItemTotal()));
            billed = billed.add(new BigDecimal(item.getTotalAmountBilled()));
            itemDiscount = itemDiscount.add(new BigDecimal(item.getItemDiscount()));
            discount = discount.add(new BigDecimal(item.getDiscountAmount()));
            adjustment = adjustment.add(new BigDecimal(item.getAdjustment()));
            grandTotal = grandTotal.add(new BigDecimal(item.getGrandTotal()));

            addRow(item);

        }
    }

    /**
     * The cell order must match the TCOL_ indexes. A quantity above 1 gets "BTLS", and 1 or less
     * gets "BTL". The discount cell adds order and item discount, so 5 + 2 shows "7.00".
     */
    private void addRow(InvVoucherMaster item) {

        model.addRow(new Object[]{
            item.getId(),
            ds.LongToStrDate(item.getLongDate()),
            item.getVoucherNo(),
            item.getCategory(),
            String.valueOf(item.getLedgerId()),
            item.getLedgerName(),
            item.getItemQnty() > 1
            ? item.getItemQnty() + " BTLS"
            : item.getItemQnty() + " BTL",
            df.format(item.getItemTotal()),
            df.format(item.getDiscountAmount() + item.getItemDiscount()),
            df.format(item.getAdjustment()),
            df.format(item.getGrandTotal())

        });
    }

    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {

            // header[i] labels columns[i]. The hidden id and ledger id columns are left out, so
            // nine headers pair with nine indexes.
            String header[] = {
                "DATE",
                "INVOICE NO.",
                "VOUCHER TYPE",
                "PARTY/LEDGER Ac.",
                "QNTY",
                "ITEM TOTAL",
                "DISC.",
                "ADJUSTMENT",
                "TOTAL"

            };
            int[] columns
                    = new int[]{
                        TCOL_DATE,
                        TCOL_INVNO,
                        TCOL_CATEGORY,
                        TCOL_LEDGER_NAME,
                        TCOL_QNTY,
                        TCOL_BILLED,
                        TCOL_DISC,
                        TCOL_ADJST,
                        TCOL_GTOTAL
                    };

            // The file goes to the chosen directory under the base name DatewiseSale; if the
            // dialog is cancelled, nothing is written.
            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/DatewiseSale")
                    .setTable(table);

            toEx.export();
        }
    }

    /**
     * Parses the hidden id in column 0 of the selected row, so a row must be selected.
     */
    private long getIdCol() {
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
    }

    public ArrayList<InvVoucherMaster> getList() {
        return list;
    }

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    /**
     * Running sums that loadTable builds and that Load_ByDate resets before each load.
     */
    int totalCount = 0;
    BigDecimal mrpTotal = new BigDecimal("0");
    BigDecimal itemTotal = new BigDecimal("0");
    BigDecimal billed = new BigDecimal("0");
    BigDecimal discount = new BigDecimal("0");
    BigDecimal itemDiscount = new BigDecimal("0");
    BigDecimal adjustment = new BigDecimal("0");
    BigDecimal grandTotal = new BigDecimal("0");

    /**
     * Model column indexes used by setUI, shortCut and exportToXL, and matching the cell order in
     * addRow; a change to the row layout must update these too.
     */
    int TCOL_ID = 0;
    int TCOL_DATE = 1;
    int TCOL_INVNO = 2;
    int TCOL_CATEGORY = 3;
    int TCOL_LEDGER_ID = 4;
    int TCOL_LEDGER_NAME = 5;
    int TCOL_QNTY = 6;
    int TCOL_BILLED = 7;
    int TCOL_DISC = 8;
    int TCOL_ADJST = 9;
    int TCOL_GTOTAL = 10;

    StockFactory sf = new StockFactory();

}
