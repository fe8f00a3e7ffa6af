/*
 * Shows the stock of one inventory id as one row per record from StockList, followed by a TOTAL
 * row, with the value of each movement summed in the label. StockFactory renders the row
 * quantities from each record's sub-unit value, unit and sub unit, and also supplies the totals
 * over the same list. All work happens in the constructor, so the caller supplies the id and the
 * window has no reload.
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

import px.tipple.db.inv.reports.stock.StockList;
import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvStock;

import uistyle.table.style.TableStyle;

/**
 * The stock of one item in each godown and batch: opening, inward, outward, lost and closing,
 * with the totals below.
 */
public class Stock_By_InvId extends javax.swing.JInternalFrame {

    /**
     * invId selects the records. An id with no records leaves only the TOTAL row and the default
     * STOCK title.
     */
    public Stock_By_InvId(long invId) {
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Everything after GODOWN and BATCH is right aligned.
        for (int col = 2; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        ArrayList<InvStock> list = new StockList().byInvId(invId).get();
        StockFactory sf = new StockFactory();
        DecimalFormat df = new DecimalFormat("0.00");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for (InvStock s : list) {
            int unitValue = s.getSubUnitValue();
            model.addRow(new Object[]{s.getGodownName(), s.getBatchNo(),
                sf.getStockInString(s.getOpeningStock(), unitValue, s.getUnit(), s.getSubUnit()),
                sf.getStockInString(s.getInwardStock(), unitValue, s.getUnit(), s.getSubUnit()),
                sf.getStockInString(s.getOutwardStock(), unitValue, s.getUnit(), s.getSubUnit()),
                sf.getStockInString(s.getLostStock(), unitValue, s.getUnit(), s.getSubUnit()),
                sf.getStockInString(s.getClosingStock(), unitValue, s.getUnit(), s.getSubUnit()),
                df.format(s.getClosingValue())});
        }
        // The title comes from the first record's item name and packing, so it is set only when
        // there is at least one record.
        if (!list.isEmpty()) {
            setTitle("STOCK :: " + list.get(0).getItemName() + " :: " + list.get(0).getPacking() + " ML");
        }
        // Unlike the rows above, the TOTAL quantity cells take StockFactory's totals as they are,
        // without going through getStockInString. The closing value is formatted the same way as
        // the rows.
        model.addRow(new Object[]{"TOTAL", "", sf.getTotalOpeningStock(list), sf.getTotalInwardStock(list),
            sf.getTotalOutwardStock(list), sf.getTotalLostStock(list), sf.getTotalClosingStock(list),
            df.format(sf.getTotalClosingValue(list))});
        ts.autoResize();
        // The label gives a value for each movement, while the table shows a value only for the
        // closing stock.
        L_Total.setText("VALUE   OPENING " + df.format(sf.getTotalOpeningValue(list)) + "   INWARD " + df.format(sf.getTotalInwardValue(list))
                + "   OUTWARD " + df.format(sf.getTotalOutwardValue(list)) + "   LOST " + df.format(sf.getTotalLostValue(list))
                + "   CLOSING " + df.format(sf.getTotalClosingValue(list)));
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        table = new JTable();
        L_Total = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setTitle("STOCK");
        getContentPane().setLayout(new BorderLayout());

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"GODOWN", "BATCH", "OPENING", "INWARD", "OUTWARD", "LOST", "CLOSING",
            "CLOSING VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(900, 150));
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
