/*
 * Shows a read-only table of items with their bulk litres and London proof litres per case and per
 * bottle, with a search field and an export button. The frame only builds the components. Every
 * other step is a call on the BL__N__Lpl_Master object built with this frame. The constructor
 * passes that object the table, the search field and the total label and runs its load. After
 * that, the search field and the export button call the same object on each event.
 */
package px.tipple.inv.master.ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.tipple.inv.master.utils.BL__N__Lpl_Master;

/**
 * Bulk litres and London proof litres of every item, per case and per bottle. Enter edits the
 * chosen item's figures, F5 reloads.
 */
public class BL_n_LPL_Master extends javax.swing.JInternalFrame {

    BL__N__Lpl_Master u;

    public BL_n_LPL_Master() {
        // initComponents must run first, because the calls below pass table, tf_ItemSearch and
        // L_Total, which stay null until it creates them.
        initComponents();
        u = new BL__N__Lpl_Master(this);
        u.setupTable(table);
        u.frameShortCuts(tf_ItemSearch);
        u.TableShortcuts();
        u.Load_All();
        // InventoryCount is called last, after Load_All, with the label it writes into.
        u.InventoryCount(L_Total);
    }

    private void initComponents() {

        jPanel1 = new JPanel(new BorderLayout(6, 0));
        jPanel2 = new JPanel(new BorderLayout());
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        tf_ItemSearch = new JTextField(20);
        L_Total = new JLabel(" ");
        Btn_Export = new JButton("EXPORT");

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setTitle("BL AND LPL");
        getContentPane().setLayout(new BorderLayout());

        tf_ItemSearch.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        tf_ItemSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                // Runs on every key release, including arrows and F3, and passes the whole text
                // upper-cased but not trimmed to Load_Search, so leading or trailing spaces go
                // through as typed.
                u.Load_Search(tf_ItemSearch.getText().toUpperCase());
            }
        });
        Btn_Export.addActionListener(e -> u.exportToXL());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("SEARCH (F3)"), BorderLayout.WEST);
        jPanel1.add(tf_ItemSearch, BorderLayout.CENTER);
        jPanel1.add(Btn_Export, BorderLayout.EAST);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        // The model has ten columns, from ID to LPL/BTL, and starts with no rows.
        table.setModel(new DefaultTableModel(new Object[]{"ID", "CODE", "ITEM NAME", "PACKING", "BTL/CASE", "CATEGORY",
            "BL/CASE", "BL/BTL", "LPL/CASE", "LPL/BTL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No cell can be edited in place, whatever its row or column.
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1000, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        jPanel2.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        jPanel2.add(new JLabel("ENTER: EDIT BL/LPL    F5: RELOAD"), BorderLayout.CENTER);
        jPanel2.add(L_Total, BorderLayout.EAST);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Export;
    JLabel L_Total;
    JPanel jPanel1;
    JPanel jPanel2;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField tf_ItemSearch;
}
