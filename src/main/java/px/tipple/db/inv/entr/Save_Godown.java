/*
 * Maintains INVENTORY_GODOWN rows. updateIsActive flips one godown's IS_ACTIVE. checkGodowns makes
 * sure the fixed rows 1 (MAIN) and 2 (COUNTER) exist, inserting each missing one through
 * addGodown. Save_Inventory attaches every new item's stock rows to godown ids 1 and 2.
 */
package px.tipple.db.inv.entr;

import app.db.query.DbLoader;
import app.db.query.DbQuery;
import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvGodown;

public class Save_Godown {

    public void updateIsActive(long godownId, String isActive) {

        Map col = new HashMap();
        col.put("IS_ACTIVE", isActive);

        Map param = new HashMap();
        param.put("ID", godownId);

        // DbQuery builds the UPDATE text. Column values are bound before param values so they fill
        // the SET placeholders ahead of the WHERE placeholder.
        DbQuery query = new DbQuery("INVENTORY_GODOWN").build(col, param);
        DbUpdater upd = new DbUpdater()
                .setQuery(query.getQuery())
                .bindParam(query.getColumnValues())
                .bindParam(query.getParamValues());
        upd.execute();
    }

    public void checkGodowns() {
        String query = "SELECT ID FROM INVENTORY_GODOWN WHERE ID = ? ";
        DbLoader check1 = new DbLoader().setQuery(query).bindParam(1);
        // A result of 0 is taken to mean there is no row with ID 1, which then gets seeded.
        long mainId = check1.getIntValue(1); // read from column 1
        if (mainId == 0) {
            InvGodown main = new InvGodown();
            main.setId(1L);
            main.setCode("MAIN");
            main.setGodownName("MAIN LOCATION");
            main.setDescription("MAIN LOCATION");
            main.setIsActive("YES");

            addGodown(main);
        }

        DbLoader check2 = new DbLoader().setQuery(query).bindParam(2);
        long counterId = check2.getIntValue(1); // read from column 1
        if (counterId == 0) {
            InvGodown main = new InvGodown();
            main.setId(2L);
            main.setCode("COUNTER");
            main.setGodownName("COUNTER");
            main.setDescription("COUNTER");
            // The counter location is seeded with IS_ACTIVE "NO", while MAIN gets "YES".
            main.setIsActive("NO");

            addGodown(main);
        }
    }

    /**
     * Only ID, CODE, GODOWN_NAME and IS_ACTIVE are written, so the description set on the model is
     * not stored.
     */
    private void addGodown(InvGodown g) {
        Map  col = new HashMap();
        col.put("ID", g.getId());
        col.put("CODE", g.getCode());
        col.put("GODOWN_NAME", g.getGodownName());
        col.put("IS_ACTIVE", g.getIsActive());

        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_GODOWN", col);
        upd.executeRow();
    }
}
