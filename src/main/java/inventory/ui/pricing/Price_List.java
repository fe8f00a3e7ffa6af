/*
 * Shows one read-only row per record from PriceList with a hidden item id column. Typing in the
 * search field narrows the rows, and Enter opens Price_Update for the selected row. The table is
 * filled once in the constructor, with no reload. The Enter action reads the id from model column
 * 0 and the batch from model column 4, and opens the editor through WindowOpener on this frame's
 * desktop pane.
 */
package inventory.ui.pricing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.pricing.PriceList;
import px.tipple.db.models.ViewInventory;
import px.tipple.inv.entr.ui.Price_Update;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

/**
 * The price of every item and batch, newest item first. Typing narrows the list; Enter changes
 * the row's price.
 */
public class Price_List extends javax.swing.JInternalFrame {

    public Price_List() {
        initComponents();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the item id. It is hidden from view but stays in the model because the
        // Enter action reads it.
        ts.HideColumn(0);
        // MRP and the price and discount columns after it, from index 5, are right aligned.
        for (int col = 5; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        // Prices and discounts go into the model as two-decimal strings, so a reader of these
        // cells gets text, not numbers.
        DecimalFormat df = new DecimalFormat("0.00");
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for (ViewInventory p : new PriceList().all().getList()) {
            model.addRow(new Object[]{p.getItemId(), p.getItemCode(), p.getItemName(), p.getPacking(), p.getBatchNo(),
                df.format(p.getMRP()), df.format(p.getCostWithTax()), df.format(p.getPriceWithTax()),
                df.format(p.getPriceWithoutTax()), df.format(p.getRetailDisc()), df.format(p.getWholesaleDisc())});
        }
        ts.autoResize();
        // TableRowFilter links the search field to the table, so the rows shown can differ from
        // the model's rows.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The view row is converted to a model row before the model is read, so a filtered
                // or reordered view still opens the record the user picked.
                int row = table.convertRowIndexToModel(table.getSelectedRow());
                // The cast needs column 0 to hold a Long, as the constructor puts there. The batch
                // goes to the editor as its text form.
                new WindowOpener().openDown(getDesktopPane(),
                        new Price_Update((long) model.getValueAt(row, 0), model.getValueAt(row, 4).toString()));
            }
        });
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        tfSearch = new JTextField(25);

        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setTitle("PRICE LIST");
        getContentPane().setLayout(new BorderLayout());

        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("SEARCH"));
        jPanel1.add(tfSearch);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        // This column order fixes indexes 0 and 4 used by the Enter action and index 5 where right
        // alignment starts.
        table.setModel(new DefaultTableModel(new Object[]{"ID", "CODE", "ITEM NAME", "PACKING", "BATCH", "MRP", "COST",
            "PRICE WITH TAX", "PRICE WITHOUT TAX", "RETAIL DISC.", "WHOLESALE DISC."}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1000, 450));
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        pack();
    }

    JPanel jPanel1;
    JScrollPane jScrollPane1;
    JTable table;
    JTextField tfSearch;
}
