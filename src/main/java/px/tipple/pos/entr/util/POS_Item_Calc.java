/*
 * Computes one item line's quantities, taxes, discount and amounts and packs them into an
 * InvVoucher. The setters store inputs and return this for chaining; setInv must run before
 * calculate because it supplies the sub-unit count, MRP and the BL/LPL figures, and calculate must
 * run before getInvVoucher, which only copies the computed fields. A unit starting with "B" means
 * the quantity counts sub-units; any other unit counts whole units that are multiplied out. The
 * discount is either a percentage or a per-unit amount, whichever setter was called last, and the
 * other one is derived.
 */
package px.tipple.pos.entr.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.ViewInventory;

public class POS_Item_Calc {

    public POS_Item_Calc(POS_Components pos) {
        this.pos = pos;
    }

    /**
     * BL and LPL per sub-unit are the per-unit figures divided by the sub-unit count to 6 places,
     * e.g. 9 BL for 12 gives 0.750000; a zero count throws ArithmeticException.
     */
    public POS_Item_Calc setInv(ViewInventory inventory) {
        this.inventory = inventory;
        unitVal = new BigDecimal(inventory.getSubUnitValue());
        mrp = new BigDecimal(inventory.getMRP());
        blInCase = new BigDecimal(inventory.getBLInUnit());
        lplInCase = new BigDecimal(inventory.getLPLInUnit());
        blInBtl = blInCase.divide(unitVal, 6, RoundingMode.HALF_EVEN);
        lplInBtl = lplInCase.divide(unitVal, 6, RoundingMode.HALF_EVEN);        
        return this;
    }

    public POS_Item_Calc setQty(int qnty, String unit) {
        this.qnty = new BigDecimal(qnty);
        this.unit = unit;
        return this;
    }

    public POS_Item_Calc setPrice(BigDecimal salePrice, BigDecimal productVal) {
        this.price = salePrice;
        this.productVal = productVal;
        return this;
    }
    
    public POS_Item_Calc setTaxes(BigDecimal vat, BigDecimal adv, BigDecimal tpf) {
        this.vatPerUnit = vat;
        this.advPerUnit = adv;
        this.tpfPerUnit = tpf;
        return this;
    }

    /**
     * The later of setDiscP and setDiscA decides the mode; the other value is derived in
     * calculate.
     */
    public POS_Item_Calc setDiscP(BigDecimal discP) {
        this.discP = discP;
        discInPercentage = true;
        return this;
    }

    public POS_Item_Calc setDiscA(BigDecimal discA) {
        this.discA = discA;
        discInPercentage = false;
        return this;
    }

    /**
     * The check is case-sensitive: "BTLS" counts sub-units, while "CASE" with 2 units of 12 gives
     * ioQnty 24.
     */
    public void calculate() {
        boolean isSubUnit = unit.startsWith("B");

        ioQnty = isSubUnit ? qnty : qnty.multiply(unitVal);
        blPerUnit = isSubUnit ? blInBtl : blInCase;
        lplPerUnit = isSubUnit ? lplInBtl : lplInCase;
        blTotal = blPerUnit.multiply(qnty);
        lplTotal = lplPerUnit.multiply(qnty);

        // BL, LPL, VAT, advance levy, fees, product value and item total use the entered
        // quantity, not ioQnty, so the per-unit values must match the chosen unit.
        vatTotal = vatPerUnit.multiply(qnty);
        advTotal = advPerUnit.multiply(qnty);
        feesTotal = tpfPerUnit.multiply(qnty);
        
        // MRP is multiplied by the sub-unit quantity, so it is treated as a per-sub-unit price.
        mrpTotal = ioQnty.multiply(mrp);
        productTotal = qnty.multiply(productVal);
        itemTotal = qnty.multiply(price);
        
        // Percentage mode: 10% on a price of 100 gives 10 per unit and 30 for 3 units. Amount
        // mode: 5 on 100 gives 0.050000 × 100 = 5 percent; a zero price throws
        // ArithmeticException, and with neither setter called this branch runs with an amount of
        // zero.
        if (discInPercentage) {
            discA = discP.multiply(new BigDecimal("0.01")).multiply(price);
            treadDisc = discA.multiply(qnty);
        } else {
            discP = discA.divide(price, 6, RoundingMode.HALF_EVEN).multiply(new BigDecimal(100));
            treadDisc = discA.multiply(qnty);
        }
        
        // For 3 units at 100 with 30 discount the line amount is 270.
        amountTotal = itemTotal.subtract(treadDisc);
    }

