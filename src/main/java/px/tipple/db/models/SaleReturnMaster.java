/*
 * Holds read-only SQL against VIEW_SALE_RETURN_MASTER and has no fields. Where the sale queries
 * narrow by godown, these narrow by LEDGER_ID, binding it before the inclusive LONGDATE lower and
 * upper bounds.
 */
package px.tipple.db.models;

public class SaleReturnMaster {
    public static final String VIEW_NAME = "VIEW_SALE_RETURN_MASTER";

    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE " +
            "LONGDATE >= ? AND LONGDATE <= ? " +
            "ORDER BY ID DESC";

    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE " +
            "LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) " +
            "ORDER BY ID DESC";

    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE LEDGER_ID = ? " +
            "ORDER BY LONGDATE DESC";

    /**
     * The caller supplies any wildcards in the LIKE pattern.
     */
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE " +
            "LEDGER_NAME LIKE ? " +
            "ORDER BY ID DESC";

    /**
     * Both bounds are inclusive. With 100 and 200, rows at LONGDATE 100 and 200 are both counted.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_RETURN_MASTER " +
            "WHERE LONGDATE >= ? AND LONGDATE <= ?";

    /**
     * Returns NULL instead of 0 when no return falls in the range.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_SALE_RETURN_MASTER " +
            "WHERE LONGDATE >= ? AND LONGDATE <= ?";

    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_RETURN_MASTER " +
            "WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    /**
     * Ignores dates and counts every return for the ledger.
     */
    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_RETURN_MASTER " +
            "WHERE LEDGER_ID = ? ";

    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_SALE_RETURN_MASTER " +
            "WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_SALE_RETURN_MASTER " +
            "WHERE LEDGER_ID = ? ";
}
