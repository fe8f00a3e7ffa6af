/*
 * Shows the trading and profit and loss account in a two-sided table, with gross and net result
 * labels and a print button, all filled through one PL_UIUtils object. The constructor builds the
 * components, lets that object set up the table and the date pickers, loads once, and only then
 * adds the date listeners. Each load fills the rows first and the result labels second. Print
 * hands the current table and both pickers to a new PL_Print.
 */
package pos.ui.pl_acc;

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
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.table.style.TableStyle;

/**
 * The trading and profit and loss account for a date range: expenses on the left, income on the
 * right, the gross and net result below, and its print. A change of either date reloads it.
 */
public class Profit_n_Loss_Account extends JInternalFrame {

    PL_UIUtils pl;

    public Profit_n_Loss_Account() {
        initComponents();
        // pl has to exist before load() or any listener runs; the pickers go to setupDatePicker
        // before the first load reads them.
        pl = new PL_UIUtils(this);
        pl.setupTable(table);
        pl.setupDatePicker(DT_From, DT_To);
        // The first load runs before the date listeners are attached, so the later listeners only
        // react to date changes made after the window is built.
        load();
        DT_From.addActionListener(e -> load());
        DT_To.addActionListener(e -> load());
        // Each print builds a fresh PL_Print from the table and the dates as they are at the
        // moment of the click.
        BtnPrint.addActionListener(e -> new PL_Print(this).setupUI(table, DT_From, DT_To).print());
    }

    private void load() {
        pl.LoadByDate(DT_From, DT_To);
        // LoadPLSummary is given no dates, so it relies on what pl already holds; it is called
        // after LoadByDate for that reason.
        pl.LoadPLSummary(L_GrossPL, L_NetPL, L_GrossAmount, L_NetAmount);
    }

    private void initComponents() {
        DT_From = new JXDatePicker();
        DT_To = new JXDatePicker();
        table = new JTable();
        L_GrossPL = new JLabel();
        L_GrossAmount = new JLabel();
        L_NetPL = new JLabel();
        L_NetAmount = new JLabel();
        BtnPrint = new JButton("Print");

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PROFIT AND LOSS ACCOUNT");
        setPreferredSize(new Dimension(950, 400));

        DT_From.setFormats(Application.DATE_FORMAT);
        DT_To.setFormats(Application.DATE_FORMAT);
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("From"));
        top.add(DT_From);
        top.add(new JLabel("To"));
        top.add(DT_To);
        getContentPane().add(top, BorderLayout.PAGE_START);

        // The print keys its report columns by these titles, so they must all differ.
        table.setModel(new DefaultTableModel(new String[]{
            "L ID", "EXPENSES", "L TRANS", "L AMOUNT", "R ID", "INCOME", "R TRANS", "R AMOUNT"}, 0));
        // With no default editor for Object, JTable finds no editor for any cell, so the table
        // cannot be edited.
        table.setDefaultEditor(Object.class, null);
        TableStyle ts = new TableStyle(table);
        // The two id columns are hidden from view but remain in the model.
        ts.HideColumn(Table_Columns.LCOL_ID);
        ts.HideColumn(Table_Columns.RCOL_ID);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 5));
        bottom.setBorder(BorderFactory.createEtchedBorder());
        bottom.add(L_GrossPL);
        bottom.add(L_GrossAmount);
        bottom.add(L_NetPL);
        bottom.add(L_NetAmount);
        bottom.add(BtnPrint);
        getContentPane().add(bottom, BorderLayout.PAGE_END);
        pack();
    }

    private JXDatePicker DT_From, DT_To;
    private JTable table;
    private JLabel L_GrossPL, L_GrossAmount, L_NetPL, L_NetAmount;
    private JButton BtnPrint;
}
