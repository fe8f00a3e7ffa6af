/*
 * Builds the frame that the monthly statement windows share: a caption and a name field above, a
 * read-only table in the middle, and debit, credit and balance labels in a foot panel. Everything
 * is made in the constructor, so a subclass's own constructor runs with the components in place
 * and can hand them to its controller. The title is left to the subclass.
 */
package accounts.v2.account.ledger.ui;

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

/**
 * The window the ledger and group monthly statements share: the name, a row for the opening
 * balance and one for each month of the fiscal year, and the totals.
 */
abstract class MonthlyStatement_Window extends JInternalFrame {

    MonthlyStatement_Window(String caption) {
        initComponents(caption);
    }

    private void initComponents(String caption) {
        TF_Name = new JTextField(30);
        table = new JTable();
        L_Debit = new JLabel();
        L_Credit = new JLabel();
        L_Balance = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setPreferredSize(new Dimension(850, 500));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(caption));
        top.add(TF_Name);
        getContentPane().add(top, BorderLayout.PAGE_START);

        // Eight columns and no rows; the rows come from outside this class.
        table.setModel(new DefaultTableModel(new String[]{
            "SL NO", "MONTH", "OPENING", "DEBIT", "CREDIT", "CR/DR", "BALANCE", "NOTE"}, 0));
        // With no editor for Object, none of the model's columns can be edited, since they all
        // report Object.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(new JLabel("Debit:"));
        bottom.add(L_Debit);
        bottom.add(new JLabel("Credit:"));
        bottom.add(L_Credit);
        bottom.add(new JLabel("Balance:"));
        bottom.add(L_Balance);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    /**
     * Package-private, so the subclasses in this package can reach them.
     */
    JTextField TF_Name;
    JTable table;
    JLabel L_Debit, L_Credit, L_Balance;
}
