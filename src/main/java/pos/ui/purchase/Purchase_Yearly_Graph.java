/*
 * Shows the open fiscal year's purchases month by month, as a table and as a bar chart drawn from
 * that table. loadMonths asks Purchase_Sum for one summary per month in months, adds a row for
 * each, and keeps the highest grand total in top. Whenever the panel repaints, paintBars reads
 * each row's grand-total text back and scales the bar against top. initComponents has to create
 * the model before loadMonths fills it, and the chart has no data of its own beyond the table and
 * top.
 */
package pos.ui.purchase;

import app.utils.xtra.Decimals;
import app.utils.xtra.FYMonths;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.purchase.Purchase_Sum;

/**
 * The purchases of each month of the open fiscal year as bars of their grand totals, with the
 * months' invoices, taxes and rebates under them.
 */
public class Purchase_Yearly_Graph extends JInternalFrame {

    public Purchase_Yearly_Graph() {
        initComponents();
        loadMonths();
    }

    private void loadMonths() {
        Purchase_Sum sum = new Purchase_Sum();
        for (FYMonths.FYDates month : months) {
            InvVoucherMaster m = sum.getMonthlySummary(month.getDatFrom(), month.getDatTo());
            // The TAX cell adds advance levy, fees and VAT together; paintBars parses column 6
            // with Double.parseDouble, so the value in that cell must print as a plain number.
            model.addRow(new Object[]{month.getStrMonth(), m.getInvoiceCount(), Decimals.get2(m.getTotalAmountBilled()),
                Decimals.get2(m.getAdvLevy() + m.getFees() + m.getVat()), Decimals.get2(m.getTcs()),
                Decimals.get2(m.getDiscountAmount()), Decimals.get2(m.getGrandTotal())});
            // top keeps the unrounded grand total; it starts at 0, so a year with no purchases
            // leaves it at 0.
            top = Math.max(top, m.getGrandTotal());
        }
    }

    /**
     * One bar a month, as high as its grand total against the highest month.
     */
    private void paintBars(Graphics g, JPanel p) {
        int n = model.getRowCount();
        // With no rows there is nothing to draw, and returning here also avoids dividing the width
        // by zero.
        if (n == 0) {
            return;
        }
        // Each month gets an equal share of the width, and 40 px of the height is kept for text: a
        // panel 1000 by 300 with 12 months gives w = 83 and h = 260.
        int w = p.getWidth() / n, h = p.getHeight() - 40;
        for (int i = 0; i < n; i++) {
            double total = Double.parseDouble(model.getValueAt(i, 6).toString());
            // For example, top 50000 and a month of 25000 with h 260 give a bar of 130 px; when
            // top is 0 every bar is 0, so there is no division by zero.
            int bar = top > 0 ? (int) (h * total / top) : 0;
            g.setColor(new Color(0, 102, 102));
            // Bars leave 8 px on each side and stand on a baseline at h + 20; the amount is
            // written 5 px above the bar and the month name at h + 35.
            g.fillRect(i * w + 8, h - bar + 20, w - 16, bar);
            g.setColor(Color.BLACK);
            g.drawString(model.getValueAt(i, 6).toString(), i * w + 8, h - bar + 15);
            g.drawString(model.getValueAt(i, 0).toString(), i * w + 8, h + 35);
        }
    }

    private void initComponents() {
        L_Title = new JLabel("PURCHASE | YEARLY GRAPH");
        model = new DefaultTableModel(new Object[]{"MONTH", "INVOICES", "BILLED", "TAX", "TCS", "REBATE", "GRAND TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No table cell can be edited.
                return false;
            }
        };
        table = new JTable(model);
        Panel_Graph = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                // The superclass paint clears the panel to its white background before the bars
                // are drawn.
                super.paintComponent(g);
                paintBars(g, this);
            }
        };

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        getContentPane().setLayout(new BorderLayout());
        L_Title.setFont(new Font("Tahoma", 0, 22));
        L_Title.setForeground(new Color(0, 102, 102));
        L_Title.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Title, BorderLayout.NORTH);
        Panel_Graph.setBackground(Color.WHITE);
        Panel_Graph.setPreferredSize(new Dimension(1000, 300));
        getContentPane().add(Panel_Graph, BorderLayout.CENTER);
        table.setRowHeight(22);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(1000, 200));
        getContentPane().add(scroll, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Filled when the instance is created, before the constructor body, so loadMonths can loop
     * over it.
     */
    List<FYMonths.FYDates> months = new FYMonths().getMonths();
    double top = 0;
    DefaultTableModel model;
    JLabel L_Title;
    JPanel Panel_Graph;
    JTable table;
}
