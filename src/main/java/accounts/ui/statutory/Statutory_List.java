/*
 * Lists the taxes in a read-only table with a search field and a count label. Once built, the
 * window hands these three components to the Statutory__List controller. The controller fills the
 * rows, binds the keys and filters as the user types.
 */
package accounts.ui.statutory;

import accounts.hack.statutory.Statutory__List;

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
 * The taxes (statutory masters) with their rates. Enter opens a tax for editing, F2 sets up a new
 * one, F5 reloads.
 */
public class Statutory_List extends JInternalFrame {

    Statutory__List ctrl;

    public Statutory_List() {
        // The components must exist before the controller is created and given them; otherwise it
        // would receive nulls.
        initComponents();
        ctrl = new Statutory__List(this);
        // setupUI comes first, because the shortcuts and the first load work on the table, field
        // and label handed over here.
        ctrl.setupUI(table, TF_Search, L_TotalItems);
        ctrl.addShortcut();
        ctrl.LoadAll();
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // keyReleased fires after the typed character is in the field, so the search sees
                // the current text; every key release reruns it, including arrows.
                ctrl.Search();
            }
        });
    }

    private void initComponents() {
        TF_Search = new JTextField(25);
        table = new JTable();
        L_TotalItems = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("TAX MASTER");
        setPreferredSize(new Dimension(750, 450));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Search (F3)"));
        top.add(TF_Search);
        getContentPane().add(top, BorderLayout.PAGE_START);

        // The model starts with no rows, and the controller adds them under these seven columns.
        table.setModel(new DefaultTableModel(new String[]{"ID", "TAX NAME", "TAX TYPE", "IGST", "SGST", "CGST", "CESS"}, 0));
        // With no editor for Object cells, the rows cannot be edited in place.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(new JLabel("Taxes:"));
        bottom.add(L_TotalItems);
        bottom.add(new JLabel("F2 new tax, Enter edit, F5 reload"));
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JTextField TF_Search;
    private JTable table;
    private JLabel L_TotalItems;
}
