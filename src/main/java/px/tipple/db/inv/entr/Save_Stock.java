/*
 * Saves batch-wise stock figures for an item in a godown. The row keyed by item, batch and godown
 * is updated with opening and closing stock and values, plus the modifying user and time. When the
 * update reports no rows, the same stock is inserted as a new row with a freshly allocated id.
 * Both paths write the shared affectedRows field, which the save method then reads for its result.
 */
package px.tipple.db.inv.entr;

import app.db.query.AutoIncrement;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvStock;

public class Save_Stock {

	//////////////////////////////////////////////////////////////////////
	//// SAVE BATCH WISE STOCK INFORMATION ///////////////////////////////
	////////////////////////////////////////////////////////////////////
	
	public void saveOpening() {
		
	}
	
	// Updates the stock row; inserts a new one when no row was updated.
	public boolean saveOpeningNClosing(final InvStock stock) {
		Map cols = new HashMap();
		Map prms = new HashMap();
		
		cols.put("OPENING_STOCK", stock.getOpeningStock());
		cols.put("OPENING_VALUE", stock.getOpeningValue());
		cols.put("CLOSING_STOCK", stock.getClosingStock());
		cols.put("CLOSING_VALUE", stock.getClosingValue());
		cols.put("MODIFY_ON", System.currentTimeMillis());
		cols.put("MODIFY_BY", Application.USERNAME);
		// These three values pick the row to update; the map above holds only the columns that
		// change.
		prms.put("INV_ID", stock.getInvId());
		prms.put("BATCH_NO", stock.getBatchNo());
		prms.put("GODOWN_ID", stock.getGodownId());

		DbUpdater updater = new DbUpdater();
		updater.setQuery("INVENTORY_STOCK",cols,prms);
		updater.execute(new OnUpdate.OnExecuteRow(){
			@Override
			public void success(int affectedRows) {
				Save_Stock.this.affectedRows = affectedRows;
				if(affectedRows == 0) {
					Save_Stock.this.affectedRows = insert(stock);
				}
			}
		});

		// The result comes from the field the callback sets, so it reflects either the update
		// count or the fallback insert count.
		return affectedRows > 0;
	}

	public int insert(InvStock stock) {
		long stockId = AutoIncrement.get().getId();
		stock.setId(stockId);
		Map map[] = new InvMaps().getStock(stock);
		// ID is added here so the inserted row carries the id drawn from AutoIncrement.
		map[0].put("ID", stock.getId());
		DbUpdater updater = new DbUpdater();
		updater.setQuery("INVENTORY_STOCK", map[0]);
		affectedRows = updater.executeRow();
		return affectedRows;
	}

	
	/**
	 * Holds the count from the most recent update or insert on this instance.
	 */
	int affectedRows = 0;
}
