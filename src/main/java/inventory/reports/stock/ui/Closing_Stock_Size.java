/*
 * For each packing from StockIO_Packing, fetches the opening list at the chosen valuation and
 * every movement up to the end of the chosen day, then matches movements to items by id to get
 * each item's in, out and closing. Each item adds a row, and each packing ends with a TOTAL row of
 * its summed closing count and value. The label under the table shows the value across all
 * packings. The date starts at today and loads once on opening, and LOAD reloads.
 */
package inventory.reports.stock.ui;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import preference.models.Preference;

import px.tipple.db.inv.stockio.StockIO_Packing;
import px.tipple.db.models.InvStock;
import px.tipple.db.models.InvVoucher;

import uistyle.table.style.TableStyle;

/**
 * Stock of each item as at a date, size by size, valued as preference 29 says (cost without or
 * with tax, or MRP), with a total for each size.
 */
public class Closing_Stock_Size extends javax.swing.JInternalFrame {

    TableStyle ts;

    public Closing_Stock_Size() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        for (int col = 1; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        new DateSetter().setDateToday(dt_AsAt);
        load();
    }

    private void load() {
        long asAt = new DateSetter().getLastMillisOfDay(dt_AsAt);
        String valuation = Preference.getValue(29);
        // Preference 29 maps to the valueType passed to getOpeningList: "EXC_TAX" gives 1,
        // "INC_TAX" gives 2, and any other text gives 3.
        int valueType = valuation.equals("EXC_TAX") ? 1 : valuation.equals("INC_TAX") ? 2 : 3;
        DecimalFormat df = new DecimalFormat("0.00");
        StockIO_Packing loader = new StockIO_Packing();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        double total = 0;
        for (int packing : loader.getPackingList()) {
            ArrayList<InvStock> items = loader.getOpeningList(packing, valueType);
            // Movements are fetched once per packing and scanned again for each item, so the work
            // grows with items times movements.
            ArrayList<InvVoucher> io = loader.getIO(packing, 0, asAt);
            int sizeStock = 0;
            double sizeValue = 0;
            for (InvStock item : items) {
                int in = 0, out = 0;
                for (InvVoucher v : io) {
                    if (v.getItemId() == item.getInvId()) {
                        in += v.getIoType().equals("I") ? v.getIoQntySubUnit() : 0;
                        out += v.getIoType().matches("O|TL") ? v.getIoQntySubUnit() : 0;
                    }
                }
                // For example, opening 10, in 6 and out 4 give a closing of 12, which at a rate of
                // 450.00 is valued at 5400.00.
                int closing = item.getOpeningStock() + in - out;
                // A closing below zero gives a negative value and lowers both totals.
                double value = closing * item.getItemValue();
                sizeStock += closing;
                sizeValue += value;
                // Counts go into the model as ints, but the rate and value go in as formatted
                // text, so those columns hold Strings.
                model.addRow(new Object[]{item.getItemName(), packing, item.getOpeningStock(), in, out, closing,
                    df.format(item.getItemValue()), df.format(value)});
            }
            total += sizeValue;
            // The total row leaves the per-item columns blank and sits just below that packing's
            // items, labelled for example "TOTAL 750 ML".
            model.addRow(new Object[]{"TOTAL " + packing + " ML", "", "", "", "", sizeStock, "", df.format(sizeValue)});
        }
        ts.autoResize();
        // The grand total adds up the unrounded packing values, and only the display is rounded to
        // two places.
        L_Total.setText("VALUED AT " + valuation + "   TOTAL " + df.format(total));
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        dt_AsAt = new JXDatePicker();
        Btn_Load = new JButton("LOAD");
        L_Total = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setTitle("CLOSING STOCK :: BY SIZE");
        getContentPane().setLayout(new BorderLayout());

        Btn_Load.addActionListener(e -> load());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("AS AT"));
        jPanel1.add(dt_AsAt);
        jPanel1.add(Btn_Load);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"ITEM NAME", "ML", "OPENING (BTLS)", "INWARD (BTLS)", "OUTWARD (BTLS)",
            "CLOSING (BTLS)", "RATE", "VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(900, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Total.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        L_Total.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Total, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Load;
    JLabel L_Total;
    JXDatePicker dt_AsAt;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
}
