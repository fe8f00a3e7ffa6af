/*
 * Holds the adjustment view queries; the dated one takes inclusive LONGDATE bounds and returns the
 * highest ID first.
 */
package px.tipple.db.pos.q;

public interface Q_Adjustment {
    String VIEW_NAME="VIEW_ADJUSTMENT_MASTER";
    String Q_SELECT_ALL = "SELECT * FROM "+VIEW_NAME;
    String Q_SELECT_ALL_BY_DATE= "SELECT * FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ";
}
