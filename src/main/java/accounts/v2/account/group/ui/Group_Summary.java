/*
 * Shows each ledger group's opening, debit, credit and balance for a date range, with asset,
 * liability, expense and income totals. The frame builds the pickers, filter field, read-only
 * table and four total labels, then hands them to the Group__Summary controller. The controller
 * loads the rows and totals, binds the keys and exports. A change of either date, or the Export
 * button, calls back into it.
 */
package accounts.v2.account.group.ui;

import accounts.v2.account.group.utils.Group__Summary;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Each ledger group's opening, debit, credit and balance for a date range, with the asset,
 * liability, expense and income totals. Enter opens a group's statement, M its monthly statement,
 * Ctrl+Enter its ledgers.
 */
public class Group_Summary extends JInternalFrame {

    Group__Summary ctrl;

    public Group_Summary() {
        initComponents();
        ctrl = new Group__Summary(this);
        // The components exist before the controller is given them; the table and filter go first,
        // then the four total labels.
        ctrl.setupUI(table, TF_Search);
        ctrl.setupUI(L_Asset, L_Liability, L_Expense, L_Income);
        // The pickers go first: the shortcuts bind Ctrl+D to the first one.
        ctrl.setupUI(DT_From, DT_To);
        ctrl.addShortcut();
        // The first load runs before the date listeners are attached. From then on, each change of
        // either date reloads the whole range.
        ctrl.loadByDate();
        DT_From.addActionListener(e -> ctrl.loadByDate());
        DT_To.addActionListener(e -> ctrl.loadByDate());
        BtnExport.addActionListener(e -> ctrl.export());
    }

    private void initComponents() {
        DT_From = new JXDatePicker();
        DT_To = new JXDatePicker();
        TF_Search = new JTextField(20);
        table = new JTable();
        L_Asset = new JLabel();
        L_Liability = new JLabel();
        L_Expense = new JLabel();
        L_Income = new JLabel();
        BtnExport = new JButton("Export");

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("GROUP SUMMARY");
        setPreferredSize(new Dimension(950, 550));

        // Both pickers show and read dates in the application's date format.
        DT_From.setFormats(Application.DATE_FORMAT);
        DT_To.setFormats(Application.DATE_FORMAT);
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("From"));
        top.add(DT_From);
        top.add(new JLabel("To"));
        top.add(DT_To);
        top.add(new JLabel("Filter (F3)"));
        top.add(TF_Search);
        getContentPane().add(top, BorderLayout.PAGE_START);

        // The model starts empty, and the controller fills these eight columns.
        table.setModel(new DefaultTableModel(new String[]{
            "ID", "GROUP NAME", "NATURE", "OPENING", "DEBIT", "CREDIT", "CR/DR", "BALANCE"}, 0));
        // With no editor for Object cells, the rows cannot be edited in place, so the table is
        // only for viewing and opening.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        // These labels are the ones handed to the controller, which writes the totals into them.
        bottom.add(new JLabel("Assets:"));
        bottom.add(L_Asset);
        bottom.add(new JLabel("Liabilities:"));
        bottom.add(L_Liability);
        bottom.add(new JLabel("Expenses:"));
        bottom.add(L_Expense);
        bottom.add(new JLabel("Income:"));
        bottom.add(L_Income);
        // Export sits with the totals at the bottom and acts through the controller.
        bottom.add(BtnExport);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JXDatePicker DT_From, DT_To;
    private JTextField TF_Search;
    private JTable table;
    private JLabel L_Asset, L_Liability, L_Expense, L_Income;
    private JButton BtnExport;
}
