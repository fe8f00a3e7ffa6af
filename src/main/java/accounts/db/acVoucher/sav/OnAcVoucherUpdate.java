/*
 * Declares OnAcVoucherUpdate, which holds only an empty nested interface.
 */
package accounts.db.acVoucher.sav;

public interface OnAcVoucherUpdate
{
    public interface onVoucherInsert
    {
    }

}
