/*
 * Builds a sale summary grouped by category, with one row per category, packing and unit
 * configuration showing quantity, billed, discount and amount, plus totals. setIOType must supply
 * the voucher and io types before loadByDate, which passes them to ItemCategory.LoadByCategory
 * together with the picked day range. populateTable fills the table and the shared running totals,
 * and setSummary shows them. F5 reloads, Enter opens a per-category detail window for the selected
 * row over the same dates, and exportToXL saves every column except the id.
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
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.report.stockio.ui.Sale_By_Category;

import px.tipple.db.inv.stock.StockFactory;
import px.tipple.db.models.StockIO;
import px.tipple.db.pos.stockio.ItemCategory;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Sale__Item__Category {

	
	DateSetter ds = new DateSetter();
	StockFactory sf = new StockFactory();
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	
	/**
	 * Both stay null until setIOType is called and are passed as they are to the category loader.
	 */
	String IO_TYPE,VCH_TYPE;
	
	ArrayList<StockIO> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();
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
	
	/**
	 * Model column indices shared by setupTable, populateTable and exportToXL; changing one means
	 * changing the row layout too.
	 */
	static final int TCOL_ID = 0;
	static final int TCOL_CATEGORY = 1;
	static final int TCOL_PAKING = 2;
	static final int TCOL_UNIT_CONFIG = 3;
	static final int TCOL_OUT_QNTY = 4;
	static final int TCOL_OUT_BILLED = 5;
	static final int TCOL_OUT_DISCOUNT = 6;
	static final int TCOL_OUT_AMOUNT = 7;
	
	public Sale__Item__Category(JInternalFrame frame) {
		this.frame = frame;
	}
	
	public void setIOType(String ioType,String VCH_TYPE) {
		this.IO_TYPE = ioType;
		this.VCH_TYPE = VCH_TYPE;
	}
	
	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		// Only the id column is hidden; the category column stays visible and is exported.
		ts.changeHeader();ts.ClearRows();ts.HideColumn(TCOL_ID);
		
		ts.cellAlign(TCOL_PAKING,TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_UNIT_CONFIG,TableStyle.CELL_ALIGN_CENTER);
		
		ts.cellAlign(TCOL_OUT_QNTY,TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_OUT_BILLED,TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_OUT_DISCOUNT,TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_OUT_AMOUNT,TableStyle.CELL_ALIGN_RIGHT);
	}
	
	public void setUpUI(JXDatePicker dt_from,JXDatePicker dt_to,
			            JTextField TF_Search,
			            JLabel L_Qnty,JLabel L_Billed,JLabel L_Discount,JLabel L_Amount,
			            JLabel L_TotalItem){
		
		this.dt_from = dt_from;this.dt_to = dt_to;this.TF_Search = TF_Search;
		
		this.L_Qnty = L_Qnty; this.L_Discount = L_Discount; this.L_Amount = L_Amount;
		this.L_TotalItem = L_TotalItem; this.L_Billed = L_Billed; 
		
		// The search filter only hides view rows, which is why Enter converts to a model index
		// before reading sList.
		new TableRowFilter(table).filterOnKeyPress(TF_Search);
	}
	
	public void loadByDate(){
		// Whole-day bounds taken from the pickers; unlike the other reports, no default range is
		// set here, so the pickers' own values are used.
		long f = ds.getFirstMillisOfDay(dt_from); long t = ds.getLastMillisOfDay(dt_to); 
		// Totals are reset on every load, including F5 reloads, since populateTable only adds to
		// them.
		billed = new BigDecimal("0"); discount = new BigDecimal("0"); amount = new BigDecimal("0");
		qnty = 0;
		
		sList =  new ItemCategory().LoadByCategory(f, t,VCH_TYPE,IO_TYPE);
	
		// The table is filled first so the row count in the summary is current.
		populateTable(); setSummary();
	}
	
	private void setSummary() {
		// Counts category rows, not individual sales.
		L_TotalItem.setText(table.getRowCount() + "");
		L_Billed.setText(df.format(billed));
		L_Discount.setText(df.format(discount));
		L_Amount.setText(df.format(amount));
		L_Qnty.setText(sf.StrQntyBtl(qnty));
	}
	
	private void populateTable() {
		
		// Clearing before adding keeps model row i aligned with sList entry i, which the Enter
		// action depends on.
		new TableStyle(table).ClearRows();
		
		for(StockIO io:sList ) {
			billed = billed.add(new BigDecimal(io.getItemTotal()));
			discount = discount.add(new BigDecimal(io.getDiscountAmount()));
			amount = amount.add(new BigDecimal(io.getTotalAmount()));
			// Quantity here comes from getIoQntySubUnit, summed in sub-units before formatting.
			qnty += io.getIoQntySubUnit();
			
			
			// Category and group render together, e.g. "A( B )"; packing and unit value are stored
			// as strings, and the id sits in hidden column 0.
			model.addRow(new Object[] { String.valueOf(io.getCategoryId()),
										io.getCategoryName()+"( "+io.getGroupName()+" )",
										String.valueOf(io.getPacking()),
										String.valueOf(io.getItemUnitValue()),
									    sf.StrQntyBtl(io.getIoQntySubUnit()),
									    df.format(io.getItemTotal()),df.format(io.getDiscountAmount()),df.format(io.getTotalAmount())
										});
			
		}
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
				// F5 repeats the load with the current pickers and types.
				loadByDate();
			}});  
		
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// sList follows model order; the view may be filtered by the search field
				int row = table.convertRowIndexToModel(table.getSelectedRow());
				// Details are read from sList rather than from the cells, so the numeric packing
				// and unit values are passed as they are.
				long id = sList.get(row).getCategoryId();
				String name = sList.get(row).getCategoryName();
				int size = sList.get(row).getPacking();
				int config = sList.get(row).getItemUnitValue();
				
				long from = ds.getFirstMillisOfDay(dt_from);
				long to = ds.getLastMillisOfDay(dt_to);
				// The detail window gets the category key and the same day range shown here, so
				// its rows fall inside this summary.
				new WindowOpener(frame).OpenDown(new Sale_By_Category(id,name,size,config,from,to));
			}
		});

	}
	
	public void exportToXL(){
		DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
		int retValue = dc.showSaveDialog(null);
		if(retValue == JFileChooser.APPROVE_OPTION) {	
		String[] header = new String[]{"CATEGORY","PACKING","BTL/CASE","QNTY","BILLED","DISCOUNT","AMOUNT"};
		// Uses the named constants so the export skips only the hidden id column.
		int[] columns = new int[]{TCOL_CATEGORY,TCOL_PAKING,TCOL_UNIT_CONFIG,TCOL_OUT_QNTY,TCOL_OUT_BILLED,TCOL_OUT_DISCOUNT,TCOL_OUT_AMOUNT};
		Table_To_Excel toEx = new Table_To_Excel()
			.setColumnNames(header)
			.setColumns(columns)
			.setFileName(dc.getSelectedFile()+"/Inward_And_OutWard_Group").setTable(table);
		toEx.export();
		}
	}
	
}
