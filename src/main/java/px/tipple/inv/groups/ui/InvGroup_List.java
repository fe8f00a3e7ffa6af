/*
 * Shows the item categories in a table that Utils__InvGroup_List fills and searches. Below the
 * table, a label lists each group with its category count and the overall totals. Both onCreate
 * and onUpdate, the category callbacks, reload the table and the counts the same way the
 * constructor does. The NEW CATEGORY button passes this frame to Category_Add.
 */
package px.tipple.inv.groups.ui;

import java.awt.BorderLayout;
import java.awt.Color;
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

import px.tipple.db.data.InvObserver;
import px.tipple.db.inv.category.Category_Count;
import px.tipple.db.inv.category.Category_Loader;
import px.tipple.db.models.InvCategory;
import px.tipple.inv.entr.ui.Category_Add;
import px.tipple.inv.groups.utils.Utils__InvGroup_List;

import uiAction.win.WindowOpener;

/**
 * The item categories with their groups, and how many categories each group holds. F5 reloads,
 * Ctrl+Enter edits the chosen category, NEW CATEGORY adds one.
 */
public class InvGroup_List extends javax.swing.JInternalFrame implements InvObserver.OnCategoryUpdate {

    /**
     * Set up in the constructor and used by the search field's listener and both callbacks.
     */
    Utils__InvGroup_List u;

    public InvGroup_List() {
        initComponents();
        // This frame is passed twice, once as the frame and once as the second argument.
        u = new Utils__InvGroup_List(this, this);
        // Order of setup: table, then count label and search field, then keys, then the first
        // load.
        u.setupTable(table);
        u.setupUI(l_Count, tf_Search);
        u.setupKeys();
        u.loadAll();
        showCounts();
    }

    /**
     * Each group with its number of categories, e.g. "LIQUOR: 5".
     */
    private void showCounts() {
        // Makes one getTotalCount call per group.
        Category_Count count = new Category_Count();
        StringBuilder sb = new StringBuilder();
        for (InvCategory group : new Category_Loader().loadAllGroups()) {
            sb.append(group.getCategoryName()).append(": ").append(count.getTotalCount(group.getId())).append("    ");
        }
        // Index 0 holds the group count and index 1 the category count.
        int[] total = count.getTotalCount();
        // The result reads like "LIQUOR: 5    BEER: 3    (2 GROUPS, 8 CATEGORIES)", with four
        // spaces between groups.
        l_Groups.setText(sb + "(" + total[0] + " GROUPS, " + total[1] + " CATEGORIES)");
    }

    @Override
    public void onCreate() {
        u.loadAll();
        showCounts();
    }

    @Override
    public void onUpdate() {
        u.loadAll();
        showCounts();
    }

    private void initComponents() {

        jPanel1 = new JPanel(new BorderLayout(6, 0));
        jPanel2 = new JPanel(new BorderLayout(6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        tf_Search = new JTextField(20);
        l_Count = new JLabel("0");
        l_Groups = new JLabel(" ");
        Btn_New = new JButton("NEW CATEGORY");

        setClosable(true);
        setResizable(true);
        setTitle("ITEM CATEGORIES");
        getContentPane().setLayout(new BorderLayout());

        tf_Search.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // Every key release reruns the search through u.
        tf_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                u.loadSearch();
            }
        });
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("SEARCH (F3)"), BorderLayout.WEST);
        jPanel1.add(tf_Search, BorderLayout.CENTER);
        // Opens Category_Add with 0 and this frame.
        Btn_New.addActionListener(e -> new WindowOpener(this).OpenDown(new Category_Add(0, this)));
        jPanel1.add(Btn_New, BorderLayout.EAST);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        // Read-only, so keys and clicks never start cell editing.
        table.setModel(new DefaultTableModel(new Object[]{"ID", "CATEGORY", "GROUP", "QNTY", "VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(700, 400));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        l_Groups.setForeground(new Color(0, 102, 102));
        l_Count.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jPanel2.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        jPanel2.add(l_Groups, BorderLayout.CENTER);
        jPanel2.add(l_Count, BorderLayout.EAST);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_New;
    JLabel l_Count;
    JLabel l_Groups;
    JPanel jPanel1;
    JPanel jPanel2;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField tf_Search;
}