    /**
     * Godown and IO type are read from the components at call time; quantities are truncated to
     * int, billed and shipped quantities are both the entered quantity, and billed, shipped and
     * total amounts all take the discounted line amount.
     */
    public InvVoucher getInvVoucher() {
        InvVoucher vch = new InvVoucher();
        
        vch.setGodownId(pos.getGodown());
        vch.setIoType(pos.getIOType());

        vch.setItemId(inventory.getItemId());                      
        vch.setPricingId(inventory.getPricingId());
        vch.setStockId(inventory.getId());        
        vch.setItemName(inventory.getItemName().toUpperCase());        
        vch.setShortName(inventory.getItemShortName());        
        vch.setCode(inventory.getItemCode());       
        vch.setInvType(inventory.getInvType());
        vch.setGroupName(inventory.getGroupName());
        vch.setCategoryName(inventory.getCategoryName());
        vch.setPacking(inventory.getPacking());

        vch.setMrp(inventory.getMRP());
        vch.setPricePerUnit(price.doubleValue());
        
        vch.setVatPercentage(inventory.getVatPercentage());
        
        vch.setVatPerUnit(vatPerUnit.doubleValue());
        vch.setAdvLavyPerUnit(advPerUnit.doubleValue());
        vch.setFeesPerUnit(tpfPerUnit.doubleValue());
        
        vch.setgFeesPerUnit(0.0);
        vch.setProductValue(productVal.doubleValue());

        vch.setUnit(unit);
        vch.setBatchNo(inventory.getBatchNo());
        
        vch.setQntyBilledd(qnty.intValue());
        vch.setQntyShipped(qnty.intValue());
        vch.setIoQntySubUnit(ioQnty.intValue());
        vch.setQntyInBtls(ioQnty.intValue());
        vch.setQntyBl(blTotal.doubleValue());
        vch.setQntyLpl(lplTotal.doubleValue());
                
        vch.setVatAmount(vatTotal.doubleValue());
        vch.setAdvLavyAmount(advTotal.doubleValue());
        vch.setFees(feesTotal.doubleValue());
        vch.setgFees(0.0);       

        vch.setDiscPercentage(discP.doubleValue());
        vch.setDiscAmount(discA.doubleValue());
        vch.setTreadDiscount(treadDisc.doubleValue());
        
        vch.setItemTotal(itemTotal.doubleValue());
        vch.setMrpTotal(mrpTotal.doubleValue());
        vch.setBilledAmount(amountTotal.doubleValue());
        vch.setShippedAmount(amountTotal.doubleValue());
        vch.setTotalAmount(amountTotal.doubleValue());
        
        System.out.println("Qnty in Bttls: " + ioQnty);
        
        return vch;
    }

    String unit = "BTLS";// DEFAULT
    BigDecimal unitVal = BigDecimal.ONE,
            qnty = BigDecimal.ZERO, ioQnty = BigDecimal.ZERO,
            blInCase = BigDecimal.ZERO, lplInCase = BigDecimal.ZERO,
            blInBtl = BigDecimal.ZERO, lplInBtl = BigDecimal.ZERO,
            mrp = BigDecimal.ZERO, price = BigDecimal.ZERO, productVal = BigDecimal.ZERO,
            advPerUnit = BigDecimal.ZERO, vatPerUnit = BigDecimal.ZERO,
            tpfPerUnit = BigDecimal.ZERO,
            lplPerUnit = BigDecimal.ZERO, blPerUnit = BigDecimal.ZERO,
            discP = BigDecimal.ZERO, discA = BigDecimal.ZERO,
            treadDisc = BigDecimal.ZERO;

    /**
     * False by default, so the amount branch runs unless setDiscP was called last.
     */
    boolean discInPercentage = false;

    BigDecimal blTotal = BigDecimal.ZERO,
            lplTotal = BigDecimal.ZERO,
            mrpTotal = BigDecimal.ZERO,
            productTotal = BigDecimal.ZERO,
            itemTotal = BigDecimal.ZERO,
            amountTotal = BigDecimal.ZERO,
            vatTotal = BigDecimal.ZERO,
            feesTotal = BigDecimal.ZERO,
            advTotal = BigDecimal.ZERO,
            tpfTotal = BigDecimal.ZERO;
    
    ViewInventory inventory;
    POS_Components pos;
}
