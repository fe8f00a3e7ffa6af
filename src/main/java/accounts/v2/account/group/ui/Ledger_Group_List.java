/*
 * Lists the ledger groups with their parent and nature in a read-only table, with a search field
 * and a count label. Once built, the window hands these three components to the
 * Ledger__Group__List controller. The controller loads every group, binds the keys and reruns the
 * search as the user types.
 */
package accounts.v2.account.group.ui;

import accounts.v2.account.group.utils.Ledger__Group__List;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The ledger groups with their parent group and nature. F2 creates a group, Ctrl+Enter edits one,
 * Enter lists its ledgers, F5 reloads.
 */
public class Ledger_Group_List extends JInternalFrame {

    Ledger__Group__List ctrl;

    public Ledger_Group_List() {
        initComponents();
        ctrl = new Ledger__Group__List(this);
        // The components must exist before the controller is given them, and setupUI must precede
        // the shortcuts and the first load.
        ctrl.setupUI(table, TF_Search, L_GroupCount);
        ctrl.addShortCuts();
        // The first load shows every group; searching then narrows the rows.
        ctrl.Load_AllGroups();
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // keyReleased fires after the typed character is in the field, so every key
                // release reruns the search on the current text, arrows included.
                ctrl.Load_SearchResult();
            }
        });
    }

    private void initComponents() {
        TF_Search = new JTextField(25);
        table = new JTable();
        L_GroupCount = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("LEDGER GROUPS");
        setPreferredSize(new Dimension(700, 550));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Search (F3)"));
        top.add(TF_Search);
        getContentPane().add(top, BorderLayout.PAGE_START);

        // The model starts empty, and the controller fills these four columns.
        table.setModel(new DefaultTableModel(new String[]{"ID", "GROUP NAME", "PARENT GROUP", "NATURE"}, 0));
        // With no editor for Object cells, the rows cannot be edited in place.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(new JLabel("Groups:"));
        bottom.add(L_GroupCount);
        // The hint text only describes the keys; the bindings themselves come from the
        // controller's addShortCuts.
        bottom.add(new JLabel("F2 new group, Ctrl+Enter edit, Enter ledgers, F5 reload"));
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JTextField TF_Search;
    private JTable table;
    private JLabel L_GroupCount;
}
