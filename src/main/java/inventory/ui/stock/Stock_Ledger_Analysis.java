/*
 * Fills the item combo with every item from the inventory list loader, each carrying its id and a
 * label of name and size in ML. It presets the range from the first date of the year to today and
 * loads. load fetches the chosen item's vouchers in the range and orders them by date. It writes
 * one row per voucher, putting the quantity in either the inward or outward column, and sums both
 * for the label below. LOAD rereads the combo and both pickers each time.
 */
package inventory.ui.stock;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.master.InventoryListLoader;
import px.tipple.db.inv.stockio.StockIO_Item;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.ViewInventory;

import styles.ComboBoxItem;

import uistyle.table.style.TableStyle;

/**
 * The vouchers that moved one item's stock between two dates, with the bottles in and out.
 */
public class Stock_Ledger_Analysis extends javax.swing.JInternalFrame {

    TableStyle ts;

    public Stock_Ledger_Analysis() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 4 and 5 are the only numeric ones: the inward and outward bottles.
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        // Filled before load; a JComboBox selects the first item added to it, so the first load
        // shows that item.
        for (ViewInventory item : new InventoryListLoader().getItemList()) {
            CB_Item.addItem(new ComboBoxItem(item.getItemId(), item.getItemName() + " " + item.getPacking() + " ML"));
        }
        DateSetter ds = new DateSetter();
        ds.setFirstDateOfYear(dt_From);
        ds.setDateToday(dt_To);
        load();
    }

    private void load() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Cleared before the null check, so an empty combo still leaves an empty table.
        model.setRowCount(0);
        ComboBoxItem item = (ComboBoxItem) CB_Item.getSelectedItem();
        if (item == null) {
            // With no item there is nothing to query; the totals label keeps its previous text.
            return;
        }
        DateSetter ds = new DateSetter();
        ArrayList<InvVoucher> list = new StockIO_Item(item.getId()).byDate(ds.getFirstMillisOfDay(dt_From), ds.getLastMillisOfDay(dt_To));
        // Sorts in place by date; List.sort is stable, so vouchers with the same date keep the
        // loader's order.
        list.sort(Comparator.comparingLong(InvVoucher::getLongDate));
        int in = 0, out = 0;
        for (InvVoucher v : list) {
            // Only "I" is inward; any other type is counted as outward.
            boolean inward = v.getIoType().equals("I");
            in += inward ? v.getIoQntySubUnit() : 0;
            out += inward ? 0 : v.getIoQntySubUnit();
            // The unused side is an empty string so each row shows one quantity. Example: an
            // outward voucher of 24 bottles puts "" in column 4 and 24 in column 5, and adds 24 to
            // `out`.
            model.addRow(new Object[]{ds.LongToStrDate(v.getLongDate()), v.getVchType(), v.getVchNo(), v.getLedgerName(),
                inward ? v.getIoQntySubUnit() : "", inward ? "" : v.getIoQntySubUnit()});
        }
        ts.autoResize();
        L_Total.setText("INWARD " + in + " BTLS   OUTWARD " + out + " BTLS");
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        CB_Item = new JComboBox<>();
        dt_From = new JXDatePicker();
        dt_To = new JXDatePicker();
        Btn_Load = new JButton("LOAD");
        L_Total = new JLabel(" ");

        setClosable(true);
        setResizable(true);
        setTitle("STOCK LEDGER ANALYSIS");
        getContentPane().setLayout(new BorderLayout());

        Btn_Load.addActionListener(e -> load());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(CB_Item);
        jPanel1.add(new JLabel("FROM"));
        jPanel1.add(dt_From);
        jPanel1.add(new JLabel("TO"));
        jPanel1.add(dt_To);
        jPanel1.add(Btn_Load);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"DATE", "VOUCHER", "VCH NO", "PARTY", "INWARD (BTLS)", "OUTWARD (BTLS)"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(850, 400));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        L_Total.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        L_Total.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(L_Total, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Load;
    JComboBox<ComboBoxItem> CB_Item;
    JLabel L_Total;
    JXDatePicker dt_From;
    JXDatePicker dt_To;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
}
