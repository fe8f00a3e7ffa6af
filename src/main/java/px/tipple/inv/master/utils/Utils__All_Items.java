/*
 * Runs an item list screen. It loads ViewInventory lists from InventoryListLoader or Loader_All by
 * several filters and renders them into a table. It binds keys that open stock, item, price and
 * opening-stock windows for the selected row, exports the table to a spreadsheet, and shows or
 * hides an overlay panel. Both setupUI overloads must run before any load, because populateTable
 * reads the model, count label and stock check box they store. Each loader replaces the shared
 * iList and then calls populateTable. The overlay flag that ShowLayer and HideLayer set decides
 * what Escape does.
 */
package px.tipple.inv.master.utils;

import exporter.Table_To_Excel;

import globals.WindowOpen;

import inventory.ui.stock.Stock_By_InvId;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import preference.models.Preference;

import px.tipple.db.inv.data.Godowns;
import px.tipple.db.inv.master.InventoryListLoader;
import px.tipple.db.inv.master.Loader_All;
import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.ViewInventory;
import px.tipple.inv.entr.ui.Change_OpeningStock;
import px.tipple.inv.entr.ui.Inventory_Master;
import px.tipple.inv.entr.ui.Price_Update;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__All_Items {

    /**
     * Model column indexes. Columns 1, 2, 5 and 6 (code, name, group and category) have no
     * constant here, but populateTable still fills them and exportToXL exports them by number.
     */
    public static final int TCOL_INV_ID = 0;
    public static final int TCOL_PACKING = 3;
    public static final int TCOL_UNIT_CONFIG = 4;
    public static final int TCOL_BATCH_NO = 7;
    public static final int TCOL_PRICE = 8;
    public static final int TCOL_STOCK = 9;

    JInternalFrame frame;
    JTable table;
    JTextField tfSearch;
    JLabel totalItem;
    JPanel layerPanel;
    JCheckBox chkStock;
    JButton BtnGodown, BtnCounter;
    ArrayList<ViewInventory> iList;
    TableStyle ts;
    DefaultTableModel model;

    public Utils__All_Items(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTable table, JTextField tfSearch, JLabel totalItem) {
        this.table = table;
        this.tfSearch = tfSearch;
        this.totalItem = totalItem;

        this.model = (DefaultTableModel) table.getModel();

        // The batch column stays visible only when the preference value for 3 equals exactly
        // "YES". The id column is hidden in every case.
        boolean batch = Preference.getValue(3).equals("YES");

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_INV_ID);
        if (!batch) {
            ts.HideColumn(TCOL_BATCH_NO);
        }

        ts.cellAlign(TCOL_PACKING, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_UNIT_CONFIG, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
        ts.autoResize();
    }

    public void setupUI(JCheckBox chkStock, JButton BtnGodown, JButton BtnCounter) {
        this.chkStock = chkStock;
        this.BtnGodown = BtnGodown;
        this.BtnCounter = BtnCounter;

        int gCount = Godowns.getLocations().size();
        // The godown and counter buttons are made visible only when more than one location exists.
        // With one location or none, their visibility is not changed here.
        if (gCount > 1) {
            BtnGodown.setVisible(true);
            BtnCounter.setVisible(true);
        }
    }

    public void loadLatestItems() {
        iList = new InventoryListLoader().getItemList();
        populateTable();
    }

    public void loadAllItems() {
        iList = new InventoryListLoader().getItemList();
        populateTable();
        // This extra count update matters when the list is empty, because populateTable returns
        // before it sets the label. The other loaders leave the previous count on screen in that
        // case.
        totalItem.setText(iList.size() + "");
    }

    public void loadItemsByGroup(long groupId) {
        iList = new Loader_All().LoadAllByGroup(groupId);
        populateTable();
    }

    public void loadItemsByCategory(long categoryId) {
        iList = new Loader_All().LoadAllByCategory(categoryId);
        populateTable();
    }

    public void loadByGodown(long godownID) {

        // A godown id of 0 loads the unfiltered list, with its count, instead of running a godown
        // query.
        if (godownID == 0) {
            loadAllItems();
            return;
        }

        iList = new InventoryListLoader().getloadByGodown(godownID);
        populateTable();
    }

    public void loadSearch() {

        // An empty search box leaves the current rows untouched. Otherwise the text is upper-cased
        // before the search.
        if (tfSearch.getText().isEmpty()) {
            return;
        }
        iList = new InventoryListLoader().searchList(tfSearch.getText().toUpperCase());
        populateTable();
    }

    public void populateTable() {
        ts.ClearRows();
        if (iList.size() == 0) {
            return;
        }

        for (ViewInventory item : iList) {
            // Each row has ten cells in model-column order. The unit cell reads as the sub-unit
            // value, a space, the sub-unit, " /", then the unit. The price uses df, so 120.5 is
            // shown as "120.50".
            model.addRow(new Object[]{item.getItemId(), item.getItemCode(), item.getItemName(),
                String.valueOf(item.getPacking()), item.getSubUnitValue() + " " + item.getSubUnit() + " /" + item.getUnit(),
                item.getGroupName(), item.getCategoryName(), item.getBatchNo(), df.format(item.getMRP()),
                (chkStock.isSelected() ? item.getStrStock()
                        : (item.getCurrentStock() == 0 ? ""
                        : (item.getCurrentStock() == 1 ? (item.getCurrentStock() + " BTL") : (item.getCurrentStock() + " BTLS"))))
            });
        }

        totalItem.setText(iList.size() + "");
        model.fireTableDataChanged();
    }

    public void shortCut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadAllItems();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE, "ESCAPE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Escape closes an open overlay first, and closes the frame only when no overlay
                // is showing.
                if (layerIsVisible) {
                    HideLayer();
                } else {
                    frame.doDefaultCloseAction();
                }
            }
        });

        //OPEN STOCK_BY_INV ID.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(frame.getDesktopPane(), new Stock_By_InvId(getId()));
            }
        });

        //OPEN UPDATE INVENTORY.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                long invId = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
                new WindowOpener().openDown(frame.getDesktopPane(), new Inventory_Master(invId));
            }
        });

        //OPEN UPDATE PRICE.
        new TableKeys(table).setKey(KeyEvent.VK_P, "P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // P passes both the id and the batch text of the selected row, taken from the
                // TCOL_BATCH_NO cell.
                long invId = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
                String batch = table.getValueAt(table.getSelectedRow(), TCOL_BATCH_NO).toString();
                new WindowOpener().openDown(frame.getDesktopPane(), new Price_Update(invId, batch));
            }
        });

        //OPEN OPENING STOCK UPDATE.
        new TableKeys(table).setKey(KeyEvent.VK_O, "O").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                long l = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
                new WindowOpen().openDown(new Change_OpeningStock(l), frame.getDesktopPane());
            }
        });

    }

    public void exportToXL() {

        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);

        if (retValue == JFileChooser.APPROVE_OPTION) {

            String[] header = {"ITEM NAME", "PACKING", "BTL/CASE", "GROUP", "CATEGORY", "PRICE", "STOCK"};
            // These model columns pair by position with the header labels. The id, code and batch
            // columns are left out of the export.
            int[] columns = {2, 3, 4, 5, 6, 8, 9};
            Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header)
                    .setColumns(columns).setFileName(dc.getSelectedFile() + "/Item_List").setTable(table);
            toEx.export();

        }
    }

    private long getId() {
        // Used by the Enter binding. It parses the selected row's id cell as a long through its
        // string form.
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
    }

    public void ShowLayer(JPanel lPanel, JTextField tf) {
        this.layerPanel = lPanel;
        // The panel is added on the modal layer of the frame's own layered pane and sized to the
        // whole frame, so it covers the content until HideLayer removes it. Focus then moves to
        // the given field.
        frame.getLayeredPane().add(layerPanel, JLayeredPane.MODAL_LAYER);
        layerPanel.setBounds(0, 0, frame.getWidth(), frame.getHeight());
        frame.getLayeredPane().revalidate();
        frame.getLayeredPane().repaint();
        frame.repaint();

        tf.grabFocus();

        layerIsVisible = true;
    }

    public void HideLayer() {
        // This removes the panel stored by the most recent ShowLayer call, so ShowLayer must have
        // run first. Clearing the flag lets Escape close the frame again.
        frame.getLayeredPane().remove(layerPanel);
        frame.getLayeredPane().revalidate();
        frame.repaint();
        frame.getContentPane().repaint();
        frame.getContentPane().revalidate();
        layerIsVisible = false;
    }

    /**
     * Two decimals for the price column.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    StockFactory sf = new StockFactory();
    /**
     * ShowLayer sets this flag and HideLayer clears it. The Escape binding reads it.
     */
    boolean layerIsVisible = false;

}
