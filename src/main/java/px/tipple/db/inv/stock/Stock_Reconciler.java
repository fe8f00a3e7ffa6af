/*
 * Recomputes the inward, outward, lost and closing figures in INVENTORY_STOCK from the movement
 * rows in VIEW_STOCK_IO, either for every row at once or for one item and batch in a given godown.
 * Each step is a separate UPDATE run on its own connection and committed on its own, so a failed
 * step is printed and the remaining steps still run. In both passes closing stock is computed
 * after the three movement totals it is derived from, and closing value after closing stock. The
 * conn and stmt fields are shared scratch state that each step reassigns.
 */
package px.tipple.db.inv.stock;

import app.db.query.DbUpdater;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Stock_Reconciler {

    /**
     * This is the whole-table pass: the correlated subqueries match each INVENTORY_STOCK row to
     * its IO rows by item, batch and godown. Quantities and values are summed first, then NULLs
     * are cleared, and the closing figures come last.
     */
    public void reconcile() {
        System.out.println("Reconciling inward");
        runQuery(STOCK_INWARD);
        System.out.println("Reconciling outward");
        runQuery(STOCK_OUTWARD);
        System.out.println("Reconciling lost");
        runQuery(STOCK_LOST);

        System.out.println("Reconciling inward value");
        runQuery(VALUE_INWARD);
        System.out.println("Reconciling outward value");
        runQuery(VALUE_OUTWARD);
        System.out.println("Reconciling lost value");
        runQuery(VALUE_LOST);

        // SUM over no rows yields NULL, so a row with no movements of one type would otherwise
        // make OPENING + INWARD - LOST - OUTWARD evaluate to NULL in STOCK_CLOSING.
        System.out.println("Removing null values");
        runQuery(REMOVE_NULL_IN);
        runQuery(REMOVE_NULL_OUT);
        runQuery(REMOVE_NULL_LOST);

        System.out.println("Updating closing stock");
        runQuery(STOCK_CLOSING);
        System.out.println("Updating closing value");
        runQuery(VALUE_CLOSING);
    }

    /**
     * Runs the per-godown reconcile for godown ids 1 and 2, in that order; this overload touches
     * no other godown.
     */
    public void reconcile(long itemId, String batchNo) {
        reconcile(itemId, batchNo, 1);
        reconcile(itemId, batchNo, 2);
    }

    /**
     * This is the per-row pass for a single item, batch and godown. The three UPDATE texts differ
     * only in their target column. The IO type bound at run time picks which movements are summed,
     * and COALESCE turns an empty sum into 0, so no NULL clean-up step is needed here.
     */
    public void reconcile(long itemId, String batchNo, long godownId) {
        String in = "UPDATE INVENTORY_STOCK STK SET INWARD_STOCK = "
                + "(SELECT COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) FROM VIEW_STOCK_IO IO "
                + "WHERE IO.ITEM_ID = ? "
                + " AND IO.BATCH_NO = ? "
                + " AND IO.GODOWN_ID = ? "
                + " AND IO.IO_TYPE = ? ) "
                + " WHERE STK.INV_ID = ? "
                + " AND STK.BATCH_NO = ? "
                + " AND STK.GODOWN_ID = ? "
                + "";

        String out = "UPDATE INVENTORY_STOCK STK SET OUTWARD_STOCK = "
                + "(SELECT COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) FROM VIEW_STOCK_IO IO "
                + "WHERE IO.ITEM_ID = ? "
                + " AND IO.BATCH_NO = ? "
                + " AND IO.GODOWN_ID = ? "
                + " AND IO.IO_TYPE = ? ) "
                + " WHERE STK.INV_ID = ? "
                + " AND STK.BATCH_NO = ? "
                + " AND STK.GODOWN_ID = ? "
                + "";

        String lost = "UPDATE INVENTORY_STOCK STK SET LOST_STOCK = "
                + "(SELECT COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) FROM VIEW_STOCK_IO IO "
                + "WHERE IO.ITEM_ID = ? "
                + " AND IO.BATCH_NO = ? "
                + " AND IO.GODOWN_ID = ? "
                + " AND IO.IO_TYPE = ? ) "
                + " WHERE STK.INV_ID = ? "
                + " AND STK.BATCH_NO = ? "
                + " AND STK.GODOWN_ID = ? "
                + "";

        // checkItem goes first because the UPDATEs below only change an INVENTORY_STOCK row that
        // already exists; they insert nothing.
        checkItem(itemId, batchNo, godownId);
        runQuery(in, itemId, batchNo, godownId, "I");
        runQuery(out, itemId, batchNo, godownId, "O");
        runQuery(lost, itemId, batchNo, godownId, "TL");
        // updateClosing reads the INWARD, OUTWARD and LOST columns just written, so it must follow
        // the three runQuery calls. The row is marked reconciled once every step has run, even if
        // one of them printed an error.
        updateClosing(itemId, batchNo, godownId);
        updateClosingValue(itemId, batchNo, godownId);
        markReconciled(itemId, batchNo, godownId);
    }

    /**
     * Delegates to Stock_Save.saveStockToGodown with the same three keys.
     */
    private void checkItem(long itemId, String batchNo, long godownId) {
        Stock_Save save = new Stock_Save();
        save.saveStockToGodown(itemId, batchNo, godownId);
    }

    /**
     * Runs one parameterless UPDATE in its own transaction on a fresh connection. SQLExceptions
     * are printed rather than rethrown, so the caller moves on to the next step. The finally block
     * restores auto-commit and closes the statement and the connection.
     */
    private void runQuery(String query) {
        try {
            conn = (new Kanexon()).db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            int rows = stmt.executeUpdate();
            conn.commit();
            System.out.println("Reconciled " + rows + " updated");

        } catch (SQLException ex) {
            System.out.println("ERROR: STOCK AUTO RECONCILE: " + ex.toString());
            // Prints the next chained SQLException; JDBC returns null when none is chained, so
            // this line then prints "null".
            System.out.println("" + ex.getNextException());

        } finally {
            try {
                conn.setAutoCommit(true);
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("ERROR: STOCK AUTO RECONCILE. " + ex.toString());
            }
        }
    }

    /**
     * Binds the same item, batch and godown twice. Parameters 1 to 4 feed the subquery over
     * VIEW_STOCK_IO together with the IO type, and parameters 5 to 7 select the INVENTORY_STOCK
     * row to update, matching the placeholder order of the in, out and lost queries.
     */
    private void runQuery(String query, long itemId, String batchNo, long godownId, String ioType) {
        try {
            conn = (new Kanexon()).db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, itemId);
            stmt.setString(2, batchNo);
            stmt.setLong(3, godownId);
            stmt.setString(4, ioType);
            stmt.setLong(5, itemId);
            stmt.setString(6, batchNo);
            stmt.setLong(7, godownId);
            // The update count is not checked, so the log line below prints even when no stock row
            // matched.
            stmt.executeUpdate();
            conn.commit();
            System.out.println("Reconciled " + ioType + " : " + itemId + " at godown " + godownId);

        } catch (SQLException ex) {
            System.out.println("ERROR: STOCK AUTO RECONCILE: " + ex.toString());
            System.out.println("" + ex.getNextException());

        } finally {
            try {
                conn.setAutoCommit(true);
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("ERROR: STOCK AUTO RECONCILE. " + ex.toString());
            }
        }
    }

    /**
     * Recomputes CLOSING_STOCK from columns of the same row; for example, opening 10, inward 5,
     * lost 1 and outward 3 give 10 + 5 - 1 - 3 = 11.
     */
    private void updateClosing(long itemId, String batchNo, long godownId) {
        String closing = "UPDATE INVENTORY_STOCK SET CLOSING_STOCK = "
                + " OPENING_STOCK + INWARD_STOCK - LOST_STOCK - OUTWARD_STOCK "
                + " WHERE INV_ID = ? "
                + " AND BATCH_NO = ? "
                + " AND GODOWN_ID = ? ";

        try {
            conn = (new Kanexon()).db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(closing);
            stmt.setLong(1, itemId);
            stmt.setString(2, batchNo);
            stmt.setLong(3, godownId);
            int rows = stmt.executeUpdate();
            conn.commit();
            System.out.println("Reconciled " + rows + " updated");

        } catch (SQLException ex) {
            System.out.println("ERROR: STOCK AUTO RECONCILE: " + ex.toString());
            System.out.println("" + ex.getNextException());

        } finally {
            try {
                conn.setAutoCommit(true);
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("ERROR: STOCK AUTO RECONCILE. " + ex.toString());
            }
        }
    }

    /**
     * Sets CLOSING_VALUE to closing stock times cost per sub unit, read from VIEW_INVENTORY for
     * the same keys. For example, a closing stock of 24 with COST_WITH_TAX 120 and SUB_UNIT_VALUE
     * 12 gives 24 * (120 / 12) = 240. If the view has no matching row, the scalar subquery yields
     * NULL and CLOSING_VALUE becomes NULL.
     */
    private void updateClosingValue(long itemId, String batchNo, long godownId) {
        String closing_value = "UPDATE INVENTORY_STOCK STK SET CLOSING_VALUE = "
                + "(SELECT IO.CLOSING_STOCK * (IO.COST_WITH_TAX / IO.SUB_UNIT_VALUE) "
                + "FROM VIEW_INVENTORY IO "
                + "WHERE IO.INV_ID = ? "
                + " AND IO.BATCH_NO = ? "
                + " AND IO.GODOWN_ID = ?) "
                + "WHERE STK.INV_ID = ? "
                + " AND STK.BATCH_NO = ? "
                + " AND STK.GODOWN_ID = ? " + "";

        try {
            conn = (new Kanexon()).db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(closing_value);
            // Parameters 1 to 3 feed the subquery and parameters 4 to 6 pick the row to update.
            stmt.setLong(1, itemId);
            stmt.setString(2, batchNo);
            stmt.setLong(3, godownId);
            stmt.setLong(4, itemId);
            stmt.setString(5, batchNo);
            stmt.setLong(6, godownId);
            int rows = stmt.executeUpdate();
            conn.commit();
            System.out.println("Reconciled " + rows + " updated");

        } catch (SQLException ex) {
            System.out.println("ERROR: STOCK AUTO RECONCILE: " + ex.toString());
            System.out.println("" + ex.getNextException());

        } finally {
            try {
                conn.setAutoCommit(true);
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("ERROR: STOCK AUTO RECONCILE. " + ex.toString());
            }
        }
    }

    /**
     * Flags the row with IS_RECONCILED = 'Y' through DbUpdater, binding item, batch and godown in
     * placeholder order.
     */
    private void markReconciled(long itemId, String batchNo, long godownId) {
        String QUERY = "UPDATE INVENTORY_STOCK SET IS_RECONCILED = 'Y' "
                + "WHERE  "
                + "INV_ID = ? AND "
                + " BATCH_NO = ? AND "
                + " GODOWN_ID = ? "
                + "";

        DbUpdater u = new DbUpdater();
        u.setQuery(QUERY)
                .bindParam(itemId)
                .bindParam(batchNo)
                .bindParam(godownId)
                .execute();
    }

    
    /**
     * These are the bulk statements used by reconcile(). Each correlated subquery sums the IO rows
     * of one type ('I', 'O' or 'TL') for the row's item, batch and godown. Unlike the per-item
     * queries they have no COALESCE, so rows with no matching movements get NULL.
     */
    String STOCK_INWARD = "UPDATE INVENTORY_STOCK STK SET INWARD_STOCK = (SELECT SUM(IO_QNTY_SUB_UNIT) FROM VIEW_STOCK_IO IO "
            + "WHERE  IO.ITEM_ID = STK.INV_ID  AND IO.BATCH_NO = STK.BATCH_NO  AND IO.GODOWN_ID = STK.GODOWN_ID AND IO.IO_TYPE = 'I') ";

    /**
     * The VALUE_ variants sum SHIPPED_AMOUNT instead of IO_QNTY_SUB_UNIT, using the same matching
     * rules.
     */
    String VALUE_INWARD = "UPDATE INVENTORY_STOCK STK SET INWARD_VALUE = (SELECT SUM(SHIPPED_AMOUNT) FROM VIEW_STOCK_IO IO "
            + "WHERE  IO.ITEM_ID = STK.INV_ID  AND IO.BATCH_NO = STK.BATCH_NO  AND IO.GODOWN_ID = STK.GODOWN_ID AND IO.IO_TYPE = 'I') ";

    String STOCK_OUTWARD = "UPDATE INVENTORY_STOCK STK SET OUTWARD_STOCK = (SELECT SUM(IO_QNTY_SUB_UNIT) FROM VIEW_STOCK_IO IO "
            + "WHERE  IO.ITEM_ID = STK.INV_ID  AND IO.BATCH_NO = STK.BATCH_NO  AND IO.GODOWN_ID = STK.GODOWN_ID AND IO.IO_TYPE = 'O') ";

    String VALUE_OUTWARD = "UPDATE INVENTORY_STOCK STK SET OUTWARD_VALUE = (SELECT SUM(SHIPPED_AMOUNT) FROM VIEW_STOCK_IO IO "
            + "WHERE  IO.ITEM_ID = STK.INV_ID  AND IO.BATCH_NO = STK.BATCH_NO  AND IO.GODOWN_ID = STK.GODOWN_ID AND IO.IO_TYPE = 'O') ";

    String STOCK_LOST = "UPDATE INVENTORY_STOCK STK SET LOST_STOCK = (SELECT SUM(IO_QNTY_SUB_UNIT) FROM VIEW_STOCK_IO IO "
            + "WHERE  IO.ITEM_ID = STK.INV_ID  AND IO.BATCH_NO = STK.BATCH_NO  AND IO.GODOWN_ID = STK.GODOWN_ID AND IO.IO_TYPE = 'TL') ";

    String VALUE_LOST = "UPDATE INVENTORY_STOCK STK SET LOST_VALUE = (SELECT SUM(SHIPPED_AMOUNT) FROM VIEW_STOCK_IO IO "
            + "WHERE  IO.ITEM_ID = STK.INV_ID  AND IO.BATCH_NO = STK.BATCH_NO  AND IO.GODOWN_ID = STK.GODOWN_ID "
            + " AND IO.IO_TYPE = 'TL') ";

    /**
     * Each clean-up zeroes both the stock and the value column when the stock total is NULL. The
     * stock and value sums in a pair cover the same set of IO rows, so both are NULL together when
     * that set is empty.
     */
    String REMOVE_NULL_IN = "UPDATE INVENTORY_STOCK SET INWARD_STOCK = 0, INWARD_VALUE = 0 WHERE INWARD_STOCK IS NULL";
    String REMOVE_NULL_OUT = "UPDATE INVENTORY_STOCK SET OUTWARD_STOCK = 0, OUTWARD_VALUE = 0 WHERE OUTWARD_STOCK IS NULL";
    String REMOVE_NULL_LOST = "UPDATE INVENTORY_STOCK SET LOST_STOCK = 0, LOST_VALUE = 0 WHERE LOST_STOCK IS NULL";

    /**
     * There is no WHERE clause, so this recomputes closing stock for every row; it must therefore
     * run after the NULL clean-up.
     */
    String STOCK_CLOSING = "UPDATE INVENTORY_STOCK SET CLOSING_STOCK = "
            + "OPENING_STOCK + INWARD_STOCK - LOST_STOCK - OUTWARD_STOCK";

    /**
     * Uses the same formula as updateClosingValue, but correlated to each row of INVENTORY_STOCK.
     */
    String VALUE_CLOSING = "UPDATE INVENTORY_STOCK STK SET CLOSING_VALUE = "
            + "(SELECT IO.CLOSING_STOCK * (IO.COST_WITH_TAX / IO.SUB_UNIT_VALUE) "
            + "FROM VIEW_INVENTORY IO "
            + "WHERE IO.INV_ID = STK.INV_ID  AND IO.BATCH_NO = STK.BATCH_NO  AND IO.GODOWN_ID = STK.GODOWN_ID " + " ) ";
    
    
    
    /**
     * Every JDBC step uses these: each method overwrites conn and stmt with its own and closes
     * them in its finally block, so the steps rely on running one after another.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
