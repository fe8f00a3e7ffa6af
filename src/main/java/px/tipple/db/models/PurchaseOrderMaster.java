/*
 * Holds SQL text for the purchase order master view, the same set ProformaMaster keeps. The
 * queries list rows by date range, by ledger or by a ledger-name pattern, and give COUNT and
 * SUM(GRAND_TOTAL) figures, each aliased TOTAL. Unlike PurchaseMaster, there is no select-all
 * query here.
 */
package px.tipple.db.models;

public class PurchaseOrderMaster {

    public static final String VIEW_NAME = "VIEW_PURCHASE_ORDER_MASTER";
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";
    /**
     * Sorted by LONGDATE descending rather than by ID, so rows that share a date come back in no
     * fixed order.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";

    public static String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    /**
     * The ledger-only count and sum take a single parameter. When the ledger has no rows, COUNT
     * gives 0 and SUM gives NULL.
     */
    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ";
    
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ";

}
