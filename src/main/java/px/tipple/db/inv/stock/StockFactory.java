/*
 * Formats inventory quantities, held as counts of sub-units (bottles), into case-and-bottle text,
 * and totals lists of InvStock rows. Each getTotal...Stock method groups the rows by sub-unit
 * value and sums one stock column per group. It then splits each group's sum into whole cases and
 * leftover bottles, and adds the case counts and bottle counts across groups into one string. Each
 * getTotal...Value method sums one money column with BigDecimal and rounds it to two places. The
 * class holds no state, so its methods can be called in any order.
 */
package px.tipple.db.inv.stock;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import px.tipple.db.models.InvStock;

public class StockFactory {

	public StockFactory(){}
	
	/**
	 * Uses the labels CASE and BTLS; the four-argument overload does the split.
	 */
	public String getStockInString(int stock, int unitValue) {		
		
		return getStockInString(stock, unitValue, "CASE", "BTLS");		
	}
	

	/**
	 * Splits a sub-unit count into whole units and leftover sub-units. With unitValue 12, stock 27
	 * gives q 2 and r 3 and returns "2 CASE 3 BTLS", while stock 5 gives q 0 and returns " 5 BTLS"
	 * with a leading space. A unitValue of 0 makes the integer division throw ArithmeticException
	 * whenever stock is non-zero.
	 */
	public String getStockInString(int stock, int unitValue, String unit, String subUnit){
		
		StringBuilder sb = new StringBuilder("");		
		
		// Zero is handled first because both parts below would be skipped, which would leave an
		// empty string.
		if( stock == 0 )
			return "0 " + unit;
		
		int q = stock/unitValue;
		int r = stock%unitValue;
		
		// The two-sided test is true only when q is 0, so a zero part is left out, while negative
		// parts are still written.
		sb.append((q <= 0 && q >= 0 ) ? "" : q + " " + unit);
		sb.append((r <= 0 && r >= 0 ) ? "": " " + r + " " + subUnit);
		
		return sb.toString();
	}


	
	/**
	 * Opening stock is summed per distinct sub-unit value before converting, because cases of
	 * different sizes cannot be pooled as bottles. Rows (12 per case, 30), (12, 10) and (24, 50)
	 * give group sums of 40 and 50, that is 3 cases 4 bottles and 2 cases 2 bottles, returned as
	 * "5 CASE 6 BTLS". Leftover bottles from different groups are added together but never
	 * regrouped into cases. An empty list returns "0 CASE", and a sub-unit value of 0 throws
	 * ArithmeticException.
	 */
	public String getTotalOpeningStock(ArrayList<InvStock> invStock){
		
		List<Integer> unitValueList = new ArrayList<Integer>();
		
		for(int i = 0; i < invStock.size(); i++){
			unitValueList.add(invStock.get(i).getSubUnitValue());
		}
		
		// The HashSet drops duplicate sub-unit values. Its iteration order is unspecified, but
		// only the index pairing between unitValueList and stock matters.
		Set<Integer> itemList = new HashSet<Integer>(unitValueList);
		unitValueList = new ArrayList<Integer>(itemList);
		
		int listSize = unitValueList.size();
		
		int stock[] = new int[unitValueList.size()];
		
		for(int index = 0; index < listSize; index++){
			stock[index] = 0;
		}
		
		for(InvStock stk : invStock){
			int q = stk.getOpeningStock();
			int su = stk.getSubUnitValue();
			
			for(int index = 0; index < listSize; index++){
				// su is an int, so the Integer from the list is unboxed and compared by value, not
				// by reference.
				if( unitValueList.get(index) == su )
					stock[index] += q;
			}
		}
		
		int stkCase = 0;
		int stkBtls = 0;
		
		for(int index = 0; index < listSize; index++){
			// Each group is split on its own: 40 bottles at 12 per case adds 3 to stkCase and 4 to
			// stkBtls.
			stkCase += (int)stock[index]/unitValueList.get(index);
			stkBtls += (int)stock[index]%unitValueList.get(index);
		}
		
		// Covers an empty list or all-zero sums. When only bottles remain, the result starts with
		// a space, as in " 4 BTLS".
		if( (stkCase + stkBtls) == 0 )
			return "0 CASE";
		
		StringBuilder sBuilder = new StringBuilder();
		
		if(stkCase > 0)
			sBuilder.append(stkCase).append(" CASE");
		if(stkBtls > 0)
			sBuilder.append(" ").append(stkBtls).append(" BTLS");
		
		return sBuilder.toString();
	}
	
