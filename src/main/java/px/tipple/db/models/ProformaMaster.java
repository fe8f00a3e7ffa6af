/*
 * Holds SQL text for reading the proforma master view. The queries list rows by date range, by
 * ledger or by a ledger-name pattern, and give count and grand-total figures for the same filters.
 * Values are bound by position: in the ledger-and-date queries the ledger id comes first, then the
 * lower and upper LONGDATE bounds, both inclusive.
 */
package px.tipple.db.models;

public class ProformaMaster {

    public static final String VIEW_NAME = "VIEW_PROFORMA_MASTER";
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";
    /**
     * Sorted by LONGDATE, newest first, rather than by ID, so rows that share a date come back in
     * no fixed order.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
    /**
     * The text adds no wildcards to LIKE, so the bound value must carry them, for example
     * "%Shop%".
     */
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";

    public static String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
    /**
     * Over no matching rows, SUM yields SQL NULL while COUNT yields 0; both are aliased TOTAL.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ";
    
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ";

}
