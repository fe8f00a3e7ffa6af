/*
 * Builds an excise statement per item for a date range. load merges the stored opening stock with
 * the quantities StockIO_ItemSummary.getOpening gives for the start date into one opening count
 * per item. It then sums receipts and issues inside the range by item and writes one row per
 * listed item, with bottles, BL and LPL for opening, receipt, issue and closing. The constructor
 * styles the table and sets the range to the first of the month through today before the first
 * load; LOAD reruns load with the picked dates.
 */
package px.tipple.pos.excise.assam;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.statement.StockIO_ItemStatement;
import px.tipple.db.inv.stock.StockIO_StatementLoader;
import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.db.models.InvStock;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.StockIO;

import uistyle.table.style.TableStyle;

/**
 * The excise statement of the items moved between two dates: opening, receipt, issue and
 * closing of each, in bottles, BL and LPL.
 */
public class Excise_Transaction_Statement extends javax.swing.JInternalFrame {

    /**
     * Kept as a field so load can resize the columns after each refill.
     */
    TableStyle ts;

    public Excise_Transaction_Statement() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Columns from index 2 on are numbers and are right-aligned; 0 and 1 are name and
        // category.
        for (int col = 2; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        DateSetter ds = new DateSetter();
        ds.setFirstDateOfMonth(dt_From);
        ds.setDateToday(dt_To);
        load();
    }

    private void load() {
        DateSetter ds = new DateSetter();
        // From the first millisecond of the start day to the last of the end day, so both end days
        // count whole.
        long from = ds.getFirstMillisOfDay(dt_From);
        long to = ds.getLastMillisOfDay(dt_To);
        StockIO_StatementLoader loader = new StockIO_StatementLoader();
        HashMap<Long, Integer> opening = new HashMap<>();
        for (InvStock s : loader.getOpeningList()) {
            // Items that appear more than once are summed, e.g. stock rows of 10 and 4 give an
            // opening of 14.
            opening.merge(s.getInvId(), s.getOpeningStock(), Integer::sum);
        }
        for (InvVoucher v : new StockIO_ItemSummary().getOpening(from)) {
            opening.merge(v.getItemId(), v.getQntyInBtls(), Integer::sum);
        }
        // receipt and issue bottles of each item
        HashMap<Long, int[]> moved = new HashMap<>();
        for (StockIO io : loader.transactionSummary(from, to)) {
            // Index 0 sums type "I" (receipts), index 1 every other type (issues); rows I 12 and O
            // 5 give {12, 5}.
            moved.computeIfAbsent(io.getItemId(), k -> new int[2])[io.getIoType().equals("I") ? 0 : 1] += io.getIoQntySubUnit();
        }
        DecimalFormat df = new DecimalFormat("0.000");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Old rows are cleared so a reload replaces the statement rather than adding to it.
        model.setRowCount(0);
        // Rows come only from StockIO_ItemStatement's items; an item missing from either map
        // counts 0 there.
        for (InvVoucher item : new StockIO_ItemStatement(from, to).getItems()) {
            int op = opening.getOrDefault(item.getItemId(), 0);
            int[] m = moved.getOrDefault(item.getItemId(), new int[2]);
            Object[] row = new Object[14];
            row[0] = item.getItemName();
            row[1] = item.getCategoryName();
            // Closing is opening plus receipt minus issue, e.g. 14 + 12 - 5 = 21; group i fills
            // columns 2+3i to 4+3i with bottles, bottles × BL and bottles × LPL to three decimals,
            // so 21 bottles at BL 0.75 show "15.750".
            int[] bottles = {op, m[0], m[1], op + m[0] - m[1]};
            for (int i = 0; i < 4; i++) {
                row[2 + i * 3] = bottles[i];
                row[3 + i * 3] = df.format(bottles[i] * item.getItemBl());
                row[4 + i * 3] = df.format(bottles[i] * item.getItemLpl());
            }
            model.addRow(row);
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
        setMaximizable(true);
        setTitle("INVENTORY TRANSACTION STATEMENT");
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
        // Fourteen read-only columns, matching the 14-slot rows built in load.
        table.setModel(new DefaultTableModel(new Object[]{"ITEM NAME", "CATEGORY", "OPENING (BTLS)", "OPENING BL", "OPENING LPL",
            "RECEIPT (BTLS)", "RECEIPT BL", "RECEIPT LPL", "ISSUE (BTLS)", "ISSUE BL", "ISSUE LPL", "CLOSING (BTLS)", "CLOSING BL",
            "CLOSING LPL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1150, 450));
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
