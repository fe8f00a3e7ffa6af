/*
 * SQL for purchase order masters; QUERY_LOAD ends with a space before appended filters.
 */
package px.tipple.db.pos.loaders.purchase_order;

public interface Queries {

    String VIEW_NAME = "VIEW_PURCHASE_ORDER_MASTER";
    String QUERY_LOAD = "SELECT * FROM " + VIEW_NAME + " ";
    String LOAD_BY_DATE = QUERY_LOAD + "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ";

}
