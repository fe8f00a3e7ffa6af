/*
 * Loads one ledger group by id. byId stores a DbLoader with the id bound, and get must follow it:
 * it runs the loader and returns the group field as the callback left it, built by Result from the
 * rows.
 */
package accounts.db.lgroup;

import accounts.models.Ledger_Groups;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class GroupLoader
{
    Ledger_Groups group;
    DbLoader loader;

    public GroupLoader byId(long id) {
        String query = Ledger_Groups.QUERY_SELECT_ALL_BY_ID;
        loader = new DbLoader().setQuery(query).bindParam(1, id);
        return this;
    }

    public Ledger_Groups get() {
        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                Result<Ledger_Groups> result = new Result<>(Ledger_Groups.class).setResult(rs).build();
                group = result.getModel();
            }
        });

        return group;
    }
}
