/*
 * Sums stock movements from VIEW_STOCK_IO over an inclusive LONGDATE range, grouped by PACKING and
 * UNIT_VALUE, and returns one StockIO per group. The five loaders share the same flow and differ
 * mainly in their WHERE filter: all movements not typed 'N/A', outward 'O'/'TL', inward 'I', a
 * given voucher type, or a given IO type. Each call gets a connection from Kanexon().db(), stores
 * the connection, statement and result set in instance fields shared by all loaders, and closes
 * them in finally. An SQLException is printed, and the rows read before it are still returned, so
 * a failed query and an empty range can both give an empty list.
 */
package px.tipple.db.inv.stock;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.StockIO;

public class Stock_IO_Packing {

    /**
     * Covers every IO type except 'N/A'; a row whose IO_TYPE is NULL is also left out, because
     * SQL's != never matches NULL. Both date bounds are inclusive, and rows come back ordered by
     * PACKING.
     */
    public  ArrayList<StockIO> LoadByPacking(long dateFrom, long dateTo) {
		String query = "SELECT PACKING, UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
				+ " SUM(QNTY_BL) AS BL, "
				+ " SUM(QNTY_LPL) AS LPL, "
				+ " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
				+ " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, "
				+ " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
				+ " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
				+ " FROM VIEW_STOCK_IO "
				+ " WHERE IO_TYPE != 'N/A' AND (LONGDATE >= ? AND LONGDATE <= ?) "
				+ " GROUP BY PACKING, UNIT_VALUE "
				+ " ORDER BY PACKING ASC ";
		
		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			// Stored in the field rather than a local so the finally block can reach it; each
			// loader call replaces the previous value.
			conn = new Kanexon().db();
			
			stmt = conn.prepareStatement(query);
			// The order of the bindings follows the two placeholders in the query: lower bound
			// first, then upper bound.
			stmt.setLong(1, dateFrom);
			stmt.setLong(2, dateTo);
			
			rs = stmt.executeQuery();
			while(rs.next()){
				// A new StockIO for each group row, so every list entry is a separate object.
				StockIO io = new StockIO();
				io.setPacking(rs.getInt("PACKING"));
				io.setItemUnitValue(rs.getInt("UNIT_VALUE"));
				io.setQntySubUnit(rs.getInt("QNTY"));
				// Under JDBC, getDouble returns 0 for an SQL NULL, so a group whose QNTY_BL values
				// are all NULL reports 0 here rather than failing.
				io.setQntyBL(rs.getDouble("BL"));
				io.setQntyLPL(rs.getDouble("LPL"));
				io.setiIemTotal(rs.getDouble("ITEM_TOTAL"));
				io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
				io.setDiscountAmount(rs.getDouble("DISC_AMOUNT"));
				io.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
				list.add(io);
			}
			
		} catch (SQLException ex) {
			// The list is returned even after this point, holding any groups read before the
			// error.
			System.out.println("Cannot load latest sales. "+ex.toString());
		}finally{
			// An exception from one close is swallowed, and any close after it in this block is
			// skipped.
			try {
				// Handles that were never created are skipped rather than closed.
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {								
			}
		}
		return list;
	}
    
    
    /**
     * Same aggregation and mapping as the two-argument LoadByPacking, limited to IO_TYPE 'O' or
     * 'TL', the types this loader counts as outward.
     */
    public ArrayList<StockIO> LoadOut(long dateFrom, long dateTo) {
    	String query = "SELECT PACKING, UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
				+ " SUM(QNTY_BL) AS BL, "
				+ " SUM(QNTY_LPL) AS LPL, "
				+ " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
				+ " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, "
				+ " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
				+ " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
				+ " FROM VIEW_STOCK_IO "
				+ " WHERE (IO_TYPE = 'O' OR IO_TYPE = 'TL') AND (LONGDATE >= ? AND LONGDATE <= ?) "
				+ " GROUP BY PACKING, UNIT_VALUE "
				+ " ORDER BY PACKING ASC ";
		
		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();
			
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, dateFrom);
			stmt.setLong(2, dateTo);
			
