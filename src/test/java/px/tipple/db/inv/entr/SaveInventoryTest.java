/*
 * Saves an item master, updates the price batch created with it, writes its opening stock and
 * reads all three back as one joined inventory row. createNew must run first, because the master
 * id it yields keys the price lookup, the stock row and the final read.
 */
package px.tipple.db.inv.entr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import px.tipple.db.inv.master.InventoryLoader;
import px.tipple.db.inv.pricing.Price_Loader;
import px.tipple.db.models.InvMaster;
import px.tipple.db.models.InvPrice;
import px.tipple.db.models.InvStock;
import px.tipple.db.models.ViewInventory;
import support.TestDb;

class SaveInventoryTest {

    @Test
    void anItemSavedWithItsPriceAndStockReadsBackAsOneInventoryRow() {
        TestDb.fresh();
        InvMaster master = new InvMaster();
        master.setName("ROYAL STAG 750");
        master.setCode("RS750");
        master.setGroupId(2);
        master.setCategoryId(5);
        master.setPacking(750);
        master.setUnit("CASE");
        master.setSubUnit("BTLS");
        master.setSubUnitValue(12);
        Save_Inventory save = new Save_Inventory();
        assertTrue(save.createNew(master));
        // The id of the master row createNew just inserted.
        long invId = save.getMasterId();

        // An opening price batch already exists after createNew alone, so the test edits that
        // batch instead of building one.
        InvPrice price = new Price_Loader().getOpeningBatch(invId);
        price.setMrp(250);
        price.setCostWithTax(2400);
        price.setFeesInSubunit(1.5);
        assertTrue(new Save_Pricing().update(price));
        // The batch is read again so the fee is checked from storage, not from the object just
        // saved.
        assertEquals(1.5, new Price_Loader().getOpeningBatch(invId).getFeesInSubunit());

        InvStock stock = new InvStock();
        stock.setInvId(invId);
        stock.setBatchNo("N/A");
        stock.setGodownId(1);
        stock.setOpeningStock(24);
        stock.setClosingStock(24);
        assertTrue(new Save_Stock().saveOpeningNClosing(stock));

        ViewInventory item = new InventoryLoader().getInventory(invId, 1, "N/A");
        assertEquals("ROYAL STAG 750", item.getItemName());
        assertEquals("WHISKY", item.getCategoryName());
        assertEquals(250, item.getMRP());
        assertEquals(24, item.getCurrentStock());
        // 24 bottles at 12 per case show as 2 CASE.
        assertEquals("2 CASE", item.getStrStock());
        assertEquals(price.getId(), item.getPricingId());
    }
}
