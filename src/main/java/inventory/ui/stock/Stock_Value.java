/*
 * The constructor builds the UI, presets the range from the first of the month to today, then
 * fills the table once. It adds one row per packing size from StockIO_Packing and a final TOTAL
 * row. These rows are built only here and are never rebuilt. load runs at the end of the
 * constructor and again on LOAD. It recomputes only the period figure from StockStatementCounter
 * for the picked dates and shows it in the bottom label.
 */
package inventory.ui.stock;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock_value.StockStatementCounter;
import px.tipple.db.inv.stockio.StockIO_Packing;

import uistyle.table.style.TableStyle;

/**
 * The closing stock value of each size, and the value of the stock that came in less what went
 * out between two dates, at cost with tax.
 */
public class Stock_Value extends javax.swing.JInternalFrame {

    public Stock_Value() {
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Column 1 holds the only numbers; the size column stays left-aligned.
        ts.cellAlign(1, TableStyle.CELL_ALIGN_RIGHT);
        DateSetter ds = new DateSetter();
        ds.setFirstDateOfMonth(dt_From);
        ds.setDateToday(dt_To);
        DecimalFormat df = new DecimalFormat("0.00");
        StockIO_Packing packing = new StockIO_Packing();
        double total = 0;
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // The total is summed from the unformatted doubles, e.g. 1200.5 and 799.5 give a TOTAL row
        // of "2000.00".
        for (int p : packing.getPackingList()) {
            double value = packing.getClosingValue(p);
            total += value;
            model.addRow(new Object[]{p + " ML", df.format(value)});
        }
        // Added after the loop, so TOTAL is always the last row.
        model.addRow(new Object[]{"TOTAL", df.format(total)});
        // Runs after the pickers are set above, because load reads them.
        load();
    }

    private void load() {
        DateSetter ds = new DateSetter();
        double value = new StockStatementCounter().getValue(ds.getFirstMillisOfDay(dt_From), ds.getLastMillisOfDay(dt_To));
        L_Moved.setText("IN LESS OUT IN THE PERIOD: " + new DecimalFormat("0.00").format(value));
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        dt_From = new JXDatePicker();
        dt_To = new JXDatePicker();
        Btn_Load = new JButton("LOAD");
        L_Moved = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setTitle("STOCK VALUE");
        getContentPane().setLayout(new BorderLayout());

        // LOAD calls only load, so the closing-value table stays as it was when the window opened.
        Btn_Load.addActionListener(e -> load());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("FROM"));
        jPanel1.add(dt_From);
        jPanel1.add(new JLabel("TO"));
        jPanel1.add(dt_To);
        jPanel1.add(Btn_Load);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"SIZE", "CLOSING VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(500, 300));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Moved.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        L_Moved.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Moved, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Load;
    JLabel L_Moved;
    JXDatePicker dt_From;
    JXDatePicker dt_To;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
}
