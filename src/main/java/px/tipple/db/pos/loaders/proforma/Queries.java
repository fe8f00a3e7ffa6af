/*
 * SQL for proforma masters; QUERY_LOAD ends in a space so filters append cleanly.
 */
package px.tipple.db.pos.loaders.proforma;

public interface Queries {

    String VIEW_NAME = "VIEW_PROFORMA_MASTER";
    String QUERY_LOAD = "SELECT * FROM " + VIEW_NAME + " ";
    String LOAD_BY_DATE = QUERY_LOAD + "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ";

}
