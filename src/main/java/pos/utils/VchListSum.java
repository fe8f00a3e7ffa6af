/*
 * Adds up the amounts and quantity of a list of voucher item lines. The constructor only keeps the
 * list. calculate() resets every total to zero and then sums the lines into it. The getters return
 * those sums and give null until calculate() has run. Because the list is held by reference,
 * calling calculate() again picks up any lines added to or changed in it since the last run.
 */
package pos.utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;

/**
 * Totals of a voucher's item lines, for its master row.
 */
public class VchListSum {

    ArrayList<InvVoucher> list;
    BigDecimal mrpTotal, productValue, itemTotal, treadDiscount, billedAmount, shippedAmount,
            unbilledAmount, totalTax, vat, adv, fees;
    int ioQnty;

    public VchListSum(ArrayList<InvVoucher> list) {
        this.list = list;
    }

    public void calculate() {
        // The totals are reset inside calculate() so that a second call does not double them; an
        // empty list leaves every total at zero.
        mrpTotal = productValue = itemTotal = treadDiscount = billedAmount = shippedAmount
                = unbilledAmount = totalTax = vat = adv = fees = BigDecimal.ZERO;
        ioQnty = 0;
        for (InvVoucher v : list) {
            // BigDecimal.valueOf uses the double's shortest decimal form, so adding lines of 0.1
            // and 0.2 gives exactly 0.3.
            mrpTotal = mrpTotal.add(BigDecimal.valueOf(v.getMrpTotal()));
            productValue = productValue.add(BigDecimal.valueOf(v.getProductValue()));
            itemTotal = itemTotal.add(BigDecimal.valueOf(v.getItemTotal()));
            treadDiscount = treadDiscount.add(BigDecimal.valueOf(v.getTreadDiscount()));
            billedAmount = billedAmount.add(BigDecimal.valueOf(v.getBilledAmount()));
            shippedAmount = shippedAmount.add(BigDecimal.valueOf(v.getShippedAmount()));
            unbilledAmount = unbilledAmount.add(BigDecimal.valueOf(v.getUnbilledAmount()));
            totalTax = totalTax.add(BigDecimal.valueOf(v.getTaxAmount()));
            vat = vat.add(BigDecimal.valueOf(v.getVatAmount()));
            adv = adv.add(BigDecimal.valueOf(v.getAdvLavyAmount()));
            fees = fees.add(BigDecimal.valueOf(v.getFees()));
            // Quantity is summed as an int in sub-units; for example, lines of 12 and 6 give 18.
            ioQnty += v.getIoQntySubUnit();
        }
    }

    public BigDecimal getMrpTotal() {
        return mrpTotal;
    }

    public BigDecimal getProductValue() {
        return productValue;
    }

    public BigDecimal getItemTotal() {
        return itemTotal;
    }

    public BigDecimal getTreadDiscount() {
        return treadDiscount;
    }

    public BigDecimal getBilledAmount() {
        return billedAmount;
    }

    public BigDecimal getShippedAmount() {
        return shippedAmount;
    }

    public BigDecimal getUnbilledAmount() {
        return unbilledAmount;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public BigDecimal getVat() {
        return vat;
    }

    public BigDecimal getAdv() {
        return adv;
    }

    public BigDecimal getFees() {
        return fees;
    }

    public int getIOQnty() {
        return ioQnty;
    }
}
