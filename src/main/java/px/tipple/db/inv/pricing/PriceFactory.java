/*
 * Plain holder for a price, a cost and a tax percentage as doubles, together with the with-tax and
 * without-tax versions of each. It does no arithmetic, so each field keeps whatever value was last
 * set, and every field starts at 0.00. Nothing here keeps the tax percentage consistent with the
 * with-tax and without-tax values; a caller has to do that.
 */
package px.tipple.db.inv.pricing;

import java.math.BigDecimal;

public class PriceFactory {
    
    BigDecimal ONE_HUNDRED = new BigDecimal(100);
    BigDecimal ONE_PERCENT = new BigDecimal("0.01");
    
    /**
     * These are binary doubles, so an amount such as 0.1 is not held exactly, and sums of them can
     * drift in the last digits.
     */
    private double standard_cost =   0.00;

    private double selling_price =  0.00;

    /**
     * Set independently of the four derived amounts below, so changing it does not update them.
     */
    private double tax_percentage = 0.00;

    private double cost_with_tax =0.00;

    private double cost_without_tax =0.00;

    private double price_with_tax =0.00;

    private double price_without_tax = 0.00;
    
    
    public double getStandard_cost() {
        return standard_cost;
    }

    public double getSelling_price() {
        return selling_price;
    }

    public double getTax_percentage() {
        return tax_percentage;
    }

    public double getCost_with_tax() {
        return cost_with_tax;
    }

    public double getCost_without_tax() {
        return cost_without_tax;
    }

    public double getPrice_with_tax() {
        return price_with_tax;
    }

    public double getPrice_without_tax() {
        return price_without_tax;
    }

    public void setStandard_cost(double standard_cost) {
        this.standard_cost = standard_cost;
    }

    public void setSelling_price(double selling_price) {
        this.selling_price = selling_price;
    }

    public void setTax_percentage(double tax_percentage) {
        this.tax_percentage = tax_percentage;
    }

    public void setCost_with_tax(double cost_with_tax) {
        this.cost_with_tax = cost_with_tax;
    }

    public void setCost_without_tax(double cost_without_tax) {
        this.cost_without_tax = cost_without_tax;
    }

    public void setPrice_with_tax(double price_with_tax) {
        this.price_with_tax = price_with_tax;
    }

    public void setPrice_without_tax(double price_without_tax) {
        this.price_without_tax = price_without_tax;
    }
    
    
    
    
}
