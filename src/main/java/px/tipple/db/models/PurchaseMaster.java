/*
 * Holds the same set of queries over the purchase master view. Because they are declared in an
 * interface, every field is implicitly public static final even where not marked so.
 * QUERY_SELECT_ALL is the one extra: it takes no parameters and returns at most 1000 rows, highest
 * ID first.
 */
package px.tipple.db.models;

public interface PurchaseMaster {

    public static final String VIEW_NAME = "VIEW_PURCHASE_MASTER";
    /**
     * Rows beyond the first 1000 by descending ID are not returned, so older purchases are reached
     * only through the date-range or ledger queries.
     */
    public static String QUERY_SELECT_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";
    /**
     * Unlike the other lists, this one is ordered by LONGDATE, newest first, so rows that share a
     * date come back in no fixed order.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";

    public static String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    /**
     * Parameter order is the ledger id, then the lower and upper LONGDATE bounds, both inclusive.
     * COUNT gives 0 and SUM gives NULL when nothing matches.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ";
    
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ";

}