	/**
	 * Adds each row's opening value through new BigDecimal(double), which keeps the double's exact
	 * binary value. The sum is rounded once to two decimals with HALF_EVEN, so an exact sum of
	 * 1.125 becomes 1.12. An empty list returns 0.0.
	 */
	public double getTotalOpeningValue(ArrayList<InvStock> invStock){
		BigDecimal total = new BigDecimal("0");
		
		for(InvStock stk : invStock){
			total = total.add(new BigDecimal(stk.getOpeningValue()));
		}
		
		total = total.setScale(2, RoundingMode.HALF_EVEN);		
		return total.doubleValue();
	}
	
	/**
	 * Same grouping and case/bottle conversion as getTotalOpeningStock, applied to the closing
	 * stock column.
	 */
	public String getTotalClosingStock(ArrayList<InvStock> invStock){
		List<Integer> unitValueList = new ArrayList<Integer>();
		
		for(int i = 0; i < invStock.size(); i++){
			unitValueList.add(invStock.get(i).getSubUnitValue());
		}
		
		Set<Integer> itemList = new HashSet<Integer>(unitValueList);
		unitValueList = new ArrayList<Integer>(itemList);
		
		int listSize = unitValueList.size();
		
		int stock[] = new int[unitValueList.size()];
		
		for(int index = 0; index < listSize; index++){
			stock[index] = 0;
		}
		
		for(InvStock stk : invStock){
			int q = stk.getClosingStock();
			int su = stk.getSubUnitValue();
			
			for(int index = 0; index < listSize; index++){
				if( unitValueList.get(index) == su )
					stock[index] += q;
			}
		}
		
		int stkCase = 0;
		int stkBtls = 0;
		
		for(int index = 0; index < listSize; index++){
			stkCase += (int)stock[index]/unitValueList.get(index);
			stkBtls += (int)stock[index]%unitValueList.get(index);
		}
		
		if( (stkCase + stkBtls) == 0 )
			return "0 CASE";
		
		StringBuilder sBuilder = new StringBuilder();
		
		if(stkCase > 0)
			sBuilder.append(stkCase).append(" CASE");
		if(stkBtls > 0)
			sBuilder.append(" ").append(stkBtls).append(" BTLS");
		
		return sBuilder.toString();
	}
	
	/**
	 * Same summing and HALF_EVEN rounding as getTotalOpeningValue, over closing values.
	 */
	public double getTotalClosingValue(ArrayList<InvStock> invStock){
		BigDecimal total = new BigDecimal("0");
		
		for(InvStock stk : invStock){
			total = total.add(new BigDecimal(stk.getClosingValue()));
		}
		
		total = total.setScale(2, RoundingMode.HALF_EVEN);		
		return total.doubleValue();
	}
	
	/**
	 * Same grouping and case/bottle conversion as getTotalOpeningStock, applied to the inward
	 * stock column.
	 */
	public String getTotalInwardStock(ArrayList<InvStock> invStock){
		List<Integer> unitValueList = new ArrayList<Integer>();
		
		for(int i = 0; i < invStock.size(); i++){
			unitValueList.add(invStock.get(i).getSubUnitValue());
		}
		
		Set<Integer> itemList = new HashSet<Integer>(unitValueList);
		unitValueList = new ArrayList<Integer>(itemList);
		
		int listSize = unitValueList.size();
		
		int stock[] = new int[unitValueList.size()];
		
		for(int index = 0; index < listSize; index++){
			stock[index] = 0;
		}
		
		for(InvStock stk : invStock){
			int q = stk.getInwardStock();
			int su = stk.getSubUnitValue();
			
			for(int index = 0; index < listSize; index++){
				if( unitValueList.get(index) == su )
					stock[index] += q;
			}
		}
		
		int stkCase = 0;
		int stkBtls = 0;
		
		for(int index = 0; index < listSize; index++){
			stkCase += (int)stock[index]/unitValueList.get(index);
			stkBtls += (int)stock[index]%unitValueList.get(index);
		}
		
		if( (stkCase + stkBtls) == 0 )
			return "0 CASE";
		
		StringBuilder sBuilder = new StringBuilder();
		
		if(stkCase > 0)
			sBuilder.append(stkCase).append(" CASE");
		if(stkBtls > 0)
			sBuilder.append(" ").append(stkBtls).append(" BTLS");
		
		return sBuilder.toString();
	}
	
	/**
	 * Same summing and HALF_EVEN rounding as getTotalOpeningValue, over inward values.
	 */
	public double getTotalInwardValue(ArrayList<InvStock> invStock){
		BigDecimal total = new BigDecimal("0");
		
		for(InvStock stk : invStock){
			total = total.add(new BigDecimal(stk.getInwardValue()));
		}
		
		total = total.setScale(2, RoundingMode.HALF_EVEN);		
		return total.doubleValue();
	}
	
