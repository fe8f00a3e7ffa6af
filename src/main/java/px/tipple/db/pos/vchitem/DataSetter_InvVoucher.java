/*
 * Maps rows of a JDBC ResultSet onto InvVoucher models, reading each value by its column label.
 * getList walks every remaining row and appends one model per row to the list given at
 * construction. setModel fills a single model from the next row only. Both methods copy the same
 * columns with the same getter types, so a column added to one belongs in the other too. Neither
 * method closes the ResultSet, which stays with the caller.
 */
package px.tipple.db.pos.vchitem;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;

public class DataSetter_InvVoucher {
	
	/**
	 * Target list for getList. Only the one-argument constructor sets it, so it stays null after
	 * the no-argument constructor.
	 */
	ArrayList<InvVoucher> list;
	

	
	/**
	 * Keeps the caller's list itself, so rows appended by getList are visible through the caller's
	 * own reference.
	 */
	public DataSetter_InvVoucher(ArrayList<InvVoucher> list) {
		
		this.list=list;
	}
	
	/**
	 * Leaves list unset, so an object made this way can use setModel but has no list for getList
	 * to fill.
	 */
	public DataSetter_InvVoucher() {
		
	}
	
	/**
	 * Advances the cursor until next() returns false, so rows consumed before the call are skipped
	 * and an empty result returns the list unchanged. Existing entries are never cleared, so two
	 * calls accumulate both result sets. Every named column must exist in the query, or the getter
	 * throws SQLException and any rows added before the failure stay in the list.
	 */
	protected ArrayList<InvVoucher> getList(ResultSet rs) throws SQLException {
		
		while(rs.next()){
			
			InvVoucher v=new InvVoucher();
			
			// By JDBC rules a SQL NULL reads as 0 through getLong, getInt and getDouble and as
			// null through getString, so a null numeric column cannot be told apart from a stored
			// zero here.
			v.setId(rs.getLong("ID"));
			v.setVchType(rs.getString("VCH_TYPE"));
			v.setVchNo(rs.getString("VCH_NO"));
			v.setMasterId(rs.getLong("MASTER_ID"));
			v.setItemId(rs.getLong("ITEM_ID"));
			v.setIoType(rs.getString("IO_TYPE"));
			v.setMrp(rs.getDouble("MRP"));
			v.setPricePerUnit(rs.getDouble("PRICE_PER_UNIT"));
			v.setVatPercentage(rs.getDouble("VAT_PERCENTAGE"));
			v.setVatPerUnit(rs.getDouble("VAT_PER_UNIT"));
			v.setAdvLavyPerUnit(rs.getDouble("ADV_LAVY_PER_UNIT"));
			
			v.setFeesPerUnit(rs.getDouble("FEES_PER_UNIT"));
			v.setgFeesPerUnit(rs.getDouble("G_FEES_PER_UNIT"));
			v.setProductValue(rs.getDouble("PRODUCT_VALUE"));
			v.setItemCurrency(rs.getString("ITEM_CURRENCY"));
			v.setConversionRate(rs.getDouble("CONVERSION_RATE"));
			v.setUnit(rs.getString("UNIT"));
			v.setBatchNo(rs.getString("BATCH_NO"));
			
			// Billed, shipped and unbilled quantities are read as int, while QNTY_BL and QNTY_LPL
			// below are read as double.
			v.setQntyBilledd(rs.getInt("QNTY_BILLED"));
			
			v.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
			
			v.setQntyUnbilled(rs.getInt("QNTY_UNBILLED"));
			
			v.setQntyBl(rs.getDouble("QNTY_BL"));
			v.setQntyLpl(rs.getDouble("QNTY_LPL"));
			
			v.setVatAmount(rs.getDouble("VAT_AMOUNT"));
			v.setAdvLavyAmount(rs.getDouble("ADV_LAVY_AMOUNT"));
			v.setFees(rs.getDouble("FEES"));
			v.setgFees(rs.getDouble("G_FEES"));
			v.setItemTotal(rs.getDouble("ITEM_TOTAL"));
			v.setBilledAmount(rs.getDouble("BILLED_AMOUNT"));
			v.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
			v.setUnbilledAmount(rs.getDouble("UNBILLED_AMOUNT"));
			v.setIoQntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
			v.setDiscPercentage(rs.getDouble("DISC_PERCENTAGE"));
			v.setDiscAmount(rs.getDouble("DISC_AMOUNT"));
			v.setAmountAfterDiscount(rs.getDouble("AMOUNT_AFTER_DISCOUNT"));
			v.setTaxPercentage(rs.getDouble("TAX_PERCENTAGE"));
			v.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
			v.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
			
			
			v.setLongDate(rs.getLong("LONGDATE"));
			v.setLedgerId(rs.getLong("LEDGER_ID"));
			v.setLedgerName(rs.getString("LEDGER_NAME"));	
			v.setGodownId(rs.getLong("GODOWN_ID"));
			v.setPacking(rs.getInt("PACKING"));
			v.setCode(rs.getString("CODE"));
			v.setItemName(rs.getString("ITEM_NAME"));
			v.setShortName(rs.getString("SHORT_NAME"));
			
		
			
			v.setInvType(rs.getString("INV_TYPE"));
			

			v.setGroupName(rs.getString("GROUP_NAME"));
			v.setCategoryName(rs.getString("CATEGORY_NAME"));
			v.setGroupId(rs.getLong("GROUP_ID"));
			v.setCategoryId(rs.getLong("CATEGORY_ID"));
			v.setItemUnit(rs.getString("ITEM_UNIT"));
			v.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
			v.setItemUnitValue(rs.getInt("UNIT_VALUE"));
			v.setIsActive(rs.getString("IS_ACTIVE"));
			
			
			// A new model is created for each row, so duplicate rows give separate entries with
			// equal values.
			list.add(v);
			
		}
		
		return list;
	}
	
