package px.tipple.pos.entr.parts;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.inv.master.Loader_All;
import px.tipple.db.models.ViewInventory;
import px.tipple.pos.entr.util.GlassData;
import px.tipple.pos.entr.util.POS_Components;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uistyle.table.style.TableStyle;

/**
 * The counter's stock list: the items in stock in the voucher's godown, narrowed as the search
 * field is typed (or scanned). Enter in the field picks the first row shown, Enter in the list the
 * selected one.
 */
public class CounterSale_InvTable {

    public CounterSale_InvTable(JTable invTable, POS_Components pos) {
        this.invTable = invTable;
        this.pos = pos;
        // The cells never edit, so Enter in the list picks an item instead of starting a cell
        // edit.
        invTable.setModel(new DefaultTableModel(new Object[]{"CODE", "ITEM NAME", "PACKING", "PRICE / BTL", "STOCK"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        TableStyle ts = new TableStyle(invTable);
        ts.changeHeader();
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        // The list is filled once here and again each time the search field gains the focus.
        load();
    }

    /**
     * The list is loaded again whenever the search field takes the focus, so the stock shown
     * follows the sales.
     */
    public void setActions(JTextField TF_ItemSearch, GlassData onPick) {
        TF_ItemSearch.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                filter(TF_ItemSearch.getText());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                filter(TF_ItemSearch.getText());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
        TF_ItemSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // The selection is cleared so that getInventory falls back to row 0, the first row
                // the filter shows.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && invTable.getRowCount() > 0) {
                    invTable.clearSelection();
                    onPick.setData();
                } else if (e.getKeyCode() == KeyEvent.VK_DOWN && invTable.getRowCount() > 0) {
                    // Down moves into the list with its top row selected, ready for Enter.
                    invTable.grabFocus();
                    invTable.setRowSelectionInterval(0, 0);
                }
            }
        });
        TF_ItemSearch.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                load();
            }
        });
        new TableKeysAction(invTable).setENTER(() -> {
            if (invTable.getSelectedRow() > -1) {
                onPick.setData();
            }
        });
    }

    /**
     * The selected row's item, or the first row shown when none is selected; null when the list
     * shows none.
     */
    public ViewInventory getInventory() {
        // With no selection (-1) the top row is used. On an empty list, row 0 >= 0 returns null.
        int row = Math.max(invTable.getSelectedRow(), 0);
        if (row >= invTable.getRowCount()) {
            return null;
        }
        // The filter hides rows, so the view row is turned into a model row. The model and the
        // list share one order because load adds rows in list order.
        return list.get(invTable.convertRowIndexToModel(row));
    }

    private void load() {
        DecimalFormat df = new DecimalFormat("0.00");
        // An empty search text loads every item for sale in the voucher's godown.
        list = new Loader_All().getItemsForSale("", pos.getGodown());
        DefaultTableModel model = (DefaultTableModel) invTable.getModel();
        // Existing rows are cleared before the refill, so a reload does not append duplicates.
        model.setRowCount(0);
        for (ViewInventory i : list) {
            // The price is shown per bottle. For example, a case priced 1200.00 holding 12 gives
            // 100.00.
            model.addRow(new Object[]{i.getItemCode(), i.getItemName(), i.getPacking() + " ML",
                df.format(i.getPriceWithTax() / i.getSubUnitValue()), i.getStrStock()});
        }
    }

    /**
     * The field may be cleared from the thread that saves the pick.
     */
    private void filter(String text) {
        // The text is trimmed and upper-cased before it filters the rows.
        SwingUtilities.invokeLater(() -> new TableRowFilter(invTable).filter(text.trim().toUpperCase()));
    }

    JTable invTable;
    POS_Components pos;
    ArrayList<ViewInventory> list = new ArrayList<>();
}
