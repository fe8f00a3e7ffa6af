/*
 * Declares an empty sale summary type with no fields or methods.
 */
package px.tipple.db.pos.sale;

public class SaleSummary {
}
