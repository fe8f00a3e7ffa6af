/*
 * Turns the rows of an open result set into model objects by reflection. build first pairs each
 * public one-argument setter carrying @Column with the index of the result column of that name.
 * For each row it then makes a fresh model with the no-arg constructor and calls those setters
 * with values read by each setter's parameter type. getModel and getList return what the last
 * build produced.
 */
package app.db.query;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps rows to models: each public setter marked with @Column(name) gets the column of that name,
 * when the result holds it.
 */
public class Result<T> {

    Class<T> klass;
    ResultSet rs;
    ArrayList<T> list = new ArrayList<>();

    public Result(Class<T> klass) {
        this.klass = klass;
    }

    public Result(Class<T> klass, ResultSet rs) {
        this.klass = klass;
        this.rs = rs;
    }

    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    /**
     * Reads every remaining row.
     */
    public Result<T> build() {
        // A new list on each build, so a Result reused for another result set does not keep
        // earlier rows.
        list = new ArrayList<>();
        try {
            Map<Method, Integer> setters = setters();
            while (rs.next()) {
                T model = newModel();
                for (Map.Entry<Method, Integer> e : setters.entrySet()) {
                    e.getKey().invoke(model, read(e.getKey().getParameterTypes()[0], e.getValue()));
                }
                list.add(model);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            // A failure stops reading; rows already mapped stay in the list.
            System.out.println("Mapping " + klass.getSimpleName() + " failed: " + ex);
        }
        return this;
    }

    /**
     * The first row, or a blank model when there is none.
     */
    public T getModel() {
        return list.isEmpty() ? newModel() : list.get(0);
    }

    public ArrayList<T> getList() {
        return list;
    }

    private Map<Method, Integer> setters() throws SQLException {
        ResultSetMetaData meta = rs.getMetaData();
        Map<String, Integer> columns = new HashMap<>();
        // Walking from the last column down means that, when two columns share a label, the lower
        // index is put last and wins: ID at 1 and 4 maps to 1.
        for (int i = meta.getColumnCount(); i > 0; i--) {
            columns.put(meta.getColumnLabel(i).toUpperCase(), i);
        }
        Map<Method, Integer> setters = new HashMap<>();
        for (Method m : klass.getMethods()) {
            app.db.schema.Column col = m.getAnnotation(app.db.schema.Column.class);
            if (col != null && m.getParameterCount() == 1) {
                // Both sides are upper-cased, so @Column(name = "company_name") still finds
                // COMPANY_NAME.
                Integer index = columns.get(col.name().trim().toUpperCase());
                if (index != null) {
                    setters.put(m, index);
                }
            }
        }
        return setters;
    }

    private Object read(Class<?> type, int i) throws SQLException {
        if (type == long.class || type == Long.class) {
            long v = rs.getLong(i);
            // A boxed type gets null for an SQL NULL. A primitive keeps the driver's 0, since
            // invoke cannot pass null to it.
            return type == Long.class && rs.wasNull() ? null : v;
        }
        if (type == int.class || type == Integer.class) {
            int v = rs.getInt(i);
            return type == Integer.class && rs.wasNull() ? null : v;
        }
        if (type == double.class || type == Double.class) {
            double v = rs.getDouble(i);
            return type == Double.class && rs.wasNull() ? null : v;
        }
        if (type == String.class) {
            return rs.getString(i);
        }
        return rs.getObject(i);
    }

    private T newModel() {
        try {
            return klass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            // This exception is unchecked, so build's catch does not take it and it reaches
            // build's caller.
            throw new IllegalStateException(klass + " needs a public no-arg constructor", ex);
        }
    }
}
