/*
 * Declares an empty class with no fields or methods.
 */
package px.tipple.db.pos.vchitem;

public class InvVoucher_Loader {

}
