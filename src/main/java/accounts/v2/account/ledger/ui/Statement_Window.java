/*
 * Builds the frame the statement windows share. Name and group labels, From and To date pickers
 * and a filter field sit above, a ten-column read-only table fills the middle, and debit, credit
 * and balance totals sit in the foot. All of it is built in the no-argument constructor, which
 * runs before any subclass constructor body, so a subclass can hand the components straight to its
 * controller. The title and the dates are left to subclasses.
 */
package accounts.v2.account.ledger.ui;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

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
 * The window the ledger and group statements share: the name and its group (or nature), the date
 * range, a filter, the entries and their totals.
 */
abstract class Statement_Window extends JInternalFrame {

    Statement_Window() {
        initComponents();
    }

    private void initComponents() {
        L_Name = new JLabel();
        L_Group = new JLabel();
        DT_From = new JXDatePicker();
        DT_To = new JXDatePicker();
        TF_Filter = new JTextField(15);
        table = new JTable();
        L_Debit = new JLabel();
        L_Credit = new JLabel();
        L_Balance = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setPreferredSize(new Dimension(950, 550));

        // Only the name label gets the larger bold font; the group label beside it keeps the
        // default.
        L_Name.setFont(new Font("Tahoma", Font.BOLD, 14));
        // Both pickers show and parse dates in the application's date format.
        DT_From.setFormats(Application.DATE_FORMAT);
        DT_To.setFormats(Application.DATE_FORMAT);
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(L_Name);
        top.add(L_Group);
        top.add(new JLabel("From"));
        top.add(DT_From);
        top.add(new JLabel("To"));
        top.add(DT_To);
        top.add(new JLabel("Filter"));
        top.add(TF_Filter);
        getContentPane().add(top, BorderLayout.PAGE_START);

        table.setModel(new DefaultTableModel(new String[]{
            "ID", "DATE", "PARTICULARS", "VCH TYPE", "VCH NO", "DEBIT", "CREDIT", "CR/DR", "BALANCE", "NOTE"}, 0));
        // Every DefaultTableModel column reports Object, so removing that editor makes the table
        // read-only.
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
     * Package-private and left for subclasses to wire.
     */
    JLabel L_Name, L_Group, L_Debit, L_Credit, L_Balance;
    JXDatePicker DT_From, DT_To;
    JTextField TF_Filter;
    JTable table;
}
