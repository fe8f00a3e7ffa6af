/*
 * Holds only SQL text for reading breakage records from VIEW_BREAKAGE_MASTER: row lists filtered
 * by date range, ledger id or ledger name, plus counts and grand-total sums under the same
 * filters. Callers bind the placeholders themselves and read each aggregate from the column
 * aliased TOTAL.
 */
package px.tipple.db.models;

public class BreakageMaster {
        
        public static final String VIEW_NAME = "VIEW_BREAKAGE_MASTER";
        
        /**
         * Both date bounds are inclusive, so a range of 100 to 200 matches rows whose LONGDATE is
         * exactly 100 or 200.
         */
        public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";
        /**
         * The ledger id binds first, then the lower and upper LONGDATE bounds.
         */
        public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";
        public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
        /**
         * No wildcards are added here, so a caller who wants partial matches must wrap the bound
         * name in percent signs.
         */
        public static String QUERY_LOAD_SEARCH = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";
        
        public static String QUERY_COUNT_INVOICE_BY_DATE  = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ?";
        /**
         * Under standard SQL, SUM yields NULL rather than zero when no row falls in the range.
         */
        public static String QUERY_SUM_GRAND_TOTAL_BY_DATE =  "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ?";
        public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
        public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID  = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ";
        public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID =  "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
        public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID =  "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ";
        
}
