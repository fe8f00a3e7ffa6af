/*
 * Loads lists of InvVoucherMaster rows from VIEW_INV_VOUCHER_MASTER, newest ID first, filtered by
 * an inclusive date range alone or together with a category or a voucher type. Each by method
 * stores a configured DbLoader and returns this; get then runs it and replaces the list field with
 * the built rows.
 */
package px.tipple.db.pos.loaders.vchMaster;

import app.db.query.DbLoader;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;

public class MasterList {
    
    DbLoader loader;
    InvVoucherMaster master = new InvVoucherMaster();
    ArrayList <InvVoucherMaster> list = new ArrayList<>();
    
    /**
     * Despite sharing its name with the two-argument byDate, this overload filters on CATEGORY as
     * well as the date range.
     */
    public MasterList byDate(String category, long dateFrom, long dateTo) {
        loader = new DbLoader().setQuery(BY_CATEGORY).bindParam(1, category)
        .bindParam(2, dateFrom)
        .bindParam(3,dateTo);
        return this;
    }
    public MasterList byVchType(String vchType, long dateFrom, long dateTo) {
        loader = new DbLoader().setQuery(BY_VCH_TYPE).bindParam(1, vchType)
        .bindParam(2, dateFrom)
        .bindParam(3,dateTo);
        return this;
    }
    public MasterList byDate(long dateFrom, long dateTo) {
        loader = new DbLoader().setQuery(BY_DATE)
        .bindParam(1, dateFrom)
        .bindParam(2,dateTo);
        return this;
    }
    
    /**
     * Because list starts as an empty ArrayList, get returns that empty list, or an earlier result
     * on a reused instance, if the callback does not run.
     */
    public ArrayList<InvVoucherMaster> get() {
        loader.load((ResultSet rs) -> {
            Result <InvVoucherMaster> res = new Result (InvVoucherMaster.class, rs).build();
            list = res.getList();
        });
        return list;
    }
    
    String BY_DATE = "SELECT * FROM VIEW_INV_VOUCHER_MASTER " +
            "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";
    
    String BY_CATEGORY = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE CATEGORY = ? " +
             "AND ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY ID DESC";
    
    String BY_VCH_TYPE = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE VCH_TYPE = ? " +
             "AND ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY ID DESC";
    
}
