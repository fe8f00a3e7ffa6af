/*
 * Holds a voucher master and a voucher; declares no methods.
 */
package px.tipple.db.pos.pos;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;

public class SaveToPOS {
    InvVoucherMaster master;
    InvVoucher voucher;
}
