/*
 * Caches every voucher type row in a static list and answers lookups by category or by voucher
 * name from that list. loadAll must run first. Until it does, or if the table is empty, every
 * lookup sees an empty list.
 */
package px.tipple.db.pos.vchtype;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.models.InvVoucherType;

public class VchType_Loader {

    public static ArrayList<InvVoucherType> getTypeList() {
        return typeList;
    }

    public static ArrayList<InvVoucherType> typeList = new ArrayList<>();

    public static void loadAll() {
        DbObject<InvVoucherType> db = new DbObject<>(InvVoucherType.class);
        db.setQuery("SELECT * FROM " + InvVoucherType.TBL_INV_VOUCHER_TYPES);
        typeList = db.getAll();
    }

    /**
     * Returns the first type whose category equals the argument. With no match it returns a new,
     * unfilled InvVoucherType rather than null.
     */
    public static InvVoucherType getVchType(String category) {
        InvVoucherType type = new InvVoucherType();
        for (InvVoucherType vchType : typeList) {
            if (vchType.getCategoryName().equals(category)) {
                type = vchType;
                break;
            }
        }
        return type;
    }

    /**
     * Collects every type that shares the voucher name, so several categories under one name all
     * come back. No match gives an empty list.
     */
    public static ArrayList<InvVoucherType> getVchTypes(String vchName) {
        ArrayList<InvVoucherType> typeList_ = new ArrayList<>();
        for (InvVoucherType vchType : typeList) {
            if (vchType.getVoucherName().equals(vchName)) {
                typeList_.add(vchType);
            }
        }
        return typeList_;
    }

    /**
     * Uses the same exact equals test as getVchType, so true here means getVchType will find a
     * cached entry rather than return a blank one.
     */
    public boolean CategoryExists(String category) {
        boolean found = false;
        for (InvVoucherType vchType : typeList) {
            if (vchType.getCategoryName().equals(category)) {
                found = true;
                break;
            }
        }
        return found;
    }

}
