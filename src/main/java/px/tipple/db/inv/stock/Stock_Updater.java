/*
 * Applies one stock movement to a single INVENTORY_STOCK row chosen by item id, batch number and
 * godown id. The caller sets that key in a constructor, then calls update. update stores the
 * quantity and value in fields and picks the outward, inward or lost statement by operation type.
 * runQuery binds those fields and commits the change in its own transaction. Each statement
 * changes a movement counter and the closing counter by the same amount.
 */
package px.tipple.db.inv.stock;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Stock_Updater {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    long invId = 0;
    long godownId = 1;
    String batchNo = "N/A";

    /**
     * Pending quantity and value. update writes them and runQuery reads them, so they must be set
     * before a statement is bound.
     */
    int qnty = 0;
    double value = 0.0;

    /**
     * Operation codes for update. Any other code matches no case, so nothing is written.
     */
    public static final int OUTWARD = 1;
    public static final int INWARD = 2;
    public static final int LOST = 3;

    public Stock_Updater(long inventoryId, long godownId, String batchNo) {
        this.invId = inventoryId;
        this.godownId = godownId;
        this.batchNo = batchNo;
    }

    public Stock_Updater(long inventoryId, long godownId, String batchNo, boolean insertIfNotExists) {
        this.invId = inventoryId;
        this.godownId = godownId;
        this.batchNo = batchNo;

    }

    /**
     *
     * @param operationType OUTWARD, INWARD or LOST.
     * @param addClosing true adds to the closing stock, false subtracts from it.
     */
    public void update(int qnty, double value, int operationType, boolean addClosing) {

        // Kept in fields rather than passed on, because runQuery binds from instance state.
        // Sharing one instance between threads would let one call's values reach another call's
        // statement.
        this.qnty = qnty;
        this.value = value;

        String message  =  addClosing ? 
                qnty + " ITEMS WILL BE ADDED TO GODOWN " + godownId :
                qnty + " ITEMS WILL BE SUBTRACTED FROM GODOWN " + godownId;
        
                System.out.println("" + message);
        
        // For example, update(5, 50.0, OUTWARD, false) adds 5 and 50.0 to the outward columns and
        // takes 5 and 50.0 from closing. The same call with true undoes it.
        switch (operationType){
            case OUTWARD : outward(addClosing);
            break;
            case INWARD : inward(addClosing);
            break;
            case LOST : lost(addClosing);
            break;
        }
    }

    private void outward(boolean addClosing) {

        String minus = "UPDATE INVENTORY_STOCK SET "
                + " OUTWARD_STOCK = OUTWARD_STOCK + ? ,"
                + " OUTWARD_VALUE = OUTWARD_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , "
                + " CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String plus = "UPDATE INVENTORY_STOCK SET "
                + " OUTWARD_STOCK = OUTWARD_STOCK - ? ,"
                + " OUTWARD_VALUE = OUTWARD_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , "
                + " CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";
        

        // With addClosing true, an outward movement is reversed: outward is lowered and closing is
        // raised.
        String query  = addClosing ? plus : minus;

        runQuery(query);

    }

    

    private void inward(boolean addClosing) {

        String plus = "UPDATE INVENTORY_STOCK SET "
                + " INWARD_STOCK = INWARD_STOCK + ? ,"
                + " INWARD_VALUE = INWARD_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , "
                + " CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String minus = "UPDATE INVENTORY_STOCK SET "
                + " INWARD_STOCK = INWARD_STOCK - ? ,"
                + " INWARD_VALUE = INWARD_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , "
                + " CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";
        
        String query = addClosing ? plus : minus;
        
        runQuery(query);

    }

    /**
     * Lost moves the same way as outward. With false, a loss is recorded, raising lost and
     * lowering closing. With true, the items are put back.
     */
    private void lost(boolean addClosing) {

        String plus = "UPDATE INVENTORY_STOCK SET "
                + " LOST_STOCK = LOST_STOCK - ? ,"
                + " LOST_VALUE = LOST_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , "
                + " CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String minus = "UPDATE INVENTORY_STOCK SET "
                + " LOST_STOCK = LOST_STOCK + ? ,"
                + " LOST_VALUE = LOST_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , "
                + " CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String query = addClosing ? plus : minus;
        
        runQuery(query);
        
        
    }

    private void runQuery(String query) {

        try {

            conn = new Kanexon().db();

           

            // Auto-commit is off so the update is committed or rolled back explicitly. The finally
            // block turns it back on before closing.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);

            // Parameters are bound in the order every statement uses: quantity and value for the
            // movement columns, the same pair for closing, then INV_ID, BATCH_NO and GODOWN_ID.
            stmt.setInt(1, qnty);
            stmt.setDouble(2, value);

            stmt.setInt(3, qnty);
            stmt.setDouble(4, value);

            stmt.setLong(5, invId);
            stmt.setString(6, batchNo);
            stmt.setLong(7, godownId);

            // The row count is not checked, so a key matching no row commits with no change and no
            // error.
            stmt.executeUpdate();
            conn.commit();
        } catch (SQLException ex) {
            // A failure is rolled back and reported to the caller as an unchecked exception.
            System.out.println("INVENTORY_STOCK: Failed to insert " + ex.toString());
            if (conn != null) {
                try {
                    conn.rollback();
                } catch (SQLException re) {
                    // A failed rollback is attached to the original exception, so the first cause
                    // stays the reported one.
                    ex.addSuppressed(re);
                }
            }
            throw new IllegalStateException("INVENTORY_STOCK: Failed to update stock", ex);
        } finally {

            try {
                if (conn != null) {
                    // Cleanup failures are only printed, so they never replace the exception
                    // thrown from the catch block.
                    conn.setAutoCommit(true);
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("INVENTORY_STOCK: Failed to close the resources. " + ex.toString());
            }
        }
    }



}
