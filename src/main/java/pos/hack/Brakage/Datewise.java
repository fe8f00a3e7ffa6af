/*
 * Shows breakage vouchers dated between two picked days in a table, with their grand totals summed
 * into a label. Both setUI overloads must run before LoadDatewise or addShortCuts, because those
 * read the stored table, date pickers, labels and search field. LoadDatewise fetches the vouchers
 * for the day range and rebuilds the rows through loadTable, which adds each grand total to
 * totalAmount. It then writes that total and the row count into the labels. Enter or Ctrl+Enter on
 * a row opens that voucher by its hidden id.
 */
package pos.hack.Brakage;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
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
import px.tipple.db.pos.breakage.BrekageMaster__Loader;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Datewise {

    public Datewise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The id and ledger-id columns stay in the model but are hidden, so the Enter actions can
     * still read the voucher id from TCOL_ID.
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
     * Stores the filter and summary widgets and presets the range to run from the first date of
     * the year up to today.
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
        // From takes the first millisecond of its day and to takes the last, so both end days are
        // included whole; the same date in both pickers covers that single day.
        long from = ds.getFirstMillisOfDay(dt_from);
        long to = ds.getLastMillisOfDay(dt_to);

        // Reset here because loadTable only adds to totalAmount; calling loadTable without this
        // step would carry the previous total forward.
        totalAmount = new BigDecimal("0");

        qnty = 0;

        // The loaded list must be in place before loadTable, which reads it.
        list = new BrekageMaster__Loader().loadByDate(from, to);

        loadTable();
        setCounter();

    }

    private void setCounter() {
        L_Amount.setText(df.format(totalAmount));
        // The invoice count is the table's row count after loadTable, one row per loaded voucher.
        L_Invoice.setText(table.getRowCount() + "");

    }

    public void addShortCuts() {
        // Registers the frame's focus keys for the table, the start date and the search field
        // before the Enter bindings are added.
        WinKeysAction wKey = new WinKeysAction(frame);

        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(dt_from);
        wKey.setFocusOnSearch(TF_Search);

        String key_enter = "ENTER";
        String key_ctrl_enter = "CTRL_ENTER";
        KeyStroke ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
        KeyStroke CTRLENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, false);

        // Enter and Ctrl+Enter both open the breakage entry window for the selected row, passing
        // the id from the hidden column parsed as a long.
        Action __enter = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenDown(new px.tipple.pos.entr.ui.Brakage(Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_ID).toString())));
            }

        };
        Action __ctrl_enter = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenDown(new px.tipple.pos.entr.ui.Brakage(Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_ID).toString())));

            }

        };

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the keys fire while the table or anything
        // inside it has focus.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ENTER, key_enter);
        table.getActionMap().put(key_enter, __enter);

        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(CTRLENTER, key_ctrl_enter);
        table.getActionMap().put(key_ctrl_enter, __ctrl_enter);

    }

    public void loadTable() {
        // Existing rows are cleared first, so each call shows only the current list.
        new TableStyle(table).ClearRows();

        if (list.size() > 0) {
            for (InvVoucherMaster item : list) {
                // Each voucher's grand total is added to the running total, e.g. 120.50 and 79.50
                // make the label show 200.00.
                totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));

                Calendar cl = Calendar.getInstance();
                cl.setTimeInMillis(item.getLongDate());

                // Values follow the TCOL_ positions: id, formatted date, voucher number, prefix,
                // ledger id as text, ledger name, weight in the quantity column, and the grand
                // total with two decimals.
                model.addRow(
                        new Object[]{
                            item.getId(),
                            sdf.format(cl.getTimeInMillis()),
                            item.getVoucherNo(),
                            item.getPerFix(),
                            String.valueOf(item.getLedgerId()),
                            item.getLedgerName(),
                            item.getWeight(),
                            df.format(item.getGrandTotal())
                        }
                );

            }

        }
    }

    /**
     * Asks for a directory starting at the home directory; only on approval does it write columns
     * 1 to 11 of the given table, under the fixed headers, to a file named Price_List in that
     * directory.
     */
    public void exportToXL(JTable table) {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());

        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {
            String[] header = {"ITEM CODE",
                "ITEM NAME",
                "PACKING",
                "MRP",
                "COST",
                "PRODUCT VALUE",
                "EXCISE DUTY",
                "TP/IP FEES",
                "VAT",
                "PURCHASE PRICE",
                "SELL PRICE"};
            int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(
                            header)
                    .setColumns(columns)
                    .setFileName(
                            dc.getSelectedFile() + "/" + "Price_List")
                    .setTable(table);
            toEx.export();
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Global Declaration">
    DateSetter ds = new DateSetter();
    StockFactory sf = new StockFactory();
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    /**
     * Two-decimal pattern, so 1234.5 shows as 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    String VCH_TYPE = "BREAKAGE";

    ArrayList<InvVoucherMaster> list;
    BigDecimal totalAmount;
    int qnty;

    JInternalFrame frame;
    JTable table;
    TableStyle ts;
    JXDatePicker dt_from;
    JXDatePicker dt_to;
    JTextField TF_Search;
    JLabel L_Invoice;
    JLabel L_Amount;

    DefaultTableModel model;
    //</editor-fold >

    //<editor-fold defaultstate="collapsed" desc="Table Index Declaration">
    int TCOL_ID = 0;
    /**
     * Model column positions; they must match the order of the values passed to addRow in
     * loadTable.
     */
    int TCOL_DATE = 1;
    int TCOL_INVNO = 2;
    int TCOL_CAT = 3;
    int TCOL_LEDGER_ID = 4;
    int TCOL_LEDGER_NAME = 5;
    int TCOL_QNTY = 6;
    int TCOL_GTOTAL = 7;
    //</editor-fold >
}
