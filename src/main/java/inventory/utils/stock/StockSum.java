/*
 * Keeps the given list (not a copy) and eight totals. sumAll must run before the getters, which
 * otherwise return the zero defaults. It must run again after the list changes, because the totals
 * are not kept in step.
 */
package inventory.utils.stock;

import java.util.ArrayList;

import px.tipple.db.models.InvStock;

/**
 * Stock totals of a list of items. Outward counts lost stock too, as the stock summary shows
 * them together.
 */
public class StockSum {

    ArrayList<InvStock> list;
    int opening, inward, outward, closing;
    double opValue, inValue, outValue, clValue;

    public StockSum(ArrayList<InvStock> list) {
        this.list = list;
    }

    public void sumAll() {
        // Resets first, so calling sumAll twice gives the same totals instead of doubling them.
        opening = inward = outward = closing = 0;
        opValue = inValue = outValue = clValue = 0;
        for (InvStock s : list) {
            opening += s.getOpeningStock();
            inward += s.getInwardStock();
            // Example: outward 10 and lost 2 add 12 to `outward`; values add the same way.
            outward += s.getOutwardStock() + s.getLostStock();
            closing += s.getClosingStock();
            opValue += s.getOpeningValue();
            inValue += s.getInwardValue();
            outValue += s.getOutwardValue() + s.getLostValue();
            clValue += s.getClosingValue();
        }
    }

    public int getOpening() {
        return opening;
    }

    public int getInward() {
        return inward;
    }

    public int getOutward() {
        return outward;
    }

    public int getClosing() {
        return closing;
    }

    public double getOpValue() {
        return opValue;
    }

    public double getInValue() {
        return inValue;
    }

    public double getOutValue() {
        return outValue;
    }

    public double getClValue() {
        return clValue;
    }
}
