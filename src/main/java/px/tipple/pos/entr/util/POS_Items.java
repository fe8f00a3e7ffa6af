/*
 * Keeps the line items of a point-of-sale voucher in a list, along with their summed quantities,
 * amounts and taxes. Every call that changes the list through this class (addItem, updateItem,
 * removeItem, setItemList) ends by calling calculateTotal. calculateTotal zeroes the sums and
 * rebuilds them from the whole list, so after those calls the totals match the list. Money sums
 * are kept as BigDecimal and handed out as double by the getters. Edits made to a voucher fetched
 * with getVoucher or getItemList do not reach the totals until calculateTotal runs again.
 */
package px.tipple.pos.entr.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import px.tipple.db.models.InvVoucher;

public class POS_Items {
    
    /**
     * The vouchers in entry order; the int index taken by updateItem, removeItem, getVoucher and
     * updateItemId is a position in this list.
     */
    ArrayList<InvVoucher> itemList = new ArrayList<>();
    int itemCount = 0;
    int qntyBilled = 0;
    int qntyShipped = 0;
    int qntyUnbilled = 0;
    int ioQnty = 0;
    /**
     * Text of billed quantity per unit. It stays "N/A" until the first calculateTotal, then holds
     * the built string, which is empty for an empty list.
     */
    String totalQnty = "N/A";
    BigDecimal productValue = new BigDecimal("0");
    BigDecimal itemTotal = new BigDecimal("0");
    BigDecimal mrpTotal = new BigDecimal("0");
    
    BigDecimal billedAmount = new BigDecimal("0");
    BigDecimal shippedAmount = new BigDecimal("0");
    BigDecimal unbilledAmount = new BigDecimal("0");
    
    BigDecimal discAmount = new BigDecimal("0");
    BigDecimal amountAfterDiscount = new BigDecimal("0");
    BigDecimal taxAmount = new BigDecimal("0");
    BigDecimal totalAmount = new BigDecimal("0");
    BigDecimal treadDiscount = new BigDecimal("0");
    BigDecimal cashDiscount = new BigDecimal("0");
    
    /**
     * Running sums of each voucher's getQntyLpl and getQntyBl values, rebuilt on every
     * calculateTotal.
     */
    BigDecimal LPL = new BigDecimal("0");
    BigDecimal BL = new BigDecimal("0");
    
    //TAX AMOUNTS, SUMMED IN calculateTotal
    BigDecimal vat = new BigDecimal("0");
    BigDecimal adv = new BigDecimal("0");
    BigDecimal fees = new BigDecimal("0");
    BigDecimal tcs = new BigDecimal("0");
    BigDecimal totalTax = new BigDecimal("0");
    
    //Add Item to List
    public void addItem(InvVoucher vch){
        // A voucher whose item id is 0 is dropped without a message and without recalculating.
        if(vch.getItemId()==0) return;
        this.itemList.add(vch); 
        System.out.println("Item added: "+ vch.getItemId()+" "+vch.getItemName());
        calculateTotal();
    }
    
    //Replace Item in List at Index
    public void updateItem(InvVoucher vch, int index){
        // The index must be from 0 to size minus 1, or ArrayList throws IndexOutOfBoundsException
        // before the totals are touched.
        this.itemList.set(index, vch);
        calculateTotal();
    }
    
    //Remove Item from List at Index
    public void removeItem(int index){
        // Removing shifts every later voucher down one place, so indexes that callers hold for
        // those vouchers become one too high.
        this.itemList.remove(index);
        calculateTotal();
    }
    
    
    //Get Item from List at Index
    public InvVoucher getVoucher(int index){        
        return this.itemList.get(index);
        
    }
    
    //Update Id of the Item at Index
    public void updateItemId(int index, long id){        
        // Only the stored voucher's id changes; no total depends on it, so calculateTotal is not
        // called.
        this.itemList.get(index).setId(id);
        System.out.println("List updated: List Index: "+index+" Item Id: "+id);
        
    }
    
