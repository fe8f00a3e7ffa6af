/*
 * Builds a sale report filtered by item size and unit configuration rather than by a single item,
 * listing each sale row with its item name, quantity and amounts. setupTable must run before
 * setUI, which attaches the search filter to the stored table. LoadByDate collects rows for the
 * picked day range, godown, size and config from Stock_IO_Loader. PopulateTable then adds them to
 * the table and to the shared running totals, and setSummary writes those totals to the labels.
 * Enter opens the sale voucher behind a row, and exportToXL saves the shown columns to a
 * spreadsheet.
 */
package pos.report.stockio.util;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.inv.stock.Stock_IO_Loader;
import px.tipple.db.models.StockIO;
import px.tipple.pos.entr.ui.Sale;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Sale__By__ML {

	DateSetter ds = new DateSetter();
	StockFactory sf = new StockFactory();
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	/**
	 * Two-decimal pattern used for every money cell and summary label.
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	
	String IO_TYPE = "O";
	String VCH_TYPE = "SALE";
	
	ArrayList<StockIO> sList = new ArrayList<>();
	/**
	 * Shared totals: zeroed in LoadByDate, summed in PopulateTable, displayed by setSummary.
	 */
	BigDecimal billed;
	BigDecimal discount;
	BigDecimal amount;
	int qnty;
	
	JInternalFrame frame;
	JTable table;
	TableStyle ts;
	
	JXDatePicker dt_from,dt_to;
	JTextField TF_Search;
	JLabel L_Qnty,L_Discount,L_Amount,L_TotalItem,L_Billed;
	DefaultTableModel model;
	
	public Sale__By__ML(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		// Hidden columns 0 and 1 carry the row id and the sale master id used by the Enter key.
		ts.HideColumn(0);ts.HideColumn(1);
		ts.cellAlign(5,TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(6,TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(7,TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(8,TableStyle.CELL_ALIGN_RIGHT);
	}
	
	public void setUI(JXDatePicker dt_from,JXDatePicker dt_to,
			           JTextField TF_Search,
			           JLabel L_TotalItem,JLabel L_Billed,JLabel L_Discount,JLabel L_Total_Amount,JLabel L_Qnty){
		this.dt_from = dt_from;this.dt_to = dt_to;this.TF_Search = TF_Search;this.L_TotalItem = L_TotalItem;
		this.L_Billed = L_Billed; this.L_Discount = L_Discount; this.L_Amount = L_Total_Amount; this.L_Qnty = L_Qnty;

		// Initial range runs from the first date of the current year to today.
		ds.setFirstDateOfYear(dt_from); ds.setDateToday(dt_to);
		
		new TableRowFilter(table).filterOnKeyPress(TF_Search);
	}
	
	public void LoadByDate(long godown, int size, int config){
		// Whole-day bounds, so a range of a single day still covers that entire day.
		long from = ds.getFirstMillisOfDay(dt_from); long to = ds.getLastMillisOfDay(dt_to);
		// Reset is needed here because PopulateTable accumulates onto whatever the totals already
		// hold.
		this.qnty = 0; billed = new BigDecimal("0"); discount = new BigDecimal("0"); amount = new BigDecimal("0");
		
		// The voucher type is passed as the literal "SALE" here instead of through VCH_TYPE.
		sList = new Stock_IO_Loader().loadItem_IO_By_ML(from, to, size, config, godown, "SALE");
	
		PopulateTable(); setSummary();
	}
	
	public void shortCut(){

		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dt_from);
		actions.setFocusOnSearch(TF_Search);

		new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5")
		  .setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
			}});  
		
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Column 1 is hidden but still readable, so the master id of the selected sale
				// reaches the Sale window.
				long masterId = Long.parseLong(table.getValueAt(table.getSelectedRow(), 1).toString());
				new WindowOpener(frame).OpenDown(new Sale(masterId));
			}
		});

	}

	private void setSummary(){
		// The item count shown is the table's row count, i.e. one per sale row loaded.
		L_TotalItem.setText(table.getRowCount() + "");
		L_Billed.setText(df.format(billed));
		L_Discount.setText(df.format(discount));
		L_Amount.setText(df.format(amount));
		L_Qnty.setText(sf.StrQntyBtl(qnty));
	}
	
	public void PopulateTable(){
		ts.ClearRows();
		// With no rows the table stays cleared and the summary shows zeros.
		if(sList.size()==0) { return; }
		for(StockIO item : sList){

			Calendar cl = Calendar.getInstance(); 
			cl.setTimeInMillis(item.getLongDate()); 
			
			// Quantities add up in sub-units, e.g. rows of 6 and 12 sub-units give 18 before
			// StockFactory formats it.
			qnty += item.getQntySubUnit();
			billed = billed.add(new BigDecimal(item.getItemTotal()));
			discount = discount.add(new BigDecimal(item.getDiscountAmount()));
			amount = amount.add(new BigDecimal(item.getTotalAmount()));
			
			// Same column layout as the styled and exported indices, except column 4 carries the
			// item name instead of the party.
			model.addRow(new Object[]   {item.getId(),
					                     item.getMasterId(),
					                     sdf.format(cl.getTimeInMillis()),
					                     item.getVchNo(),
					                     item.getItemName(),
					                     sf.StrQntyBtl(item.getQntySubUnit()),
					                     df.format(item.getItemTotal()),
					                     df.format(item.getDiscountAmount()),
					                     df.format(item.getTotalAmount())
										} );
		}
		
	}

	public void exportToXL(){
		DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
		int retValue = dc.showSaveDialog(null);
		if(retValue == JFileChooser.APPROVE_OPTION) {	
		String[] header = new String[]{"DATE","VCH NO","ITEM NAME","QNTY","BILLED","DISCOUNT","AMOUNT"};
		// Columns 2 to 8 leave out the two hidden ids and line up with the seven headers.
		int[] columns = new int[]{2,3,4,5,6,7,8};
		Table_To_Excel toEx = new Table_To_Excel()
			.setColumnNames(header)
			.setColumns(columns)
			.setFileName(dc.getSelectedFile()+"/Stock_Details_By_Item").setTable(table);
		toEx.export();
		}
	}
	
}
