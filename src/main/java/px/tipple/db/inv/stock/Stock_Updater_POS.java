/*
 * Applies one stock movement to an INVENTORY_STOCK row keyed by item id, batch number and godown
 * id, and marks that row unreconciled by setting IS_RECONCILED to 'N'. Each public method joins
 * the shared prefix, one column fragment and the WHERE clause. runIO then binds the values through
 * DbUpdater and reports whether any row changed. In all three methods, addClosing true raises
 * closing stock and false lowers it.
 */
package px.tipple.db.inv.stock;

import app.db.query.DbUpdater;

public class Stock_Updater_POS {

    String QUERY = "UPDATE INVENTORY_STOCK SET IS_RECONCILED = 'N', ";
    String WHERE = " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

    /**
     * Every fragment has four placeholders in one order: quantity and value for the movement
     * columns, then for closing. runIO binds them in that order.
     */
    String OUTWARD_ADD = " OUTWARD_STOCK = OUTWARD_STOCK + ? ,"
            + " OUTWARD_VALUE = OUTWARD_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , "
            + " CLOSING_VALUE = CLOSING_VALUE - ? ";

    String OUTWARD_SUBTRACT = " OUTWARD_STOCK = OUTWARD_STOCK - ? ,"
            + " OUTWARD_VALUE = OUTWARD_VALUE - ?, "
            + " CLOSING_STOCK = CLOSING_STOCK + ? , "
            + " CLOSING_VALUE = CLOSING_VALUE + ? ";

    String INWARD_ADD = " INWARD_STOCK = INWARD_STOCK + ? ,"
            + " INWARD_VALUE = INWARD_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK + ? , "
            + " CLOSING_VALUE = CLOSING_VALUE + ? ";

    String INWARD_SUBTRACT = " INWARD_STOCK = INWARD_STOCK - ? ,"
            + " INWARD_VALUE = INWARD_VALUE - ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , "
            + " CLOSING_VALUE = CLOSING_VALUE - ? ";

    String LOST_SUBTRACT = "  LOST_STOCK = LOST_STOCK - ? ,"
            + " LOST_VALUE = LOST_VALUE - ?, "
            + "  CLOSING_STOCK = CLOSING_STOCK + ? , "
            + " CLOSING_VALUE = CLOSING_VALUE + ? ";

    String LOST_ADD = " LOST_STOCK = LOST_STOCK + ? ,"
            + " LOST_VALUE = LOST_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , "
            + " CLOSING_VALUE = CLOSING_VALUE - ? ";

    long itemId = 0;
    long godownId = 0;
    String batchNo = "N/A";
    /**
     * Holds the result of the latest call and is reset at the start of runIO. The public methods
     * are synchronized, so calls on one instance cannot overwrite each other's result.
     */
    boolean success = true;

    public Stock_Updater_POS(long itemId, long godownId, String batchNo) {
        this.itemId = itemId;
        this.godownId = godownId;
        this.batchNo = batchNo;
    }

    public synchronized boolean updateInward(int qnty, double value, boolean addClosing) {
        String query = addClosing ? QUERY + INWARD_ADD + WHERE : QUERY + INWARD_SUBTRACT + WHERE;
        return runIO(query, qnty, value);
    }

    public synchronized boolean updateOutward(int qnty, double value, boolean addClosing) {
        // Here the fragment names run opposite to the flag. true selects OUTWARD_SUBTRACT, which
        // lowers outward and raises closing. false records an outward movement.
        String query = addClosing ? QUERY + OUTWARD_SUBTRACT + WHERE : QUERY + OUTWARD_ADD + WHERE;
        return runIO(query, qnty, value);
    }

    public synchronized boolean updateLost(int qnty, double value, boolean addClosing) {
        String query = addClosing ? QUERY + LOST_SUBTRACT + WHERE : QUERY + LOST_ADD + WHERE;
        return runIO(query, qnty, value);
    }

    private boolean runIO(String query, int qnty, double value) {
        
        success = false;

       DbUpdater updater =  new DbUpdater()
                .setQuery(query)
                .bindParam(qnty)
                .bindParam(value)
                .bindParam(qnty)
                .bindParam(value)
                .bindParam(itemId)
                .bindParam(batchNo)
                .bindParam(godownId);
       
       // Success means at least one row matched the key. Zero rows returns false.
       int rows = updater.executeRow();
       
       if(rows >0){
           success = true;
           System.out.println("Stock updated: ItemID: " + itemId + " in Godown: " + godownId );
       }else{
           System.err.println("Stock not updated. Item not found in Godown: " + godownId
           + " :: Item Id " + itemId);
       }

        return success;

    }

}
