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
        return create(name, mrp, opening, 0);
    }

    /**
     * The same item selling at casePrice a case, taxes included (casePrice / 12 a bottle).
     */
    public static long create(String name, double mrp, int opening, double casePrice) {
        InvMaster master = new InvMaster();
        master.setName(name);
        master.setCode(name.substring(0, 3));
        master.setGroupId(2);
        master.setCategoryId(5);
        master.setPacking(750);
        master.setSubUnitValue(12);
        InvPrice price = new InvPrice();
        price.setMrp(mrp);
        price.setCostWithTax(mrp * 10);
        price.setSellingPrice(casePrice);
        price.setPriceWithTax(casePrice);
        price.setPriceWithoutTax(casePrice);
        InvStock godown = new InvStock();
        godown.setOpeningStock(opening);
        godown.setClosingStock(opening);
        Save_Inventory save = new Save_Inventory();
        save.createNew(master, price, godown, new InvStock());
        return save.getMasterId();
    }
}
