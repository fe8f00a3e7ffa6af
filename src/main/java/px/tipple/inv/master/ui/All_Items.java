/*
 * Lists all items through Utils__All_Items, which gets the table, the search field, the total
 * label, the stock checkbox, the godown and counter buttons, and the shortcuts. The frame itself
 * owns the group/category picker. That picker is P_Layer, which u shows over the list, holding a
 * filter field and a list backed by options. filter refills options with the groups and then the
 * categories whose names contain the typed text. pick loads items for the chosen entry, hides the
 * layer and returns focus to the table.
 */
package px.tipple.inv.master.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.category.Category_Loader;
import px.tipple.db.models.InvCategory;
import px.tipple.inv.master.utils.Utils__All_Items;

import styles.ComboBoxItem;

/**
 * All items with their price and stock. Enter shows the stock by godown, Ctrl+Enter edits the
 * item, P its price, O its opening stock; GROUP/CATEGORY picks a group or category to list.
 */
public class All_Items extends javax.swing.JInternalFrame {

    /**
     * Prefixed to group entries in filter and tested in pick. Category entries carry no prefix,
     * and this text is the only thing pick uses to tell a group from a category.
     */
    static final String GROUP = "GROUP :: ";

    Utils__All_Items u;
    /**
     * Model for L_Options, cleared and refilled by every filter call.
     */
    DefaultListModel<ComboBoxItem> options = new DefaultListModel<>();

    public All_Items() {
        initComponents();
        u = new Utils__All_Items(this);
        u.setupUI(table, tfSearch, totalItem);
        // A second setupUI overload, for the stock checkbox and the two godown buttons.
        u.setupUI(chkStock, BtnGodown, BtnCounter);
        u.shortCut();
        u.loadAllItems();
    }

    /**
     * Shows the groups and categories over the list; typing narrows them.
     */
    private void showFilter() {
        // Clearing first makes filter match every name, because contains("") is always true, so
        // the picker opens with every group and category listed.
        tf_Filter.setText("");
        filter();
        u.ShowLayer(P_Layer, tf_Filter);
    }

    private void filter() {
        options.clear();
        // The typed text is upper-cased, and contains is case-sensitive, so only upper-case parts
        // of a name can match.
        String text = tf_Filter.getText().trim().toUpperCase();
        Category_Loader loader = new Category_Loader();
        for (InvCategory g : loader.loadAllGroups()) {
            if (g.getCategoryName().contains(text)) {
                // A group named WHISKY, for example, is listed as "GROUP :: WHISKY".
                options.addElement(new ComboBoxItem(g.getId(), GROUP + g.getCategoryName()));
            }
        }
        for (InvCategory c : loader.loadAllCategories()) {
            if (c.getCategoryName().contains(text)) {
                options.addElement(new ComboBoxItem(c.getId(), c.getCategoryName()));
            }
        }
        // On an empty list JList ignores this index, so nothing is selected and pick does nothing.
        L_Options.setSelectedIndex(0);
    }

    private void pick() {
        ComboBoxItem item = L_Options.getSelectedValue();
        // Null when nothing matched the filter.
        if (item == null) {
            return;
        }
        if (item.getName().startsWith(GROUP)) {
            u.loadItemsByGroup(item.getId());
        } else {
            u.loadItemsByCategory(item.getId());
        }
        // The layer is hidden before focus moves, so the table gets the keys.
        u.HideLayer();
        table.grabFocus();
    }

