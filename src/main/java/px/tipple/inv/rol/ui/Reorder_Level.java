/*
 * Lists every item once, with its stock summed across rows, its four re-order figures as editable
 * cells, and the quantity getROLDemand reports over the item's own re-order days up to now. The
 * constructor styles the table, attaches a row filter to the search field and loads. load and save
 * share the list field: model row n always holds list element n, which is how save maps edited
 * cells back to items. save checks every edited cell first, writes each item through
 * Save_Inventory, then reloads.
 */
package px.tipple.inv.rol.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.entr.Save_Inventory;
import px.tipple.db.inv.master.InventoryListLoader;
import px.tipple.db.inv.stockio.StockIO_Item;
import px.tipple.db.models.ViewInventory;

import uiAction.table.TableRowFilter;
import uistyle.table.style.TableStyle;

/**
 * The re-order level of every item: the stock (bottles) at which to order, the smallest and
 * largest order and the days of sale an order should cover. The last column is what sold in
 * those days up to now.
 */
public class Reorder_Level extends javax.swing.JInternalFrame {

    /**
     * Milliseconds in one day, 86,400,000; Stock_Forcasting uses it as well. As a long it keeps
     * days * DAY out of int range trouble: 30 days is 2,592,000,000 ms, above the int limit.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Model column of RE-ORDER AT. It and the next three columns, up to TCOL_ROL_DAYS, are the
     * only editable ones, and save reads them in order: re-order quantity, minimum, maximum, days.
     */
    static final int TCOL_ROL_QNTY = 5;
    static final int TCOL_ROL_DAYS = 8;

    /**
     * Items in the same order as the table model rows; replaced on each load.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();
    TableStyle ts;

    public Reorder_Level() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        // Columns from PACKING onward are right-aligned; the ID in column 0 is passed to
        // HideColumn but stays in the model.
        for (int col = 3; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        new TableRowFilter(table).filterOnKeyPress(tf_Search);
        load();
    }

    /**
     * One row per item, its stock summed over godowns and batches.
     */
    static Collection<ViewInventory> byItem(List<ViewInventory> rows) {
        // LinkedHashMap keeps the items in the order of their first row.
        Map<Long, ViewInventory> items = new LinkedHashMap<>();
        for (ViewInventory row : rows) {
            // putIfAbsent stores the first row of a new item and returns null; for a later row it
            // returns that first row, whose stock then grows. The first row object is changed in
            // place, so the caller's list changes too. Example: rows (item 7, stock 10) and (item
            // 7, stock 5) give one item 7 row with stock 15.
            ViewInventory item = items.putIfAbsent(row.getItemId(), row);
            if (item != null) {
                item.setCurrentStock(item.getCurrentStock() + row.getCurrentStock());
            }
        }
        return items.values();
    }

    private void load() {
        list = new ArrayList<>(byItem(new InventoryListLoader().allItems()));
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        long now = System.currentTimeMillis();
        for (ViewInventory item : list) {
            // The four re-order figures go in as strings, so save can read edited and unedited
            // cells alike with toString. The last column counts back rolDays whole days from now:
            // 7 days covers the last 604,800,000 ms.
            model.addRow(new Object[]{item.getItemId(), item.getItemCode(), item.getItemName(), item.getPacking(),
                item.getCurrentStock(), "" + item.getRolQnty(), "" + item.getRolMinQnty(), "" + item.getRolMaxQnty(),
                "" + item.getRolDays(), new StockIO_Item(item.getItemId()).getROLDemand(now - item.getRolDays() * DAY, now)});
        }
        ts.autoResize();
    }

    private void save() {
        // Commits a cell that is still open, otherwise its typed value would not yet be in the
        // model when read below.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        int[][] values = new int[list.size()][4];
        // Every cell is parsed before anything is written, so one bad value leaves all items
        // unsaved and the table as it was.
        try {
            for (int row = 0; row < list.size(); row++) {
                for (int i = 0; i < 4; i++) {
                    // Reads the model, not the view, by row index, so rows hidden or reordered by
                    // the search filter are still matched to the right list item. Empty cells,
                    // decimals and text all raise NumberFormatException.
                    values[row][i] = Integer.parseInt(table.getModel().getValueAt(row, TCOL_ROL_QNTY + i).toString().trim());
                }
            }
        } catch (NumberFormatException ex) {
            L_Message.setText("RE-ORDER FIGURES MUST BE WHOLE NUMBERS");
            return;
        }
        Save_Inventory save = new Save_Inventory();
        // Each item gets its own updateROL call, including rows that were not changed.
        for (int row = 0; row < list.size(); row++) {
            ViewInventory item = list.get(row);
            item.setRolQnty(values[row][0]);
            item.setRolMinQnty(values[row][1]);
            item.setRolMaxQnty(values[row][2]);
            item.setRolDays(values[row][3]);
            save.updateROL(item);
        }
        // Reloading rebuilds list and recomputes the sale column with the saved days.
        load();
        L_Message.setText("RE-ORDER LEVELS SAVED");
    }

    private void initComponents() {

        jPanel1 = new JPanel(new BorderLayout(6, 0));
        jPanel2 = new JPanel(new BorderLayout());
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        tf_Search = new JTextField(20);
        L_Message = new JLabel(" ");
        Btn_Save = new JButton("SAVE");

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setTitle("RE-ORDER LEVEL");
        getContentPane().setLayout(new BorderLayout());

        tf_Search.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("SEARCH"), BorderLayout.WEST);
        jPanel1.add(tf_Search, BorderLayout.CENTER);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"ID", "CODE", "ITEM NAME", "PACKING", "STOCK (BTLS)", "RE-ORDER AT",
            "MIN ORDER", "MAX ORDER", "DAYS", "SALE IN DAYS"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Only columns 5 to 8, the re-order figures, accept editing.
                return column >= TCOL_ROL_QNTY && column <= TCOL_ROL_DAYS;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1000, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Message.setForeground(new Color(153, 0, 0));
        Btn_Save.addActionListener(e -> save());
        jPanel2.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        jPanel2.add(L_Message, BorderLayout.CENTER);
        jPanel2.add(Btn_Save, BorderLayout.EAST);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Save;
    JLabel L_Message;
    JPanel jPanel1;
    JPanel jPanel2;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField tf_Search;
}
