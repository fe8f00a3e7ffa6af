/*
 * Drives a contra voucher list window. It styles the table, sets a default date range, loads
 * vouchers of the chosen type between two dates, fills the table and updates the count and amount
 * labels. setupTable and setupUI must run before any load, because the load and fill methods use
 * the stored model, the style helper, the date pickers and the labels. addShortcut binds Enter to
 * edit the selected voucher and Delete to remove it after confirmation, and filters rows as the
 * search text changes.
 */
package accounts.v2.voucher.contra;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.models.AcVouchers;
import accounts.v2.voucher.entr.Ac_Contra;
import accounts.v2.voucher.utils.Ac_Delete;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Contra_ViewAll {

    public Utils__Contra_ViewAll(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the voucher id; it stays in the model for the key actions but is hidden
        // from view.
        ts.HideColumn(0);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
        ts.autoResize();
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch, JLabel L_Invoice, JLabel L_Total, JLabel L_Cash, JLabel L_Bank) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_Total = L_Total;
        this.L_Cash = L_Cash;
        this.L_Bank = L_Bank;

        // The default range runs from the first day of the current month to today.
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Every query receives this type; it stays empty until it is set.
     */
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    /**
     * The range runs from the first millisecond of the start day to the last millisecond of the
     * end day, so vouchers on both end dates are included.
     */
    public void LoadDatewise() {
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new AcVchList().LoadListByVch(from, to, vchType);
        populateTable();
        loadCounter();
    }

    /**
     * Keeps only vouchers whose debit ledger group is 16 for cash or 13 for bank. The cash, bank
     * and total labels are not recomputed here, so they keep the figures from the previous load.
     */
    public void LoadCashOrBank(boolean isCash) {

        // IF [isCash = true] THEN SENDS CASH ELSE BANK
        long grup = isCash ? 16 : 13;

        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new AcVchList().filterDrLedgerGroup(from, to, grup, vchType);
        populateTable();
    }

    /**
     * Adds every voucher's getAmount to the total, and also to cash or bank when its debit group
     * is 16 or 13; vouchers in any other group count only toward the total.
     */
    public void loadCounter() {
        BigDecimal bank = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;

        for (AcVouchers vch : list) {
            total = total.add(new BigDecimal(vch.getAmount()));
            if (vch.getDrLedgerGroup() == 16) {
                cash = cash.add(new BigDecimal(vch.getAmount()));
            }
            if (vch.getDrLedgerGroup() == 13) {
                bank = bank.add(new BigDecimal(vch.getAmount()));
            }
        }
        L_Cash.setText(df.format(cash));
        L_Bank.setText(df.format(bank));
        L_Total.setText(df.format(total));

    }

    public void addShortcut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);
        // ENTER TO EDIT SELECTED ROWs DATA
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Opens the contra editor with the id read from column 0 of the selected
                        // view row.
                        new WindowOpener(frame).OpenDown(
                                new Ac_Contra(Long.parseLong(
                                                table.getValueAt(table.getSelectedRow(), 0).toString())
                                )
                        );
                    }
                });

        // DELETE SELECTED ROW
        new TableKeys(table)
                .setKey(KeyEvent.VK_DELETE, "DEL")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        int row = table.getSelectedRow();
                        long id = Long.parseLong(table.getValueAt(row, ID).toString());
                        String vchNo = table.getValueAt(row, VCH_NO).toString();

                        // Rows without a voucher number are ignored.
                        if(vchNo.isEmpty()) return;

                        int ans = JOptionPane.showConfirmDialog(null, "Record will be deleted. Proceed? ");
                        // Only the Yes button proceeds, because it shares OK_OPTION's value; No,
                        // Cancel or closing the dialog stop here.
                        if(ans != JOptionPane.OK_OPTION) return;
                        
                        boolean deleted = new Ac_Delete(id, vchNo).contra();
                        // The row is removed only when the delete reports success, and its index
                        // is converted because the search filter can make view and model indexes
                        // differ.
                        if(deleted) model.removeRow(table.convertRowIndexToModel(row));
                    }
                });
        // CTRL + P, NO ACTION YET
        Action __ctrlP = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };
        new TableKeys(table)
                .setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(__ctrlP);

        // Typing in the search field filters the visible rows, which is why the actions above read
        // values through view indexes.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
    }
    
    /**
     * Rebuilds the table from list and recomputes totalAmount. On an empty list the table is
     * cleared, but L_Invoice keeps its earlier text.
     */
    public void populateTable(){
        totalAmount = BigDecimal.ZERO;
        ts.ClearRows();
        
        if(list.isEmpty()) return;
        // ID DATE VCH_NO DRLEDGER CRLEDGER REF_TYPE REF_NO INST AMOUNT
        for(AcVouchers vch : list){
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
            
            // The amount column shows getTotalAmount, or getAmount when that is 0, while
            // totalAmount always adds getAmount.
            model.addRow(new Object[]{  vch.getId(),
                                        ds.LongToStrDate(vch.getLogdate()),
                                        vch.getVoucherNo(),
                                        vch.getDr_ledgerName(),
                                        vch.getCrLedgerName(),
                                        vch.getRefType(),
                                        vch.getRefNo(),
                                        vch.getInstNo(),
                                        df.format(vch.getTotalAmount()==0 ? vch.getAmount() : vch.getTotalAmount())});
        }
        model.fireTableDataChanged();
        L_Invoice.setText(list.size() + "");
    }
    
    public void LoadTotal(JTextField tf_invoice, JTextField tf_amount, long dt_from, long dt_to) {
        
        // The returned voucher carries the count in its id and the sum in its amount; L_Total
        // comes from the totalAmount of the last populateTable call, not from this query.
        AcVouchers counter = new AcVchList().countAndSum(dt_from, dt_to, vchType);
        tf_invoice.setText("" + counter.getId());
        tf_amount.setText(df.format(counter.getAmount()));
        L_Total.setText(df.format(totalAmount.doubleValue()));
    }

    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;
    ArrayList<AcVouchers> list;
    
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_Invoice, L_Total, L_Bank, L_Cash;
    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

    private String vchType = "";
    
    /**
     * Column indexes in the order populateTable writes each row.
     */
    private final static int ID = 0;
    private final static int DATE = 1;
    private final static int VCH_NO = 2;
    private final static int DR_LEDGER = 3;
    private final static int CR_LEDGER = 4;
    private final static int REF_TYPE = 5;
    private final static int REF_NO = 6;
    private final static int INST_NO = 7;
    private final static int AMOUNT = 8;
    
}
