package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one statement, or several queued with addQuery, in one transaction. The commit is done and
 * the connection closed before a callback runs; on an error everything is rolled back, the error
 * printed, and the callback told false or 0 rows.
 */
public class DbUpdater {

    List<String> queries = new ArrayList<>();
    List<List<Object>> params = new ArrayList<>();

    public DbUpdater setQuery(String query) {
        // This starts over: statements queued before are dropped.
        queries.clear();
        params.clear();
        return add(query, new ArrayList<>());
    }

    public DbUpdater setQuery(String query, boolean flag) {
        return setQuery(query);
    }

    /**
     * An INSERT of the map's columns.
     */
    public DbUpdater setQuery(String table, Map cols) {
        queries.clear();
        params.clear();
        return addQuery(table, cols);
    }

    /**
     * An UPDATE of the map's columns, on the rows matching every where entry.
     */
    public DbUpdater setQuery(String table, Map cols, Map where) {
        queries.clear();
        params.clear();
        return addQuery(table, cols, where);
    }

    public DbUpdater addQuery(String table, Map cols) {
        DbQuery q = new DbQuery(table).build(cols);
        // The values are copied, so the DbQuery is not kept.
        return add(q.getQuery(), new ArrayList<>(q.getColumnValues()));
    }

    public DbUpdater addQuery(String table, Map cols, Map where) {
        DbQuery q = new DbQuery(table).build(cols, where);
        List<Object> values = new ArrayList<>(q.getColumnValues());
        // Column values come first, then the WHERE values, matching the order of the placeholders.
        values.addAll(q.getParamValues());
        return add(q.getQuery(), values);
    }

    /**
     * Binds the next placeholder of the last statement.
     */
    public DbUpdater bindParam(Object value) {
        // A statement must already be queued. Values go only to the last one.
        params.get(params.size() - 1).add(value);
        return this;
    }

    /**
     * Binds each value in turn to the next placeholders of the last statement.
     */
    public DbUpdater bindParam(List<Object> values) {
        params.get(params.size() - 1).addAll(values);
        return this;
    }

    public void execute() {
        run();
    }

    public void execute(OnUpdate.OnExecuteOK onExecute) {
        // Any count of 0 or more is success, including 0 rows changed.
        onExecute.success(run() >= 0);
    }

    public void execute(OnUpdate.OnExecuteRow onExecute) {
        // A failure (-1) is reported as 0 rows.
        onExecute.success(Math.max(run(), 0));
    }

    public int executeRow() {
        return Math.max(run(), 0);
    }

    public int executeRows() {
        return Math.max(run(), 0);
    }

    public void executeAll(OnUpdate.OnExecuteRow onExecute) {
        execute(onExecute);
    }

    private DbUpdater add(String query, List<Object> values) {
        // A null query queues nothing.
        if (query != null) {
            queries.add(query);
            params.add(values);
        }
        return this;
    }

    /**
     * The rows changed by all statements, or -1 when the transaction failed. A transaction that
     * meets a lock timeout is tried again: the point-of-sale forms save a voucher and its stock
     * from two threads at once, and Derby sometimes answers one of them with a lock timeout over the
     * SYNC_LOG rows their triggers add.
     */
    private int run() {
        // There are at most 5 attempts, with waits of 50, 100, 150 and 200 ms between them.
        for (int attempt = 1; ; attempt++) {
            try {
                return runOnce();
            } catch (SQLException lockTimeout) {
                // Only lock timeouts reach this point. runOnce returns -1 for any other error.
                if (attempt == 5) {
                    System.out.println("Update failed: " + lockTimeout.getMessage());
                    return -1;
                }
            }
            try {
                Thread.sleep(50L * attempt);
            } catch (InterruptedException ex) {
                // The interrupt status is set again, and the update counts as failed.
                Thread.currentThread().interrupt();
                return -1;
            }
        }
    }

    private int runOnce() throws SQLException {
        int rows = 0;
        String current = null;
        try (Connection conn = new Kanexon().db()) {
            // Auto-commit is off, so all queued statements commit or roll back together.
            conn.setAutoCommit(false);
            try {
                for (int i = 0; i < queries.size(); i++) {
                    current = queries.get(i);
                    try (PreparedStatement ps = Statements.prepare(conn, current, params.get(i))) {
                        // Rows add up across statements. For example, two inserts and an update of
                        // 3 rows give 5.
                        rows += ps.executeUpdate();
                    }
                }
                conn.commit();
            } catch (SQLException ex) {
                // The rollback comes before the rethrow, so a retry starts from unchanged rows.
                conn.rollback();
                throw ex;
            } finally {
                // Auto-commit is restored before the connection closes.
                conn.setAutoCommit(true);
            }
        } catch (SQLException ex) {
            // 40XL1 is Derby's lock-timeout state, the only one run retries. Other errors are not
            // retried.
            if ("40XL1".equals(ex.getSQLState())) {
                throw ex;
            }
            System.out.println("Update failed: " + ex.getMessage() + " :: " + current);
            return -1;
        }
        return rows;
    }
}
