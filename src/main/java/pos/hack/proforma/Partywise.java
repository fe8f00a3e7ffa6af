/*
 * Lists the proforma vouchers of one ledger over a date range, and lets the user open a voucher,
 * print the list or export it to a spreadsheet. Setup is split over setupUI(JTable),
 * setupUI(pickers, search panel) and setUI(labels), and all three must run before loadByDate.
 * loadByDate stores the ledger id, fetches the vouchers into list, and hands them to loadTable for
 * the rows and countTotal for the labels. The list, the ledger id and the total labels are shared
 * state: the Enter key maps table rows back to list entries, the L key and print reuse ledgerId,
 * and print copies the label texts into report parameters.
 */
package pos.hack.proforma;

import accounts.db.ledger.LedgerLoader;
import accounts.hack.common.WinActions;
import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.comp.db.CompanyData;

import conf.Application;

import exporter.Table_To_Excel;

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
import px.tipple.db.pos.proforma.ProformaMaster__Loader;
import px.tipple.pos.entr.ui.Proforma;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Partywise{
    JInternalFrame frame;
    JTable table;
    JXDatePicker dateFrom , dateTo;
    VchTypeLedger_Search glass;
    JLabel L_Billed , L_Discount , L_Charged , L_Ajustment , 
           L_GrandTotal , L_InvoiceCount;
    JTextField TF_Search;

    public Partywise(JInternalFrame frame) {
        this.frame= frame;
    }
    DefaultTableModel model;
    TableStyle ts;

    /**
     * Column 0 holds the hidden voucher id. Columns 3 to 8, the weight and the five amounts, are
     * right-aligned.
     */
    public void setupUI(JTable table){
        this.table = table;
        model= (DefaultTableModel) table.getModel();
        ts= new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(0);
        ts.cellAlign(3 , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4 , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5 , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6 , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7 , TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8 , TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }


    /**
     * The search panel's text field is cached so showGlass can focus it. The range defaults to the
     * first date of the current month through today.
     */
    public void setupUI(JXDatePicker dateFrom , JXDatePicker dateTo ,
                                 VchTypeLedger_Search panel){
      this.dateFrom= dateFrom;
      this.dateTo= dateTo;
      this.glass= panel;
      this.TF_Search= glass.getTF_Search();
      ds.setFirstDateOfMonth(dateFrom);
      ds.setDateToday(dateTo);
    }

    /**
     * Returns early if any glass pane is already showing, so pressing F3 twice neither reinstalls
     * the panel nor moves focus again. Otherwise the search panel replaces the frame's glass pane
     * and takes keyboard focus.
     */
    public void showGlass(){
        if(frame.getGlassPane().isVisible()) return;
        frame.setGlassPane(glass);
        frame.getGlassPane().setVisible(true);
        TF_Search.grabFocus();
    }

    /**
     * The stored ledgerId is what print and the L shortcut use later, so until this runs they work
     * with 0. The dates are widened to whole days, from the first millisecond of the start day to
     * the last millisecond of the end day.
     */
    public void loadByDate(long ledgerId){
        this.ledgerId= ledgerId;
        list= new ProformaMaster__Loader().loadByDateAndLedger(
                ledgerId , ds.getFirstMillisOfDay(dateFrom),
                ds.getLastMillisOfDay(dateTo));
        loadTable();
        countTotal();
    }

    /**
     * The sums are rebuilt from zero on each call, so repeated calls do not double up. With an
     * empty list all amount labels show 0.00 and the count shows 0, because the count is
     * list.size(), one per voucher.
     */
    public void countTotal(){
        BigDecimal basic= new BigDecimal("0.00");
        BigDecimal discount= new BigDecimal("0.00");
        BigDecimal adjustment= new BigDecimal("0.00");
        BigDecimal charged= new BigDecimal("0.00");
        BigDecimal totaAmount= new BigDecimal("0.00");
        for(InvVoucherMaster item : list){
            basic= basic.add(new BigDecimal(item.getTotalAmountBilled()));
            discount= discount.add(new BigDecimal(item.getDiscountAmount()));
            adjustment= adjustment.add(new BigDecimal(item.getAdjustment()));
            charged= charged.add(new BigDecimal(item.getChargedAmount()));
            totaAmount= totaAmount.add(new BigDecimal(item.getGrandTotal()));
        }
        L_Billed.setText(df.format(basic));
        L_Discount.setText(df.format(discount));
        L_Ajustment.setText(df.format(adjustment));
        L_Charged.setText(df.format(charged));
        L_GrandTotal.setText(df.format(totaAmount));
        L_InvoiceCount.setText(""+ list.size());
    }

    /**
     * WinActions sets up focus moves between the table and the start date picker. The handlers
     * below read frame, table, list and ledgerId when the key is pressed, not when it is
     * registered.
     */
    public void shortCuts(){
        WinActions action= new WinActions(frame);
        action.setFocusOnTable(table);
        action.setFocusDuration(dateFrom);
        
        new TableKeys(table).setKey(KeyEvent.VK_ENTER , "ENTER")
               .setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The row index doubles as the list index, which holds because loadTable adds one
                // row per list item in order. The voucher id is taken from list, not from the
                // hidden cell, and passed to the Proforma window.
                int row= table.getSelectedRow();
                if(row < 0) return;
                long id= list.get(row).getId();
                new WindowOpener(frame).OpenDown(new Proforma(id));
            }
        });
        
        new WinKeys(frame). setKey(KeyEvent.VK_F3 , "F3")
                .setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showGlass();
            }
        });
        
        new WinKeys(frame). setKey(KeyEvent.VK_ESCAPE , "ESCAPE")
                .setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Escape first dismisses the search panel if it is showing. Only when no glass
                // pane is visible does it close the frame.
                if(frame.getGlassPane().isVisible()){
                  frame.getGlassPane().setVisible(false);
                }
                else{
                   frame.doDefaultCloseAction();
                }
            }
        });
        
        new WinKeys(frame). setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                 print();
            }
        });
        
        new TableKeys(table). setKey(KeyEvent.VK_L, "L").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
              // Opens the statement for the ledger last passed to loadByDate, whichever row is
              // selected.
              new WindowOpener(frame).Open(new Ledger_Statement(ledgerId));
            }
        });
    }

    public void setUI(JLabel L_Billed , JLabel L_Discount , JLabel L_Charged ,
                      JLabel L_Ajustment , JLabel L_GrandTotal , JLabel L_InvoiceCount) {
        this.L_Billed= L_Billed;
        this.L_Discount = L_Discount;
        this.L_Charged = L_Charged;
        this.L_Ajustment= L_Ajustment;
        this.L_GrandTotal = L_GrandTotal;
        this.L_InvoiceCount = L_InvoiceCount;
    }

    /**
     * Opens a directory chooser at the user's home directory. On approval the table is exported
     * with the fixed header names and column indexes 1 to 11 into a file named Price_List inside
     * the chosen directory. Cancelling does nothing.
     */
    public void exportToXL(){
      DirectoryChooser dc= new DirectoryChooser(FileSystemView.
              getFileSystemView().getHomeDirectory());
      int retValue= dc.showSaveDialog(null);
      if(retValue == JFileChooser.APPROVE_OPTION){
        String [] header= {"ITEM CODE" , "ITEM NAME" , "PACKING", "MRP",
        "COST", "PRODUCT VALUE", "EXCISE DUTY","TP/IP FEES","VAT",
        "PURCHASE PRICE", "SELL PRICE"};
        int [] columns= {1,2,3,4,5,6,7,8,9,10,11};
        Table_To_Excel toEx= new Table_To_Excel()
                  .setColumnNames(header)
                  .setColumns(columns)
                  .setFileName(dc.getSelectedFile() +"/Price_List")
                  .setTable(table);
          toEx.export();
      }
    }
    SimpleDateFormat sdf= new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df= new DecimalFormat("0.00");
    DateSetter ds= new DateSetter();
    ArrayList<InvVoucherMaster> list= new ArrayList<>();
    long ledgerId;
    
    /**
     * Rows are cleared first, so an empty list leaves an empty table and returns before
     * fireTableDataChanged. Each row holds the hidden voucher id, the date text, the voucher
     * number, the weight and the five amounts formatted to two decimals.
     */
    public void loadTable() {
        ts.ClearRows();
        if(list.isEmpty()) return;
        for(InvVoucherMaster item : list){
            model.addRow(new Object[]{
                 item.getId(), ds.LongToStrDate(item.getLongDate()),
                 item.getVoucherNo(), item.getWeight(),
                 df.format(item.getTotalAmountBilled()),
                 df.format(item.getDiscountAmount()),
                 df.format(item.getAdjustment()),
                 df.format(item.getChargedAmount()),
                 df.format(item.getGrandTotal())
            });
        }
        model.fireTableDataChanged();
    }
    
    /**
     * Builds report parameters from the ledger loaded by ledgerId, the company data, the raw
     * picker dates and the current label texts, so the printed totals are those of the last
     * countTotal call. The key strings are passed exactly as spelled, so renaming one changes the
     * parameter name the report receives.
     */
    public void print(){
       Ledgers ledger= new LedgerLoader().getLedger(ledgerId);
        Map<String  , String> hm= new HashMap<>();
        hm.put("HEADLINE" , "PROFORMA REPORT BY PARTY");
        hm.put("COMPANY_NAME" , ""+CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS" , "" + CompanyData.getCompany().getAddress());
        hm.put("LEDGER_NAME" , "" + ledger.getLedgerName());
        hm.put("LEDGER_ADDRESS" , "" + ledger.getAddress());
        hm.put("DATE_FROM" , "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO" , "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("TOTAL_INVOICE", ""+ list.size());
        hm.put("ITEM_TOTAL", "" + L_Billed.getText());
        hm.put("TOTAL_DISCOUNT", "" + L_Discount.getText());
        hm.put("TOTAL_AJUSTMENT", "" + L_Ajustment.getText());
        hm.put("TOTAL_CHREGED", "" + L_Charged.getText());
        hm.put("TOTAl_AMOUNT", "" + L_GrandTotal.getText());
        // report column headers are keyed by the table's column names
        for(int col=0; col < 8; col++){
            // Each table column name is passed to the report under a COLUMN_n key, but only columns
            // 0 to 7 are mapped.
            hm.put("COLUMN_"+col , table.getColumnName(col));
        }
         
        // Print_JTable receives the title, this report path, the parameter map and the table
        // itself, and is opened in a window from this frame.
        String fileName= "info/print/001_Sale_Partywise.jasper";
        Print_JTable PT= new Print_JTable("SALE PARTYWISE REPORT"
                            ,fileName,hm , table);
        new WindowOpener(frame).OpenDown(PT);
    }
}