    private void initComponents() {

        jPanel1 = new JPanel(new BorderLayout(6, 0));
        jPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        jPanel3 = new JPanel(new BorderLayout());
        jPanel4 = new JPanel(new BorderLayout(0, 4));
        P_Layer = new JPanel(new GridBagLayout());
        jScrollPane1 = new JScrollPane();
        jScrollPane2 = new JScrollPane();
        table = new JTable();
        tfSearch = new JTextField(20);
        tf_Filter = new JTextField();
        L_Options = new JList<>(options);
        totalItem = new JLabel("0");
        chkStock = new JCheckBox("STOCK IN CASES");
        BtnGodown = new JButton("GODOWN");
        BtnCounter = new JButton("COUNTER");
        Btn_Filter = new JButton("GROUP/CATEGORY");
        Btn_Export = new JButton("EXPORT");

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setTitle("ALL ITEMS");
        getContentPane().setLayout(new BorderLayout());

        tfSearch.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                u.loadSearch();
            }
        });
        // Ticking or unticking the box redraws the table through u.
        chkStock.addActionListener(e -> u.populateTable());
        // Both buttons start hidden.
        BtnGodown.setVisible(false);
        BtnCounter.setVisible(false);
        BtnGodown.addActionListener(e -> u.loadByGodown(1));
        BtnCounter.addActionListener(e -> u.loadByGodown(2));
        Btn_Filter.addActionListener(e -> showFilter());
        Btn_Export.addActionListener(e -> u.exportToXL());
        jPanel2.add(chkStock);
        jPanel2.add(BtnGodown);
        jPanel2.add(BtnCounter);
        jPanel2.add(Btn_Filter);
        jPanel2.add(Btn_Export);
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("SEARCH (F3)"), BorderLayout.WEST);
        jPanel1.add(tfSearch, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.EAST);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"ID", "CODE", "ITEM NAME", "PACKING", "BTL/CASE", "GROUP",
            "CATEGORY", "BATCH", "PRICE", "STOCK"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new Dimension(1000, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        totalItem.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jPanel3.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        jPanel3.add(new JLabel("ENTER: STOCK BY GODOWN    CTRL+ENTER: EDIT ITEM    P: PRICE    O: OPENING STOCK    F5: RELOAD"),
                BorderLayout.CENTER);
        jPanel3.add(totalItem, BorderLayout.EAST);
        getContentPane().add(jPanel3, BorderLayout.SOUTH);

        // the group/category picker shown over the list
        P_Layer.setBackground(new Color(204, 224, 224));
        tf_Filter.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        tf_Filter.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                // Enter picks on key release. The list itself picks on key press below.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    pick();
                } else if (evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_UP) {
                    // Up and Down move the list selection from inside the field and are clamped to
                    // the ends. With 5 entries, Down at index 4 gives 5, clamped to 4, and Up at 0
                    // gives -1, clamped to 0. On an empty list the result is 0, which JList
                    // ignores.
                    int i = L_Options.getSelectedIndex() + (evt.getKeyCode() == KeyEvent.VK_DOWN ? 1 : -1);
                    L_Options.setSelectedIndex(Math.max(0, Math.min(i, options.size() - 1)));
                } else {
                    // Any other key refilters, which also moves the selection back to the first
                    // entry.
                    filter();
                }
            }
        });
        L_Options.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        L_Options.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    pick();
                }
            }
        });
        jScrollPane2.setViewportView(L_Options);
        jPanel4.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel4.setPreferredSize(new Dimension(320, 320));
        jPanel4.add(new JLabel("GROUP / CATEGORY (ESC CLOSES)"), BorderLayout.NORTH);
        jPanel4.add(tf_Filter, BorderLayout.CENTER);
        jPanel4.add(jScrollPane2, BorderLayout.SOUTH);
        jScrollPane2.setPreferredSize(new Dimension(300, 250));
        // A GridBagLayout with one component and no constraints centres jPanel4 in the layer.
        P_Layer.add(jPanel4);

        pack();
    }

    JButton BtnCounter;
    JButton BtnGodown;
    JButton Btn_Export;
    JButton Btn_Filter;
    JList<ComboBoxItem> L_Options;
    JPanel P_Layer;
    JCheckBox chkStock;
    JPanel jPanel1;
    JPanel jPanel2;
    JPanel jPanel3;
    JPanel jPanel4;
    JScrollPane jScrollPane1;
    JScrollPane jScrollPane2;
    JTable table;
    JTextField tfSearch;
    JTextField tf_Filter;
    JLabel totalItem;
}
