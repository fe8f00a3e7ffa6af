/*
 * Builds the whole report frame in the constructor. The head holds the title with a right-aligned
 * button strip, followed by a filter row with two date pickers, a search field and the Load
 * button. Below that are a read-only table in a scroll pane and a footer of name and value label
 * pairs. Subclasses reach every part through the protected fields and attach their own listeners.
 * The frame itself wires no actions except the ones passed to button.
 */
package px.tipple.pos.reports;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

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
 * The window the sale reports share: a title with the form's buttons, the date range, a search
 * field and the Load button (the forms add their own fields to the top panel), the rows, and a line
 * of totals.
 */
public class Report_Window extends JInternalFrame {

    /**
     * The columns of the table and the names of the totals, whose labels are totals[i].
     */
    public Report_Window(String[] columns, String... totalNames) {
        initComponents(columns, totalNames);
    }

    /**
     * A button beside the title running the action.
     */
    protected JButton button(String text, Runnable action) {
        // Buttons are added to Panel_Buttons in call order. Because the strip is right-aligned,
        // the first button added sits leftmost of the group. The button is returned so the caller
        // can restyle it or disable it later.
        JButton b = new JButton(text);
        b.addActionListener(e -> action.run());
        Panel_Buttons.add(b);
        return b;
    }

    private void initComponents(String[] columns, String[] totalNames) {
        L_Title = new JLabel(" ");
        dt_from = new JXDatePicker();
        dt_to = new JXDatePicker();
        TF_Search = new JTextField(14);
        Btn_Load = new JButton("LOAD");
        Panel_Top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 4));
        Panel_Buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 2));
        table = new JTable();
        // There is one value label for each total name. totals[i] shows next to totalNames[i], so
        // a subclass that writes totals[0], totals[1] and so on must follow the order it passed to
        // super. With no names, the array is empty and the footer shows nothing.
        totals = new JLabel[totalNames.length];

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setPreferredSize(new Dimension(1100, 560));
        getContentPane().setLayout(new BorderLayout());

        JPanel head = new JPanel(new BorderLayout());
        head.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        L_Title.setFont(new Font("Tahoma", 0, 22));
        L_Title.setForeground(new Color(0, 102, 102));
        JPanel titleLine = new JPanel(new BorderLayout());
        titleLine.add(L_Title, BorderLayout.WEST);
        titleLine.add(Panel_Buttons, BorderLayout.EAST);
        head.add(titleLine, BorderLayout.NORTH);
        // Both pickers show dates in the application's DATE_FORMAT.
        dt_from.setFormats(Application.DATE_FORMAT);
        dt_to.setFormats(Application.DATE_FORMAT);
        Panel_Top.add(new JLabel("FROM"));
        Panel_Top.add(dt_from);
        Panel_Top.add(new JLabel("TO"));
        Panel_Top.add(dt_to);
        // L_Search is kept as a field so that a subclass can reach it together with the rest of
        // Panel_Top.
        L_Search = new JLabel("SEARCH");
        Panel_Top.add(L_Search);
        Panel_Top.add(TF_Search);
        Panel_Top.add(Btn_Load);
        head.add(Panel_Top, BorderLayout.CENTER);
        getContentPane().add(head, BorderLayout.NORTH);

        // isCellEditable always returns false, so rows change only through the model. Loaders do
        // this by calling setRowCount(0) and then addRow.
        table.setModel(new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.setFont(new Font("Tahoma", 0, 14));
        table.setRowHeight(24);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel foot = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 6));
        foot.setBorder(BorderFactory.createEtchedBorder());
        // Each name label is followed by its value label, so the footer reads as name, value,
        // name, value from right-aligned flow. Every value starts as "0" until a loader sets it.
        for (int i = 0; i < totalNames.length; i++) {
            totals[i] = new JLabel("0");
            totals[i].setFont(new Font("Tahoma", 1, 14));
            foot.add(new JLabel(totalNames[i]));
            foot.add(totals[i]);
        }
        getContentPane().add(foot, BorderLayout.SOUTH);
        // pack sizes the frame from the preferred 1100 by 560 set above and the preferred sizes of
        // its parts.
        pack();
    }

    protected JLabel L_Title;
    protected JXDatePicker dt_from;
    protected JXDatePicker dt_to;
    protected JLabel L_Search;
    protected JTextField TF_Search;
    protected JButton Btn_Load;
    protected JPanel Panel_Top;
    protected JPanel Panel_Buttons;
    protected JTable table;
    protected JLabel[] totals;
}