    //CHECK IF ALREADY IN ITEM LIST
    public int alreadyAdded(long    itemId){
        if(itemList.isEmpty()) return -1;        
        int index = -1;
        // Scans from the end and stops at the first hit, so with duplicates the highest index
        // wins: item ids [5, 7, 5] and itemId 5 give 2, and no match gives -1.
        for (int i = itemList.size()-1; i >=0 ; i--) {
            if( itemId == itemList.get(i).getItemId() ) {
               index = i;
               break;
            }            
        }
        return index;
    }
    
    
    // SUM QUANTITY AND AMOUNT VALUES OF ALL ITEMS
    public void calculateTotal(){
        // itemCount is set here because resetAllValues leaves it alone.
        itemCount = itemList.size();
        // The loop below adds onto the fields with +=, so they must be zeroed first; without this,
        // each call would add the list again on top of the previous totals.
        resetAllValues();
        ArrayList<String> unitList=new ArrayList<>();
        for(InvVoucher vch: this.itemList){
            // Units are collected for every voucher, duplicates included; they are made distinct
            // after the loop.
            unitList.add(vch.getUnit());
            qntyBilled += vch.getQntyBilledd();
            qntyShipped += vch.getQntyShipped();
            qntyUnbilled += vch.getQntyUnbilled();
            ioQnty += vch.getIoQntySubUnit();
            
            // Each voucher value is parsed into BigDecimal before summing, so the sums avoid
            // double rounding; the getters convert back to double only on read.
            // A line keeps its product value per unit billed.
            productValue = productValue.add(new BigDecimal(vch.getProductValue()).multiply(new BigDecimal(vch.getQntyBilledd())));
            mrpTotal = mrpTotal.add(new BigDecimal(vch.getMrpTotal()));
            itemTotal = itemTotal.add(new BigDecimal(vch.getItemTotal()));
            
            billedAmount = billedAmount.add(new BigDecimal(vch.getBilledAmount()));
            shippedAmount = shippedAmount.add(new BigDecimal(vch.getShippedAmount()));
            unbilledAmount = unbilledAmount.add(new BigDecimal(vch.getUnbilledAmount()));
            
            treadDiscount = treadDiscount.add(new BigDecimal(vch.getTreadDiscount()));
            cashDiscount = cashDiscount.add(new BigDecimal(vch.getCashDiscount()));            
            
            discAmount = discAmount.add(new BigDecimal(vch.getDiscAmount()));                       
            amountAfterDiscount = amountAfterDiscount.add(new BigDecimal(vch.getAmountAfterDiscount()));            
            
            taxAmount = taxAmount.add(new BigDecimal(vch.getTaxAmount()));
            totalAmount = totalAmount.add(new BigDecimal(vch.getTotalAmount()));
            
            BL = BL.add(new BigDecimal(vch.getQntyBl()));
            LPL = LPL.add(new BigDecimal(vch.getQntyLpl()));
            
            vat = vat.add(new BigDecimal(vch.getVatAmount()));
            adv = adv.add(new BigDecimal(vch.getAdvLavyAmount()));
            fees = fees.add(new BigDecimal(vch.getFees()));
            
        }//END OF LOOP
        
        
        /*  QUANTITY
            BILLED QUANTITY SUMMED PER DISTINCT UNIT
        */
        Set<String> set = new HashSet<String>(unitList);
        // The HashSet drops duplicate units, so the order of units in totalQnty follows the set's
        // iteration order, not the order in which items were added.
        unitList = new ArrayList<String>(set);
        // Q[i] is the billed quantity for unitList.get(i); the inner loop walks the whole item
        // list once per distinct unit.
        int[] Q = new int[unitList.size()];
        for (int i = 0; i < unitList.size(); i++) {
            for(InvVoucher vch: this.itemList){
                // Each voucher's unit must be non-null, or equals throws NullPointerException.
                // Matching is exact and case-sensitive, so "BTL" and "btl" count as two units.
                if(vch.getUnit().equals(unitList.get(i))){
                    Q[i]+=vch.getQntyBilledd(); 
                }
            }
        }
        
        StringBuilder b = new StringBuilder("");
        for (int i = 0; i < unitList.size(); i++) {
            // Every unit adds a leading space: billed lines of 2 BTL, 3 CS and 4 BTL give " 6 BTL
            // 3 CS", though the unit order may differ.
            b.append(" ").append(Q[i]).append(" ").append(unitList.get(i));
        }
                
        //TOTAL TAX = VAT + ADV + FEES
        totalTax = vat.add(adv).add(fees);
        totalQnty = b.toString();
    }
    
