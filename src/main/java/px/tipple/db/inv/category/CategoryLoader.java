/*
 * Looks up one InvCategory from VIEW_INVENTORY_CATEGORY in two steps. getById or getByName
 * prepares a DbLoader with the bound key. get() then runs it and maps the ResultSet through Result
 * into the category field, which it returns. One of the two lookup methods must be called before
 * get(), because loader is null until then.
 */
package px.tipple.db.inv.category;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

import px.tipple.db.inv.q.Q_Category;
import px.tipple.db.models.InvCategory;

public class CategoryLoader implements Q_Category {

    DbLoader loader;
    InvCategory category;

    /**
     * This replaces any earlier loader, so only the last getById or getByName call before get()
     * takes effect.
     */
    public CategoryLoader getById(long id) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY_CATEGORY WHERE ID = ? ").bindParam(1, id);

        return this;
    }

    public CategoryLoader getByName(String name) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY_CATEGORY WHERE CATEGORY_NAME = ? ")
                .bindParam(1, name);

        return this;
    }

    /**
     * get() returns the category field, which the OnLoad callback fills from the built Result
     * model.
     */
    public InvCategory get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvCategory> result =
                        new Result<InvCategory>(InvCategory.class)
                                .setResult(rs).build();
                category = result.getModel();
            }
        });

        return category;
    }
}
