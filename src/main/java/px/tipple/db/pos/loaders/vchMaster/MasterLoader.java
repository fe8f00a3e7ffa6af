/*
 * Fetches a single InvVoucherMaster from VIEW_INV_VOUCHER_MASTER by ID, by parent ID and voucher
 * type, by voucher type and number, or by phone number. A by method stores a configured DbLoader
 * and returns this; get runs it and keeps the model built from the result set.
 */
package px.tipple.db.pos.loaders.vchMaster;

import app.db.query.DbLoader;
import app.db.query.Result;

import java.sql.ResultSet;

import px.tipple.db.models.InvVoucherMaster;

public class MasterLoader {
    
    /**
     * Descending ID with FETCH FIRST 1 ROW ONLY picks the newest voucher for the phone number.
     */
    String BY_PHONE_NO = "SELECT * FROM VIEW_INV_VOUCHER_MASTER "
            + "WHERE PHONE_NO = ? ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";
    String BY_VCH_NO = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE VCH_TYPE = ? AND VOUCHER_NO = ? ";
    String QUERY_BY_ID = "SELECT * FROM VIEW_INV_VOUCHER_MASTER " +
                    "WHERE ID = ?";
    String QUERY_BY_PARENT = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE PARENT_ID = ? AND VCH_TYPE = ? ";
    DbLoader loader;
    InvVoucherMaster master = new InvVoucherMaster();
    
    public MasterLoader byId(long id) {
        loader = new DbLoader().setQuery(QUERY_BY_ID).bindParam(1, id);
        return this;
    }
    /**
     * Parameters are bound without indexes in placeholder order: parent ID, then voucher type.
     */
    public MasterLoader byParentId(long parentId, String vchType){
        loader = new DbLoader().setQuery(QUERY_BY_PARENT)
                .bindParam(parentId)
                .bindParam(vchType);
        return this;
    }
    public MasterLoader byVchNo(String vchType, String vchNo){
        loader = new DbLoader().setQuery(BY_VCH_NO)
                .bindParam(1, vchType)
                .bindParam(2, vchNo);
        return this;
    }
    public MasterLoader byPhoneNo(String ph) {
        loader = new DbLoader().setQuery(BY_PHONE_NO).bindParam(1, ph);
        return this;
    }
    /**
     * master starts as a fresh InvVoucherMaster, so that instance comes back if the callback never
     * assigns one.
     */
    public InvVoucherMaster get() {
        loader.load((ResultSet rs) -> {
            Result <InvVoucherMaster> res = new Result<>(InvVoucherMaster.class).setResult(rs).build();
            master = (InvVoucherMaster) res.getModel();
        });
        return master;
    }
    
    
}
