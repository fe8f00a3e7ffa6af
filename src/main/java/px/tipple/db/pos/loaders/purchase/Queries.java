/*
 * SQL for purchase masters; QUERY_LOAD's trailing space lets WHERE clauses follow directly.
 */
package px.tipple.db.pos.loaders.purchase;

public interface Queries {

    String VIEW_NAME = "VIEW_PURCHASE_MASTER";
    String QUERY_LOAD = "SELECT * FROM " + VIEW_NAME + " ";
    String LOAD_BY_DATE = QUERY_LOAD + "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ";

}
