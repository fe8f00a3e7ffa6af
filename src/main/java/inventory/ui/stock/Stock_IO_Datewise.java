/*
 * Lists every movement returned by StockIO_StatementLoader.selectAll for two picked dates, sorted
 * by date, with bottles placed in either an inward or an outward column and the shipped amount
 * shown. The constructor builds the table, presets the pickers through DateSetter and calls load.
 * The LOAD button runs load again, which clears and refills the rows and recomputes both bottle
 * totals.
 */
package inventory.ui.stock;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;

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
 * Every stock movement between two dates, in date order, with the bottles in and out.
 */
public class Stock_IO_Datewise extends javax.swing.JInternalFrame {

    TableStyle ts;

    public Stock_IO_Datewise() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        // INWARD (BTLS), OUTWARD (BTLS) and AMOUNT, from index 6, are right aligned.
        for (int col = 6; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        DateSetter ds = new DateSetter();
        ds.setFirstDateOfMonth(dt_From);
        ds.setDateToday(dt_To);
        load();
    }

    private void load() {
        DateSetter ds = new DateSetter();
        // The range is bounded by DateSetter's first millisecond of the From day and last
        // millisecond of the To day.
        ArrayList<StockIO> list = new StockIO_StatementLoader().selectAll(ds.getFirstMillisOfDay(dt_From), ds.getLastMillisOfDay(dt_To));
        // The sort is stable, so movements with the same timestamp keep the loader's order.
        list.sort(Comparator.comparingLong(StockIO::getLongDate));
        DecimalFormat df = new DecimalFormat("0.00");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Clearing first makes LOAD replace the rows rather than add to them.
        model.setRowCount(0);
        int in = 0, out = 0;
        for (StockIO io : list) {
            // Only type "I" counts as inward. Any other type, including an unexpected one, goes to
            // the outward column and the outward total.
            boolean inward = io.getIoType().equals("I");
            in += inward ? io.getQntySubUnit() : 0;
            // Each quantity lands in exactly one total. For example, an "I" row of 24 bottles adds
            // 24 to in and 0 to out.
            out += inward ? 0 : io.getQntySubUnit();
            // The unused quantity column gets an empty string, so each row shows one quantity.
            // AMOUNT is shown for both sides with two decimals.
            model.addRow(new Object[]{ds.LongToStrDate(io.getLongDate()), io.getVchType(), io.getVchNo(), io.getLedgerName(),
                io.getItemName(), io.getPacking() + " x " + io.getItemUnitValue(), inward ? io.getQntySubUnit() : "",
                inward ? "" : io.getQntySubUnit(), df.format(io.getShippedAmount())});
        }
        ts.autoResize();
        // The label shows bottle totals only; amounts are not summed.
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
        setMaximizable(true);
        setTitle("INWARD-OUTWARD :: BY DATE");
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
        table.setModel(new DefaultTableModel(new Object[]{"DATE", "VOUCHER", "VCH NO", "PARTY", "ITEM NAME", "PACKING",
            "INWARD (BTLS)", "OUTWARD (BTLS)", "AMOUNT"}, 0) {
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

    JButton Btn_Load;
    JLabel L_Total;
    JXDatePicker dt_From;
    JXDatePicker dt_To;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
}
