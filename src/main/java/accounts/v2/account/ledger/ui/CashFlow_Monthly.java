/*
 * Shows money in and out of cash in hand or of the bank accounts, month by month. A combo picks
 * which one. load maps the choice to a default group id, and the CashFlow__Monthly controller
 * writes the group's name into the field and fills the monthly table and the in and out totals.
 * Changing the combo reloads.
 */
package accounts.v2.account.ledger.ui;

import accounts.models.DefaultLedgerGroups;
import accounts.v2.account.ledger.util.CashFlow__Monthly;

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
 * Money in and out of cash in hand (or of the bank accounts) month by month, with the difference
 * and the totals below. Enter on a month opens that month's group statement.
 */
public class CashFlow_Monthly extends JInternalFrame {

    CashFlow__Monthly ctrl;

    public CashFlow_Monthly() {
        initComponents();
        ctrl = new CashFlow__Monthly(this);
        ctrl.setupUI(table, TF_GroupName);
        // The total labels are handed over before the first load, so the totals have somewhere to
        // go.
        ctrl.setupUI(L_In, L_Out);
        // The first load runs before the shortcuts are bound and before the combo listener is
        // added.
        load();
        ctrl.setShortCut();
        CbxGroup.addActionListener(e -> load());
    }

    private void load() {
        // Index 0 (CASH) maps to CASH_IN_HAND and any other index to BANK_AC; choosing BANK gives
        // index 1 and so BANK_AC.
        long group = CbxGroup.getSelectedIndex() == 0 ? DefaultLedgerGroups.CASH_IN_HAND : DefaultLedgerGroups.BANK_AC;
        // The group is loaded before its statement, and both calls take the same id.
        ctrl.loadGroup(group);
        ctrl.loadStatement(group);
    }

    private void initComponents() {
        // load tests the item index, so the order CASH, then BANK, matters.
        CbxGroup = new JComboBox<>(new String[]{"CASH", "BANK"});
        TF_GroupName = new JTextField(25);
        table = new JTable();
        L_In = new JLabel();
        L_Out = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("CASH FLOW");
        setPreferredSize(new Dimension(700, 520));

        // The name field is read-only and filled by the controller.
        TF_GroupName.setEditable(false);
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(CbxGroup);
        top.add(TF_GroupName);
        getContentPane().add(top, BorderLayout.PAGE_START);

        // The model starts empty, and the controller fills these five columns.
        table.setModel(new DefaultTableModel(new String[]{"SL NO", "MONTH", "IN", "OUT", "NOTE"}, 0));
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(new JLabel("In:"));
        bottom.add(L_In);
        bottom.add(new JLabel("Out:"));
        bottom.add(L_Out);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JComboBox<String> CbxGroup;
    private JTextField TF_GroupName;
    private JTable table;
    private JLabel L_In, L_Out;
}
