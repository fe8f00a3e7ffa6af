/*
 * Fills the widgets of a POS entry window: the item table, the ledger and godown combo boxes, and
 * the labels, fields and pickers that show a voucher master. setupTable binds the item table.
 * AddToTable, updateTable and setItemCount use that table, so setupTable must run first. setMaster
 * stores the master that the other setters read from, so it must be called before them. Money
 * values use a two-decimal format.
 */
package pos.hack.common;

import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.tipple.db.inv.godown.Godown_Loader;
import px.tipple.db.models.InvGodown;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.pos.entr.util.POS_Items;

import styles.ComboBoxItem;

import uistyle.table.style.TableStyle;

public class POS_UI {

    public POS_UI(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Centres the packing column, right-aligns price, discount, quantity and total, then removes
     * any existing rows.
     */
    public void setupTable(JTable table) {

        itemTable = table;

        TableStyle ts = new TableStyle(itemTable);
        ts.changeHeader();
        ts.cellAlign(TCOL_PACKING, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_DISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();

    }

    /**
     * Adds one item per ledger in the given group, pairing the id with the name, to whatever the
     * box already holds, then turns on typed autocompletion.
     */
    public void setupCBoxLedger(JComboBox cBoxLedger, long ledgerGroup) {
        ArrayList<Ledgers> rLeger = new LedgerList().getByGroup(ledgerGroup).get();

        for (Ledgers l : rLeger) {
            cBoxLedger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
        }

        AutoCompleteDecorator.decorate(cBoxLedger);
    }

    /**
     * One loaded godown list fills both boxes, each entry shown by its code and keyed by its id.
     */
    public void setupGodowns(JComboBox cBoxGodown1, JComboBox cBoxGodown2) {
        ArrayList<InvGodown> gdnList = new Godown_Loader().getGodowns();

        for (InvGodown l : gdnList) {
            cBoxGodown1.addItem(new ComboBoxItem(l.getId(), l.getCode()));
        }

        for (InvGodown l : gdnList) {
            cBoxGodown2.addItem(new ComboBoxItem(l.getId(), l.getCode()));
        }

        AutoCompleteDecorator.decorate(cBoxGodown1);
        AutoCompleteDecorator.decorate(cBoxGodown2);
    }

    public void setupGodown(JComboBox cBoxGodown1) {


        ArrayList<InvGodown> gdnList = new Godown_Loader().getGodowns();

        for (InvGodown l : gdnList) {
            cBoxGodown1.addItem(new ComboBoxItem(l.getId(), l.getCode()));
        }

        AutoCompleteDecorator.decorate(cBoxGodown1);
    }

    public void AddToTable(InvVoucher item) {
        // An item id of 0 is skipped, so no row is added for it.
        if (item.getItemId() == 0) {
            return;
        }

        // The serial number continues from the current row count, e.g. with 3 rows the new row
        // gets 4.
        int slNo = itemTable.getRowCount() + 1;

        DefaultTableModel model = (DefaultTableModel) itemTable.getModel();

        // Values are laid out in TCOL_ order: serial, code, name, packing, price, discount
        // percent, quantity, unit and billed amount.
        model.addRow(new Object[]{
                    slNo,
                    item.getCode(),
                    item.getItemName(),
                    item.getPacking(),
                    df.format(item.getPricePerUnit()),
                    df.format(item.getDiscPercentage()),
                    item.getQntyBilledd(),
                    item.getUnit(),
                    df.format(item.getBilledAmount())
                });

        // Scrolls to the cell rectangle at index rowCount, just past the last row, to keep the
        // newest row in view.
        itemTable.scrollRectToVisible(itemTable.getCellRect(itemTable.getRowCount(), 0, true));
    }

    /**
     * Rebuilds every row from the POS_Items list and numbers them 1, 2, 3 in list order, where
     * AddToTable appends one row only.
     */
    public void updateTable(POS_Items posItem) {
        ArrayList<InvVoucher> list = posItem.getItemList();

        new TableStyle(itemTable).ClearRows();

        DefaultTableModel model = (DefaultTableModel) itemTable.getModel();

        int slNo = 0;

        if (list.size() > 0) {

            for (InvVoucher item : list) {

                slNo++;

                model.addRow(new Object[]{
                            slNo,
                            item.getCode(),
                            item.getItemName(),
                            item.getPacking(),
                            df.format(item.getPricePerUnit()),
                            df.format(item.getDiscPercentage()),
                            item.getQntyBilledd(),
                            item.getUnit(),
                            df.format(item.getBilledAmount())
                        });
            }
        }
    }

    public void setMaster(InvVoucherMaster mst) {
        master = mst;
    }

    /**
     * Both this and setDate set the picker to the master's long date.
     */
    public void setInvoiceDate(JXDatePicker picker) {
        picker.setDateInMillis(master.getLongDate());
    }

    /**
     * Counts the table rows, not the lines held in the master.
     */
    public void setItemCount(JLabel l) {
        l.setText("" + itemTable.getRowCount());
    }

    public void setTotalQnty(JLabel l) {
        // The master's weight is shown as the total quantity.
        l.setText(master.getWeight());
    }

    public void setInvoiceNo(JLabel l) {
        l.setText(master.getVoucherNo());
    }

    public void setDate(JXDatePicker dt) {
        dt.setDateInMillis(master.getLongDate());
    }

    public void setOrderNo(JTextField l) {
        l.setText(master.getOrderNo());
    }

    public void setOrderDate(JTextField l) {
        l.setText(master.getOrderDate());
    }

    public void setBillNo(JTextField l) {
        l.setText(master.getBillNo());
    }

    public void setBillDate(JTextField l) {
        l.setText(master.getBillDate());
    }

    public void setTotalBilled(JLabel l) {
        l.setText(df.format(master.getTotalAmountBilled()));
    }

    public void setTotalShipped(JLabel l) {
        l.setText(df.format(master.getTotalAmountShipped()));
    }

    public void setTotalUnbilled(JLabel l) {
        l.setText(df.format(master.getTotalAmountUnbilled()));
    }

    public void setItemTotal(JLabel l) {
        l.setText(df.format(master.getItemTotal()));
    }

    public void setDiscountAmount(JLabel l) {
        l.setText(df.format(master.getDiscountAmount()));
    }

    public void setAmountAfterDiscount(JLabel l) {
        l.setText(df.format(master.getAmountAfterDiscount()));
    }

    public void setTaxAmount(JLabel l) {
        l.setText(df.format(master.getTaxAmount()));
    }

    public void setChargedAmount(JLabel l) {
        l.setText(df.format(master.getChargedAmount()));
    }

    public void setAdjustment(JLabel l) {
        l.setText(df.format(master.getAdjustment()));
    }

    public void setGrandTotal(JLabel l) {
        l.setText(df.format(master.getGrandTotal()));
    }

    public void setRoundOff(JLabel l) {
        l.setText(df.format(master.getRoundOff()));
    }

    //<editor-fold defaultstate="collapsed" desc="Global Declaration">
    DecimalFormat df = new DecimalFormat("0.00");
    InvVoucherMaster master;
    JInternalFrame frame;

    JTable itemTable;
    //</editor-fold >

    //<editor-fold defaultstate="collapsed" desc="TABLE ITEM INDEX">
    static final int TCOL_SL = 0;
    /**
     * Positions in the item table; they must match the order of the values added by AddToTable and
     * updateTable.
     */
    static final int TCOL_CODE = 1;
    static final int TCOL_NAME = 2;
    static final int TCOL_PACKING = 3;
    static final int TCOL_PRICE = 4;
    static final int TCOL_DISC = 5;
    static final int TCOL_QNTY = 6;
    static final int TCOL_UNIT = 7;
    static final int TCOL_TOTAL = 8;
    //</editor-fold >
}
