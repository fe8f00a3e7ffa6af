/*
 * Turns a selected inventory row into a counter-sale item line priced per bottle. setItem loads
 * per-sub-unit prices and taxes, then looks the item up in the current list: if present, its
 * billed quantity rises by one and the line at that index is replaced; otherwise a line with a
 * single unit is added. Each line is computed by POS_Item_Calc with unit "BTLS" and the retail
 * discount as a per-unit amount.
 */
package px.tipple.pos.entr.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.ViewInventory;

public class POS_CounterSale {
    

    public POS_CounterSale(POS_Components posComponent) {
        this.posComponent = posComponent;
    }
    
    /**
     * Synchronized because the call writes inventory, the prices, QNTY and EDITING_INDEX, which
     * getInvVoucher then reads; interleaved calls could mix two items.
     */
    public synchronized void setItem(ViewInventory view){
        this.inventory = view;
        LoadPrice();        
        
        // Any index above -1 means the item is already listed and that line is edited in place.
        EDITING_INDEX = posComponent.getPosItems().alreadyAdded(inventory.getItemId());        
        if(EDITING_INDEX > -1){
            // A line holding 3 bottles becomes 4; the whole line is recomputed from the current
            // prices, not just its quantity.
            QNTY =  posComponent.getPosItems().getVoucher(EDITING_INDEX).getQntyBilledd() + 1;
            
            posComponent.updateItem(getInvVoucher(), EDITING_INDEX);
        } else {
            // a newly added item starts with a single unit
            QNTY = 1;
            posComponent.addItem(getInvVoucher());
        }
    }

    /**
     * Price with and without tax are divided by the sub-unit count to 6 places, e.g. 1200 for a
     * pack of 12 gives 100.000000; VAT, advance levy, fees, LPL and BL are read already per
     * sub-unit.
     */
    private void LoadPrice() {
                
        price = new BigDecimal(inventory.getPriceWithTax());
        price = price.divide(new BigDecimal(inventory.getSubUnitValue()), 6 , RoundingMode.HALF_EVEN);
        // The product value (price without tax) is per case too.
        productVal = new BigDecimal(inventory.getPriceWithoutTax());
        productVal = productVal.divide(new BigDecimal(inventory.getSubUnitValue()), 6, RoundingMode.HALF_EVEN);
        vatPerUnit = new BigDecimal(inventory.getVatInSubUnit());
        advPerUnit = new BigDecimal(inventory.getAdvLavyInSubUnit());
        feesPerUnit = new BigDecimal(inventory.getFeesInSubUnit());
        lplPerUnit = new BigDecimal(inventory.getLPLInSubUnit());
        blPerUnit = new BigDecimal(inventory.getBLInSubUnit());
        
        discAmount = inventory.getRetailDisc();
        discountedPrice = price.subtract(new BigDecimal(String.valueOf(discAmount)));
        
        System.out.println("Discount: " + discAmount);
        System.out.println("Discounted price: " + discountedPrice);
        
    }
    
    /**
     * A fresh calculator is built on each call; setDiscA comes last, so the discount is an amount
     * and the percentage is derived from it, and "BTLS" makes the quantity count sub-units.
     */
    public InvVoucher getInvVoucher() {
        POS_Item_Calc calc = new POS_Item_Calc(posComponent)
                .setInv(inventory)
                .setQty(QNTY, "BTLS")
                .setPrice(price, productVal)
                .setTaxes(vatPerUnit, advPerUnit, feesPerUnit)
                .setDiscA(new BigDecimal(inventory.getRetailDisc()));
        calc.calculate();
        
        return calc.getInvVoucher();
    }
    
    /**
     * Both values are overwritten on every setItem call.
     */
    int QNTY = 1, EDITING_INDEX = -1;
    BigDecimal price = new BigDecimal("0"), productVal = new BigDecimal("0"),
            vatPerUnit = new BigDecimal("0"), 
            advPerUnit = new BigDecimal("0"), 
            feesPerUnit = new BigDecimal("0"), 
            blPerUnit = new BigDecimal("0"), 
            lplPerUnit = new BigDecimal("0"),
            discountedPrice = new BigDecimal("0");
    
    double discAmount = 0;
    long id = 0;
    
    POS_Components posComponent;    
    ViewInventory inventory;
    
    DecimalFormat df = new DecimalFormat("0.00"), dff = new DecimalFormat("0.000");
    
}
