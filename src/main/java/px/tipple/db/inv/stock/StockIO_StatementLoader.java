/*
 * Reads stock figures from the VIEW_STOCK and VIEW_STOCK_IO database views and turns each result
 * row into an InvStock or StockIO object. Most methods open a connection with new Kanexon().db(),
 * prepare a parameterised query and map the rows by column name. They then close the result set,
 * statement and connection in a finally block. These three objects live in shared instance fields,
 * so each call overwrites what the previous one left. On an SQLException the method prints the
 * error and returns whatever list it had built, which may be empty.
 */
package px.tipple.db.inv.stock;

import app.db.query.DbObject;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.inv.stockio.XStockIO_DataSetter;
import px.tipple.db.models.InvStock;
import px.tipple.db.models.StockIO;

public class StockIO_StatementLoader extends StockIO {

	public StockIO_StatementLoader(){
		super();
	}

	/**
	 * Connection handling and row mapping are left to DbObject for InvStock. The query sums
	 * OPENING_STOCK over all rows that share an item's id, name, packing, sub-unit value, MRP and
	 * per-sub-unit charges, so batches are merged. Results are ordered by name, then packing.
	 */
	public ArrayList<InvStock> getOpeningList(){

		String QUERY_LOAD_ALL_SUMMARY = "SELECT  INV_ID, NAME, PACKING, SUB_UNIT_VALUE, MRP_VALUE, VAT_IN_SUB_UNIT, ADV_LAVY_IN_SUB_UNIT, FEES_IN_SUBUNIT, BL_IN_SUB_UNIT, LPL_IN_SUB_UNIT,  SUM(OPENING_STOCK) AS OPENING_STOCK  FROM VIEW_STOCK  GROUP BY  INV_ID, NAME, PACKING, SUB_UNIT_VALUE, MRP_VALUE, VAT_IN_SUB_UNIT, ADV_LAVY_IN_SUB_UNIT, FEES_IN_SUBUNIT, BL_IN_SUB_UNIT, LPL_IN_SUB_UNIT ORDER BY NAME ASC, PACKING ASC";

		DbObject<InvStock> db = new DbObject<InvStock>(InvStock.class);
		db.setQuery(QUERY_LOAD_ALL_SUMMARY);

		return db.getAll();
	}	
	
