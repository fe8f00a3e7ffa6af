/*
 * Works out with-tax and without-tax amounts for a selling price and a standard cost from a tax
 * percentage, using BigDecimal. The constructor reads preference entry 10: when it is "YES", each
 * given amount is taken as already including tax and the tax is taken out of it; otherwise the tax
 * is added on top. loadPrice and loadCost both write the shared tax_percentage field, so
 * getTax_percentage reports whichever of them ran last. The setters overwrite a field without
 * recalculating the others.
 */
package px.tipple.db.inv.pricing;

import java.math.BigDecimal;
import java.math.RoundingMode;

import preference.models.Preference;

public class Price_Factory {
       
    long inventoryId = 0;
    
    int unitValue = 1;
    
    boolean inclusiveTax = false;
    
    BigDecimal ONE_HUNDRED = new BigDecimal(100);
    
    /**
     * Every amount starts at zero until loadPrice, loadCost or a setter replaces it.
     */
    private BigDecimal standard_cost =   new BigDecimal(0);

    private BigDecimal selling_price =  new BigDecimal(0);

    private BigDecimal tax_percentage = new BigDecimal(0);

    private BigDecimal cost_with_tax = new BigDecimal(0);

    private BigDecimal cost_without_tax = new BigDecimal(0);

    private BigDecimal price_with_tax = new BigDecimal(0);

    private BigDecimal price_without_tax = new BigDecimal(0);
    
    public Price_Factory()
    {
      // Preference.PREFERENCE_LIST must already hold at least 11 entries, or get(10) throws. The
      // comparison is exact and case-sensitive, so any value other than "YES" selects
      // tax-exclusive mode.
      if(Preference.PREFERENCE_LIST.get(10).getConfigValue().equals("YES"))
      {
          inclusiveTax = true;
      }
    }
    
    /**
     * Null arguments throw NullPointerException, and a tax percentage of -100 makes the inclusive
     * divisor zero, which throws ArithmeticException.
     */
    public void loadPrice(BigDecimal  sellingPrice, BigDecimal taxPercentage)
    {
        selling_price = sellingPrice;
        tax_percentage = taxPercentage;
        
        if(inclusiveTax)
        {
           price_with_tax = sellingPrice;
            BigDecimal taxPlusHundred = tax_percentage.add(ONE_HUNDRED);
            // The inclusive ratio t/(100+t) is rounded to 6 decimals. For example, a price of 118
            // at 18% gives 18/118 = 0.152542 and a tax of 17.999956, which leaves 100.000044
            // rather than exactly 100.
            BigDecimal taxRatio = tax_percentage.divide(taxPlusHundred, 6, RoundingMode.HALF_EVEN);
            BigDecimal taxAmount = taxRatio.multiply(sellingPrice);
             price_without_tax = price_with_tax.subtract(taxAmount); 
        }else{
           price_without_tax = sellingPrice;
            // Exclusive mode divides the rate by 100 at 6 decimals. For example, 100 at 18% gives
            // a rate of 0.180000, a tax of 18.000000 and a with-tax price of 118.000000, so the
            // scale of the result grows with the rate.
            BigDecimal taxAmount = sellingPrice.multiply(taxPercentage.divide(ONE_HUNDRED, 6,RoundingMode.HALF_EVEN));
            price_with_tax = price_without_tax.add(taxAmount);
        }
        
    }
    
    
    
    /**
     * Uses the same two formulas as loadPrice but writes the cost fields, and the rounding works
     * the same way.
     */
    public void loadCost(BigDecimal std_cost, BigDecimal taxPercentage)
    {
     
         standard_cost = std_cost;
        tax_percentage = taxPercentage;
        
        if(inclusiveTax)
        {
           cost_with_tax = std_cost;
            BigDecimal taxPlusHundred = tax_percentage.add(ONE_HUNDRED);
            BigDecimal taxRatio = tax_percentage.divide(taxPlusHundred, 6, RoundingMode.HALF_EVEN);
            BigDecimal taxAmount = taxRatio.multiply(standard_cost);
             cost_without_tax = cost_with_tax.subtract(taxAmount); 
        }else{
           cost_without_tax = std_cost;
            BigDecimal taxAmount = std_cost.multiply(taxPercentage.divide(ONE_HUNDRED, 6,RoundingMode.HALF_EVEN));
            cost_with_tax = cost_without_tax.add(taxAmount);
        }
        
        
    }
    
    
    
    public BigDecimal getStandard_cost() {
        return standard_cost;
    }

    public BigDecimal getSelling_price() {
        return selling_price;
    }

    public BigDecimal getTax_percentage() {
        return tax_percentage;
    }

    public BigDecimal getCost_with_tax() {
        return cost_with_tax;
    }

    public BigDecimal getCost_without_tax() {
        return cost_without_tax;
    }

    public BigDecimal getPrice_with_tax() {
        return price_with_tax;
    }

    public BigDecimal getPrice_without_tax() {
        return price_without_tax;
    }

    public void setStandard_cost(BigDecimal standard_cost) {
        this.standard_cost = standard_cost;
    }

    public void setSelling_price(BigDecimal selling_price) {
        this.selling_price = selling_price;
    }

    public void setTax_percentage(BigDecimal tax_percentage) {
        this.tax_percentage = tax_percentage;
    }

    public void setCost_with_tax(BigDecimal cost_with_tax) {
        this.cost_with_tax = cost_with_tax;
    }

    public void setCost_without_tax(BigDecimal cost_without_tax) {
        this.cost_without_tax = cost_without_tax;
    }

    public void setPrice_with_tax(BigDecimal price_with_tax) {
        this.price_with_tax = price_with_tax;
    }

    public void setPrice_without_tax(BigDecimal price_without_tax) {
        this.price_without_tax = price_without_tax;
    }
    
    
    
    
}
