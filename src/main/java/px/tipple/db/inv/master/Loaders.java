/*
 * Reads one inventory or batch row with plain JDBC. Each method opens a connection from Kanexon,
 * prepares a query from the ViewInventory or ViewInventory_Batch constants, binds item, godown and
 * batch values, and hands the result set to a mapper that copies the first row into a model. The
 * connection, statement and result set live in instance fields shared by all methods, so each call
 * overwrites them. Any SQLException is printed and leaves the blank model created at the start.
 */
package px.tipple.db.inv.master;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.tipple.db.models.ViewInventory;
import px.tipple.db.models.ViewInventory_Batch;

public class Loaders {
	
	public ViewInventory getInventory(long inventoryId) {
		ViewInventory view = new ViewInventory();
		try {
	        conn	= new Kanexon().db();
			stmt 	= conn.prepareStatement(ViewInventory.QUERY_LOAD_OPENING_BATCH);
			stmt.setLong(1, inventoryId);
			rs	 	= stmt.executeQuery();
			// Mapping is handed to ViewInventory_DataSetter, unlike the batch methods below, which
			// use setModel in this class.
			view = new ViewInventory_DataSetter().setModel(view, rs);
		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." +ex.toString());
		}finally{
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {}
		}
		return view;
	  }

	
	public ViewInventory_Batch getOpeningBatch(long inventoryId) {
		ViewInventory_Batch view = new ViewInventory_Batch();
		try {
	        conn	= new Kanexon().db();
			stmt 	= conn.prepareStatement(ViewInventory_Batch.QUERY_LOAD_OPENING_BATCH);
			stmt.setLong(1, inventoryId);
			rs	 	= stmt.executeQuery();
			// Same flow as getInventory, but the row is filled by the local setModel, so an item
			// with no opening batch returns a batch model holding only its default values.
			view = setModel(view, rs);
		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." +ex.toString());
		}finally{
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {}
		}
		return view;
	  }
	
	
	// Loads the batch from godown 1.
	public ViewInventory_Batch getInventory(long inventoryId,
														String batchNo) {
		ViewInventory_Batch view = new ViewInventory_Batch();
		try {
	        conn	= new Kanexon().db();
			// Uses the ViewInventory query text but maps into a ViewInventory_Batch through
			// setModel, so every column setModel reads must be present in that query's result.
			stmt 	= conn.prepareStatement(ViewInventory.QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO);
			stmt.setLong(1, inventoryId);
			stmt.setLong(2, 1);
			stmt.setString(3, batchNo);
			rs	 	= stmt.executeQuery();
			view = setModel(view, rs);
		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." +ex.toString());
		}finally{
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {}
		}
		return view;
	  }
	

	public ViewInventory_Batch loadByBatchAndGodown(long inventoryId,
														long godownId,
														String batchNo) {
		ViewInventory_Batch view = new ViewInventory_Batch();
		try {
	        conn	= new Kanexon().db();
			// Placeholders are bound as item, godown, batch in positions 1 to 3, and these calls
			// must follow any change to the query's placeholder order.
			stmt 	= conn.prepareStatement(ViewInventory_Batch.QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO);
			stmt.setLong(1, inventoryId);
			stmt.setLong(2, godownId);
			stmt.setString(3, batchNo);
			rs	 	= stmt.executeQuery();
			view = setModel(view, rs);
		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." +ex.toString());
		}finally{
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {}
		}
		return view;
	  }
	  
