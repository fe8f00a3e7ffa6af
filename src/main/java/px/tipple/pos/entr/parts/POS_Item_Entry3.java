package px.tipple.pos.entr.parts;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.tipple.pos.entr.util.POS_Components;

/**
 * The item entry layer for stock movements (adjustments, breakage, transfers): quantity, unit and
 * cost, which starts at the item's cost with tax and can be changed; no discount, no stock check.
 */
public class POS_Item_Entry3 extends POS_Item_Entry {

    public POS_Item_Entry3(POS_Components pos) {
        super(pos);
    }

    /**
     * The price shown and entered per unit; bottles selects the per-sub-unit price.
     */
    @Override
    BigDecimal unitPrice(boolean bottles) {
        BigDecimal cost = BigDecimal.valueOf(inventory.getCostWithTax());
        // Cost with tax divided by the sub-unit value, to 2 places, half-even: 1000 over 12 gives
        // 83.33. A sub-unit value of 0 throws ArithmeticException.
        return bottles ? cost.divide(BigDecimal.valueOf(inventory.getSubUnitValue()), 2, RoundingMode.HALF_EVEN) : cost;
    }

    @Override
    BigDecimal productValue() {
        // Product value uses the cost without tax, while unitPrice starts from the cost with tax.
        return BigDecimal.valueOf(inventory.getCostWithoutTax());
    }

    @Override
    boolean priceEditable() {
        return true;
    }

    @Override
    boolean discountAllowed() {
        return false;
    }

    @Override
    boolean checksStock() {
        return false;
    }
}
