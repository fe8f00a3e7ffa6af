/*
 * Builds a report window that sums stock movement between two picked dates into one row per name
 * and packing, with bottle, BL and LPL columns for each side shown. The constructor fixes the
 * grouping key and the sides, builds the columns from them in initComponents, presets the two date
 * pickers through DateSetter and calls load; the LOAD button calls load again. load fetches one
 * list per side through fetch, merges the lists into a sorted map, rewrites the table and then the
 * total line. Both fields must be set before initComponents, which reads them to build the header.
 */
package inventory.ui.excise.inout;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.models.StockIO;
import px.tipple.db.pos.stockio.ItemCategory;
import px.tipple.db.pos.stockio.ItemGroups;
import px.tipple.db.pos.stockio.ItemSize;

import uistyle.table.style.TableStyle;

/**
 * Purchases (inward) and sales (outward) between two dates in bottles, BL and LPL, for each item
 * group and size. The other forms of this package total them by category or by size, and show
 * the inward or the outward side alone.
 */
public class Stock_IO_Group extends javax.swing.JInternalFrame {

    /**
     * Grouping key: "GROUP", "CATEGORY" or any other value, which fetch and load treat as grouping
     * by size. The subclasses pass "PACKING" for that case.
     */
    String by;
    /**
     * Side codes "I" and "O" in the order of their column blocks. Each entry gives the table three
     * figure columns.
     */
    String[] sides;
    TableStyle ts;

    public Stock_IO_Group() {
        this("GROUP", "IO");
    }

    /**
     * io is "IO" for both sides or a single side code. The title reads INWARD only for "I" and
     * OUTWARD for any other single code.
     */
    Stock_IO_Group(String by, String io) {
        this.by = by;
        sides = io.equals("IO") ? new String[]{"I", "O"} : new String[]{io};
        // initComponents reads by and sides to build the header, so both are assigned before this
        // call.
        initComponents();
        setTitle((io.equals("IO") ? "INWARD-OUTWARD" : io.equals("I") ? "INWARD" : "OUTWARD") + " :: BY " + by);
        ts = new TableStyle(table);
        ts.changeHeader();
        // Columns from index 2 on hold figures; the first two are the name and the packing text.
        for (int col = 2; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        DateSetter ds = new DateSetter();
        ds.setFirstDateOfMonth(dt_From);
        ds.setDateToday(dt_To);
        load();
    }

    /**
     * Picks the loader by the grouping key. Side "I" asks for PURCHASE vouchers and any other side
     * asks for SALE, and the side code is passed through as well.
     */
    private ArrayList<StockIO> fetch(long from, long to, String io) {
        String vchType = io.equals("I") ? "PURCHASE" : "SALE";
        return by.equals("GROUP") ? new ItemGroups().LoadByGroup(from, to, vchType, io)
                : by.equals("CATEGORY") ? new ItemCategory().LoadByCategory(from, to, vchType, io)
                : new ItemSize().LoadBySize(from, to, vchType, io);
    }

    private void load() {
        DateSetter ds = new DateSetter();
        // Two label columns plus three figures per side, so 8 columns for IO and 5 for a single
        // side.
        int width = 2 + 3 * sides.length;
        // The TreeMap keyed by name plus packing keeps rows sorted by that text. It also merges
        // the records of both sides that share a name and packing into one row.
        TreeMap<String, Object[]> rows = new TreeMap<>();
        for (int s = 0; s < sides.length; s++) {
            for (StockIO io : fetch(ds.getFirstMillisOfDay(dt_From), ds.getLastMillisOfDay(dt_To), sides[s])) {
                // For the size grouping the name is the packing followed by ML. For example,
                // packing 750 with unit value 12 gives the name "750 ML", the packing "750 x 12"
                // and the key "750 ML750 x 12".
                String name = by.equals("GROUP") ? io.getGroupName() : by.equals("CATEGORY") ? io.getCategoryName() : io.getPacking() + " ML";
                String packing = io.getPacking() + " x " + io.getItemUnitValue();
                // If a side has no record for a key, its three cells stay null; the formatting
                // loop below reads null as 0.
                Object[] row = rows.computeIfAbsent(name + packing, k -> new Object[width]);
                row[0] = name;
                row[1] = packing;
                double[] figures = {io.getIoQntySubUnit(), io.getQntyBL(), io.getQntyLPL()};
                for (int i = 0; i < 3; i++) {
                    // Side s writes columns 2+3s to 4+3s. For example, side O (s=1) adds bottles,
                    // BL and LPL to columns 5, 6 and 7. Sums are kept as doubles, so several
                    // records with the same key add up.
                    row[2 + 3 * s + i] = (row[2 + 3 * s + i] == null ? 0 : (double) row[2 + 3 * s + i]) + figures[i];
                }
            }
        }
        DecimalFormat df = new DecimalFormat("0.000");
        double[] totals = new double[width];
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Clearing the rows lets LOAD rebuild the table instead of appending to it.
        model.setRowCount(0);
        for (Object[] row : rows.values()) {
            for (int col = 2; col < width; col++) {
                double value = row[col] == null ? 0 : (double) row[col];
                // The total is taken from the raw double before the cell is replaced by display
                // text.
                totals[col] += value;
                // The first column of each side's block (index 2 or 5) shows bottles as an int,
                // cut toward zero, so 12.0 shows as 12. BL and LPL show three decimals.
                row[col] = (col - 2) % 3 == 0 ? (Object) (int) value : df.format(value);
            }
            model.addRow(row);
        }
        ts.autoResize();
        StringBuilder text = new StringBuilder();
        for (int s = 0; s < sides.length; s++) {
            // The leading spaces before OUTWARD separate it from the inward part when both sides
            // are shown. Totals are indexed by the same 2+3s layout as the rows.
            text.append(sides[s].equals("I") ? "INWARD " : "   OUTWARD ").append((int) totals[2 + 3 * s]).append(" BTLS   BL ")
                    .append(df.format(totals[3 + 3 * s])).append("   LPL ").append(df.format(totals[4 + 3 * s]));
        }
        L_Total.setText(text.toString());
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

        ArrayList<String> header = new ArrayList<>();
        // The first header is the grouping key, except that PACKING is shown as SIZE.
        header.add(by.equals("PACKING") ? "SIZE" : by);
        header.add("PACKING");
        for (String side : sides) {
            String name = side.equals("I") ? "IN " : "OUT ";
            header.add(name + "QNTY (BTLS)");
            header.add(name + "BL");
            header.add(name + "LPL");
        }
        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(header.toArray(), 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(900, 400));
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
