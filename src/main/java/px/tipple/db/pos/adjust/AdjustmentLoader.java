/*
 * Loads adjustment vouchers from the adjustment master view whose LONGDATE falls in a range,
 * newest ID first.
 */
package px.tipple.db.pos.adjust;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.q.Q_Adjustment;

public class AdjustmentLoader implements Q_Adjustment
{
    public ArrayList<InvVoucherMaster> loadByDate(long f,long t)
    {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        // Both bounds are inclusive, so passing the same value for f and t selects rows with
        // exactly that LONGDATE.
        db.setQuery("SELECT * FROM VIEW_ADJUSTMENT_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ");
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }
}
