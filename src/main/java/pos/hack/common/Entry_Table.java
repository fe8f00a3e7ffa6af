/*
 * Fills a voucher item JTable from a list of InvVoucher lines and finds lines by item code.
 * setupTable styles the header on a separate thread and aligns columns 3 to 10. PopulateTable
 * clears the table and adds one row per line in list order. ItemAlreadyAdded depends on that
 * order, since it selects the table row at the matching list index. setVoucher only stores the
 * master id, type and number in public fields.
 */
package pos.hack.common;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.InvVoucher;

import styles.TableCellAlign;
import styles.TableHead;

public class Entry_Table {
    
    public Entry_Table(JTable table) {
        this.table = table;
    }
    
    public void setVoucher(long master_id, String vchType, String vchNo) {
        this.master_id = master_id;
        this.vchType = vchType;
        this.vchNo = vchNo;
    }
    
    public void setupTable() {
        // The header styling runs on a new thread, so setupTable can return before it is done.
        new Thread(new TableHead(table)).start();
        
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
        // Item name is joined with packing and "ML", and the MRP and amount columns use two
        // decimals.
        new Table(table).ClearRows();
        
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        
        if (list.size() > 0) {
            
            for (InvVoucher item : list) {
                
                model.addRow(
                        new Object[]{
                            item.getId(),
                            item.getItemId(),
                            item.getItemName() + " " + item.getPacking() + " ML",
                            df.format(item.getMrp()),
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
     * Returns true at the first line whose code equals ItemCode, then selects and scrolls to the
     * table row with that list index. An empty list returns false without touching the table.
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
     * These stay 0 and empty until setVoucher is called.
     */
    public long master_id = 0;
    public String vchType = "";
    public String vchNo = "";
    
    public JTable table;
    
    DecimalFormat df = new DecimalFormat("0.00");
    
}
