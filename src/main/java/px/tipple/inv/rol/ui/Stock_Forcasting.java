/*
 * Builds one row per item from InventoryListLoader.getItemList, merged by Reorder_Level.byItem.
 * Each row shows the sale getROLDemand reports for the chosen dates and three figures worked from
 * it. The date pickers and the days field are read only by load, which runs once from the
 * constructor and again on each LOAD click. If the days field is not a whole number, load stops
 * with a message and the table keeps its old rows.
 */
package px.tipple.inv.rol.ui;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.master.InventoryListLoader;
import px.tipple.db.inv.stockio.StockIO_Item;
import px.tipple.db.models.ViewInventory;

import uistyle.table.style.TableStyle;

/**
 * Sales of each item between two dates set against its stock (bottles): the sale per day, the
 * days the stock lasts at that rate, and what to order to cover the days asked for.
 */
public class Stock_Forcasting extends javax.swing.JInternalFrame {

    /**
     * Two decimals for sale per day and days of stock.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    TableStyle ts;

    public Stock_Forcasting() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        for (int col = 3; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        dt_To.setDate(new Date());
        // The default From is 29 days before today, so with both ends counted the range is 30
        // days, matching the default of 30 days to cover.
        dt_From.setDate(new Date(System.currentTimeMillis() - 29 * Reorder_Level.DAY));
        load();
    }

    private void load() {
        DateSetter ds = new DateSetter();
        long from = ds.getFirstMillisOfDay(dt_From);
        // Adding one millisecond turns the last moment of the To day into the start of the next,
        // so to - from spans whole days: 1 to 30 June gives 30 * DAY.
        long to = ds.getLastMillisOfDay(dt_To) + 1;
        // Rounding absorbs a span slightly off whole days. The floor of 1 keeps the divisions
        // below from using zero or a negative count when To is before From.
        long days = Math.max(1, Math.round((to - from) / (double) Reorder_Level.DAY));
        int cover;
        try {
            // Parsed after the dates but before the table is cleared, so a bad entry leaves the
            // last result on screen.
            cover = Integer.parseInt(tf_Days.getText().trim());
        } catch (NumberFormatException ex) {
            L_Period.setText("DAYS TO COVER MUST BE A WHOLE NUMBER");
            return;
        }
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        for (ViewInventory item : Reorder_Level.byItem(new InventoryListLoader().getItemList())) {
            int sale = new StockIO_Item(item.getItemId()).getROLDemand(from, to);
            // Average bottles sold per day over the range.
            double perDay = sale / (double) days;
            int stock = item.getCurrentStock();
            // Days of stock is stock / perDay, shown as - when nothing sold, which also avoids
            // dividing by zero.
            model.addRow(new Object[]{item.getItemId(), item.getItemCode(), item.getItemName(), item.getPacking(), stock, sale,
                df.format(perDay), perDay > 0 ? df.format(stock / perDay) : "-",
                (int) Math.max(0, Math.ceil(sale * (double) cover / days - stock))});
        }
        ts.autoResize();
        L_Period.setText(days + " DAYS OF SALE, ORDER TO COVER " + cover + " DAYS");
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        dt_From = new JXDatePicker();
        dt_To = new JXDatePicker();
        // Days to cover starts at 30.
        tf_Days = new JTextField("30", 4);
        Btn_Load = new JButton("LOAD");
        L_Period = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setTitle("STOCK FORECAST");
        getContentPane().setLayout(new BorderLayout());

        Btn_Load.addActionListener(e -> load());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("SALE FROM"));
        jPanel1.add(dt_From);
        jPanel1.add(new JLabel("TO"));
        jPanel1.add(dt_To);
        jPanel1.add(new JLabel("DAYS TO COVER"));
        jPanel1.add(tf_Days);
        jPanel1.add(Btn_Load);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"ID", "CODE", "ITEM NAME", "PACKING", "STOCK (BTLS)", "SALE (BTLS)",
            "SALE/DAY", "DAYS OF STOCK", "TO ORDER (BTLS)"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1000, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Period.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Period, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Load;
    JLabel L_Period;
    JXDatePicker dt_From;
    JXDatePicker dt_To;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField tf_Days;
}
