/*
 * Builds an inward/outward summary window. The constructor builds the UI, styles the table,
 * presets the from picker to the first date of the month and the to picker to today, then loads.
 * The LOAD button reruns load with whatever dates are picked at that moment. load takes every
 * stock movement in the range from the statement loader and folds them into one row per
 * name-and-packing key in a sorted map. It then refills the table and the totals label. The `by`
 * field picks both the grouping name and the first column heading, so it is set before
 * initComponents runs.
 */
package inventory.ui.stock;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockIO_StatementLoader;
import px.tipple.db.models.StockIO;

import uistyle.table.style.TableStyle;

/**
 * Bottles in and out between two dates, and their amounts, for each item group and size; the
 * category and size forms total the same movements by item category or by size alone.
 */
public class Stock_IO_Group extends javax.swing.JInternalFrame {

    /**
     * Grouping mode: "GROUP" and "CATEGORY" are matched by name, and any other value groups by
     * size; the subclass passes "PACKING".
     */
    String by;
    TableStyle ts;

    public Stock_IO_Group() {
        this("GROUP");
    }

    /**
     * Package-private so a subclass can choose the mode; `by` must be assigned before
     * initComponents reads it for the heading.
     */
    Stock_IO_Group(String by) {
        this.by = by;
        initComponents();
        setTitle("INWARD-OUTWARD :: BY " + by);
        ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 2 to 5 hold counts and amounts; starting at 2 leaves the name and packing
        // columns left-aligned.
        for (int col = 2; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        DateSetter ds = new DateSetter();
        ds.setFirstDateOfMonth(dt_From);
        ds.setDateToday(dt_To);
        // load reads both pickers, so they have to be set first.
        load();
    }

    private void load() {
        DateSetter ds = new DateSetter();
        // Keyed on name plus packing text, so repeated movements of the same pair merge into one
        // row and rows come out in key order.
        TreeMap<String, Object[]> rows = new TreeMap<>();
        for (StockIO io : new StockIO_StatementLoader().selectAll(ds.getFirstMillisOfDay(dt_From), ds.getLastMillisOfDay(dt_To))) {
            // Any mode other than GROUP or CATEGORY labels the row by size, e.g. packing 750 gives
            // "750 ML".
            String name = by.equals("GROUP") ? io.getGroupName() : by.equals("CATEGORY") ? io.getCategoryName() : io.getPacking() + " ML";
            String packing = io.getPacking() + " x " + io.getItemUnitValue();
            // A new row starts as Integer 0 at 2 and 4 and Double 0.0 at 3 and 5; the casts below
            // depend on those exact types.
            Object[] row = rows.computeIfAbsent(name + packing, k -> new Object[]{name, packing, 0, 0.0, 0, 0.0});
            // Only "I" counts as inward (columns 2 and 3); every other type goes to outward (4 and
            // 5). Example: inward 12 bottles for 1500.0, then 6 for 750.0, gives row[2] = 18 and
            // row[3] = 2250.0.
            int col = io.getIoType().equals("I") ? 2 : 4;
            row[col] = (int) row[col] + io.getQntySubUnit();
            row[col + 1] = (double) row[col + 1] + io.getShippedAmount();
        }
        DecimalFormat df = new DecimalFormat("0.00");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Clears the previous load so LOAD replaces rows instead of appending.
        model.setRowCount(0);
        int in = 0, out = 0;
        for (Object[] row : rows.values()) {
            in += (int) row[2];
            // Bottle totals are read while the cells are still ints; the amount cells turn into
            // text on the next lines.
            out += (int) row[4];
            // Replaces the summed double with text, e.g. 2250.0 becomes "2250.00".
            row[3] = df.format(row[3]);
            row[5] = df.format(row[5]);
            model.addRow(row);
        }
        ts.autoResize();
        L_Total.setText("INWARD " + in + " BTLS   OUTWARD " + out + " BTLS");
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        dt_From = new JXDatePicker();
        dt_To = new JXDatePicker();
        Btn_Load = new JButton("LOAD");
        L_Total = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        getContentPane().setLayout(new BorderLayout());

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
        // The first heading is the mode itself, except PACKING, which shows "SIZE".
        table.setModel(new DefaultTableModel(new Object[]{by.equals("PACKING") ? "SIZE" : by, "PACKING", "INWARD (BTLS)",
            "INWARD AMOUNT", "OUTWARD (BTLS)", "OUTWARD AMOUNT"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(850, 400));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Total.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        L_Total.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Total, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Load;
    JLabel L_Total;
    JXDatePicker dt_From;
    JXDatePicker dt_To;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
}
