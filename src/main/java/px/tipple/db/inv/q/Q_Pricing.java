/*
 * SQL text for the pricing table, whose rows are batches keyed by INV_ID and BATCH_NO and can be
 * fetched singly, by item or by batch.
 */
package px.tipple.db.inv.q;

public interface Q_Pricing {
     public static final String TABLE_NAME = "INVENTORY_PRICING";
     public static final String FROM_TABLE = "SELECT * FROM "+TABLE_NAME+" ";
     public static final String BY_ID = FROM_TABLE + " WHERE ID = ?";
     public static final String BY_BATCH = FROM_TABLE + " WHERE INV_ID = ? AND BATCH_NO = ?";
     public static final String BY_INV_ID = FROM_TABLE + " WHERE INV_ID = ?";

     /**
      * The opening batch is the item's lowest-ID row and the last batch is its highest; each query
      * returns no row if the item has no pricing.
      */
     public static final String GET_OPENING_BATCH = FROM_TABLE + " WHERE INV_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY";
     public static final String GET_LAST_BATCH = FROM_TABLE + " WHERE INV_ID = ? ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";

     /**
      * The count is returned as TOTAL, and a value above zero means the batch number is already
      * used.
      */
     public static final String CHECK_IF_BATCH_NO_EXISTS = "SELECT COUNT(*) AS TOTAL FROM INVENTORY_PRICING WHERE INV_ID = ? AND BATCH_NO = ? ";
}
