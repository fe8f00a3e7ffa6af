/*
 * Shows items from Loader_All with their BL and LPL figures per unit and per sub-unit, binds
 * window and table keys, and exports the table to a spreadsheet. setupTable must run before the
 * other methods, because it stores the table and the TableStyle that PopulateTable, the table
 * shortcuts and the export use. The shortcut methods also need the frame, which only the
 * one-argument constructor sets. Loads run on the calling thread and pass their list straight to
 * PopulateTable, which rebuilds the rows in the order of the TCOL constants.
 */
package px.tipple.inv.master.utils;

import exporter.Table_To_Excel;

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

import px.tipple.db.inv.master.Loader_All;
import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.ViewInventory;
import px.tipple.inv.entr.ui.Update_Bl_N_Lpl;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class BL__N__Lpl_Master {

    TableStyle ts;
    JInternalFrame frame;
    JTable table;

    public BL__N__Lpl_Master() {
    }

    public BL__N__Lpl_Master(JInternalFrame frame) {
        this.frame = frame;
    }
    /**
     * Four decimals for the BL and LPL columns, so 0.75 is shown as "0.7500".
     */
    DecimalFormat df = new DecimalFormat("0.0000");
    StockFactory sf = new StockFactory();

    /**
     * Model column indexes, in the order PopulateTable builds each row and exportToXL lists its
     * columns.
     */
    final static int TCOL_ID = 0;
    final static int TCOL_ITEM_CODE = 1;
    final static int TCOL_ITEM_NAME = 2;
    final static int TCOL_PACKING = 3;
    final static int TCOL_UNIT_CONFIG = 4;
    final static int TCOL_CATEGORY = 5;
    final static int TCOL_BL = 6;
    final static int TCOL_BL_SU = 7;
    final static int TCOL_LPL = 8;
    final static int TCOL_LPL_SU = 9;

    public void setupTable(JTable table) {

        this.table = table;
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(TCOL_PACKING, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_UNIT_CONFIG, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_BL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_BL_SU, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_LPL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_LPL_SU, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    public void Load_All() {
        // An empty search string, with the same second argument that Load_Search passes, is what
        // this uses to load the full list.
        ArrayList<ViewInventory> list = new Loader_All().getItemsInPOS("", 1);
        PopulateTable(list);
    }

    public void Load_Search(String str) {
        ArrayList<ViewInventory> list = new Loader_All().getItemsInPOS(str, 1);
        PopulateTable(list);
    }

    public void frameShortCuts(JTextField tf_ItemSearch) {
        Action __f3 = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tf_ItemSearch.grabFocus();
            }
        };

        Action __f5 = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Load_All();
            }
        };

        Action __down = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Down moves focus into the table and selects the first row only when the table is
                // not already focused and has at least one row. Otherwise this action does
                // nothing.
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

    public void TableShortcuts() {
        WindowOpener opener = new WindowOpener();
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Enter reads the id from the TCOL_ID cell of the selected row and opens
                // Update_Bl_N_Lpl for that item on the frame's desktop pane.
                long itemId = ts.getLong(table.getSelectedRow(), TCOL_ID);
                opener.openDown(frame.getDesktopPane(), new Update_Bl_N_Lpl(itemId));
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
    }

    public void InventoryCount(JLabel L_TotalCount) {

    }

    public void PopulateTable(ArrayList<ViewInventory> list) {
        new TableStyle(table).ClearRows();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // With an empty list the table is left with no rows after ClearRows.
        if (list.size() > 0) {
            for (ViewInventory item : list) {
                // Packing and sub-unit value are added as strings, and the four BL/LPL figures as
                // df-formatted strings.
                model.addRow(new Object[]{item.getItemId(), item.getItemCode(), item.getItemName(),
                    String.valueOf(item.getPacking()), String.valueOf(item.getSubUnitValue()), item.getCategoryName(),
                    df.format(item.getBLInUnit()), df.format(item.getBLInSubUnit()), df.format(item.getLPLInUnit()),
                    df.format(item.getLPLInSubUnit())});
            }
        }
    }

    public void exportToXL() {

        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);

        // Nothing is written unless the user approves the directory dialog.
        if (retValue == JFileChooser.APPROVE_OPTION) {

            // The header labels pair by position with the columns array, so both must keep the
            // same length and order. The file is written into the chosen directory under the name
            // List_Of_Bl_Lpl.
            String[] header = {"ID", "CODE", "ITEM NAME", "PACKING", "BTL/CASE", "CATEGORY", "BL/CASE", "BL/BTL", "LPL/CASE", "LPL/BTL"};
            int[] columns = {TCOL_ID, TCOL_ITEM_CODE, TCOL_ITEM_NAME, TCOL_PACKING, TCOL_UNIT_CONFIG, TCOL_CATEGORY, TCOL_BL, TCOL_BL_SU, TCOL_LPL, TCOL_LPL_SU};

            Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header)
                    .setColumns(columns).setFileName(dc.getSelectedFile() + "/List_Of_Bl_Lpl").setTable(table);
            toEx.export();

        }
    }

}