	/**
	 * Reads the same columns as getList. Calling it after getList on the same exhausted ResultSet
	 * yields a blank model, because next() is already false.
	 */
	protected InvVoucher setModel(ResultSet rs) throws SQLException {
		
		// only the first row is read; an empty result gives a blank model
		InvVoucher v=new InvVoucher();
		
		if(rs.next()){
			
			v.setId(rs.getLong("ID"));
			v.setVchType(rs.getString("VCH_TYPE"));
			v.setVchNo(rs.getString("VCH_NO"));
			v.setMasterId(rs.getLong("MASTER_ID"));
			v.setItemId(rs.getLong("ITEM_ID"));
			v.setIoType(rs.getString("IO_TYPE"));
			v.setMrp(rs.getDouble("MRP"));
			v.setPricePerUnit(rs.getDouble("PRICE_PER_UNIT"));
			v.setVatPercentage(rs.getDouble("VAT_PERCENTAGE"));
			v.setVatPerUnit(rs.getDouble("VAT_PER_UNIT"));
			v.setAdvLavyPerUnit(rs.getDouble("ADV_LAVY_PER_UNIT"));
			
			v.setFeesPerUnit(rs.getDouble("FEES_PER_UNIT"));
			v.setgFeesPerUnit(rs.getDouble("G_FEES_PER_UNIT"));
			v.setProductValue(rs.getDouble("PRODUCT_VALUE"));
			v.setItemCurrency(rs.getString("ITEM_CURRENCY"));
			v.setConversionRate(rs.getDouble("CONVERSION_RATE"));
			v.setUnit(rs.getString("UNIT"));
			v.setBatchNo(rs.getString("BATCH_NO"));
			
			v.setQntyBilledd(rs.getInt("QNTY_BILLED"));
			
			v.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
			
			v.setQntyUnbilled(rs.getInt("QNTY_UNBILLED"));
			
			v.setQntyBl(rs.getDouble("QNTY_BL"));
			v.setQntyLpl(rs.getDouble("QNTY_LPL"));
			
			v.setVatAmount(rs.getDouble("VAT_AMOUNT"));
			v.setAdvLavyAmount(rs.getDouble("ADV_LAVY_AMOUNT"));
			v.setFees(rs.getDouble("FEES"));
			v.setgFees(rs.getDouble("G_FEES"));
			v.setItemTotal(rs.getDouble("ITEM_TOTAL"));
			v.setBilledAmount(rs.getDouble("BILLED_AMOUNT"));
			v.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
			v.setUnbilledAmount(rs.getDouble("UNBILLED_AMOUNT"));
			v.setIoQntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
			v.setDiscPercentage(rs.getDouble("DISC_PERCENTAGE"));
			v.setDiscAmount(rs.getDouble("DISC_AMOUNT"));
			v.setAmountAfterDiscount(rs.getDouble("AMOUNT_AFTER_DISCOUNT"));
			v.setTaxPercentage(rs.getDouble("TAX_PERCENTAGE"));
			v.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
			v.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
			
			
			v.setLongDate(rs.getLong("LONGDATE"));
			v.setLedgerId(rs.getLong("LEDGER_ID"));
			v.setLedgerName(rs.getString("LEDGER_NAME"));	
			v.setGodownId(rs.getLong("GODOWN_ID"));
			v.setPacking(rs.getInt("PACKING"));
			v.setCode(rs.getString("CODE"));
			v.setItemName(rs.getString("ITEM_NAME"));
			v.setShortName(rs.getString("SHORT_NAME"));
			
		
			
			v.setInvType(rs.getString("INV_TYPE"));
			

			v.setGroupName(rs.getString("GROUP_NAME"));
			v.setCategoryName(rs.getString("CATEGORY_NAME"));
			v.setGroupId(rs.getLong("GROUP_ID"));
			v.setCategoryId(rs.getLong("CATEGORY_ID"));
			v.setItemUnit(rs.getString("ITEM_UNIT"));
			v.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
			v.setItemUnitValue(rs.getInt("UNIT_VALUE"));
			v.setIsActive(rs.getString("IS_ACTIVE"));
			
		}
			
		// Never null, so the reference alone cannot show whether a row was found.
		return v;
	}
	

}
