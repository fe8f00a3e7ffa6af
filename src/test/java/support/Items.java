package support;

import px.tipple.db.inv.entr.Save_Inventory;
import px.tipple.db.models.InvMaster;
import px.tipple.db.models.InvPrice;
import px.tipple.db.models.InvStock;

/**
 * Items saved as the item master saves them, for the screens that list items.
 */
public class Items {

    /**
     * An item of category 5 (WHISKY, group 2 LIQUOR), 750 ml, 12 bottles a case, with its opening
     * bottles in the main godown; returns its id.
     */
    public static long create(String name, double mrp, int opening) {
        // A case price of 0 leaves the selling price and both taxed prices at 0.
        return create(name, mrp, opening, 0);
    }

    /**
     * The same item selling at casePrice a case, taxes included (casePrice / 12 a bottle).
     */
    public static long create(String name, double mrp, int opening, double casePrice) {
        InvPrice price = new InvPrice();
        // The cost with tax is ten times the MRP. For example, MRP 600 gives 6000.
        price.setCostWithTax(mrp * 10);
        price.setSellingPrice(casePrice);
        price.setPriceWithTax(casePrice);
        price.setPriceWithoutTax(casePrice);
        return create(name, 2, 5, 750, 12, mrp, price, 0, opening);
    }

    /**
     * An item of that group, category and size, costing costPerCase with or without tax, with
     * its BL a case (LPL is half of it) and opening bottles in the main godown.
     */
    public static long create(String name, long group, long category, int packing, int perCase, double mrp,
            double costPerCase, double blPerCase, int opening) {
        InvPrice price = new InvPrice();
        price.setCostWithTax(costPerCase);
        price.setCostWithoutTax(costPerCase);
        return create(name, group, category, packing, perCase, mrp, price, blPerCase, opening);
    }

    static long create(String name, long group, long category, int packing, int perCase, double mrp, InvPrice price,
            double blPerCase, int opening) {
        InvMaster master = new InvMaster();
        master.setName(name);
        // The code is the name's first three letters. A name shorter than three characters throws
        // StringIndexOutOfBoundsException, and names with the same first three letters share a
        // code.
        master.setCode(name.substring(0, 3));
        master.setGroupId(group);
        master.setCategoryId(category);
        master.setPacking(packing);
        master.setSubUnitValue(perCase);
        master.setBlInUnit(blPerCase);
        // For example, 9 BL a case at 12 a case gives 0.75 BL a bottle, 4.5 LPL a case and 0.375
        // LPL a bottle.
        master.setBlInSubUnit(blPerCase / perCase);
        master.setLplInUnit(blPerCase / 2);
        master.setLplInSubUnit(blPerCase / 2 / perCase);
        price.setMrp(mrp);
        InvStock godown = new InvStock();
        godown.setOpeningStock(opening);
        // Closing equals opening because no voucher has moved the stock yet.
        godown.setClosingStock(opening);
        Save_Inventory save = new Save_Inventory();
        save.createNew(master, price, godown, new InvStock());
        return save.getMasterId();
    }
}
