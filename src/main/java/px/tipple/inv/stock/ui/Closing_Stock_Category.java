/*
 * Runs Q_Stock.Q_CLOSING_STOCK_BY_CATEGORY once, in the constructor, and maps the results into
 * InvStock rows. Each result becomes one table row, and a total of bottles and value goes in the
 * label below. Nothing reloads the figures; seeing new ones takes a new frame.
 */
package px.tipple.inv.stock.ui;

import app.db.query.DbObject;

import java.awt.BorderLayout;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.q.Q_Stock;
import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvStock;

import uistyle.table.style.TableStyle;

/**
 * Closing stock (bottles) and its value for each item category.
 */
public class Closing_Stock_Category extends javax.swing.JInternalFrame {

    public Closing_Stock_Category() {
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // ITEMS, CLOSING and VALUE, columns 2 to 4, are right-aligned; no column is hidden here.
        for (int col = 2; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        DbObject<InvStock> db = new DbObject<>(InvStock.class);
        db.setQuery(Q_Stock.Q_CLOSING_STOCK_BY_CATEGORY);
        StockFactory sf = new StockFactory();
        DecimalFormat df = new DecimalFormat("0.00");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // The totals are summed in the same pass that fills the table, stock as an int count of
        // bottles and value as a double, so the label matches the rows shown.
        int stock = 0;
        double value = 0;
        for (InvStock c : db.getAll()) {
            stock += c.getClosingStock();
            value += c.getClosingValue();
            // Bottles are shown through StrQntyBtl, the same call used for the total.
            model.addRow(new Object[]{c.getGroupName(), c.getCategoryName(), c.getItemCount(), sf.StrQntyBtl(c.getClosingStock()),
                df.format(c.getClosingValue())});
        }
        // autoResize is called only once all rows are in.
        ts.autoResize();
        L_Total.setText("CLOSING " + sf.StrQntyBtl(stock) + "   VALUE " + df.format(value));
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        table = new JTable();
        L_Total = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setTitle("CLOSING STOCK :: CATEGORY");
        getContentPane().setLayout(new BorderLayout());

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"GROUP", "CATEGORY", "ITEMS", "CLOSING", "VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No cell is editable.
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(700, 350));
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
