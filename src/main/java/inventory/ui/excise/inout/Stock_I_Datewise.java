/*
 * Lists single sale or purchase voucher lines between two picked dates, keeps only one side and
 * sorts them by date, with totals in the label below. The constructor stores the side code, builds
 * the fixed eight-column table, presets the date pickers through DateSetter and calls load; the
 * LOAD button runs load again, which replaces every row. Lines come from VchItem_List for the date
 * range and are narrowed by ListExtractor to sales and purchases. A line is kept only when its IO
 * type equals the stored code.
 */
package inventory.ui.excise.inout;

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

import px.tipple.db.models.InvVoucher;
import px.tipple.db.pos.vchitem.VchItem_List;
import px.tipple.pos.excise.utils.ListExtractor;

import uistyle.table.style.TableStyle;

/**
 * Every purchase line between two dates, in date order, in bottles, BL and LPL; the outward form
 * lists the sale lines.
 */
public class Stock_I_Datewise extends javax.swing.JInternalFrame {

    /**
     * Side code compared with each voucher line's IO type. "I" gives the INWARD title and any
     * other value gives OUTWARD.
     */
    String io;
    TableStyle ts;

    public Stock_I_Datewise() {
        this("I");
    }

    Stock_I_Datewise(String io) {
        this.io = io;
        initComponents();
        setTitle((io.equals("I") ? "INWARD" : "OUTWARD") + " :: BY DATE");
        ts = new TableStyle(table);
        ts.changeHeader();
        // QNTY (BTLS), BL and LPL, from index 5, are the numeric columns.
        for (int col = 5; col < table.getColumnCount(); col++) {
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
        ArrayList<InvVoucher> list = new ListExtractor(new VchItem_List().getByDate(ds.getFirstMillisOfDay(dt_From),
                ds.getLastMillisOfDay(dt_To))).getSalePurchaseOnly();
        // List.sort is stable, so lines with the same timestamp keep the order the loader gave
        // them.
        list.sort(Comparator.comparingLong(InvVoucher::getLongDate));
        DecimalFormat df = new DecimalFormat("0.000");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Clearing first makes a reload replace the rows rather than add to them.
        model.setRowCount(0);
        int qnty = 0;
        double bl = 0, lpl = 0;
        for (InvVoucher v : list) {
            // Lines of the other side are skipped and add nothing to the totals, so the label
            // always matches the rows shown.
            if (v.getIoType().equals(io)) {
                qnty += v.getIoQntySubUnit();
                bl += v.getQntyBl();
                lpl += v.getQntyLpl();
                // The row stores the bottle count unformatted, while BL and LPL are formatted as
                // text with three decimals.
                model.addRow(new Object[]{ds.LongToStrDate(v.getLongDate()), v.getVchNo(), v.getLedgerName(), v.getItemName(),
                    v.getPacking(), v.getIoQntySubUnit(), df.format(v.getQntyBl()), df.format(v.getQntyLpl())});
            }
        }
        ts.autoResize();
        // Bottles are summed in an int, so the label shows a whole count next to the three-decimal
        // BL and LPL sums.
        L_Total.setText(qnty + " BTLS   BL " + df.format(bl) + "   LPL " + df.format(lpl));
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

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"DATE", "VCH NO", "PARTY", "ITEM NAME", "PACKING", "QNTY (BTLS)", "BL",
            "LPL"}, 0) {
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
