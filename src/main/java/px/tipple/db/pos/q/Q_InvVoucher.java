/*
 * Holds the inventory voucher view queries. BY_DATE binds inclusive from and to LONGDATE values,
 * and BY_VCH_TYPE binds the voucher type first and then the same two dates.
 */
package px.tipple.db.pos.q;

public interface Q_InvVoucher {

    String VIEW_NAME = "VIEW_INV_VOUCHER";
    String SELECT_ALL = "SELECT * FROM " + VIEW_NAME + " ";
    String BY_DATE = "SELECT * FROM " + VIEW_NAME + "  WHERE LONGDATE >= ? AND LONGDATE <=? ";
    String BY_VCH_TYPE = "SELECT * FROM " + VIEW_NAME + "  WHERE VCH_TYPE = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) ";

}
