/*
 * Shows a per-party summary of proforma vouchers over a date range. LoadAll turns the two date
 * pickers into a millisecond range that covers whole days and fetches one InvVoucherMaster per
 * party from Party_Summary_Loader. loadTable then fills the table and adds each amount into the
 * shared BigDecimal totals, which setSummary writes into the labels. setupTable and setUI must run
 * before LoadAll or shortCut, because those calls read the model, table style, pickers and labels
 * they store. The loaded list stays in a field so the Enter shortcut can map the selected row back
 * to its ledger id.
 */
package pos.hack.proforma;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.proforma.Party_Summary_Loader;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Party__Summery{
    public Party__Summery(JInternalFrame frame) {
        this.frame=frame;
    }
    /**
     * Column 0 holds the ledger id and is hidden. Column 4, the invoice count, is centred, and
     * columns 5 to 9, the five formatted amounts, are right-aligned, matching the order of values
     * loadTable adds.
     */
    public void setupTable(JTable table) {
        this.table= table;
        model=(DefaultTableModel) table.getModel();
        ts= new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.cellAlign(4 , TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5 , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6 , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7  , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8  , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9  , TableStyle.CELL_ALIGN_RIGHT);
    }

    /**
     * Stores the pickers and total labels, then presets the range from the first date of the year
     * to today, so a LoadAll right after covers the year so far.
     */
    public void setUI(JXDatePicker dt_from , JXDatePicker dt_to       ,
                      JLabel L_Billed , JLabel L_Discount            ,
                      JLabel L_Ajustment , JLabel L_Charged          ,
                      JLabel L_GrandTotal , JLabel L_InvoiceCount ) {
        this.dt_from= dt_from;
        this.dt_to= dt_to;
        this.L_Billed= L_Billed;
        this.L_Discount= L_Discount;
        this.L_Ajustment= L_Ajustment;
        this.L_Charged= L_Charged;
        this.L_GrandTotal= L_GrandTotal;
        this.L_InvoiceCount= L_InvoiceCount;
        ds.setFirstDateOfYear(dt_from);
        ds.setDateToday(dt_to);
    }

    /**
     * from is the first millisecond of the start day and to is the last millisecond of the end
     * day, so picking the same date in both pickers still covers that whole day. The totals are
     * zeroed only here, so calling loadTable again without LoadAll adds the same amounts onto the
     * existing sums.
     */
    public void LoadAll(){
        long from= ds.getFirstMillisOfDay(dt_from);
        long to= ds.getLastMillisOfDay(dt_to);
        billed= new BigDecimal("0.00");
        discount= new BigDecimal("0.00");
        adjustment= new BigDecimal("0.00");
        charged= new BigDecimal("0.00");
        totalAmount= new BigDecimal("0.00");
        list= new Party_Summary_Loader().loadAll(from,to);
        loadTable();
        setSummary();
    }
    /**
     * Clears the existing rows, then for each item adds its five amounts to the running totals and
     * appends one row. With an empty list the table is left cleared and the totals stay as they
     * were.
     */
    public void loadTable(){
        ts.ClearRows();
        if(list.size() > 0){
            for(InvVoucherMaster item : list){
                billed= this.billed.add(new BigDecimal(item.getTotalAmountBilled()));
                discount= this.discount.add(new BigDecimal(item.getDiscountAmount()));
                adjustment= this.adjustment.add(new BigDecimal(item.getAdjustment()));
                charged= this.charged.add(new BigDecimal(item.getChargedAmount()));
                totalAmount= this.totalAmount.add(new BigDecimal(item.getGrandTotal()));
                
                // Row layout is the hidden ledger id, the name, the from and to dates as text, the
                // invoice count as a string, then five amounts formatted with df, so 1234.5
                // becomes "1234.50".
                model.addRow(new Object[]{
                        item.getLedgerId() , item.getLedgerName()               ,
                        ds.LongToStrDate(item.getFromDate()),
                        ds.LongToStrDate(item.getToDate()),
                        String.valueOf(item.getInvoiceCount()) ,
                        df.format(item.getTotalAmountBilled()) , df.format(item.getDiscountAmount()) ,
                        df.format(item.getAdjustment()) , df.format(item.getChargedAmount()) ,
                        df.format(item.getGrandTotal())
                });
            }
        }
    }
    /**
     * The invoice count label shows the number of table rows, one per loaded party item, not a sum
     * of their invoice counts. The amount labels use the same two-decimal format as the rows.
     */
    private void setSummary(){
        L_InvoiceCount.setText(table.getRowCount() + "");
        L_Billed.setText(df.format(billed));
        L_Discount.setText(df.format(discount));
        L_Ajustment.setText(df.format(adjustment));
        L_Charged.setText(df.format(charged));
        L_GrandTotal.setText(df.format(totalAmount));
    }

    /**
     * Registers window and table keys on the stored frame and table, so setupTable and setUI must
     * have run first.
     */
    public void shortCut(){
      WinKeysAction action= new WinKeysAction(frame);
      action.setFocusOnTable(table);
      action.setFocusDuration(dt_from);
      
      new WinKeys(frame).setKey(KeyEvent.VK_F5  ,"F5")
              . setAction(new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent ae) {
          }
      });

      
      new TableKeys(table).setKey(KeyEvent.VK_ENTER , "ENTER")
               .setAction(new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
           // The selected row index is used directly as a list index. This holds because loadTable
           // adds exactly one row per list item, in list order. A value of -1 means nothing is
           // selected.
           int row= table.getSelectedRow();
           if(row < 0) return;
           long id= list.get(row).getLedgerId();
           // The range is recomputed from the pickers when the key is pressed, so a date changed
           // after the last LoadAll is passed on even though the table still shows the older data.
           long from= ds.getFirstMillisOfDay(dt_from);
           long to= ds.getLastMillisOfDay(dt_to);
              new WindowOpener(frame).OpenDown(
                      new pos.ui.proforma.Partywise(id , from, to));
          }
      });
    }
    
    DateSetter ds= new DateSetter();
    StockFactory sf= new StockFactory();
    SimpleDateFormat sdf= new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df= new DecimalFormat("0.00");
    String VCH_TYPE= "SALE";
    ArrayList<InvVoucherMaster> list;
    BigDecimal billed, discount , adjustment, charged, totalAmount;
    int qnty;
    
    JInternalFrame frame;
    JTable table;
    TableStyle ts; 
    JXDatePicker dt_from , dt_to;
    JLabel L_Billed , L_Discount , L_Ajustment , 
           L_Charged , L_GrandTotal , L_InvoiceCount ;

    DefaultTableModel model;
    
}
