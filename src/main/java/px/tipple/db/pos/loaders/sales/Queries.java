/*
 * SQL for the sale master view, with date and category filters that sort newest date first and,
 * within one date, by SL_NO descending.
 */
package px.tipple.db.pos.loaders.sales;

public interface Queries {
    
    String VIEW_NAME = "VIEW_SALE_MASTER";
    String QUERY_LOAD = "SELECT * FROM " +VIEW_NAME+ " ";
    String LOAD_BY_DATE = QUERY_LOAD + 
            "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC, SL_NO DESC";
    String LOAD_BY_CATEGORY = QUERY_LOAD + "WHERE CATEGORY = ? "
            + "AND (LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY LONGDATE DESC, SL_NO DESC";
    
}
