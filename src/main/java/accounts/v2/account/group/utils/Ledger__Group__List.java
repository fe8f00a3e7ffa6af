/*
 * Lists ledger groups in a table with a count label, showing either all groups or those matching
 * the search text, and binds keys for creating, reloading, editing and viewing groups. setupUI
 * must run before any load, since loading clears and fills the table through the TableStyle it
 * creates. The loaded list stays the source for mapping a selected row to a group id.
 */
package accounts.v2.account.group.utils;

import accounts.db.lgroup.GroupListLoader;
import accounts.models.Ledger_Groups;
import accounts.v2.account.group.ui.Ledger_Group_Create;
import accounts.v2.account.ledger.ui.Ledger_View_All;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Ledger__Group__List 
{
	/**
	 * Null until Load_AllGroups or Load_SearchResult runs; table row i holds list entry i.
	 */
	ArrayList<Ledger_Groups> list;
	
	JInternalFrame frame;
	JTable table;
	JLabel l_groupCount;
	
	DefaultTableModel model;
	TableStyle ts;
	JTextField tfSearch;
	
	/**
	 * instance declaration methods
	 */
	public Ledger__Group__List(JInternalFrame frame)
	{
		this.frame = frame;
	}
	
	public void setupUI(JTable table, JTextField tfSearch, JLabel l_groupCount)
	{
		this.table = table;
		this.tfSearch = tfSearch;
		this.l_groupCount = l_groupCount;
		
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
	}
	
	public void Load_AllGroups()
	{
		list = new GroupListLoader().all().get();
		loadTable();
	}
	
	public void Load_SearchResult()
	{
		list = new GroupListLoader().search( tfSearch.getText().toUpperCase() ).get();
		loadTable();
	}
	
	private void loadTable()
	{
		ts.ClearRows();
		
		if(list.size() > 0){
			for(int i=0; i<list.size(); i++)
			{
				Ledger_Groups items = list.get(i);
				
				model.addRow(new Object[]{ 
						items.getId(), 
						items.getGroupNmae(), 
						items.getParentGroupNmae(),
						items.getNature()
				});
			}
		}
		
		model.fireTableDataChanged();
		// The label shows the number of loaded groups, so it reads 0 for an empty result.
		l_groupCount.setText( "" + list.size() );
	}
	
	public void addShortCuts()
	{
		WinKeysAction wKey = new WinKeysAction( frame );
		wKey.setFocusOnSearch( tfSearch );
		wKey.setFocusOnTable( table );
		// F2 opens an empty create form, and F5 reloads all groups, dropping any search result.
		wKey.setF2( new OnWinKey(){
			public void run()
			{
				new WindowOpener( frame ).OpenDown( new Ledger_Group_Create() );
			}
		});
		wKey.setF5( new OnWinKey(){
			public void run()
			{
				Load_AllGroups();
			}
		});
		
		TableKeysAction tKey = new TableKeysAction( table );
		// Ctrl+Enter opens the selected group for editing, while plain Enter below opens its
		// ledger list.
		tKey.runOnKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, new OnTableKey() {
			public void run() 
			{
				long selectedId = getSelectedId();
				// ids up to 30 belong to system generated groups
				if(selectedId <= 30) {
					JOptionPane.showMessageDialog(null, "System generated groups are not allowed to update");
					return;
				}
				new WindowOpener( frame ).OpenDown( new Ledger_Group_Create( selectedId ) );
			}
		});
		
		tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
			public void run() 
			{
				long selectedId = getSelectedId();
				new WindowOpener( frame ).OpenDown( new Ledger_View_All(selectedId) );
			}
		});
	}
	
	private long getSelectedId() {
		// The selected view row is used directly as the list index, matching the order in which
		// loadTable adds rows.
		return list.get( table.getSelectedRow() ).getId();
	}
}
