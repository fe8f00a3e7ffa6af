/*
 * Shows the sundry debtors and creditors in a read-only table, with a filter field, a selector,
 * two total labels, a count and a print button, while a Ledger__Debtors_N_Creditors controller
 * does the loading, the keys and the print. The constructor builds the components, then gives them
 * to the controller, registers its shortcuts and loads every ledger before it wires the selector
 * and the button. The selector drives load, which maps its index to a group.
 */
package accounts.v2.account.ledger.ui;

import accounts.models.DefaultLedgerGroups;
import accounts.v2.account.ledger.util.Ledger__Debtors_N_Creditors;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The sundry debtors and creditors with address, phone and balance, and their print. Enter opens a
 * ledger's statement, L its monthly statement, U its address; F5 reloads.
 */
public class Ledger_Debtors_n_Creditors extends JInternalFrame {

    Ledger__Debtors_N_Creditors ctrl;

    public Ledger_Debtors_n_Creditors() {
        initComponents();
        ctrl = new Ledger__Debtors_N_Creditors(this);
        // Must follow initComponents, since it passes on the components that method creates.
        ctrl.setupUI(table, TF_LedgerName, L_DrTotal, L_CrTotal, L_LedgerCount);
        ctrl.addShortcut();
        ctrl.loadAll();
        // Added after the first loadAll; index 0, "ALL", is the combo's starting selection, so the
        // list and the selector agree from the start.
        CbxShow.addActionListener(e -> load());
        BtnPrint.addActionListener(e -> ctrl.print());
    }

    private void load() {
        // Index 1 is "DEBTORS" and 2 is "CREDITORS", in the combo's order. Index 0 ("ALL") and the
        // -1 of no selection both load every ledger.
        switch (CbxShow.getSelectedIndex()) {
            case 1:
                ctrl.loadByGroup(DefaultLedgerGroups.SUNDRY_DEBTOR);
                break;
            case 2:
                ctrl.loadByGroup(DefaultLedgerGroups.SUNDRY_CREDITOR);
                break;
            default:
                ctrl.loadAll();
        }
    }

    private void initComponents() {
        CbxShow = new JComboBox<>(new String[]{"ALL", "DEBTORS", "CREDITORS"});
        TF_LedgerName = new JTextField(25);
        table = new JTable();
        L_DrTotal = new JLabel();
        L_CrTotal = new JLabel();
        L_LedgerCount = new JLabel();
        BtnPrint = new JButton("Print");

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("DEBTORS AND CREDITORS");
        setPreferredSize(new Dimension(1000, 550));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(CbxShow);
        top.add(new JLabel("Filter (F3)"));
        top.add(TF_LedgerName);
        getContentPane().add(top, BorderLayout.PAGE_START);

        // The titles of the controller's export list; the print keys its columns by them.
        table.setModel(new DefaultTableModel(new String[]{
            "SL_NO", "LEDGER A/C", "GROUP", "ADDRESS", "PHONE NO", "DEBIT", "CREDIT", "CRDR", "BALANCE"}, 0));
        // With no editor for Object, every cell of the DefaultTableModel is uneditable, since its
        // columns all report Object.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(L_LedgerCount);
        bottom.add(new JLabel("Debtors:"));
        bottom.add(L_DrTotal);
        bottom.add(new JLabel("Creditors:"));
        bottom.add(L_CrTotal);
        bottom.add(BtnPrint);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JComboBox<String> CbxShow;
    private JTextField TF_LedgerName;
    private JTable table;
    private JLabel L_DrTotal, L_CrTotal, L_LedgerCount;
    private JButton BtnPrint;
}
