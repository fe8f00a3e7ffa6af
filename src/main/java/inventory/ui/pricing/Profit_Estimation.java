/*
 * Works out, once when the window opens, the cost and MRP values of the closing stock for each
 * record and the difference between them, with grand totals in the label. Each record from
 * StockIO_StatementLoader.loadItems(false) gives one row. Its item value and its MRP are each
 * multiplied by the closing stock, and both products are added to running totals. Nothing reloads,
 * so the figures are those at opening time.
 */
package inventory.ui.pricing;

import java.awt.BorderLayout;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.stock.StockIO_StatementLoader;
import px.tipple.db.models.InvStock;

import uistyle.table.style.TableStyle;

/**
 * What the closing stock would earn if sold at MRP: per item and batch, its cost (without tax)
 * and MRP values and the difference.
 */
public class Profit_Estimation extends javax.swing.JInternalFrame {

    public Profit_Estimation() {
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // CLOSING (BTLS) and the money columns after it, from index 3, are right aligned.
        for (int col = 3; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        double cost = 0, mrp = 0;
        for (InvStock s : new StockIO_StatementLoader().loadItems(false)) {
            // For example, item value 450.00 with closing stock 12 gives 5400.00, and MRP 600.00
            // gives 7200.00, so the row's profit is 1800.00.
            double costValue = s.getItemValue() * s.getClosingStock();
            double mrpValue = s.getMrp() * s.getClosingStock();
            // Totals add the unrounded doubles and only the display is rounded, so adding up the
            // shown rows can differ by a cent. A negative closing stock gives negative values and
            // lowers the totals.
            cost += costValue;
            mrp += mrpValue;
            model.addRow(new Object[]{s.getItemName(), s.getPacking() + " x " + s.getSubUnitValue(), s.getBatchNo(),
                s.getClosingStock(), df.format(s.getItemValue()), df.format(s.getMrp()), df.format(costValue), df.format(mrpValue),
                df.format(mrpValue - costValue)});
        }
        ts.autoResize();
        // The estimated profit is the MRP total minus the cost total, which equals the sum of the
        // row profits.
        L_Total.setText("COST " + df.format(cost) + "   MRP " + df.format(mrp) + "   ESTIMATED PROFIT " + df.format(mrp - cost));
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        table = new JTable();
        L_Total = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setTitle("PROFIT ESTIMATE");
        getContentPane().setLayout(new BorderLayout());

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"ITEM NAME", "PACKING", "BATCH", "CLOSING (BTLS)", "COST/BTL", "MRP",
            "COST VALUE", "MRP VALUE", "PROFIT"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1000, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Total.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        L_Total.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Total, BorderLayout.SOUTH);

        pack();
    }

    JLabel L_Total;
    JScrollPane jScrollPane1;
    JTable table;
}