			rs = stmt.executeQuery();
			while(rs.next()){
				StockIO io = new StockIO();
				io.setPacking(rs.getInt("PACKING"));
				io.setItemUnitValue(rs.getInt("UNIT_VALUE"));
				io.setQntySubUnit(rs.getInt("QNTY"));
				io.setQntyBL(rs.getDouble("BL"));
				io.setQntyLPL(rs.getDouble("LPL"));
				io.setiIemTotal(rs.getDouble("ITEM_TOTAL"));
				io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
				io.setDiscountAmount(rs.getDouble("DISC_AMOUNT"));
				io.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
				list.add(io);
			}
			
		} catch (SQLException ex) {
			System.out.println("Cannot load latest sales. "+ex.toString());
		}finally{
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {								
			}
		}
		return list;
	}
    
    
    
    /**
     * Same aggregation and mapping, limited to IO_TYPE 'I', the type this loader counts as inward.
     */
    public ArrayList<StockIO> LoadIn(long dateFrom, long dateTo) {
    	String query = "SELECT PACKING, UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
				+ " SUM(QNTY_BL) AS BL, "
				+ " SUM(QNTY_LPL) AS LPL, "
				+ " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
				+ " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, "
				+ " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
				+ " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
				+ " FROM VIEW_STOCK_IO "
				+ " WHERE IO_TYPE = 'I' AND (LONGDATE >= ? AND LONGDATE <= ?) "
				+ " GROUP BY PACKING, UNIT_VALUE "
				+ " ORDER BY PACKING ASC ";
		
		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();
			
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, dateFrom);
			stmt.setLong(2, dateTo);
			
			rs = stmt.executeQuery();
			while(rs.next()){
				StockIO io = new StockIO();
				io.setPacking(rs.getInt("PACKING"));
				io.setItemUnitValue(rs.getInt("UNIT_VALUE"));
				io.setQntySubUnit(rs.getInt("QNTY"));
				io.setQntyBL(rs.getDouble("BL"));
				io.setQntyLPL(rs.getDouble("LPL"));
				io.setiIemTotal(rs.getDouble("ITEM_TOTAL"));
				io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
				io.setDiscountAmount(rs.getDouble("DISC_AMOUNT"));
				io.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
				list.add(io);
			}
			
		} catch (SQLException ex) {
			System.out.println("Cannot load latest sales. "+ex.toString());
		}finally{
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {								
			}
		}
		return list;
	}
    
    
    /**
     * Filters on the VCH_TYPE column instead of IO_TYPE; the voucher type must match exactly, and
     * a null argument matches no rows because SQL's = never matches NULL.
     */
    public ArrayList<StockIO> LoadByVchType(long dateFrom, long dateTo, String VCH_TYPE) {
		String query = "SELECT PACKING, UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
				+ " SUM(QNTY_BL) AS BL, "
				+ " SUM(QNTY_LPL) AS LPL, "
				+ " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
				+ " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, "
				+ " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
				+ " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
				+ " FROM VIEW_STOCK_IO "
				+ " WHERE VCH_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
				+ " GROUP BY PACKING, UNIT_VALUE "
				+ " ORDER BY PACKING ASC ";
		
		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();
			
			stmt = conn.prepareStatement(query);
			// The voucher type takes placeholder 1, which moves the two date bounds to positions 2
			// and 3.
			stmt.setString(1, VCH_TYPE);
			stmt.setLong(2, dateFrom);
			stmt.setLong(3, dateTo);
			
			rs = stmt.executeQuery();
			while(rs.next()){
				StockIO io = new StockIO();
				io.setPacking(rs.getInt("PACKING"));
				io.setItemUnitValue(rs.getInt("UNIT_VALUE"));
				io.setQntySubUnit(rs.getInt("QNTY"));
				io.setQntyBL(rs.getDouble("BL"));
				io.setQntyLPL(rs.getDouble("LPL"));
				io.setiIemTotal(rs.getDouble("ITEM_TOTAL"));
				io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
				io.setDiscountAmount(rs.getDouble("DISC_AMOUNT"));
				io.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
				list.add(io);
			}
			
		} catch (SQLException ex) {
			System.out.println("Cannot load latest sales. "+ex.toString());
		}finally{
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {								
			}
		}
		return list;
	}

	
	/**
	 * Uses a narrower select than the other loaders: only the quantities and the SHIPPED_AMOUNT
	 * sum, under the alias AMOUNT. Item total, discount and total amount are never set, so they
	 * keep whatever StockIO starts with. With no ORDER BY, the database decides the order of the
	 * groups.
	 */
	public ArrayList<StockIO> LoadByPacking(long dateFrom, long dateTo, String IOType) {
		String query = "SELECT PACKING, UNIT_VALUE, "
				+ "SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
				+ "SUM(QNTY_BL) AS BL, "
				+ "SUM(QNTY_LPL) AS LPL, "
				+ "SUM(SHIPPED_AMOUNT) AS AMOUNT "
				+ " FROM VIEW_STOCK_IO "
				+ " WHERE IO_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
				+ "GROUP BY PACKING, UNIT_VALUE ";
		
		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();
			
			stmt = conn.prepareStatement(query);
			stmt.setString(1, IOType);
			stmt.setLong(2, dateFrom);
			stmt.setLong(3, dateTo);
			
			rs = stmt.executeQuery();
			while(rs.next()){
				StockIO io = new StockIO();
				io.setPacking(rs.getInt("PACKING"));
				io.setItemUnitValue(rs.getInt("UNIT_VALUE"));
				io.setQntySubUnit(rs.getInt("QNTY"));
				io.setQntyBL(rs.getDouble("BL"));
				io.setQntyLPL(rs.getDouble("LPL"));
				// AMOUNT is the alias given to SUM(SHIPPED_AMOUNT) in this query, so it fills
				// shippedAmount, not totalAmount.
				io.setShippedAmount(rs.getDouble("AMOUNT"));
				list.add(io);
			}
			
		} catch (SQLException ex) {
			System.out.println("Cannot load latest sales. "+ex.toString());
		}finally{
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {								
			}
		}
		return list;
	}
	
	
	long groupId = 0;
	long longdate = 0;
	String groupName = "";
	double inwardBL = 0;
	double inwardLPL = 0;
	double outwardBL = 0;
	double outwardLPL = 0;
	
	/**
	 * These handles are shared by every loader in this class; each call overwrites them and closes
	 * them again in its finally block.
	 */
	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;

}