	/**
	 * Copies the first row only, if there is one, into the given model and returns it. With an
	 * empty result the model comes back unchanged, and any further rows are ignored. Each getter
	 * names a column, so a column missing from the query raises SQLException, which the calling
	 * methods catch and print.
	 */
	public ViewInventory_Batch setModel(ViewInventory_Batch view,
											ResultSet resultSet) 
												throws SQLException {
		
		
		if (resultSet.next()){
			// getLong and getDouble return 0 for SQL NULL, so a null numeric column cannot be told
			// apart from zero here, while getString gives null.
			view.setId(resultSet.getLong("ID"));
			view.setGroup_id(resultSet.getLong("GROUP_ID"));
			view.setCategory_id(resultSet.getLong("CATEGORY_ID"));
			view.setCompany_id(resultSet.getLong("COMPANY_ID"));
			view.setCode(resultSet.getString("CODE"));
			view.setName(resultSet.getString("NAME"));
			view.setShort_name(resultSet.getString("SHORT_NAME"));
			view.setInv_type(resultSet.getString("INV_TYPE"));
			view.setDescription(resultSet.getString("DESCRIPTION"));
			view.setGroup_name(resultSet.getString("GROUP_NAME"));
			view.setCategory_name(resultSet.getString("CATEGORY_NAME"));
			view.setPacking(resultSet.getInt("PACKING"));
			view.setStrength(resultSet.getDouble("STRENGTH"));
			view.setL_proof(resultSet.getDouble("L_PROOF"));
			view.setLpl_in_unit(resultSet.getDouble("LPL_IN_UNIT"));
			view.setBl_in_unit(resultSet.getDouble("BL_IN_UNIT"));
			view.setLpl_in_sub_unit(resultSet.getDouble("LPL_IN_SUB_UNIT"));
			view.setBl_in_sub_unit(resultSet.getDouble("BL_IN_SUB_UNIT"));
			view.setUnit(resultSet.getString("UNIT"));
			view.setSub_unit(resultSet.getString("SUB_UNIT"));
			view.setSub_unit_value(resultSet.getInt("SUB_UNIT_VALUE"));
			view.setBatch_no(resultSet.getString("BATCH_NO"));
			view.setMfg_date(resultSet.getLong("MFG_DATE"));
			view.setMrp(resultSet.getDouble("MRP"));
			view.setStandard_cost(resultSet.getDouble("STANDARD_COST"));
			view.setSelling_price(resultSet.getDouble("SELLING_PRICE"));
			view.setCost_with_tax(resultSet.getDouble("COST_WITH_TAX"));
			view.setCost_without_tax(resultSet.getDouble("COST_WITHOUT_TAX"));
			view.setPrice_with_tax(resultSet.getDouble("PRICE_WITH_TAX"));
			view.setPrice_without_tax(resultSet.getDouble("PRICE_WITHOUT_TAX"));
			view.setCurrency(resultSet.getString("CURRENCY"));
			view.setApply_from(resultSet.getLong("APPLY_FROM"));
			view.setVat_percentage(resultSet.getDouble("VAT_PERCENTAGE"));
			view.setVat_in_unit(resultSet.getDouble("VAT_IN_UNIT"));
			view.setVat_in_sub_unit(resultSet.getDouble("VAT_IN_SUB_UNIT"));
			view.setAdv_lavy_in_unit(resultSet.getDouble("ADV_LAVY_IN_UNIT"));
			view.setAdv_lavy_in_sub_unit(resultSet.getDouble("ADV_LAVY_IN_SUB_UNIT"));
			view.setFees_type(resultSet.getString("FEES_TYPE"));
			view.setFees_in_unit(resultSet.getDouble("FEES_IN_UNIT"));
			view.setFees_in_subunit(resultSet.getDouble("FEES_IN_SUBUNIT"));
			view.setG_fees_in_unit(resultSet.getDouble("G_FEES_IN_UNIT"));
			view.setG_fees_in_sub_unit(resultSet.getDouble("G_FEES_IN_SUB_UNIT"));
			view.setClosingStock(resultSet.getInt("CLOSING_STOCK"));

			
		}

		return view;
	}

	Connection conn		= null;
	DatabaseMetaData md = null;
	ResultSet rs	= null;
	Statement stmtt		= null;
	PreparedStatement stmt	= null;

}
