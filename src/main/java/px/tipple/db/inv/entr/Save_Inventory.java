/*
 * Creates, updates and deactivates inventory items. A new item becomes four inserts sent through
 * one DbUpdater: a master row, a pricing row, a stock row for godown 1 and a stock row for godown
 * 2. All four ids come from AutoIncrement, and the id of the last created item stays in masterId
 * for getMasterId(). Updates write either the full master mapping or a few chosen columns, keyed
 * by item id.
 */
package px.tipple.db.inv.entr;

import app.db.query.AutoIncrement;
import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvMaster;
import px.tipple.db.models.InvPrice;
import px.tipple.db.models.InvStock;
import px.tipple.db.models.ViewInventory;

public class Save_Inventory {

    boolean success = false;
    long masterId = 0L;

    /**
     * This overload builds blank pricing and stock models. Only their ids, links, batch "N/A" and
     * godown ids are set before mapping.
     */
    public boolean createNew(InvMaster master) {
        /*
        * EACH ITEM WILL ALWAYS HAVE TWO STOCKS, FIRST STOCK ALWAYS MEANT FOR GODOWN AND 2ND STOCK
        * FOR COUNTER
        * */
        InvPrice pricing = new InvPrice();
        InvStock stock = new InvStock();
        InvMaps maps = new InvMaps();

        // Four ids are drawn in a fixed order. If AutoIncrement returned 101, 102, 103 and 104,
        // the item would be 101, the pricing 102, the godown stock 103 and the counter stock 104.
        long invId = AutoIncrement.get().getId();
        long pricingId = AutoIncrement.get().getId();
        long godownStockId = AutoIncrement.get().getId();
        long counterStockId = AutoIncrement.get().getId();
        // masterId is set before anything is executed, so getMasterId() returns this id whatever
        // the insert's outcome.
        masterId = invId;

        master.setId(invId);

        pricing.setId(pricingId);
        pricing.setInvId(invId);
        pricing.setBatchNo("N/A");
        stock.setId(godownStockId);
        stock.setInvId(invId);
        stock.setPricingId(pricingId);
        stock.setBatchNo("N/A");
        // Godown ids 1 and 2 are the MAIN and COUNTER rows that Save_Godown.checkGodowns seeds.
        stock.setGodownId(1L);

        InvStock cStock = new InvStock();
        cStock.setId(counterStockId);
        cStock.setInvId(invId);
        cStock.setPricingId(pricingId);
        cStock.setBatchNo("N/A");
        cStock.setGodownId(2L);

        Map m1[] = maps.getMaster(master);
        Map m2[] = maps.getPricing(pricing);
        Map m3[] = maps.getStock(stock);
        Map m4[] = maps.getStock(cStock);

        // InvMaps puts ID only in the params map, so ID is copied into each column map for the
        // insert.
        m1[0].put("ID", master.getId());
        m2[0].put("ID", pricing.getId());
        m3[0].put("ID", stock.getId());
        m4[0].put("ID", cStock.getId());

        DbUpdater updater = new DbUpdater();
        updater.addQuery("INVENTORY_MASTER", m1[0]);
        updater.addQuery("INVENTORY_PRICING", m2[0]);
        updater.addQuery("INVENTORY_STOCK", m3[0]);
        updater.addQuery("INVENTORY_STOCK", m4[0]);

        // The result is true when executeRows reports at least one affected row across the four
        // inserts.
        int rows = updater.executeRows();

        return rows > 0;
    }

