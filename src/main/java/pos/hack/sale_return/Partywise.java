/*
 * Controller for a sale-return report filtered to one party ledger and a date range, driving a
 * table, six total labels, a search glass pane and keyboard shortcuts. The caller hands in
 * components through `setupUI(table)`, `setupUI(dates, panel)` and `setUI(labels)`, then calls
 * `shortCuts`. `loadByDate` fills the shared `list` for one ledger, and then `loadTable` and
 * `countTotal` render that same list. Table row order matches list order, which is what lets Enter
 * open the right voucher. `print` reads its totals back from the labels, so it shows whatever
 * `countTotal` last wrote.
 */
package pos.hack.sale_return;

import accounts.db.ledger.LedgerLoader;
import accounts.hack.common.WinActions;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.comp.db.CompanyData;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.parts.common.VchTypeLedger_Search;

import printPreview.Print_JTable;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.sale_return.SaleReturnMaster__Loader;
import px.tipple.pos.entr.ui.Sale_Return;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Partywise
{
    JInternalFrame frame;
    JTable table;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    VchTypeLedger_Search glass;

    JLabel L_Billed;
    JLabel L_Discount;
    JLabel L_Charged;
    JLabel L_Ajustment;
    JLabel L_GrandTotal;
    JLabel L_InvoiceCount;
    
    JTextField TF_Search;
    DefaultTableModel model;
    TableStyle ts;
    
    public Partywise(JInternalFrame frame) {
        this.frame=frame;
    }
    
    
    /**
     * Takes over the report table and formats it: clears leftover rows and hides column 0, which
     * holds the voucher id. It right-aligns columns 3 to 8, the weight and the five amount columns
     * that `loadTable` writes.
     */
    public void setupUI(JTable table){
        this.table = table;
        model = (DefaultTableModel)table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(0);
        ts.cellAlign(3, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, ts.CELL_ALIGN_RIGHT);
	ts.autoResize();
    }
    
    
    /**
     * Keeps the date pickers and search panel and defaults the range to the first day of the
     * current month through today. This must run before `showGlass`, which needs `TF_Search`; `ds`
     * is a field initializer, so it is already set here.
     */
    public void setupUI(JXDatePicker dateFrom,JXDatePicker dateTo,VchTypeLedger_Search panel){
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        glass = panel;
        TF_Search = glass.getTF_Search();
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }
    
    
    /**
     * The early return means a repeated F3 does nothing while the pane is already showing.
     * Otherwise the frame's glass pane is replaced by the search panel, and focus goes to its text
     * field so typing starts at once.
     */
    public void showGlass(){
        if(frame.getGlassPane().isVisible()){
            return;
        }
        frame.setGlassPane(glass);
        frame.getGlassPane().setVisible(true);
        TF_Search.grabFocus();
    }

 /**
  * Remembers the ledger so `print` and the L key work on the same party. The range runs from the
  * first millisecond of the from-day to the last millisecond of the to-day, so both end days are
  * included. Totals are recomputed right after the table is filled.
  */
 public void loadByDate(long ledgerId) {
        this.ledgerId = ledgerId;
        list = new SaleReturnMaster__Loader().loadByDateAndLedger(ledgerId,ds.getFirstMillisOfDay(dateFrom), ds.getLastMillisOfDay(dateTo));
        loadTable();
        countTotal();
    }
 
    /**
     * Sums the five amounts of every voucher in `list` as `BigDecimal` and rounds only when
     * formatting to two places. For example, grand totals 10.5 and 4.25 give "14.75" with a count
     * of "2". An empty list shows "0.00" everywhere and a count of "0". The labels must already be
     * set through `setUI`.
     */
    public void countTotal() {
        BigDecimal basic = new BigDecimal("0.00");
        BigDecimal discount = new BigDecimal("0.00");
        BigDecimal adjustment = new BigDecimal("0.00");
        BigDecimal charged = new BigDecimal("0.00");
        BigDecimal totaAmount = new BigDecimal("0.00");

        for (InvVoucherMaster item : list) {
            basic = basic.add(new BigDecimal(item.getTotalAmountBilled()));
            discount = discount.add(new BigDecimal(item.getDiscountAmount()));
            adjustment = adjustment.add(new BigDecimal(item.getAdjustment()));
            charged = charged.add(new BigDecimal(item.getChargedAmount()));
            totaAmount = totaAmount.add(new BigDecimal(item.getGrandTotal()));
        }
        
        L_Billed.setText(df.format(basic));
        L_Discount.setText(df.format(discount));
        L_Ajustment.setText(df.format(adjustment));
        L_Charged.setText(df.format(charged));
        L_GrandTotal.setText(df.format(totaAmount));
        L_InvoiceCount.setText(""+ list.size());
    }

    public void shortCuts(){
        WinActions action = new WinActions(frame);
        
        action.setFocusOnTable(table);
        action.setFocusDuration(dateFrom);
        
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                // `getSelectedRow` is -1 when nothing is selected, so Enter is ignored then.
                // Otherwise the row index is used directly as the index into `list`.
                int row = table.getSelectedRow();
                if (row < 0) {
                    return;
                }
                long id = list.get(row).getId();
                
                new WindowOpener(frame).OpenDown(new Sale_Return(id));
                
            }
        });
        
        new WinKeys(frame).setKey(KeyEvent.VK_F3,"F3").setAction(new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                showGlass();
            }
        });
        
         new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE,"ESCAPE").setAction(new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                // Escape works in two stages: first it hides an open search pane, and only when
                // none is showing does it close the whole frame.
                if(frame.getGlassPane().isVisible()){
                    frame.getGlassPane().setVisible(false);
                }else{
                    frame.doDefaultCloseAction();
                }
            }
        });
         
         new WinKeys(frame).setKey(KeyEvent.VK_P,InputEvent.CTRL_DOWN_MASK,"CTRL_P").setAction(new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                print();
            }
        });
         
          new TableKeys(table).setKey(KeyEvent.VK_L,"L").setAction(new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
               // Opens the statement for the last ledger passed to `loadByDate`. Before any load,
               // `ledgerId` still holds its default of 0.
               new WindowOpener(frame).Open(new Ledger_Statement(ledgerId));
            }
        });
    }
    
    public void setUI(JLabel L_Billed,JLabel L_Discount,JLabel L_Charged,JLabel L_Ajustment,JLabel L_GrandTotal,JLabel L_InvoiceCount){
        this.L_Billed=L_Billed;
        this.L_Discount=L_Discount;
        this.L_Charged=L_Charged;
        this.L_Ajustment=L_Ajustment;
        this.L_GrandTotal=L_GrandTotal;
        this.L_InvoiceCount=L_InvoiceCount;
    }
    
      /**
       * Asks for a target directory and writes the table there under the name `Price_List`. Each
       * header is paired by position with the model column index at the same position in
       * `columns`. Cancelling the dialog exports nothing.
       */
      public void exportToXL(){
         DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int RetValue = dc.showSaveDialog(null);
        
        if(RetValue == JFileChooser.APPROVE_OPTION){
            
            String header[] = { "ITEM CODE","ITEM NAME","PACKING","MRP","COST","PRODUCT VALUE","EXCISE DUTY","TP/IP FEES","VAT","PURCHASE PRICE","SELL PRICE"};

            int columns[] = {1,2,3,4,5,6,7,8,9,10,11};

            Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header).setColumns(columns).setFileName(dc.getSelectedFile()+"/Price_List").setTable(table);
            toEx.export();

        }
    }
      
 
 /**
  * `df` is a plain two-decimal pattern with no grouping, so 1234.5 becomes "1234.50".
  */
 SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
 DecimalFormat df = new DecimalFormat("0.00");
 DateSetter ds = new DateSetter();
 
 /**
  * Shared result set written only by `loadByDate`; rendering, totals, Enter and print all read it.
  */
 ArrayList<InvVoucherMaster>list =new ArrayList<>();
 long ledgerId ;
 
    /**
     * Each row is the hidden id, then the date, voucher number and weight, then the billed,
     * discount, adjustment, charged and grand-total amounts as two-decimal strings. An empty list
     * leaves the table cleared. The final `fireTableDataChanged` refreshes the whole view after
     * the batch of `addRow` calls.
     */
    public void loadTable() {
        ts.ClearRows();
        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster item : list) {
            model.addRow(new Object[]{
            	item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVoucherNo(),
                item.getWeight(),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getDiscountAmount()),
                df.format(item.getAdjustment()),
                df.format(item.getChargedAmount()),
                df.format(item.getGrandTotal()),
            });
        }
        model.fireTableDataChanged();
    }
    
 
 public void print(){
           // Party name and address come from a fresh ledger lookup by `ledgerId`. Dates come from
           // the pickers' current values, and totals are the label texts.
           Ledgers ledger = new LedgerLoader().getLedger(ledgerId);
                                
                Map<String, String> hm = new HashMap<>();
                        hm.put("HEADLINE", "SALE RETURN REPORT BY PARTY");
                        hm.put("COMPANY_NAME", "" + CompanyData.getCompany().getCompanyName());
                        hm.put("ADDRESS", "" + CompanyData.getCompany().getAddress());
                        
                        hm.put("LEDGER_NAME", "" + ledger.getLedgerName());
                        hm.put("LEDGER_ADDRESS", "" + ledger.getAddress());
                        
                        hm.put("DATE_FROM", ""+ds.LongToStrDate(dateFrom.getDateInMillis()));
                        hm.put("DATE_TO", ""+ds.LongToStrDate(dateTo.getDateInMillis()));
                        
                        hm.put("TOTAL_INVOICE", ""+list.size());
                        hm.put("ITEM_TOTAL", ""+L_Billed.getText());
                        hm.put("TOTAL_DISCOUNT",""+L_Discount.getText());
                        hm.put("TOTAL_AJUSTMENT", ""+L_Ajustment.getText());
                        hm.put("TOTAL_CHREGED", ""+L_Charged.getText());
                        hm.put("TOTAl_AMOUNT", ""+L_GrandTotal.getText());
                        
                        
                        // Each column header name is passed to the report as its COLUMN_n
                        // placeholder.
                        for (int col = 0; col < 8; col++) {
                            hm.put("COLUMN_" + col, table.getColumnName(col));
                        }
                        
                        // The compiled report template is loaded from this relative path.
                        // `Print_JTable` combines it with the parameter map and the table rows,
                        // and the preview opens as a child window.
                        String fileName = "info/print/001_Sale_Partywise.jasper";
                        
                        Print_JTable PT = new Print_JTable("SALE PARTYWISE REPORT",fileName , hm, table);
                        new WindowOpener(frame).OpenDown(PT);
                            
    }
}
