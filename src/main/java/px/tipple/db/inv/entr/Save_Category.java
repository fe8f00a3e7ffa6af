/*
 * Writes INVENTORY_CATEGORY rows through DbUpdater, using the category given to the constructor
 * (update uses its own argument instead). Each write's outcome lands in the shared success field
 * through an OnExecuteOK callback, and the boolean methods return that field afterwards. The field
 * starts false and keeps the last value a callback set.
 */
package px.tipple.db.inv.entr;

import app.db.query.AutoIncrement;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.InvCategory;

public class Save_Category {

    InvCategory cat;
    boolean success = false;

    public Save_Category(InvCategory category) {
        cat = category;
    }

    public boolean insert() {
        Map cols = new HashMap();

        // A new id is taken from AutoIncrement before the insert runs.
        cols.put("ID", AutoIncrement.get().getId());
        // The category's group id is stored in the P_ID column.
        cols.put("P_ID", cat.getGroupId());
        cols.put("CATEGORY_NAME", cat.getCategoryName());
        cols.put("IS_ACTIVE", cat.getIsActive());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_CATEGORY", cols);
        updater.execute((OnUpdate.OnExecuteOK) done -> success = done);

        return success;
    }
    /**
     * Inserts like insert(), but returns the generated id without checking the outcome. The
     * outcome goes only into success.
     */
    public long insertAndReturn() {
        Map cols = new HashMap();

        long ok = AutoIncrement.get().getId();

        cols.put("ID", ok);
        cols.put("P_ID", cat.getGroupId());
        cols.put("CATEGORY_NAME", cat.getCategoryName());
        cols.put("IS_ACTIVE", cat.getIsActive());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_CATEGORY", cols);
        updater.execute((OnUpdate.OnExecuteOK) done -> success = done);

        return ok;
    }


    /**
     * The cat parameter shadows the field, so this method ignores the constructor's category.
     */
    public boolean update(InvCategory cat){
        Map cols = new HashMap();
        Map params = new HashMap();

        cols.put("P_ID", cat.getGroupId());
        cols.put("CATEGORY_NAME", cat.getCategoryName());
        cols.put("IS_ACTIVE", cat.getIsActive());

        params.put("ID", cat.getId());

        DbUpdater updater = new DbUpdater();
        // The three-argument setQuery adds a WHERE on ID from params, making this an update rather
        // than an insert.
        updater.setQuery("INVENTORY_CATEGORY", cols, params);
        updater.execute((OnUpdate.OnExecuteOK) done -> success = done);

        return success;
    }

    /**
     * Writes only IS_ACTIVE, so the row stays in the table; the value comes from the constructor's
     * category and the row is chosen by the given id.
     */
    public boolean delete(long id) {
        Map cols = new HashMap();
        Map params = new HashMap();

        cols.put("IS_ACTIVE", cat.getIsActive());
        params.put("ID", id);

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_CATEGORY", cols, params);
        updater.execute((OnUpdate.OnExecuteOK) done -> success = done);

        return success;
    }
}
