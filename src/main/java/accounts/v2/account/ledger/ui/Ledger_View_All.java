package accounts.v2.account.ledger.ui;

import accounts.v2.account.ledger.util.Ledger__View__All;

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

/**
 * The list of ledgers with their debit, credit and balance: all of them, or those of one group.
 * Enter or L opens a ledger's statement, Ctrl+Enter edits it, F5 reloads.
 */
public class Ledger_View_All extends JInternalFrame {

    Ledger__View__All ctrl;

    public Ledger_View_All() {
        initComponents();
        // The controller needs the table and labels, so it comes after initComponents.
        setupController();
        ctrl.loadAll();
    }

    /**
     * The group's ledgers only; the total labels stay empty, as the controller fills them on a
     * full load alone.
     */
    public Ledger_View_All(long ledgerGroupId) {
        initComponents();
        setupController();
        ctrl.LoadByGroup(ledgerGroupId);
    }

    private void setupController() {
        ctrl = new Ledger__View__All(this);
        ctrl.setupUI(table, TF_Search);
        ctrl.setupUI(L_LedgerCount, L_Debtor, L_Creditor, L_Cash);
        // Shortcuts are wired here once, for both constructors.
        ctrl.shortcuts();
    }

    private void initComponents() {
        TF_Search = new JTextField(25);
        table = new JTable();
        L_LedgerCount = new JLabel();
        L_Debtor = new JLabel();
        L_Creditor = new JLabel();
        L_Cash = new JLabel();
        BtnPrint = new JButton("Print");

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("LIST OF LEDGERS");
        // Set before pack, which sizes the frame from it.
        setPreferredSize(new Dimension(900, 550));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Search (F3)"));
        top.add(TF_Search);
        getContentPane().add(top, BorderLayout.PAGE_START);

        // The print keys its report columns by these titles, so they must all differ.
        table.setModel(new DefaultTableModel(new String[]{"ID", "LEDGER NAME", "GROUP", "DEBIT", "CREDIT", "CR/DR", "BALANCE"}, 0));
        // With no editor for Object, the cells cannot be edited in place.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(L_LedgerCount);
        bottom.add(new JLabel("Debtors:"));
        bottom.add(L_Debtor);
        bottom.add(new JLabel("Creditors:"));
        bottom.add(L_Creditor);
        bottom.add(new JLabel("Cash in hand:"));
        bottom.add(L_Cash);
        bottom.add(BtnPrint);
        getContentPane().add(bottom, BorderLayout.PAGE_END);

        // The lambda reads ctrl only when clicked, so it can be wired before setupController
        // assigns ctrl.
        BtnPrint.addActionListener(e -> ctrl.print());
        pack();
    }

    private JTextField TF_Search;
    private JTable table;
    private JLabel L_LedgerCount, L_Debtor, L_Creditor, L_Cash;
    private JButton BtnPrint;
}
