/*
 * Shows the cash and bank ledgers in a read-only table, with a filter field, a selector and three
 * summary labels, while a Ledger__CashNBank controller does the loading and the keys. The
 * constructor builds the components first, and only then hands them to the controller, registers
 * its shortcuts and loads every ledger. After that the selector drives load, which turns its index
 * into one controller call.
 */
package accounts.v2.account.ledger.ui;

import accounts.models.DefaultLedgerGroups;
import accounts.v2.account.ledger.util.Ledger__CashNBank;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The cash and bank ledgers with their balances, all of them or the cash or bank ones. Enter opens
 * a ledger's statement, M its monthly statement, U its address; F5 reloads.
 */
public class Ledger_CashN_Bank extends JInternalFrame {

    Ledger__CashNBank ctrl;

    public Ledger_CashN_Bank() {
        initComponents();
        ctrl = new Ledger__CashNBank(this);
        // The controller gets these components here, so this must come after initComponents;
        // before that call they are all null.
        ctrl.setupUI(table, TF_LedgerName, L_CashTotal, L_BankTotal, L_LedgerCount);
        ctrl.addShortcut();
        ctrl.loadAll();
        // The combo starts on index 0, "ALL", which matches the loadAll just done, so no load is
        // needed until the user picks.
        CbxShow.addActionListener(e -> load());
    }

    private void load() {
        // The cases follow the order of the items in the combo: 1 is "CASH" and 2 is "BANK". Index
        // 0 and the -1 of no selection both fall through to the full load.
        switch (CbxShow.getSelectedIndex()) {
            case 1:
                ctrl.loadByGroup(DefaultLedgerGroups.CASH_IN_HAND);
                break;
            case 2:
                ctrl.loadByGroup(DefaultLedgerGroups.BANK_AC);
                break;
            default:
                ctrl.loadAll();
        }
    }

    private void initComponents() {
        CbxShow = new JComboBox<>(new String[]{"ALL", "CASH", "BANK"});
        TF_LedgerName = new JTextField(25);
        table = new JTable();
        L_CashTotal = new JLabel();
        L_BankTotal = new JLabel();
        L_LedgerCount = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("CASH AND BANK BOOK");
        setPreferredSize(new Dimension(850, 500));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(CbxShow);
        top.add(new JLabel("Filter (F3)"));
        top.add(TF_LedgerName);
        getContentPane().add(top, BorderLayout.PAGE_START);

        table.setModel(new DefaultTableModel(new String[]{
            "ID", "LEDGER A/C", "GROUP", "DEBIT", "CREDIT", "CR/DR", "BALANCE"}, 0));
        // DefaultTableModel reports every column as Object, so with no editor for Object no cell
        // can be edited.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(L_LedgerCount);
        bottom.add(new JLabel("Cash:"));
        bottom.add(L_CashTotal);
        bottom.add(new JLabel("Bank:"));
        bottom.add(L_BankTotal);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JComboBox<String> CbxShow;
    private JTextField TF_LedgerName;
    private JTable table;
    private JLabel L_CashTotal, L_BankTotal, L_LedgerCount;
}
