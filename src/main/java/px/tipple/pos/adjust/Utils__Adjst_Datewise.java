/*
 * Lists stock adjustment vouchers within a date range in a table, with a total amount and a row
 * count, and opens a selected voucher in the matching inward or outward adjustment screen. Both
 * setUI overloads must be called first. LoadDatewise then fetches by the picker range, refills the
 * table and updates the counters. The loaded list shares its row order with the table, and the
 * Enter actions depend on this to pick the screen.
 */
package px.tipple.pos.adjust;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.adjust.AdjustmentLoader;
import px.tipple.pos.entr.ui.StockAdjst_In;
import px.tipple.pos.entr.ui.StockAdjst_Out;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__Adjst_Datewise {

    public Utils__Adjst_Datewise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Hides the id and ledger id columns. They remain in the model, so adjustment can still read
     * the id from column 0.
     */
    public void setUI(JTable table) {

        this.table = table;

        model = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);

        ts.changeHeader();

        ts.HideColumn(TCOL_ID);
        ts.HideColumn(TCOL_LEDGER_ID);

        ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_GTOTAL, TableStyle.CELL_ALIGN_RIGHT);

        ts.autoResize();
    }

    /**
     * Presets both range pickers through DateSetter, so the first load has a range without user
     * input.
     */
    public void setUI(JXDatePicker dt_from, JXDatePicker dt_to, JLabel L_Invoice, JLabel L_Amount, JTextField TF_Search) {

        this.dt_from = dt_from;
        this.dt_to = dt_to;
        this.L_Invoice = L_Invoice;
        this.L_Amount = L_Amount;
        this.TF_Search = TF_Search;

        ds.setFirstDateOfYear(dt_from);
        ds.setDateToday(dt_to);
    }

    public void LoadDatewise() {
        // Converts both pickers to millisecond bounds for the loader.
        long from = ds.getFirstMillisOfDay(dt_from);
        long to = ds.getLastMillisOfDay(dt_to);

        // The reset is needed because loadTable adds into totalAmount; without it, each reload
        // would add onto the previous total.
        totalAmount = new BigDecimal("0");
        qnty = 0;

        list = new AdjustmentLoader().loadByDate(from, to);

        loadTable();

        setCounter();
    }

    private void setCounter() {

        // The count comes from the table rows, which after loadTable equals the number of loaded
        // vouchers.
        L_Amount.setText(df.format(totalAmount));

        L_Invoice.setText(table.getRowCount() + "");
    }

    public void addShortCuts() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(dt_from);
        wKey.setFocusOnSearch(TF_Search);

        final String key_enter = "ENTER", key_ctrl_enter = "CTRL_ENTER";

        // Plain Enter and Ctrl+Enter are bound separately, but both open the same screen.
        final KeyStroke ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
                CTRLENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, false);

        Action __enter = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(frame).OpenDown(adjustment(table.getSelectedRow()));

            }
        };

        Action __ctrl_enter = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(frame).OpenDown(adjustment(table.getSelectedRow()));

            }
        };

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the keys fire while the table, or a component
        // inside it such as a cell editor, has focus.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ENTER, key_enter);
        table.getActionMap().put(key_enter, __enter);

        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(CTRLENTER, key_ctrl_enter);
        table.getActionMap().put(key_ctrl_enter, __ctrl_enter);

    }

    /**
     * The adjustment of the row, in the inward or outward screen as its category says.
     */
    private JInternalFrame adjustment(int row) {
        long id = Long.parseLong(table.getValueAt(row, 0).toString());
        // Id comes from hidden column 0 and the category from the list at the same index. Any
        // category other than ADJUSTMENT-OUT, null included, opens the inward screen.
        return "ADJUSTMENT-OUT".equals(list.get(row).getCategory()) ? new StockAdjst_Out(id) : new StockAdjst_In(id);
    }

    public void loadTable() {
        // Local style instance, separate from the field; only its ClearRows is used here.
        final TableStyle ts = new TableStyle(table);

        ts.ClearRows();

        if (list.size() > 0) {
            for (InvVoucherMaster item : list) {
                // The amount is accumulated as rows are added, e.g. grand totals 100.5 and 49.5
                // show as 150.00 on the label.
                totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));

                Calendar cl = Calendar.getInstance();
                cl.setTimeInMillis(item.getLongDate());

                // Array order matches the TCOL constants. Weight fills the quantity column, and
                // the ledger id is stored as text.
                model.addRow(new Object[]{
                    item.getId(),
                    sdf.format(cl.getTimeInMillis()),
                    item.getVoucherNo(),
                    item.getPerFix(),
                    item.getLedgerId() + "",
                    item.getLedgerName(),
                    item.getWeight(),
                    df.format(item.getGrandTotal())
                });

            }
        }

    }

    /**
     * Exports the table passed in rather than the field. The file name is the chosen directory
     * plus /Price_List, and cancelling the dialog skips the export.
     */
    public void exportToXL(final JTable table) {
        final DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);

        if (retValue == JFileChooser.APPROVE_OPTION) {

            final String[] header
                    = {
                        "ITEM CODE", "ITEM NAME", "PACKING", "MRP", "COST", "PRODUCT VALUE",
                        "EXCISE DUTY", "TP/IP FEES", "VAT", "PURCHASE PRICE", "SELL PRICE"
                    };

            final int[] columns
                    = {
                        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
                    };

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Price_List")
                    .setTable(table);

            toEx.export();

        }
    }

    DateSetter ds = new DateSetter();
    StockFactory sf = new StockFactory();
    /**
     * The pattern for the date column comes from the application config.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");

    String VCH_TYPE = "BREAKAGE";
    ArrayList<InvVoucherMaster> list;

    /**
     * Running sum of grand totals for the current load.
     */
    BigDecimal totalAmount;
    int qnty;

    JInternalFrame frame;
    JTable table;
    TableStyle ts;
    JXDatePicker dt_from, dt_to;
    JTextField TF_Search;
    JLabel L_Invoice, L_Amount;

    DefaultTableModel model;

    /**
     * Positions in the row array built by loadTable.
     */
    int TCOL_ID = 0;
    int TCOL_DATE = 1;
    int TCOL_INVNO = 2;
    int TCOL_CAT = 3;
    int TCOL_LEDGER_ID = 4;
    int TCOL_LEDGER_NAME = 5;
    int TCOL_QNTY = 6;
    int TCOL_GTOTAL = 7;

}