    /**
     * Same flow as the other overload, but it fills the caller's models. It overwrites their ids,
     * links, batch numbers and godown ids, so the caller sees the assigned ids afterwards.
     */
    public boolean createNew(InvMaster master, InvPrice pricing, InvStock stock, InvStock stockc) {
        /*
         * EACH ITEM WILL ALWAYS HAVE TWO STOCKS, FIRST STOCK ALWAYS MEANT FOR GODOWN AND 2ND STOCK
         * FOR COUNTER
         * */
        InvMaps maps = new InvMaps();

        long invId = AutoIncrement.get().getId();
        long pricingId = AutoIncrement.get().getId();
        long godownStockId = AutoIncrement.get().getId();
        long counterStockId = AutoIncrement.get().getId();
        masterId = invId;

        master.setId(invId);

        pricing.setId(pricingId);
        pricing.setInvId(invId);
        pricing.setBatchNo("N/A");
        stock.setId(godownStockId);
        stock.setInvId(invId);
        stock.setPricingId(pricingId);
        stock.setBatchNo("N/A");
        stock.setGodownId(1L);

        stockc.setId(counterStockId);
        stockc.setInvId(invId);
        stockc.setPricingId(pricingId);
        stockc.setBatchNo("N/A");
        stockc.setGodownId(2L);

        Map m1[] = maps.getMaster(master);
        Map m2[] = maps.getPricing(pricing);
        Map m3[] = maps.getStock(stock);
        Map m4[] = maps.getStock(stockc);

        m1[0].put("ID", master.getId());
        m2[0].put("ID", pricing.getId());
        m3[0].put("ID", stock.getId());
        m4[0].put("ID", stockc.getId());

        DbUpdater updater = new DbUpdater();
        updater.addQuery("INVENTORY_MASTER", m1[0]);
        updater.addQuery("INVENTORY_PRICING", m2[0]);
        updater.addQuery("INVENTORY_STOCK", m3[0]);
        updater.addQuery("INVENTORY_STOCK", m4[0]);

        int rows = updater.executeRows();

        return rows > 0;
    }

    /**
     * Rewrites every column from getMaster, including CREATE_ON and STATUS "Y", on the row whose
     * ID matches master.getId().
     */
    public boolean update(InvMaster master) {
        InvMaps m = new InvMaps();
        Map[] maps = m.getMaster(master);

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_MASTER", maps[0], maps[1]);
        int rows = updater.executeRow();

        return rows > 0;
    }

    /**
     * Writes only the four LPL/BL volume columns, for the row whose ID is the view's getItemId().
     */
    public boolean updateBlLpl(ViewInventory master) {
        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("LPL_IN_UNIT", master.getLPLInUnit());
        cols.put("BL_IN_UNIT", master.getBLInUnit());
        cols.put("LPL_IN_SUB_UNIT", master.getLPLInSubUnit());
        cols.put("BL_IN_SUB_UNIT", master.getBLInSubUnit());

        prms.put("ID", master.getItemId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_MASTER", cols, prms);
        int rows = updater.executeRow();

        return rows > 0;
    }
    /**
     * Writes only the four reorder-level columns, for the row whose ID is the view's getItemId().
     */
    public boolean updateROL(ViewInventory master) {
        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("ROL_QNTY", master.getRolQnty());
        cols.put("ROL_DAYS", master.getRolDays());
        cols.put("ROL_MAX_QNTY", master.getRolMaxQnty());
        cols.put("ROL_MIN_QNTY", master.getRolMinQnty());

        prms.put("ID", master.getItemId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_MASTER", cols, prms);
        int rows = updater.executeRow();

        return rows > 0;
    }

    /**
     * Sets IS_ACTIVE to "NO" instead of deleting rows. The master row is matched by ID and the
     * stock rows by INV_ID, so both the godown and counter stock rows are deactivated. Pricing
     * rows are left unchanged.
     */
    public boolean delete(long invId) {
        Map cols = new HashMap();
        cols.put("IS_ACTIVE", "NO");

        Map inv = new HashMap();
        Map stk = new HashMap();

        inv.put("ID", invId);
        stk.put("INV_ID", invId);

        // updater
        DbUpdater updater = new DbUpdater();
        // The same cols map serves both queries, since each writes only IS_ACTIVE.
        updater.addQuery("INVENTORY_MASTER", cols, inv);
        updater.addQuery("INVENTORY_STOCK", cols, stk);
        int rows = updater.executeRows();

        return rows > 0;
    }

    /**
     * Returns the id assigned by the latest createNew call on this instance, or 0 if none has run.
     */
    public long getMasterId() {
        return masterId;
    }

}
