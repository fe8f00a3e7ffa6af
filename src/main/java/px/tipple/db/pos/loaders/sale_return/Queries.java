/*
 * SQL for the sale-return master view; QUERY_LOAD's trailing space lets clauses be appended.
 */
package px.tipple.db.pos.loaders.sale_return;

public interface Queries {
    
    String VIEW_NAME = "VIEW_SALE_RETURN_MASTER";
    String QUERY_LOAD = "SELECT * FROM " +VIEW_NAME+ " ";
    String LOAD_BY_DATE = QUERY_LOAD + "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ";
    
}