	/**
	 * Returns one InvStock per item and batch, since BATCH_NO is in the GROUP BY, with the five
	 * stock columns summed. When loadMRPValue is true, the query groups by MRP instead of item
	 * value, so itemValue and mrp both receive the MRP.
	 */
	public ArrayList<InvStock> loadItems(boolean loadMRPValue){

		ArrayList<InvStock> list = new ArrayList<InvStock>();		
		
		String QUERY_LOAD_ALL_SUMMARY 		= "SELECT  INV_ID, NAME, PACKING, BATCH_NO,  UNIT, SUB_UNIT, SUB_UNIT_VALUE, MRP_VALUE, ITEM_VALUE,   SUM(OPENING_STOCK) AS OPENING_STOCK,  SUM(INWARD_STOCK) AS INWARD_STOCK,  SUM(LOST_STOCK) AS LOST_STOCK,  SUM(OUTWARD_STOCK) AS OUTWARD_STOCK,  SUM(CLOSING_STOCK) AS CLOSING_STOCK  FROM VIEW_STOCK  GROUP BY  INV_ID, NAME, PACKING,  BATCH_NO ,  UNIT, SUB_UNIT, SUB_UNIT_VALUE, MRP_VALUE, ITEM_VALUE ORDER BY NAME ASC, PACKING ASC";
		
		String QUERY_LOAD_MRPVALUE_SUMMARY 	= "SELECT  INV_ID, NAME, PACKING, BATCH_NO,  UNIT, SUB_UNIT, SUB_UNIT_VALUE, MRP_VALUE AS ITEM_VALUE,  SUM(OPENING_STOCK) AS OPENING_STOCK,  SUM(INWARD_STOCK) AS INWARD_STOCK,  SUM(LOST_STOCK) AS LOST_STOCK,  SUM(OUTWARD_STOCK) AS OUTWARD_STOCK,  SUM(CLOSING_STOCK) AS CLOSING_STOCK  FROM VIEW_STOCK  GROUP BY  INV_ID, NAME, PACKING,  BATCH_NO ,  UNIT, SUB_UNIT, SUB_UNIT_VALUE, MRP_VALUE ORDER BY NAME ASC, PACKING ASC";
		
		try {
			conn = new Kanexon().db();

				// The query text is chosen before prepareStatement, because a PreparedStatement is
				// bound to one query.
				String qStmt = QUERY_LOAD_ALL_SUMMARY;
				
				if(loadMRPValue)
					qStmt = QUERY_LOAD_MRPVALUE_SUMMARY;
				
			stmt = conn.prepareStatement( qStmt );

			rs = stmt.executeQuery();

			while (rs.next()) {
				InvStock stock = new InvStock();

				stock.setInvId(rs.getLong( "INV_ID" ));
				stock.setItemName(rs.getString( "NAME" ));
				stock.setPacking(rs.getInt( "PACKING" ));
				// The MRP variant selects the MRP as ITEM_VALUE.
				stock.setMrp(rs.getDouble( loadMRPValue ? "ITEM_VALUE" : "MRP_VALUE" ));
				stock.setBatchNo(rs.getString( "BATCH_NO" ));
				stock.setUnit(rs.getString( "UNIT" ));
				stock.setSubUnit(rs.getString( "SUB_UNIT" ));
				stock.setSubUnitValue(rs.getInt( "SUB_UNIT_VALUE" ));
				stock.setItemValue(rs.getDouble( "ITEM_VALUE" ));				
				stock.setOpeningStock(rs.getInt( "OPENING_STOCK" ));
				stock.setInwardStock(rs.getInt( "INWARD_STOCK" ));
				stock.setOutwardStock(rs.getInt( "OUTWARD_STOCK" ));
				stock.setLostStock(rs.getInt( "LOST_STOCK" ));
				stock.setClosingStock(rs.getInt( "CLOSING_STOCK" ));

				list.add( stock );
			}

		} catch (SQLException ex) {
			// Rows added before the failure stay in the list, so a failure partway through the
			// loop returns a partial result instead of throwing.
			System.out.println("VIEW STOCK cannot be loaded." + ex.toString());

		}finally{		
			// If the connection or statement could not be created, rs is still null here, so
			// each object is closed only when it is not null.
			try {		
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();

			} catch (SQLException e) {}
		}

		return list;
	}
	
	/**
	 * Both date bounds are inclusive, and XStockIO_DataSetter does the row mapping. On
	 * SQLException, the empty list created before the try is returned.
	 */
	public ArrayList<StockIO> selectAll(long fromDate, long toDate){

		String query = "SELECT * FROM VIEW_STOCK_IO WHERE LONGDATE >= ? AND LONGDATE <= ?";

		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();

			stmt = conn.prepareStatement( query );		
			// Parameter indexes start at 1 and match the two ? placeholders in order, lower bound
			// first.
			stmt.setLong(1, fromDate);
			stmt.setLong(2, toDate);

			rs = stmt.executeQuery();			
			list = new XStockIO_DataSetter().getList(rs);

		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		}finally{		
			try {		
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();

			} catch (SQLException e) {}
		}

