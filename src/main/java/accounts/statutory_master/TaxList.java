/*
 * Loads every STATUTORY_MASTER row as Statutory objects through a DbLoader. all() must come first,
 * since it creates the loader that get() calls load on. get() passes a callback that converts the
 * result set with Result and stores the list in tList, then returns whatever tList holds once load
 * returns.
 */
package accounts.statutory_master;

import accounts.models.Statutory;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class TaxList
{

    public TaxList all()
    {
        loader = new DbLoader().setQuery(ALL);
        return this;
    }

    public ArrayList<Statutory> get()
    {
        loader.load(new OnLoad()
        {

            public void result(ResultSet rs)
            {
                Result<Statutory> res = new Result<Statutory>(Statutory.class).setResult(rs).build();
                tList = res.getList();
            }
        });
        return tList;
    }

    String ALL;
    DbLoader loader;
    ArrayList<Statutory> tList;

    public TaxList()
    {
        ALL = "SELECT * FROM STATUTORY_MASTER";
    }
}
