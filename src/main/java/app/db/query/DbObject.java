package app.db.query;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A query whose rows come back as models (see Result).
 */
public class DbObject<T> {

    Class<T> klass;
    DbLoader loader = new DbLoader();
    Result<T> result;

    public DbObject(Class<T> klass) {
        this.klass = klass;
    }

    public DbObject<T> setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    public DbObject<T> bindParam(Object value) {
        loader.bindParam(value);
        return this;
    }

    public DbObject<T> bindParam(int index, Object value) {
        loader.bindParam(index, value);
        return this;
    }

    /**
     * The first row, never null: a blank model when nothing matches.
     */
    public T get() {
        return run().getModel();
    }

    public ArrayList<T> getAll() {
        return run().getList();
    }

    /**
     * Each call runs the query again and replaces result. The bound parameters stay, so get and
     * getAll can be called more than once.
     */
    private Result<T> run() {
        result = new Result<>(klass);
        // Mapping must happen inside the callback, while rs is still open.
        loader.load(rs -> result.setResult(rs).build());
        return result;
    }
}
