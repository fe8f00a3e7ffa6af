/*
 * Builds an opening, inward, outward and closing figure in sub-units for each item between two
 * dates, from three lists given by StockIO_StatementLoader. Movements before From are netted into
 * an array per item id. Movements within the range are split into inward and outward. Each
 * InvStock row from getOpeningList() then adds its own opening stock and becomes one table row.
 * load runs once from the constructor, with the first of the month to today, and again on each
 * LOAD click.
 */
package px.tipple.inv.stock.ui;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.inv.stock.StockIO_StatementLoader;
import px.tipple.db.models.InvStock;
import px.tipple.db.models.StockIO;

import uistyle.table.style.TableStyle;

/**
 * Each item's stock between two dates: the opening stock with the movements before the first
 * date, what came in and went out up to the last, and the closing.
 */
public class Inv_Statement_Summary extends javax.swing.JInternalFrame {

    TableStyle ts;

    public Inv_Statement_Summary() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        for (int col = 2; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        DateSetter ds = new DateSetter();
        // The default range is the first of the current month to today.
        ds.setFirstDateOfMonth(dt_From);
        ds.setDateToday(dt_To);
        load();
    }

    private void load() {
        DateSetter ds = new DateSetter();
        long from = ds.getFirstMillisOfDay(dt_From);
        StockIO_StatementLoader loader = new StockIO_StatementLoader();
        // opening, inward and outward bottles of each item
        HashMap<Long, int[]> figures = new HashMap<>();
        // Index 0 nets every movement before From: type "I" adds and any other type subtracts.
        // Example: 12 in and 6 out earlier give 6.
        for (StockIO io : loader.getOpeningList(from)) {
            figures.computeIfAbsent(io.getItemId(), k -> new int[3])[0] += io.getIoType().equals("I") ? io.getIoQntySubUnit() : -io.getIoQntySubUnit();
        }
        for (StockIO io : loader.statementSummary(from, ds.getLastMillisOfDay(dt_To))) {
            // Within the range, type "I" goes to index 1 and every other type to index 2, both as
            // positive counts; the range ends at the last millisecond of the To day.
            figures.computeIfAbsent(io.getItemId(), k -> new int[3])[io.getIoType().equals("I") ? 1 : 2] += io.getIoQntySubUnit();
        }
        StockFactory sf = new StockFactory();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Old rows are cleared so each LOAD replaces the table.
        model.setRowCount(0);
        for (InvStock item : loader.getOpeningList()) {
            // Items with no movement get zeros instead of a missing entry; the lookup key is
            // getInvId, matched against the getItemId keys above.
            int[] f = figures.getOrDefault(item.getInvId(), new int[3]);
            // Example: opening stock 24 plus a net 6 before From gives 30; with 48 in and 20 out
            // the closing is 30 + 48 - 20 = 58.
            int opening = item.getOpeningStock() + f[0];
            // Sub-units per unit, passed to getStockInString for every figure and shown after the
            // packing.
            int unitValue = item.getSubUnitValue();
            model.addRow(new Object[]{item.getItemName(), item.getPacking() + " x " + unitValue, sf.getStockInString(opening, unitValue),
                sf.getStockInString(f[1], unitValue), sf.getStockInString(f[2], unitValue),
                sf.getStockInString(opening + f[1] - f[2], unitValue)});
        }
        ts.autoResize();
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        dt_From = new JXDatePicker();
        dt_To = new JXDatePicker();
        Btn_Load = new JButton("LOAD");

        setClosable(true);
        setResizable(true);
        setTitle("INVENTORY STATEMENT");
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
        table.setModel(new DefaultTableModel(new Object[]{"ITEM NAME", "PACKING", "OPENING", "INWARD", "OUTWARD", "CLOSING"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(850, 400));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        pack();
    }

    JButton Btn_Load;
    JXDatePicker dt_From;
    JXDatePicker dt_To;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
}
