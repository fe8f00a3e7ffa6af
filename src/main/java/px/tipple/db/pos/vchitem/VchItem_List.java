/*
 * Loads every column of VIEW_INV_VOUCHER rows as InvVoucher objects through DbObject, filtered by
 * an inclusive LONGDATE range and, optionally, a voucher type.
 */
package px.tipple.db.pos.vchitem;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.pos.q.Q_InvVoucher;

public class VchItem_List implements Q_InvVoucher {

    public ArrayList<InvVoucher> getByDate(long f , long t){
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER  WHERE LONGDATE >= ? AND LONGDATE <=? ");
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }
   
    /**
     * Parameters bind in order: voucher type, then start, then end. Both date bounds are
     * inclusive.
     */
    public ArrayList<InvVoucher> getByVchType(String vchType, long f , long t){
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER  WHERE VCH_TYPE = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) ");
        db.bindParam(vchType);
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }
}
