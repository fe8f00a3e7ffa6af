/*
 * Shows a trial balance in a read-only table, with From and To date pickers, a filter field and
 * debit, credit and difference totals, while a Trial__Balance controller loads the rows. The
 * constructor builds the components, gives them to the controller in three setupUI calls, sets the
 * shortcuts and loads once. Only then does it attach the listeners that make either picker reload.
 */
package accounts.v2.account.ledger.ui;

import accounts.v2.account.ledger.util.Trial__Balance;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Each ledger's balance on its debit or credit side for a date range, with the totals and any
 * difference between them. A change of either date reloads it; Enter opens a ledger's statement.
 */
public class Trial_Balance extends JInternalFrame {

    Trial__Balance ctrl;

    public Trial_Balance() {
        initComponents();
        ctrl = new Trial__Balance(this);
        // These three calls must follow initComponents, which creates the components they hand
        // over.
        ctrl.setupUI(table);
        ctrl.setupUI(TF_Search, L_Debit, L_Credit, L_DebitDiff, L_CreditDiff);
        ctrl.setupUI(DT_From, DT_To);
        ctrl.setShortcuts();
        // The first load comes from here, as the pickers' listeners are not yet attached.
        ctrl.loadByDate();
        // Each picker's action reruns the whole load for the range as it now stands.
        DT_From.addActionListener(e -> ctrl.loadByDate());
        DT_To.addActionListener(e -> ctrl.loadByDate());
    }

    private void initComponents() {
        DT_From = new JXDatePicker();
        DT_To = new JXDatePicker();
        TF_Search = new JTextField(20);
        table = new JTable();
        L_Debit = new JLabel();
        L_Credit = new JLabel();
        L_DebitDiff = new JLabel();
        L_CreditDiff = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("TRIAL BALANCE");
        setPreferredSize(new Dimension(850, 550));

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

        table.setModel(new DefaultTableModel(new String[]{"SL NO", "LEDGER NAME", "GROUP", "DEBIT", "CREDIT"}, 0));
        // The model's columns all report Object, so with no Object editor no cell can be edited.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(new JLabel("Debit:"));
        bottom.add(L_Debit);
        bottom.add(new JLabel("Credit:"));
        bottom.add(L_Credit);
        // The difference gets two labels, one for each side.
        bottom.add(new JLabel("Difference Dr:"));
        bottom.add(L_DebitDiff);
        bottom.add(new JLabel("Cr:"));
        bottom.add(L_CreditDiff);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JXDatePicker DT_From, DT_To;
    private JTextField TF_Search;
    private JTable table;
    private JLabel L_Debit, L_Credit, L_DebitDiff, L_CreditDiff;
}
