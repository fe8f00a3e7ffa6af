/*
 * Fills a stock summary table with one row per stock item, shows totals in labels, and binds
 * keyboard shortcuts and an Excel export for the screen. The caller hands in the table and labels
 * through the three setupUI overloads, then calls loadAll or Load_Search. Both replace the shared
 * list and redraw the table from it, but only loadAll also refreshes the totals. Key actions read
 * the selected item from either that list or the hidden id column, and open detail or
 * opening-stock windows on the frame's desktop.
 */
package px.tipple.inv.stock.utils;

import exporter.Table_To_Excel;

import globals.WindowOpen;

import inventory.ui.stock.Stock_By_InvId;
import inventory.utils.stock.StockSum;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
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

import preference.models.Preference;

import px.tipple.db.inv.stock.Stock_List_Summary;
import px.tipple.db.models.InvStock;
import px.tipple.inv.entr.ui.Change_OpeningStock;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__Stock_Summary {

    JInternalFrame frame;
    JTable table;
    JTextField TF_Search;
    JLabel TF_OpeningStock, TF_OpeningValue;
    JLabel TF_InwardStock, TF_InwardValue;
    JLabel TF_OutwardStock, TF_OutwardValue;
    JLabel TF_ClosingStock, TF_ClosingValue, L_TotalItem;

    DefaultTableModel model;
    TableStyle ts;

    public Utils__Stock_Summary(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Two-decimal pattern with no grouping, so 1234.5 prints as 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Items of the latest load; row i of the table is built from element i, and the ENTER action
     * in shortCut relies on that.
     */
    ArrayList<InvStock> list;

    /**
     * Model column positions used for alignment and lookups; they must match the order of the row
     * array built in PopulateTable.
     */
    int tcol_id = 0;
    int tcol_name = 1;
    int tcol_packing = 2;
    int tcol_mrp = 3;
    int tcol_opStk = 4;
    int tcol_opVal = 5;
    int tcol_inStk = 6;
    int tcol_inVal = 7;
    int tcol_ouStk = 8;
    int tcol_ouVal = 9;
    int tcol_clStk = 10;
    int tcol_clVal = 11;

    /**
     * Must run before any load, since PopulateTable uses the model and table style set here.
     * Column 0 holds the item id and is hidden from view but stays in the model, so id lookups and
     * the export can still read it.
     */
    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);

        ts.cellAlign(tcol_packing, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(tcol_mrp, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_opStk, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_opVal, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_inStk, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_inVal, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_opVal, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_ouStk, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_ouVal, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_opVal, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_clStk, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_clVal, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();
        ts.autoResize();

    }

    /**
     * Stores the total labels and the search field. Total writes to every label here, so this
     * overload must be called before loadAll, or those setText calls throw a NullPointerException.
     */
    public void setupUI(
            JLabel TF_OpeningStock, JLabel TF_OpeningValue,
            JLabel TF_InwardStock, JLabel TF_InwardValue,
            JLabel TF_OutwardStock, JLabel TF_OutwardValue,
            JLabel TF_ClosingStock, JLabel TF_ClosingValue,
            JTextField TF_Search
    ) {

        this.TF_OpeningStock = TF_OpeningStock;
        this.TF_OpeningValue = TF_OpeningValue;

        this.TF_InwardStock = TF_InwardStock;
        this.TF_InwardValue = TF_InwardValue;

        this.TF_OutwardStock = TF_OutwardStock;
        this.TF_OutwardValue = TF_OutwardValue;

        this.TF_ClosingStock = TF_ClosingStock;
        this.TF_ClosingValue = TF_ClosingValue;

        this.TF_Search = TF_Search;
    }

    /**
     * Total also writes the item count here, so this label must be set before loadAll as well.
     */
    public void setupUI(JLabel L_TotalItem) {
        this.L_TotalItem = L_TotalItem;
    }

    public void loadAll() {
        list = new Stock_List_Summary().all(true).get();
        PopulateTable();
        Total();
    }

    public void Load_Search(String search) {
        // Totals are not recomputed here, so the labels keep the figures of the last full load
        // while the table shows the matching items.
        list = new Stock_List_Summary().search(search).get();
        PopulateTable();
    }

    /**
     * StockSum computes the sums over the current list. Stock totals get a BTLS suffix, values go
     * through the two-decimal format, and the item count is the list size, so a list must already
     * be loaded.
     */
    public void Total() {

        StockSum stockSum = new StockSum(list);
        stockSum.sumAll();

        TF_OpeningStock.setText(stockSum.getOpening() + " BTLS");
        TF_InwardStock.setText(stockSum.getInward() + " BTLS");
        TF_OutwardStock.setText(stockSum.getOutward() + " BTLS");
        TF_ClosingStock.setText(stockSum.getClosing() + " BTLS");

        TF_OpeningValue.setText(df.format(stockSum.getOpValue()));
        TF_InwardValue.setText(df.format(stockSum.getInValue()));
        TF_OutwardValue.setText(df.format(stockSum.getOutValue()));
        TF_ClosingValue.setText(df.format(stockSum.getClValue()));

        L_TotalItem.setText(list.size() + " Items");
    }

    private void PopulateTable() {
        // Clearing first means an empty result leaves an empty table rather than the previous
        // rows.
        ts.ClearRows();
        if (list.isEmpty()) {
            return;
        }
        for (InvStock item : list) {

            // Stored values are the default and are kept when preference 29 matches none of the
            // three modes.
            double opvalue = item.getOpeningValue();
            double value = item.getClosingValue();

            // Preference 29 selects how stock is valued
            if (Preference.getValue(29).equals("INC_TAX")) {
                value = item.getClosingValue();
                opvalue = item.getOpeningValue();
            }

            if (Preference.getValue(29).equals("EXC_TAX")) {
                // Recomputed as unit value times quantity, e.g. item value 120.5 and closing stock
                // 4 give 482.0.
                value = item.getItemValue() * item.getClosingStock();
                opvalue = item.getItemValue() * item.getOpeningStock();
            }

            if (Preference.getValue(29).equals("MRP")) {
                value = item.getMrp() * item.getClosingStock();
                opvalue = item.getMrp() * item.getOpeningStock();
            }

            // Stock cells are blank for 0, singular for 1 and plural otherwise, e.g. 5 gives 5
            // BTLS. Outward adds lost stock, so 3 out and 1 lost show 4 BTLS. Opening and closing
            // values are appended as raw doubles rather than passed through the two-decimal
            // format.
            model.addRow(new Object[]{
                item.getInvId(),
                item.getItemName(),
                item.getPacking() + "x" + item.getSubUnitValue(),
                item.getMrp() + "",
                item.getOpeningStock() == 0 ? ""
                : item.getOpeningStock() == 1 ? item.getOpeningStock() + " BTL"
                : item.getOpeningStock() + " BTLS",
                opvalue + "",
                item.getInwardStock() == 0 ? ""
                : item.getInwardStock() == 1 ? item.getInwardStock() + " BTL"
                : item.getInwardStock() + " BTLS",
                item.getInwardValue() == 0 ? "" : df.format(item.getInwardValue()),
                (item.getOutwardStock() + item.getLostStock()) == 0 ? ""
                : (item.getOutwardStock() + item.getLostStock()) == 1 ? (item.getOutwardStock() + item.getLostStock()) + " BTL"
                : (item.getOutwardStock() + item.getLostStock()) + " BTLS",
                (item.getOutwardValue() + item.getLostValue()) == 0 ? ""
                : df.format((item.getOutwardValue() + item.getLostValue())),
                item.getClosingStock() == 0 ? ""
                : item.getClosingStock() == 1 ? item.getClosingStock() + " BTL"
                : item.getClosingStock() + " BTLS",
                value + ""
            });
        }
        model.fireTableDataChanged();
    }

    public void shortCut() {
        // Focus shortcuts from WinKeysAction jump to the search field and to the table.
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(TF_Search);
        actions.setFocusOnTable(table);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadAll();
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Finds the id by row index in the list, so it matches the selected item only
                // while the table rows stay in list order.
                new WindowOpener().openDown(
                        frame.getDesktopPane(), new Stock_By_InvId(list.get(table.getSelectedRow()).getInvId()));
            }
        });
    }

    /**
     * Binds frame-wide F3, F5 and Down keys; the search field is passed in here rather than taken
     * from setupUI.
     */
    public void frameShortCuts(JTextField tf_ItemSearch) {

        Action __f3 = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                tf_ItemSearch.grabFocus();
            }
        };

        Action __f5 = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                loadAll();
            }
        };

        Action __down = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // Acts only when the table lacks focus and has rows, so Down inside the table
                // keeps its normal row movement and an empty table gets no selection.
                if (!table.isFocusOwner() && table.getRowCount() > 0) {
                    table.grabFocus();
                    table.setRowSelectionInterval(0, 0);
                }
            }
        };

        new WinKeys(frame).setKey(KeyEvent.VK_F3, "F3").setAction(__f3);
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(__f5);
        new WinKeys(frame).setKey(KeyEvent.VK_DOWN, "DOWN").setAction(__down);
    }

    /**
     * Unlike shortCut, these actions read the item id from hidden column 0 of the selected row
     * instead of from the list. ENTER opens the stock detail window and O opens the opening stock
     * change window.
     */
    public void tableShortCuts() {
        final WindowOpener opener = new WindowOpener();
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Stock_By_InvId add = new Stock_By_InvId(Long.parseLong(table.getValueAt(table.getSelectedRow(), tcol_id).toString()));
                opener.openDown(frame.getDesktopPane(), add);
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_O, "O").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                long l = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                new WindowOpen().openDown(new Change_OpeningStock(l), frame.getDesktopPane());
            }
        });
    }

    public void exportToXL() {
        // Starts in the user's home directory, and the dialog has no parent; cancelling skips the
        // export.
        final DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {

            final String[] header
                    = {
                        "SL NO", "ITEM NAME", "PACKING", "MRP", "OPENING", "OPENING VALUE",
                        "INWARD", "INWARD VALUE", "OUTWARD", "OUTWARD VALUE",
                        "CLOSEING", "CLOSEING VALUE"
                    };

            // Exports all twelve model columns, including the hidden id column under the first
            // header.
            final int[] columns
                    = {
                        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
                    };

            // File name is the chosen directory plus /Stock_Summary; Table_To_Excel does the
            // writing.
            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Stock_Summary")
                    .setTable(table);

            toEx.export();

        }
    }
}
