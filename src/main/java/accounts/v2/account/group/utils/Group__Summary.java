/*
 * Shows one row per ledger group with opening, debit, credit and balance for a date range, and
 * totals balances by group nature into four labels. After construction, the three setupUI
 * overloads bind the table, the total labels and the date pickers. loadByDate needs all three,
 * since it reads the pickers, fills the table through the TableStyle made in the table setup and
 * writes the labels. The loaded list also backs the keyboard shortcuts, which map the selected row
 * to a group id.
 */
package accounts.v2.account.group.utils;

import accounts.db.account.load.GroupSummary;
import accounts.models.Accounts;
import accounts.v2.account.ledger.ui.GroupStatement_Monthly;
import accounts.v2.account.ledger.ui.Group_Statement;
import accounts.v2.account.ledger.ui.Ledger_View_All;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Group__Summary
{
	/**
	 * Running totals per nature, reset to zero on each table fill and summed in addSummary.
	 */
	BigDecimal asset, liability, expense, income;
	
	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tf_search;
	JXDatePicker pickF, pickT;
	JLabel l_assetTotal, l_liabilityTotal, l_expenseTotal, l_incomeTotal;
	
	/**
	 * instance declaration methods
	 */
	public Group__Summary(JInternalFrame frame)
	{
		this.frame = frame;
	}
	
	/**
	 *  setup ui components
	 */
	public void setupUI(JTable table, JTextField tf_search) 
	{
		this.table = table;
		model = (DefaultTableModel) table.getModel();
		this.tf_search = tf_search;
		ts = new TableStyle( table );
		ts.changeHeader();
		
		// The column index fields are used only here, to right-align the amount columns and centre
		// the Cr/Dr column.
		ts.cellAlign( _opening, ts.CELL_ALIGN_RIGHT );
		ts.cellAlign( _debit, ts.CELL_ALIGN_RIGHT );
		ts.cellAlign( _credit, ts.CELL_ALIGN_RIGHT );
		ts.cellAlign( _balance, ts.CELL_ALIGN_RIGHT );
		ts.cellAlign( _crdr, ts.CELL_ALIGN_CENTER );
		
		ts.autoResize();
	}
	
	public void setupUI(JLabel l_assetTotal, JLabel l_liabilityTotal, JLabel l_expenseTotal,JLabel l_incomeTotal)
	{
		this.l_assetTotal = l_assetTotal;
		this.l_liabilityTotal = l_liabilityTotal;
		this.l_expenseTotal = l_expenseTotal;
		this.l_incomeTotal = l_incomeTotal;
	}
	
	public void setupUI(JXDatePicker pickF, JXDatePicker pickT)
	{
		this.pickF = pickF;
		this.pickT = pickT;
		ds.setFirstDateOfYear(pickF);
		ds.setDateToday(pickT);
	}
	
	/**
	 *  display data
	 */
	public void loadByDate()
	{
		// Both pickers are read here, so the picker setup must have run; the table and label
		// setups must have run too, for populateTable and setTotal.
		long f = ds.getFirstMillisOfDay(pickF);
		long t = ds.getLastMillisOfDay(pickT);
		list = new GroupSummary().loadByDate(f, t);
		populateTable();
		setTotal();
	}
	
	private void setTotal()
	{
		String strAsset, strLiability, strExpense, strIncome;
		
		// Negative totals show their absolute value with Cr, and all others, zero included, show
		// Dr; for example -1250.5 becomes 1250.50 Cr and 300 becomes 300.00 Dr.
		strAsset = asset.doubleValue() < 0 ? df.format( (asset.doubleValue()*-1) ) + " Cr" : df.format( asset.doubleValue() ) + " Dr";
		strLiability = liability.doubleValue() < 0 ? df.format( (liability.doubleValue()*-1) ) + " Cr" : df.format( liability.doubleValue() ) + " Dr";
		strExpense = expense.doubleValue() < 0 ? df.format( (expense.doubleValue()*-1) ) + " Cr" : df.format( expense.doubleValue() ) + " Dr";
		strIncome = income.doubleValue() < 0 ? df.format( (income.doubleValue()*-1) ) + " Cr" : df.format( income.doubleValue() ) + " Dr";
		
		l_assetTotal.setText( strAsset );
		l_liabilityTotal.setText( strLiability );
		l_expenseTotal.setText( strExpense );
		l_incomeTotal.setText( strIncome );
	}
	
	/**
	 *  miscellaneous
	 */
	public void addShortcut()
	{
		WinKeysAction wKey = new WinKeysAction( frame );
		wKey.setFocusDuration( pickF );
		wKey.setFocusOnTable( table );
		wKey.setFocusOnSearch( tf_search );
		
		TableKeysAction tKey = new TableKeysAction( table );
		
		// Enter opens the group statement, Ctrl+Enter opens the group's ledger list and M opens
		// the monthly statement. Each maps the selected view row to its model row, which equals
		// the list index because rows are added in list order, so a sorted or filtered view still
		// picks the right group.
		tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
			public void run() 
			{
				long id = list.get(table.convertRowIndexToModel(table.getSelectedRow())).getGroupId();
				new WindowOpener( frame ).Open( new Group_Statement( id ) );
			}
		});
		
		tKey.runOnKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, new OnTableKey() {
			public void run() 
			{
				long id = list.get(table.convertRowIndexToModel(table.getSelectedRow())).getGroupId();
				new WindowOpener( frame ).Open( new Ledger_View_All(id) );
			}
		});
		
		tKey.runOnKey(KeyEvent.VK_M, new OnTableKey() 
		{
      public void run()
      {
      	long id = list.get(table.convertRowIndexToModel(table.getSelectedRow())).getGroupId();
      	new WindowOpener( frame ).Open( new GroupStatement_Monthly(id) );
      }
		});
		
		new TableRowFilter(table).filterOnKeyPress( tf_search );
	}
	
	private void populateTable()
	{
		// Rows and totals are cleared first, so repeated loads do not stack up.
		ts.ClearRows();
		asset = BigDecimal.ZERO;
		liability = BigDecimal.ZERO;
		income = BigDecimal.ZERO;
		expense = BigDecimal.ZERO;
		
		for(Accounts acc : list)
		{
			addSummary(acc);
			
			model.addRow(new Object[]{ 
					acc.getGroupId(),
					acc.getGroupName(),
					acc.getNature(),
					acc.getOpening() < 0 ? df.format( (acc.getOpening()*-1) ) + " Cr" : df.format( acc.getOpening() ) + " Dr",
					(acc.getDebit() == 0 ) ? "" : df.format( acc.getDebit() ),
					(acc.getCredit() == 0 ) ? "" : df.format( acc.getCredit() ),
					acc.getCrdr(),
					df.format( acc.getBalance() )
			});
		}
		
		model.fireTableDataChanged();
	}
	
	private void addSummary(Accounts acc) 
	{
		BigDecimal op = new BigDecimal( acc.getOpening() );
		BigDecimal dr = new BigDecimal( acc.getDebit() );
		BigDecimal cr = new BigDecimal( acc.getCredit() );
		// Balance is opening plus debit minus credit; for opening 100, debit 50 and credit 30, 120
		// is added to the total for the group's nature. A nature other than the four exact strings
		// below adds to no total.
		BigDecimal bal = op.add(dr).subtract(cr);

		if(acc.getNature().equals( "ASSET" )) asset = asset.add( bal );
		if(acc.getNature().equals( "LIABILITY" )) liability = liability.add( bal );
		if(acc.getNature().equals( "INCOME" )) income = income.add( bal );
		if(acc.getNature().equals( "EXPENSES" )) expense = expense.add( bal );
	}
	
	public void export()
	{
		String[] titles = {};
		int[] cols = {};
		Table_To_Excel tts = new Table_To_Excel()
		.setTable( table )
		.setColumnNames( titles )
		.setColumns( cols );
		DirectoryChooser dc = new DirectoryChooser( FileSystemView.getFileSystemView().getHomeDirectory() );
		int retValue = dc.showSaveDialog(null);
		// The export is named ledger_group_summary inside the chosen directory, and nothing is
		// exported if the dialog is cancelled.
		if(retValue == dc.APPROVE_OPTION) tts.setFileName( dc.getSelectedFile() + "/ledger_group_summary" ).export();
	}
	
	private void print(){
		
	}
	
	/**
	 * Field initialisers run before the constructor body whatever their position, so df, ds and
	 * list are ready before any setupUI call; list starts empty, not null.
	 */
	DecimalFormat df = new DecimalFormat( "0.00" );
	TableStyle ts;
	DateSetter ds = new DateSetter();
	
	ArrayList<Accounts> list = new ArrayList<Accounts>();
	
	int 
	_id 				= 0,
	_group_name	= 1,
	_nature			= 2,
	_opening		= 3,
	_debit			= 4,
	_credit			= 5,
	_crdr				= 6, 
	_balance		= 7;
}