    /**
     * Returns the list held by this object, so callers see later changes, and their own edits to
     * it bypass calculateTotal.
     */
    public ArrayList<InvVoucher> getItemList(){
        return this.itemList;
    }
    
    /**
     * The given list becomes the held list and is summed at once; a null list makes calculateTotal
     * throw NullPointerException at itemList.size().
     */
    public void setItemList(ArrayList<InvVoucher> iList){
        this.itemList = iList;
        calculateTotal();
    }
    
    //NUMBER OF ITEM VOUCHERS
    public int getItemCount(){
        // Count of vouchers as of the last calculateTotal, not a live size of the list.
        return this.itemCount;
    } 
    
    //NUMBERS
    public int getQntyBilled(){
        return this.qntyBilled;
    }
    
    //NUMBERS
    public int getQntyShipped(){
        return this.qntyShipped;
    }
    
    //NUMBERS
    public int getQntyUnbilled(){
        return this.qntyUnbilled;
    }
    
    //NUMBERS
    public int getIOQnty(){
        return this.ioQnty;
    }
    
    //NUMBERS
    public double getQntyBL(){
        // BL and LPL are summed as BigDecimal and converted to double only here and in getQntyLPL.
        return this.BL.doubleValue();
    }
    
    //NUMBERS
    public double getQntyLPL(){
        return this.LPL.doubleValue();
    }
    
    public double getProductValue(){
        // Sum over lines of product value times billed quantity: lines of 50.0 x 3 and 20.0 x 1
        // give 170.0.
        return this.productValue.doubleValue();
    }
    
    public double getItemTotal(){
        return this.itemTotal.doubleValue();
    }
    
    public double getMRPTotal(){
        return this.mrpTotal.doubleValue();
    }
  
    
    public double getBilledAmount(){
        return this.billedAmount.doubleValue();
    }
    
    public double getShippedAmount(){
        return this.shippedAmount.doubleValue();
    }
    
    public double getUnbilledAmount(){
        return this.unbilledAmount.doubleValue();
    }
    
    public double getDiscountAmount(){
        return this.discAmount.doubleValue();
    }
    
    public double getAmountAfterDiscount(){
        return this.amountAfterDiscount.doubleValue();
    }
    
    
    public double getTreadDiscount(){
        return this.treadDiscount.doubleValue();
    }
    
    public double getCashDiscount(){
        return this.cashDiscount.doubleValue();
    }
    
    public double getTaxAmount(){
        return this.taxAmount.doubleValue();
    }
    
    public double getTotalAmount(){
        return this.totalAmount.doubleValue();
    }
    
    public double getVatAmount(){
        return this.vat.doubleValue();
    }
    
    public double getAdvAmount(){
        return this.adv.doubleValue();
    }
    
    public double getFeesAmount(){
        return this.fees.doubleValue();
    }
    
    public double getTotalTaxAmount(){
        return this.totalTax.doubleValue();
    }
    
    public String getTotalQnty(){
        return this.totalQnty;
    }
    
    
    
    /**
     * Zeroes every sum that calculateTotal adds to. itemCount and totalQnty are left out because
     * calculateTotal assigns both directly.
     */
    private void resetAllValues(){
        qntyBilled = 0;
        qntyShipped = 0;
        qntyUnbilled = 0;
        ioQnty = 0;
        productValue = new BigDecimal("0");
        itemTotal = new BigDecimal("0");
        mrpTotal = new BigDecimal("0");
        
        billedAmount = new BigDecimal("0");
        shippedAmount = new BigDecimal("0");
        unbilledAmount = new BigDecimal("0"); 
        
        discAmount = new BigDecimal("0");
        amountAfterDiscount = new BigDecimal("0");
        taxAmount = new BigDecimal("0");
        totalAmount = new BigDecimal("0");
        treadDiscount = new BigDecimal("0");
        cashDiscount = new BigDecimal("0");
        
        BL = new BigDecimal("0");
        LPL = new BigDecimal("0");
        
        vat = new BigDecimal("0");
        adv = new BigDecimal("0");
        fees = new BigDecimal("0");
        totalTax = new BigDecimal("0");
    }
}
