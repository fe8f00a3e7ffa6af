/*
 * Fills the sale entry item JTable from InvVoucher lines and finds lines by item code. Its rows
 * match those of Entry_Table except that column 3 shows the price per unit. setupTable also
 * narrows columns 7 to 9 to zero width, hiding them while their values remain in the model.
 * ItemAlreadyAdded selects the table row at the list index of the matching code, so it expects the
 * table to have been filled from that same list.
 */
package pos.hack.common;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.InvVoucher;

import styles.TableCellAlign;
import styles.TableHead;

public class Entry_Table_Sale {

    public Entry_Table_Sale(JTable table) {
        this.table = table;
    }

    public void setVoucher(long master_id, String vchType, String vchNo) {
        this.master_id = master_id;
        this.vchType = vchType;
        this.vchNo = vchNo;
    }

    public void setupTable() {
        // The header styling runs on its own thread and may finish after setupTable returns.
        new Thread(new TableHead(table)).start();
        
        // Columns 7, 8 and 9 get zero width, so they are not seen although PopulateTable still
        // fills them.
        ColumnSize(table, 7, 0);
        ColumnSize(table, 8, 0);
        ColumnSize(table, 9, 0);

        TableCellAlign tc = new TableCellAlign();
        tc.alignRight(table, 3);
        tc.alignCenter(table, 4);
        tc.alignCenter(table, 5);
        tc.alignRight(table, 6);
        tc.alignRight(table, 7);
        tc.alignRight(table, 8);
        tc.alignRight(table, 9);
        tc.alignRight(table, 10);

    }

    public void PopulateTable(ArrayList<InvVoucher> list) {
        new Table(table).ClearRows();
        DefaultTableModel model = (DefaultTableModel) table.getModel();

        if (list.size() > 0) {

            for (InvVoucher item : list) {

                // Column 3 holds the price per unit with two decimals; the amount columns follow
                // it in the same order as in Entry_Table.
                model.addRow(
                        new Object[]{
                            item.getId(),
                            item.getItemId(),
                            item.getItemName() + " " + item.getPacking() + " ML",
                            df.format(item.getPricePerUnit()),
                            item.getQntyBilledd(),
                            item.getUnit(),
                            df.format(item.getItemTotal()),
                            df.format(item.getAdvLavyAmount()),
                            df.format(item.getVatAmount()),
                            df.format(item.getFees()),
                            df.format(item.getTotalAmount())
                        }
                );
            }
        }

    }

    /**
     * An empty list returns false at once; otherwise the first equal code selects row i and
     * scrolls it into view.
     */
    public boolean ItemAlreadyAdded(ArrayList<InvVoucher> itemList, String ItemCode) {
        if (itemList.isEmpty()) {
            return false;
        }

        for (int i = 0; i < itemList.size(); i++) {
            String str = itemList.get(i).getCode();

            if (ItemCode.equals(str)) {
                table.setRowSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
                return true;
            }

        }

        return false;

    }

    /**
     * Setting the minimum, preferred and maximum widths to the same size pins the column, so
     * resizing cannot widen it again.
     */
    private void ColumnSize(JTable table, int column, int size) {
        table.getColumnModel().getColumn(column).setMinWidth(size);
        table.getColumnModel().getColumn(column).setPreferredWidth(size);
        table.getColumnModel().getColumn(column).setMaxWidth(size);
    }

    public long master_id = 0;
    public String vchType = "";
    public String vchNo = "";

    public JTable table;

    DecimalFormat df = new DecimalFormat("0.00");
}
