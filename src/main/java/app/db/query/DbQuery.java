package app.db.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds an INSERT or an UPDATE for a table from column maps; it runs nothing. The values come
 * back in the order of the placeholders: columns first, then the WHERE values.
 */
public class DbQuery {

    String table;
    String query;
    /**
     * Neither list is cleared, so a second build on the same DbQuery appends to them.
     */
    List<Object> columnValues = new ArrayList<>();
    List<Object> paramValues = new ArrayList<>();

    public DbQuery(String table) {
        this.table = table;
    }

    /**
     * INSERT INTO table (keys) VALUES (?, ...)
     */
    public DbQuery build(Map cols) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        // Names, marks and values come from one pass over the keys, so they stay aligned in
        // whatever order the map iterates. For example, {A=1, B=2} gives (A, B) VALUES (?, ?) with
        // [1, 2].
        for (Object key : cols.keySet()) {
            names.append(names.length() == 0 ? "" : ", ").append(key);
            marks.append(marks.length() == 0 ? "?" : ", ?");
            columnValues.add(cols.get(key));
        }
        query = "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
        return this;
    }

    /**
     * UPDATE table SET k = ?, ... WHERE w = ? AND ...
     */
    public DbQuery build(Map cols, Map where) {
        StringBuilder set = new StringBuilder();
        for (Object key : cols.keySet()) {
            set.append(set.length() == 0 ? "" : ", ").append(key).append(" = ?");
            columnValues.add(cols.get(key));
        }
        StringBuilder cond = new StringBuilder();
        // The conditions are joined with AND. For example, {ID=7, TYPE=X} gives WHERE ID = ? AND
        // TYPE = ?.
        for (Object key : where.keySet()) {
            cond.append(cond.length() == 0 ? "" : " AND ").append(key).append(" = ?");
            paramValues.add(where.get(key));
        }
        query = "UPDATE " + table + " SET " + set + " WHERE " + cond;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public List<Object> getColumnValues() {
        return columnValues;
    }

    public List<Object> getParamValues() {
        return paramValues;
    }
}
