/*
 * Fills a combo box with ledger groups as id/name pairs, adds SwingX autocomplete, and keeps the
 * loaded list so combo indexes map back to groups; loadGroups must run first, as the list is null
 * until then.
 */
package accounts.v2.account.group.utils;

import accounts.db.lgroup.GroupListLoader;
import accounts.models.Ledger_Groups;

import app.utils.xtra.KeyValue;

import java.util.ArrayList;

import javax.swing.JComboBox;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class CbxLoader
{
	JComboBox cbxGroup;
	
	public CbxLoader(JComboBox cbxGroup)
	{
		this.cbxGroup = cbxGroup;
		
	}
	
	ArrayList<Ledger_Groups> list;
	public void loadGroups()
	{
		list = new GroupListLoader().all().get();
		if(list.size() > 0){
			for(Ledger_Groups items : list)
			{
				cbxGroup.addItem(
			    new KeyValue(items.getId(), items.getGroupNmae())
			    );
			}
		}
		AutoCompleteDecorator.decorate(cbxGroup);
	}
	
	public Ledger_Groups getGroup(int selectedIndex)
	{
		return list.get( selectedIndex );
	}
	
	public void setSelectedGroup(long group)
	{
		int index = 0;
		// When several groups share the id, the last one is selected; when none match, the
		// selection is left unchanged.
		for(Ledger_Groups grp : list){
			if(grp.getId() == group)
				cbxGroup.setSelectedIndex(index);
			index++;
		}
	}
}
