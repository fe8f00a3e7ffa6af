/*
 * Reads InvCategory rows from VIEW_INVENTORY_CATEGORY through a new DbObject per call. Rows with
 * GROUP_ID = 1 are treated as groups, and rows with GROUP_ID > 1 as categories. Each method stores
 * its result in the list or invCat field before returning it, so those fields hold the last
 * result.
 */
package px.tipple.db.inv.category;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.inv.q.Q_Category;
import px.tipple.db.models.InvCategory;

public class Category_Loader implements Q_Category {

    DbLoader dbLoader;
    ArrayList<InvCategory> list = new ArrayList<>();
    InvCategory invCat = new InvCategory();
    boolean exists = false;

    public ArrayList<InvCategory> loadAllGroups() {
        DbObject<InvCategory> db = new DbObject<>(InvCategory.class);
        // GROUP_ID = 1 selects the group rows. The other list queries use the complementary
        // GROUP_ID > 1 filter.
        db.setQuery("SELECT * FROM VIEW_INVENTORY_CATEGORY WHERE GROUP_ID = 1 ORDER BY CATEGORY_NAME ASC ");
        list = db.getAll();

        return list;
    }

    public ArrayList<InvCategory> loadAllCategories() {
        DbObject<InvCategory> db = new DbObject<>(InvCategory.class);
        db.setQuery("SELECT * FROM VIEW_INVENTORY_CATEGORY WHERE GROUP_ID > 1 ORDER BY CATEGORY_NAME ASC ");
        list = db.getAll();

        return list;
    }

    public ArrayList<InvCategory> loadSearchResult(String name) {
        DbObject<InvCategory> db = new DbObject<>(InvCategory.class);
        db.setQuery("SELECT * FROM VIEW_INVENTORY_CATEGORY WHERE GROUP_ID >1 AND CATEGORY_NAME LIKE ? ");
        // The name is wrapped in % on both sides so it matches anywhere in CATEGORY_NAME: "rum"
        // matches "DARK RUM". An empty name becomes "%%" and matches every category. A % or _
        // inside name also acts as a wildcard.
        db.bindParam("%" + name + "%");
        list = db.getAll();

        return list;
    }

    public InvCategory loadById(long id) {
        DbObject<InvCategory> db = new DbObject<>(InvCategory.class);
        // There is no GROUP_ID filter here, so a group's id returns that group row as well.
        db.setQuery("SELECT * FROM VIEW_INVENTORY_CATEGORY WHERE ID = ? ");
        db.bindParam(id);
        invCat = db.get();

        return invCat;
    }

}
