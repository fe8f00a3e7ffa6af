package accounts.v2.voucher.parts;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The body of the voucher lists and summaries: an optional date range with buttons, a search
 * field, the table and a footer of totals. Each list form hands these parts to its controller.
 */
public class View__List extends JPanel {

    /**
     * The table gets the given column titles; the footer gets one value label for each caption.
     */
    public View__List(String[] columns, boolean dates, String... totals) {
        initComponents(columns, dates, totals);
    }

    private void initComponents(String[] columns, boolean dates, String[] totals) {
        setLayout(new BorderLayout());
        top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Both pickers are built even when dates is false. The getters then never return null, but
        // the pickers are not shown.
        dtFrom = new JXDatePicker();
        dtTo = new JXDatePicker();
        tfSearch = new uistyle.tf.TextField().text();
        tfSearch.setColumns(18);
        table = new JTable(new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        if (dates) {
            dtFrom.setFormats(new String[]{conf.Application.DATE_FORMAT});
            dtTo.setFormats(new String[]{conf.Application.DATE_FORMAT});
            top.add(new JLabel("From"));
            top.add(dtFrom);
            top.add(new JLabel("To"));
            top.add(dtTo);
        }
        top.add(new JLabel("Search [F3]"));
        top.add(tfSearch);

        JPanel footer = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 6));
        footer.setBackground(new Color(0, 102, 102));
        // There is one value label per caption, each starting at "0".
        labels = new JLabel[totals.length];
        for (int i = 0; i < totals.length; i++) {
            JLabel caption = new JLabel(totals[i]);
            caption.setForeground(Color.LIGHT_GRAY);
            labels[i] = new JLabel("0");
            labels[i].setForeground(Color.WHITE);
            labels[i].setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
            footer.add(caption);
            footer.add(labels[i]);
        }

        add(top, BorderLayout.PAGE_START);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(footer, BorderLayout.PAGE_END);
    }

    /**
     * Runs the load again when either date is picked.
     */
    public void onDateChange(Runnable load) {
        // The same listener goes on both pickers, so each pick runs the load once.
        ActionListener reload = e -> load.run();
        dtFrom.addActionListener(reload);
        dtTo.addActionListener(reload);
    }

    /**
     * All, Cash and Bank buttons: All runs the plain load, the other two the cash-or-bank filter.
     */
    public void addCashBank(Runnable all, Consumer<Boolean> cashOrBank) {
        addButton("All", e -> all.run());
        // true selects the cash filter and false the bank filter.
        addButton("Cash", e -> cashOrBank.accept(true));
        addButton("Bank", e -> cashOrBank.accept(false));
    }

    public void addButton(String text, ActionListener action) {
        JButton b = new JButton(text);
        b.addActionListener(action);
        // Buttons are appended after the search field, in the order they are added.
        top.add(b);
    }

    public JTable getTable() {
        return table;
    }

    public JXDatePicker getDtFrom() {
        return dtFrom;
    }

    public JXDatePicker getDtTo() {
        return dtTo;
    }

    public JTextField getTfSearch() {
        return tfSearch;
    }

    /**
     * The index is the caption's position in the constructor's totals. With totals ("Debit",
     * "Credit"), getLabel(1) is the Credit value. An index outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public JLabel getLabel(int index) {
        return labels[index];
    }

    private JPanel top;
    private JXDatePicker dtFrom;
    private JXDatePicker dtTo;
    private JTextField tfSearch;
    private JTable table;
    private JLabel[] labels;
}
