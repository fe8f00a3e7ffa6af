/*
 * Shows an item table with opening, inward, outward and closing quantities and values, eight total
 * labels under it, and a search field, item count and export button above. The frame only builds
 * the components. The constructor hands the table, the labels and the search field to a
 * Utils__Stock_Summary built with this frame, sets up the shortcuts and calls loadAll. The search
 * field and the export button then call the same object on each event.
 */
package px.tipple.inv.stock.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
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

import px.tipple.inv.stock.utils.Utils__Stock_Summary;

/**
 * Opening, inward, outward and closing stock of each item with their values. Enter shows the
 * item's stock by godown, O its opening stock; typing in the search field narrows the list.
 */
public class Stock_Summary extends javax.swing.JInternalFrame {

    Utils__Stock_Summary u;

    public Stock_Summary() {
        // initComponents must come first, because every component passed below is null until it
        // runs.
        initComponents();
        u = new Utils__Stock_Summary(this);
        u.setupUI(table);
        // The eight total labels go in as quantity and value pairs for opening, inward, outward
        // and closing, the same order as the bottom panel.
        u.setupUI(L_OpStock, L_OpValue, L_InStock, L_InValue, L_OutStock, L_OutValue, L_ClStock, L_ClValue, tfSearch);
        u.setupUI(L_TotalItem);
        u.frameShortCuts(tfSearch);
        u.tableShortCuts();
        // loadAll is the last call, made once every component has been handed over.
        u.loadAll();
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        // Two rows of eight: the loops below add all captions first, so the captions fill row one
        // and the totals row two, each total under its caption.
        jPanel2 = new JPanel(new GridLayout(2, 8, 6, 2));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        tfSearch = new JTextField(25);
        L_TotalItem = new JLabel(" ");
        Btn_Export = new JButton("EXPORT");
        L_OpStock = new JLabel();
        L_OpValue = new JLabel();
        L_InStock = new JLabel();
        L_InValue = new JLabel();
        L_OutStock = new JLabel();
        L_OutValue = new JLabel();
        L_ClStock = new JLabel();
        L_ClValue = new JLabel();

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setTitle("STOCK SUMMARY");
        getContentPane().setLayout(new BorderLayout());

        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // The trimmed, upper-cased text goes to Load_Search on every key release,
                // including keys that change nothing.
                u.Load_Search(tfSearch.getText().trim().toUpperCase());
            }
        });
        Btn_Export.addActionListener(e -> u.exportToXL());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("SEARCH"));
        jPanel1.add(tfSearch);
        jPanel1.add(L_TotalItem);
        jPanel1.add(Btn_Export);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"ID", "ITEM NAME", "PACKING", "MRP", "OPENING", "OPENING VALUE",
            "INWARD", "INWARD VALUE", "OUTWARD", "OUTWARD VALUE", "CLOSING", "CLOSING VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1100, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        // captions and totals must stay the same length and in the same order, or a total would
        // sit under the wrong caption.
        String[] captions = {"OPENING", "VALUE", "INWARD", "VALUE", "OUTWARD", "VALUE", "CLOSING", "VALUE"};
        JLabel[] totals = {L_OpStock, L_OpValue, L_InStock, L_InValue, L_OutStock, L_OutValue, L_ClStock, L_ClValue};
        for (String caption : captions) {
            jPanel2.add(new JLabel(caption));
        }
        for (JLabel l : totals) {
            l.setFont(new Font("Tahoma", 1, 13)); // NOI18N
            jPanel2.add(l);
        }
        jPanel2.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Export;
    JLabel L_ClStock;
    JLabel L_ClValue;
    JLabel L_InStock;
    JLabel L_InValue;
    JLabel L_OpStock;
    JLabel L_OpValue;
    JLabel L_OutStock;
    JLabel L_OutValue;
    JLabel L_TotalItem;
    JPanel jPanel1;
    JPanel jPanel2;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField tfSearch;
}
