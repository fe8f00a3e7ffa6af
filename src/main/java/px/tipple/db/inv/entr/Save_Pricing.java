/*
 * Writes inventory pricing changes. One method pushes a whole pricing model through the shared
 * updater. The other reads an item's MRP and stores its maximum retail discount as an amount; it
 * opens its own connection, keeps the connection, statement and result set in instance fields, and
 * closes them in reverse order.
 */
package px.tipple.db.inv.entr;

import app.db.query.DbUpdater;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

import px.tipple.db.models.InvPrice;

public class Save_Pricing {

	public boolean update(InvPrice model) {
		Map map[] = new InvMaps().getPricing(model);
		DbUpdater updater = new DbUpdater();
		updater.addQuery("INVENTORY_PRICING",map[0],map[1]);
		int affectedRow = updater.executeRows();
		// The result is true when the update touched at least one row, so an item with no pricing
		// row gives false.
		return affectedRow > 0;
	}
	
	public boolean UpdateRetailDiscount(
				double disc, 
				boolean isPercentage, 
				long invId) {

		boolean success = false;
		final String SLECT = "SELECT MRP, MAX_RE_DISC FROM INVENTORY_PRICING WHERE INV_ID = ? ";

		try {
	        conn	= new Kanexon().db();
			// The result set is scrollable and updatable so the new discount can be written back
			// to the same row with updateRow, with no second UPDATE statement.
			stmt 	= conn.prepareStatement(SLECT,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);
			stmt.setLong(1, invId);
			rs	 	= stmt.executeQuery();
			
			if(rs.next()) {
				// if percentage then calculate amount. because this pricing is stored as amount
				// if not percentage then store as it is. this is amount. 
				double mrp = rs.getDouble("MRP");
				double am = disc;
				// Example: disc 10 with an MRP of 250 stores 25.0; with isPercentage false, 10 is
				// stored unchanged.
				if(isPercentage)am = (disc/100d) * mrp;
				rs.updateDouble("MAX_RE_DISC", am);
				rs.updateRow();
				success = true;
			}
		} catch (SQLException ex) {
			System.out.println("Failed to update pricing." +ex.toString());
		}finally{
			try {
				if(rs != null) rs.close();
				if(stmt != null) stmt.close();
				if(conn != null) conn.close();
			} catch (SQLException e) {}
		}
	  
		return success;
	}

	Connection conn		= null;
	DatabaseMetaData md = null;
	ResultSet rs	= null;
	Statement stmtt		= null;
	PreparedStatement stmt	= null;
	
	
}
