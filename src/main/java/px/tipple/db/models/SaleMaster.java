/*
 * Holds read-only SQL against VIEW_SALE_MASTER and has no instance state. Date filters compare
 * LONGDATE with inclusive bounds, binding the lower bound before the upper. Godown, ledger and
 * category filters come before the date bounds in parameter order. Each list query sorts newest
 * first by ID, except the ledger-only query, which sorts by LONGDATE.
 */
package px.tipple.db.models;

public class SaleMaster {
    public static final String VIEW_NAME = "VIEW_SALE_MASTER";
    
    /**
     * Parameters are CATEGORY, lower LONGDATE, upper LONGDATE. The missing space before ORDER
     * still parses, because the closing parenthesis ends the token.
     */
    public static String QUERY_SELECT_BY_CATEGORY = "SELECT * FROM VIEW_SALE_MASTER WHERE CATEGORY = ? AND " +
            " ( LONGDATE >= ? AND LONGDATE <= ? )" +
            "ORDER BY ID DESC";
    
    /**
     * Has no date filter. FETCH FIRST caps the result at the 1000 highest IDs for the godown.
     */
    public static String QUERY_SELECT_ALL_BY_GODOWN = "SELECT * FROM VIEW_SALE_MASTER WHERE " +
            "GODOWN_ID = ? " +
            "ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";
    
    /**
     * The LEFT JOIN keeps sales with no ADDRESS_BOOK row, whose joined columns come back null.
     * SELECT * returns LEDGER_ID from both sides.
     */
    public static String QUERY_SELECT_ALL_WITH_PAN_NO = "SELECT * FROM VIEW_SALE_MASTER VSM LEFT JOIN ADDRESS_BOOK AB ON " +
            "VSM.LEDGER_ID = AB.LEDGER_ID " +
            "ORDER BY VSM.ID DESC FETCH FIRST 1000 ROWS ONLY ";
    
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM VIEW_SALE_MASTER WHERE " +
            "LONGDATE >= ? AND LONGDATE <= ? " +
            "ORDER BY ID DESC";
    
    public static String QUERY_SELECT_ALL_DATEWISE_BY_GODOWN = "SELECT * FROM VIEW_SALE_MASTER WHERE " +
            "GODOWN_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) " +
            "ORDER BY ID DESC";
    
    /**
     * Unlike the capped join above, this takes only PAN_IT_NO from ADDRESS_BOOK and has no row
     * limit.
     */
    public static String QUERY_SELECT_ALL_DATEWISE_PAN_NO = "SELECT VSM.*, AB.PAN_IT_NO FROM VIEW_SALE_MASTER VSM LEFT JOIN ADDRESS_BOOK AB ON " +
            "VSM.LEDGER_ID = AB.LEDGER_ID " +
            "WHERE VSM.LONGDATE >= ? AND VSM.LONGDATE <= ? " +
            "ORDER BY VSM.ID DESC";
    
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM VIEW_SALE_MASTER WHERE " +
            "LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) " +
            "ORDER BY ID DESC";
    
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM VIEW_SALE_MASTER WHERE LEDGER_ID = ? " +
            "ORDER BY LONGDATE DESC";
    
    /**
     * LIKE matches only what the caller's pattern holds. Passing "%abc%" finds names containing
     * abc, while "abc" needs an exact match.
     */
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM VIEW_SALE_MASTER WHERE " +
            "LEDGER_NAME LIKE ? " +
            "ORDER BY ID DESC";
    
    public static String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_MASTER " +
            "WHERE LONGDATE >= ? AND LONGDATE <= ?";
    
    /**
     * SUM over zero matching rows yields SQL NULL, not 0, so readers must handle an empty range.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_SALE_MASTER " +
            "WHERE LONGDATE >= ? AND LONGDATE <= ?";
    
    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_GODOWN_ID = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_MASTER " +
            "WHERE GODOWN_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    
    /**
     * Counts across all dates for the godown, with only one parameter.
     */
    public static String QUERY_COUNT_INVOICE_BY_GODOWN_ID = "SELECT COUNT(*) AS TOTAL FROM VIEW_SALE_MASTER " +
            "WHERE GODOWN_ID = ? ";
    
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_GODOWN_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_SALE_MASTER " +
            "WHERE GODOWN_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    
    public static String QUERY_SUM_GRAND_TOTAL_BY_GODOWN_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_SALE_MASTER " +
            "WHERE GODOWN_ID = ? ";
    
    public static String QUERY_SUM_ITEM_TOTAL_BY_DATE = "SELECT SUM(ITEM_TOTAL) AS TOTAL FROM VIEW_SALE_MASTER " +
            "WHERE LONGDATE >= ? AND LONGDATE <= ?";
}