		return list;
	}
	
	
	/**
	 * Gives one StockIO per item and IO_TYPE within the inclusive range, with IO_QNTY_SUB_UNIT
	 * summed into ioQntySubUnit. Category and amounts are not loaded.
	 */
	public ArrayList<StockIO> statementSummary(long fromDate, long toDate){

		String query = "SELECT ITEM_ID, CODE, ITEM_NAME, IO_TYPE, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY FROM VIEW_STOCK_IO WHERE LONGDATE >= ? AND LONGDATE <= ?  GROUP BY ITEM_ID, CODE, ITEM_NAME, IO_TYPE, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();

			stmt = conn.prepareStatement( query );		
			stmt.setLong(1, fromDate);
			stmt.setLong(2, toDate);

			rs = stmt.executeQuery();

			while (rs.next()) {

				StockIO io = new StockIO();

				io.setItemId(rs.getLong("ITEM_ID"));
				io.setCode(rs.getString("CODE"));
				io.setItemName(rs.getString("ITEM_NAME"));
				io.setIoType(rs.getString("IO_TYPE"));				
				io.setItemUnit(rs.getString("ITEM_UNIT"));	
				io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
				io.setUnitValue(rs.getInt("UNIT_VALUE"));	
				io.setIoQntySubUnit(rs.getInt("IO_QNTY"));				

				list.add(io);
			}

		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		}finally{		
			try {		
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();

			} catch (SQLException e) {}
		}

		return list;
	}
	
	/**
	 * Works like statementSummary, but CATEGORY is also grouped on, and TOTAL_AMOUNT is summed per
	 * group and stored in totalAmount.
	 */
	public ArrayList<StockIO> transactionSummary(long fromDate, long toDate){

		String query = "SELECT ITEM_ID, CODE, ITEM_NAME, CATEGORY, IO_TYPE, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY, SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT  FROM VIEW_STOCK_IO WHERE LONGDATE >= ? AND LONGDATE <= ?  GROUP BY ITEM_ID, CODE, ITEM_NAME, CATEGORY, IO_TYPE, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();

			stmt = conn.prepareStatement( query );		
			stmt.setLong(1, fromDate);
			stmt.setLong(2, toDate);

			rs = stmt.executeQuery();

			while (rs.next()) {

				StockIO io = new StockIO();

				io.setItemId(rs.getLong("ITEM_ID"));
				io.setCode(rs.getString("CODE"));
				io.setItemName(rs.getString("ITEM_NAME"));
				io.setIoType(rs.getString("IO_TYPE"));	
				io.setCategory(rs.getString("CATEGORY"));
				io.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
				io.setItemUnit(rs.getString("ITEM_UNIT"));	
				io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
				io.setUnitValue(rs.getInt("UNIT_VALUE"));	
				io.setIoQntySubUnit(rs.getInt("IO_QNTY"));				

				list.add(io);
			}

		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		}finally{		
			try {		
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();

			} catch (SQLException e) {}
		}

		return list;
	}
	
	/**
	 * Uses a strict less-than, so movements dated exactly toDate are excluded. Rows are not
	 * summed, and each StockIO carries only the item id, IO_TYPE and the sub-unit quantity.
	 */
	public ArrayList<StockIO> getOpeningList(long toDate){

		String query = "SELECT ITEM_ID, IO_QNTY_SUB_UNIT, IO_TYPE FROM VIEW_STOCK_IO WHERE LONGDATE < ? ";		

		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();

			stmt = conn.prepareStatement( query );		

			stmt.setLong(1, toDate);
			rs = stmt.executeQuery();

			while (rs.next()) {
				StockIO io = new StockIO();

				io.setItemId(rs.getLong("ITEM_ID"));				
				io.setIoType(rs.getString("IO_TYPE"));
				io.setIoQntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));				
				list.add(io);
			}

		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		}finally{		
			try {		
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();

			} catch (SQLException e) {}
		}

		return list;
	}
	
	


	/**
	 * Shared by the JDBC methods, which assign these at the start of a call and close them in
	 * their finally blocks but leave the closed objects in place.
	 */
	Connection 			conn 	= null;
	DatabaseMetaData 	md 		= null;
	ResultSet 			rs 		= null;
	Statement 			stmtt 	= null;
	PreparedStatement 	stmt 	= null;
}
