/*
 * Lists, once when the window opens, every record from InventoryListLoader whose current stock is
 * zero or less, and shows their count below the table. Records are filtered in the loop. The
 * window has no reload action, so the list reflects stock at opening time.
 */
package inventory.ui.stock;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.master.InventoryListLoader;
import px.tipple.db.models.ViewInventory;

import uistyle.table.style.TableStyle;

/**
 * Items whose stock in the active godowns is zero or below.
 */
public class Negative_Stock extends javax.swing.JInternalFrame {

    public Negative_Stock() {
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Only STOCK, index 5, is right aligned. It shows the text from getStrStock, while the
        // filter tests the number from getCurrentStock.
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for (ViewInventory item : new InventoryListLoader().getItemList()) {
            // The test includes zero, so an item with exactly 0 in stock is listed along with any
            // item below it.
            if (item.getCurrentStock() <= 0) {
                model.addRow(new Object[]{item.getItemCode(), item.getItemName(), item.getPacking(), item.getCategoryName(),
                    item.getBatchNo(), item.getStrStock()});
            }
        }
        ts.autoResize();
        // The count reads the table's row count, which equals the rows added because nothing
        // filters this table.
        L_Total.setText(table.getRowCount() + " ITEMS WITH NO STOCK");
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        table = new JTable();
        L_Total = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setTitle("NEGATIVE AND ZERO STOCK");
        getContentPane().setLayout(new BorderLayout());

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"CODE", "ITEM NAME", "PACKING", "CATEGORY", "BATCH", "STOCK"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(800, 400));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Total.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Total, BorderLayout.SOUTH);

        pack();
    }

    JLabel L_Total;
    JScrollPane jScrollPane1;
    JTable table;
}
