/*
 * Builds a read-only table of each stock record with opening, inward, outward and closing
 * quantities, a rate and a value, plus a total line, all worked out once in the constructor. The
 * package-private constructor takes the flag passed to StockIO_StatementLoader.loadItems and the
 * title, so a subclass reuses the layout for another valuation; the public constructor passes
 * false. StockFactory turns each quantity into display text using the record's sub-unit value,
 * unit and sub unit.
 */
package inventory.ui.stock;

import java.awt.BorderLayout;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.inv.stock.StockIO_StatementLoader;
import px.tipple.db.models.InvStock;

import uistyle.table.style.TableStyle;

/**
 * Current stock of each item and batch over all godowns, valued at cost without tax; the MRP
 * form values it at MRP.
 */
public class Closing_Stock extends javax.swing.JInternalFrame {

    public Closing_Stock() {
        this(false, "CLOSING STOCK");
    }

    /**
     * mrpValue only reaches the loader; the row-building code is the same for both forms.
     */
    Closing_Stock(boolean mrpValue, String title) {
        initComponents();
        setTitle(title);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // MRP and every column after it, from index 3, are right aligned.
        for (int col = 3; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        ArrayList<InvStock> list = new StockIO_StatementLoader().loadItems(mrpValue);
        StockFactory sf = new StockFactory();
        DecimalFormat df = new DecimalFormat("0.00");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for (InvStock s : list) {
            // The record is updated in place with item value times closing stock before the totals
            // are taken. For example, 12 bottles at 450.00 give 5400.00 in the VALUE column.
            s.setClosingValue(s.getItemValue() * s.getClosingStock());
            int unitValue = s.getSubUnitValue();
            // The OUTWARD cell adds lost stock to outward stock, because lost stock has no column
            // of its own here.
            model.addRow(new Object[]{s.getItemName(), s.getPacking() + " x " + unitValue, s.getBatchNo(), df.format(s.getMrp()),
                sf.getStockInString(s.getOpeningStock(), unitValue, s.getUnit(), s.getSubUnit()),
                sf.getStockInString(s.getInwardStock(), unitValue, s.getUnit(), s.getSubUnit()),
                sf.getStockInString(s.getOutwardStock() + s.getLostStock(), unitValue, s.getUnit(), s.getSubUnit()),
                sf.getStockInString(s.getClosingStock(), unitValue, s.getUnit(), s.getSubUnit()),
                df.format(s.getItemValue()), df.format(s.getClosingValue())});
        }
        ts.autoResize();
        // The item count is the number of records, so an item held in several batches counts once
        // per batch.
        L_Total.setText(list.size() + " ITEMS   CLOSING " + sf.getTotalClosingStock(list) + "   VALUE "
                + df.format(sf.getTotalClosingValue(list)));
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        table = new JTable();
        L_Total = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        getContentPane().setLayout(new BorderLayout());

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"ITEM NAME", "PACKING", "BATCH", "MRP", "OPENING", "INWARD",
            "OUTWARD", "CLOSING", "RATE", "VALUE"}, 0) {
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
