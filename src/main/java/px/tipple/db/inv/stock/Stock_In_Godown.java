/*
 * Works on INVENTORY_STOCK rows filtered by godown through DbLoader and DbObject. It can count a
 * godown's rows, list them, or add a row for a pricing id when the godown has none. Save_Stock
 * performs the insert.
 */
package px.tipple.db.inv.stock;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.inv.entr.Save_Stock;
import px.tipple.db.models.InvStock;

public class Stock_In_Godown {

	
	/**
	 * Returns the number of INVENTORY_STOCK rows whose GODOWN_ID matches, as computed by
	 * loader.getCount().
	 */
	public int ItemCountInGodown(long godownId) {
		String query = "SELECT COUNT(*) AS TOTAL FROM INVENTORY_STOCK WHERE GODOWN_ID = ? ";
		DbLoader loader = new DbLoader().setQuery(query).bindParam(godownId);
		return loader.getCount();
	}
	
	
	public ArrayList<InvStock> getStocks(long godownId) {
		String query = "SELECT * FROM INVENTORY_STOCK WHERE GODOWN_ID = ? ";
		DbObject<InvStock> db = new DbObject<>(InvStock.class);
		db.setQuery(query);
		db.bindParam(godownId);
		return db.getAll();
	}
	
	
	/**
	 * Looks up the stock row by pricing id and godown. A match is detected through stk.getId() >
	 * 0, so db.get() must return an InvStock even when nothing matches. The new row copies only
	 * the inventory id, batch number and pricing id from stock, plus the target godown; its other
	 * fields keep InvStock's defaults.
	 */
	public void createIfNoExists(InvStock stock, long godownId) {
		String query = "SELECT * FROM INVENTORY_STOCK WHERE PRICING_ID = ? AND GODOWN_ID = ? ";
		DbObject<InvStock> db = new DbObject<>(InvStock.class);
		db.setQuery(query);
		db.bindParam(stock.getPricingId());
		db.bindParam(godownId);
		
		InvStock stk = db.get();
		if(stk.getId() > 0) {
			System.out.println("Stock id "+stk.getId()+" found in godown : "+godownId);
		}
		else {
			System.out.println("Stock id not found in godown: "+godownId+" Item will be inserted.");
			
			InvStock newStock = new InvStock();
			newStock.setInvId(stock.getInvId());
			newStock.setBatchNo(stock.getBatchNo());
			newStock.setPricingId(stock.getPricingId());
			newStock.setGodownId(godownId);
			new Save_Stock().insert(newStock);
		}
	}
}
