/*
 * Builds one row per group returned by StockIO_Group, adding the inward and outward quantities up
 * to the last millisecond of the chosen day to the group's opening figure. The constructor sets up
 * the table, sets the date to today and loads once, and LOAD reloads with the picked date. Counts
 * stay integers until StockFactory.getStockInString turns them into display text with the group's
 * sub-unit value.
 */
package inventory.reports.stock.ui;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.inv.stockio.StockIO_Group;
import px.tipple.db.models.InvStock;

import uistyle.table.style.TableStyle;

/**
 * Stock of each item group and size as at a date: the opening stock with what came in and went
 * out (sold, adjusted or lost) up to the end of that day.
 */
public class Closing_Stock_Grouped extends javax.swing.JInternalFrame {

    TableStyle ts;

    public Closing_Stock_Grouped() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 0 and 1, the group name and the packing text, stay left aligned, and every count
        // column from ITEMS on is right aligned.
        for (int col = 2; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        new DateSetter().setDateToday(dt_AsAt);
        load();
    }

    private void load() {
        // The end of the picked day is used so that day's movements count. An empty picker falls
        // back to today.
        long asAt = new DateSetter().getLastMillisOfDay(dt_AsAt);
        StockIO_Group loader = new StockIO_Group();
        StockFactory sf = new StockFactory();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // The rows are cleared before each load, so pressing LOAD again replaces them instead of
        // adding more.
        model.setRowCount(0);
        for (InvStock g : loader.getGroupList()) {
            int packing = g.getPacking();
            int unitValue = g.getSubUnitValue();
            int opening = loader.getOpening(packing, g.getGroupId());
            int in = loader.getIO("I", packing, g.getGroupId(), asAt);
            // Outward joins two IO types, "O" and "TL", each fetched separately for the same
            // group, packing and date.
            int out = loader.getIO("O", packing, g.getGroupId(), asAt) + loader.getIO("TL", packing, g.getGroupId(), asAt);
            // Closing is worked out on the raw counts before formatting, for example 120 + 24 - 30
            // = 114. The packing cell is packing and sub-unit value joined by " x ".
            model.addRow(new Object[]{g.getGroupName(), packing + " x " + unitValue, g.getItemCount(),
                sf.getStockInString(opening, unitValue), sf.getStockInString(in, unitValue), sf.getStockInString(out, unitValue),
                sf.getStockInString(opening + in - out, unitValue)});
        }
        ts.autoResize();
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        dt_AsAt = new JXDatePicker();
        Btn_Load = new JButton("LOAD");

        setClosable(true);
        setResizable(true);
        setTitle("CLOSING STOCK :: GROUPED");
        getContentPane().setLayout(new BorderLayout());

        Btn_Load.addActionListener(e -> load());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("AS AT"));
        jPanel1.add(dt_AsAt);
        jPanel1.add(Btn_Load);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        // Cells are read-only because each load rebuilds the report.
        table.setModel(new DefaultTableModel(new Object[]{"GROUP", "PACKING", "ITEMS", "OPENING", "INWARD", "OUTWARD", "CLOSING"}, 0) {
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
    JXDatePicker dt_AsAt;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
}
