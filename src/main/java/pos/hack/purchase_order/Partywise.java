/*
 * Shows the purchase orders of one party ledger over a date range in a table, with column totals
 * in labels, and lets the user open an order, the ledger statement or a printed report. The caller
 * passes the table, date pickers, search panel and total labels to the setup methods and binds
 * keys with shortCuts, all before LoadDatewise, since it reads the pickers and loadTable writes
 * through the table style and labels. LoadDatewise resets the running totals, fetches the orders
 * into list and hands off to loadTable, which fills the rows and totals. list, ledgerId and the
 * label texts are shared state that the key actions and print read back.
 */
package pos.hack.purchase_order;

import accounts.db.ledger.LedgerLoader;
import accounts.hack.common.WinActions;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.comp.db.CompanyData;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.parts.common.VchTypeLedger_Search;

import printPreview.Print_JTable;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.purchase_order.Purchase_Order_Master_Loader;
import px.tipple.pos.entr.ui.Purchase_Order;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Partywise  {
    
    /**
     * Host frame: its glass pane shows the search panel, and the key bindings and opened windows
     * attach to it.
     */
    JInternalFrame frame;
    JTable table;
    JXDatePicker dateFrom,dateTo;
    VchTypeLedger_Search glass;
    JLabel L_Item_Total ,L_Adv_Lavy ,L_Fee ,L_Vat ,L_Billed,L_Tcs,L_GrandTotal,L_LedgerBalance;
    JTextField TF_Search;
    DefaultTableModel model;
    TableStyle ts;
    
    public Partywise(JInternalFrame frame) {
        this.frame=frame;
    }
  
    /**
     * Hides column 0, which holds the order id, and right-aligns columns 3 to 12; the row layout
     * built in loadTable must keep this column order.
     */
    public void setupUI(JTable table){
        this.table=table;
        model=(DefaultTableModel)table.getModel();
      
        ts=new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(0);        
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(12, TableStyle.CELL_ALIGN_RIGHT);        
        ts.autoResize();
    } 
    
    /**
     * Defaults the range to the first date of the year through today, and keeps the search field
     * so showGlass can focus it.
     */
    public void setupUI(JXDatePicker dateFrom,JXDatePicker dateTo,VchTypeLedger_Search panel){
        this.dateFrom=dateFrom;
        this.dateTo=dateTo;
        glass=panel;
        TF_Search=glass.getTF_Search();
        
        ds.setFirstDateOfYear(dateFrom);
        ds.setDateToday(dateTo);
        
    }
    
    /**
     * setTotal fills L_LedgerBalance with the table's row count.
     */
    public void setUI(JLabel L_Item_Total ,JLabel L_Adv_Lavy ,JLabel L_Fee ,JLabel L_Vat ,JLabel L_Billed,JLabel L_Tcs,JLabel L_GrandTotal,JLabel L_LedgerBalance){
        this.L_Item_Total=L_Item_Total;
        this.L_Adv_Lavy=L_Adv_Lavy; 
        this.L_Fee=L_Fee; 
        this.L_Vat=L_Vat;
        this.L_Billed=L_Billed; 
        this.L_Tcs= L_Tcs;
        this.L_GrandTotal=L_GrandTotal;
        this.L_LedgerBalance=L_LedgerBalance;
    }
    
    
    /**
     * Returns early if any glass pane is already visible, so a repeated F3 neither reinstalls the
     * panel nor takes focus again.
     */
    public void showGlass(){
        if(frame.getGlassPane().isVisible())return;
        frame.setGlassPane(glass);
        frame.getGlassPane().setVisible(true);
        TF_Search.grabFocus();
    }
    
    /**
     * The range runs from the first millisecond of the start day to the last millisecond of the
     * end day, so orders on both end dates are included. Totals are reset to zero here because
     * loadTable only adds to them; without the reset, each reload would add onto the previous
     * sums.
     */
    public void LoadDatewise(long ledgerId){
        this.ledgerId=ledgerId;
        long from=ds.getFirstMillisOfDay(dateFrom);
        long to=ds.getLastMillisOfDay(dateTo);
        itemTotal=new BigDecimal("0.00");
        advLavy =new BigDecimal("0.00");
        fee =new BigDecimal("0.00");
        vat =new BigDecimal("0.00");
        billed =new BigDecimal("0.00");
        tcs =new BigDecimal("0.00");
        grandTotal =new BigDecimal("0.00");
        list=new Purchase_Order_Master_Loader().loadByDateAndLedger(ledgerId,from,to);
        loadTable();
    }
    
    /**
     * Needs LoadDatewise to have set the totals first; each total is shown with two decimals, e.g.
     * 1234.5 becomes 1234.50.
     */
    private void setTotal(){
        L_Item_Total.setText(df.format(itemTotal));
        L_Adv_Lavy.setText(df.format(advLavy));
        L_Fee.setText(df.format(fee));
        L_Vat .setText(df.format(vat));
        L_Billed.setText(df.format(billed));
        L_Tcs.setText(df.format(tcs));
        L_GrandTotal.setText(df.format(grandTotal));
        L_LedgerBalance.setText(table.getRowCount()+"");
        
    }
     
    
    /**
     * Binds Enter to open the selected order, F3 to show the search panel, Escape to hide that
     * panel or else close the frame, and L to open the statement of the last loaded ledger.
     */
    public void shortCuts(){
        
            WinActions action=new WinActions(frame);
            action.setFocusOnTable(table);
            action.setFocusOnSearch(TF_Search);
            action.setFocusDuration(dateFrom);   
            
        new TableKeys(table).setKey(KeyEvent.VK_ENTER,"ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The row index goes straight into list, which matches because loadTable adds the
                // rows in list order.
                int row=table.getSelectedRow();
                long id=list.get(row).getId();
                new WindowOpener(frame).OpenDown(new Purchase_Order(id));
            }
        });
        
        
        new WinKeys(frame).setKey(KeyEvent.VK_F3,"F3").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showGlass();
            }
        });
        
        new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE,"ESCAPE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Escape first dismisses the search panel; it closes the frame only when the panel
                // is already hidden.
                if(frame.getGlassPane().isVisible()){
                    frame.getGlassPane().setVisible(false);
                }else{
                    frame.doDefaultCloseAction();
                }       
            }
        });
        
        new TableKeys(table).setKey(KeyEvent.VK_L,"L").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // ledgerId keeps the field default of 0 until LoadDatewise runs.
                new WindowOpener(frame).Open(new Ledger_Statement(ledgerId));
            }
        });
        
   }
    
    
    /**
     * Rebuilds the table from list. On an empty list it returns after clearing the rows and
     * showing the reset totals, so the total labels do not keep their previous text.
     */
    public void loadTable(){
        ts.ClearRows();
        if(list.isEmpty()){
            setTotal();
            return;
        }
        // Each order adds to the running totals and to one row of thirteen values, in the column
        // order styled in setupUI, starting with the hidden id.
        for(InvVoucherMaster item:list){   

           itemTotal=itemTotal.add(new BigDecimal(item.getProductTotal()));
           advLavy=advLavy.add(new BigDecimal(item.getAdvLevy()));
           fee=fee.add(new BigDecimal(item.getFees()));
           vat=vat.add(new BigDecimal(item.getVat()));
           billed=billed.add(new BigDecimal(item.getTotalAmountBilled()));
           tcs=tcs.add(new BigDecimal(item.getTcs()));
           grandTotal=grandTotal.add(new BigDecimal(item.getGrandTotal()));
           model.addRow(new Object[]{item.getId(),
                                     ds.LongToStrDate(item.getLongDate()),
                                     item.getVoucherNo(),
                                     item.getOrderNo(),
                                     item.getOrderDate(),
                                     item.getWeight(),
                                     df.format(item.getProductTotal()),
                                     df.format(item.getAdvLevy()),
                                     df.format(item.getFees()),
                                     df.format(item.getVat()),
                                     df.format(item.getTotalAmountBilled()),
                                     df.format(item.getTcs()),
                                     df.format(item.getGrandTotal()),
           });
        }
        
        model.fireTableDataChanged();
        // Runs after the loop so the labels show the sums over the whole list.
        setTotal();
           
    }
    
    
    
   /**
    * Builds the report parameters and previews the table through a jasper layout. The totals are
    * read from the labels, so they match the last loadTable, and TOTAL_INVOICE is the number of
    * loaded orders. Concatenating with an empty string turns a null value into the text null
    * instead of failing.
    */
   public void print(){        
        Ledgers ledger=new LedgerLoader().getLedger(ledgerId);
        Map<String,String> hm=new HashMap<>(); 
        hm.put("HEADLINE","PURCHASE ORDER REPORT BY PARTY");
        hm.put("COMPANY_NAME",""+CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", ""+CompanyData.getCompany().getAddress());
        hm.put("LEDGER_NAME", ""+ledger.getLedgerName());
        hm.put("LEDGER_ADDRESS", ""+ledger.getAddress());
        hm.put("DATE_FROM",""+ ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO",""+ ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("TOTAL_INVOICE",""+list.size());
        hm.put("ITEM_TOTAL", ""+L_Item_Total.getText());
        hm.put("TOTAL_LAVY", ""+L_Adv_Lavy.getText());
        hm.put("TOTAL_FEES", ""+L_Fee.getText());
        hm.put("TOTAL_VAT", ""+L_Vat.getText());
        hm.put("TOTAL_BILLED", ""+L_Billed.getText()); 
        hm.put("TOTAL_TCS", ""+L_Tcs.getText()); 
        hm.put("GRAND_TOTAL", ""+ L_GrandTotal.getText());        
        // Passes the header names of columns 0 through 11 as COLUMN_0 to COLUMN_11.
        for(int col=0; col<12; col++)
        hm.put("COLUMN_"+col,table.getColumnName(col));   
                
        String fileName="info/print/001_Purchase_Partywise.jasper"; 
        Print_JTable PT=new Print_JTable("SALE PARTYWISE REPORT",fileName,hm,table);  
        new WindowOpener(frame).OpenDown(PT);
    
    
   }
    
    
    
    SimpleDateFormat sdf=new SimpleDateFormat(Application.DATE_FORMAT);
    /**
     * Two-decimal pattern used for every amount in the rows, the labels and therefore the print.
     */
    DecimalFormat df=new DecimalFormat("0.00");
    DateSetter ds=new DateSetter();
    
    /**
     * Starts empty so loadTable can run before any load; each LoadDatewise replaces it.
     */
    ArrayList<InvVoucherMaster>list=new ArrayList<>();
   
    long ledgerId;
    /**
     * Null until LoadDatewise sets each one to 0.00.
     */
    BigDecimal itemTotal,advLavy ,fee,vat ,billed,tcs,grandTotal;
    
}
