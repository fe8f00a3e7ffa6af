/*
 * Loads godowns through DbLoader callbacks. The full and active lists each map the result set into
 * InvGodown objects, store them in the shared list field and return that field. The count is left
 * to the loader's count query.
 */
package px.tipple.db.inv.godown;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.tipple.db.models.InvGodown;

public class Godown_Loader {

	////////////////////////////////////////////////////
	/////// RETURN LIST OF ALL GODOWNS 
	////////////////////////////////////////////////////
	
	ArrayList<InvGodown> list = new ArrayList<InvGodown>();
	public ArrayList<InvGodown> getGodowns() {
		DbLoader loader = new DbLoader().setQuery(InvGodown.QUERY_SELECT_ALL);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<InvGodown> res = new Result<InvGodown>(InvGodown.class)
										.setResult(rs).build();
				// The callback replaces the field rather than appending to it, so the returned
				// list holds only this query's rows. If no callback runs, whatever the field held
				// before is returned, which starts as an empty list.
				list = res.getList();
			}
		});
		return list;
	}
	
	////////////////////////////////////////////////////
	/////// RETURN LIST OF ACTIVE GODOWNS 
	////////////////////////////////////////////////////
	
	public ArrayList<InvGodown> getActiveGodowns() {
		DbLoader loader = new DbLoader().setQuery(InvGodown.QUERY_SELECT_ACTIVE);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<InvGodown> res = new Result<InvGodown>(InvGodown.class)
										.setResult(rs).build();
				list = res.getList();
			}
		});
		return list;
	}
	
	////////////////////////////////////////////////////
	/////// RETURN NUMBER OF GODOWNS 
	////////////////////////////////////////////////////
	
	public int getGodownCount() {
		DbLoader loader = new DbLoader().setQuery(InvGodown.QUERY_GODOWN_COUNT);
		return loader.getCount();
	}
}