	/**
	 * Same grouping and case/bottle conversion as getTotalOpeningStock, applied to the outward
	 * stock column.
	 */
	public String getTotalOutwardStock(ArrayList<InvStock> invStock){
		List<Integer> unitValueList = new ArrayList<Integer>();
		
		for(int i = 0; i < invStock.size(); i++){
			unitValueList.add(invStock.get(i).getSubUnitValue());
		}
		
		Set<Integer> itemList = new HashSet<Integer>(unitValueList);
		unitValueList = new ArrayList<Integer>(itemList);
		
		int listSize = unitValueList.size();
		
		int stock[] = new int[unitValueList.size()];
		
		for(int index = 0; index < listSize; index++){
			stock[index] = 0;
		}
		
		for(InvStock stk : invStock){
			int q = stk.getOutwardStock();
			int su = stk.getSubUnitValue();
			
			for(int index = 0; index < listSize; index++){
				if( unitValueList.get(index) == su )
					stock[index] += q;
			}
		}
		
		int stkCase = 0;
		int stkBtls = 0;
		
		for(int index = 0; index < listSize; index++){
			stkCase += (int)stock[index]/unitValueList.get(index);
			stkBtls += (int)stock[index]%unitValueList.get(index);
		}
		
		if( (stkCase + stkBtls) == 0 )
			return "0 CASE";
		
		StringBuilder sBuilder = new StringBuilder();
		
		if(stkCase > 0)
			sBuilder.append(stkCase).append(" CASE");
		if(stkBtls > 0)
			sBuilder.append(" ").append(stkBtls).append(" BTLS");
		
		return sBuilder.toString();
	}
	
	/**
	 * Same summing and HALF_EVEN rounding as getTotalOpeningValue, over outward values.
	 */
	public double getTotalOutwardValue(ArrayList<InvStock> invStock){
		BigDecimal total = new BigDecimal("0");
		
		for(InvStock stk : invStock){
			total = total.add(new BigDecimal(stk.getOutwardValue()));
		}
		
		total = total.setScale(2, RoundingMode.HALF_EVEN);		
		return total.doubleValue();
	}
	
	/**
	 * Same grouping and case/bottle conversion as getTotalOpeningStock, applied to the lost stock
	 * column.
	 */
	public String getTotalLostStock(ArrayList<InvStock> invStock){
		List<Integer> unitValueList = new ArrayList<Integer>();
		
		for(int i = 0; i < invStock.size(); i++){
			unitValueList.add(invStock.get(i).getSubUnitValue());
		}
		
		Set<Integer> itemList = new HashSet<Integer>(unitValueList);
		unitValueList = new ArrayList<Integer>(itemList);
		
		int listSize = unitValueList.size();
		
		int stock[] = new int[unitValueList.size()];
		
		for(int index = 0; index < listSize; index++){
			stock[index] = 0;
		}
		
		for(InvStock stk : invStock){
			int q = stk.getLostStock();
			int su = stk.getSubUnitValue();
			
			for(int index = 0; index < listSize; index++){
				if( unitValueList.get(index) == su )
					stock[index] += q;
			}
		}
		
		int stkCase = 0;
		int stkBtls = 0;
		
		for(int index = 0; index < listSize; index++){
			stkCase += (int)stock[index]/unitValueList.get(index);
			stkBtls += (int)stock[index]%unitValueList.get(index);
		}
		
		if( (stkCase + stkBtls) == 0 )
			return "0 CASE";
		
		StringBuilder sBuilder = new StringBuilder();
		
		if(stkCase > 0)
			sBuilder.append(stkCase).append(" CASE");
		if(stkBtls > 0)
			sBuilder.append(" ").append(stkBtls).append(" BTLS");
		
		return sBuilder.toString();
	}
	
	/**
	 * Same summing and HALF_EVEN rounding as getTotalOpeningValue, over lost values.
	 */
	public double getTotalLostValue(ArrayList<InvStock> invStock){
		BigDecimal total = new BigDecimal("0");
		
		for(InvStock stk : invStock){
			total = total.add(new BigDecimal(stk.getLostValue()));
		}
		
		total = total.setScale(2, RoundingMode.HALF_EVEN);		
		return total.doubleValue();
	}
	
	/**
	 * Returns an empty string for 0, the singular "1 BTL" for 1, and the plural form for every
	 * other value, negatives included.
	 */
	public String StrQntyBtl(int btl){
		return (btl == 0) ? "" : (btl == 1) ? btl + " BTL" : btl + " BTLS";
	}
}
