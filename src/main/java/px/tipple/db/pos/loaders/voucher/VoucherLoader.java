/*
 * Loads InvVoucher rows from VIEW_INV_VOUCHER: all lines of one master ID, or those lines filtered
 * by IO_TYPE, in ascending ID, or one row by ID. A by method stores the DbLoader and returns this;
 * getList or getVoucher then runs it through an anonymous OnLoad that builds the rows into vList
 * or vch.
 */
package px.tipple.db.pos.loaders.voucher;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucher;

public class VoucherLoader {
    /**
     * Public and static, so other classes can reuse this query text without an instance.
     */
    public static String  LOAD_BY_ID = "SELECT * FROM VIEW_INV_VOUCHER WHERE ID = ? ";
    String LOAD_BY_MASTER_N_IO_TYPE = "SELECT * FROM VIEW_INV_VOUCHER WHERE " +
            "MASTER_ID = ? AND IO_TYPE = ? ORDER BY ID ASC ";
    String LOAD_BY_MASTER_ID = "SELECT * FROM VIEW_INV_VOUCHER WHERE " +"MASTER_ID = ? ORDER BY ID ASC ";
    
    DbLoader loader;
    
    ArrayList<InvVoucher> vList;
    InvVoucher vch = new InvVoucher();
    
    public VoucherLoader() {
        
    }
    
    public VoucherLoader byMasterId(long masterId) {
        loader = new DbLoader().setQuery(LOAD_BY_MASTER_ID).bindParam(1, masterId);
        return this;
    }
    
    public VoucherLoader byMasterId(long masterId, String IOType) {
        loader = new DbLoader().setQuery(LOAD_BY_MASTER_N_IO_TYPE).bindParam(1, masterId)
                .bindParam(2, IOType);
        return this;
    }
    
    public VoucherLoader byId(long id) {
        loader = new DbLoader().setQuery(LOAD_BY_ID).bindParam(1, id);
        return this;
    }
    
    /**
     * vList has no initial value, so this returns null if the callback never assigns it.
     */
    public ArrayList<InvVoucher> getList() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucher> res = new  Result<>(InvVoucher.class,rs).build();
                vList = res.getList();
            }
        });
        return vList;
    }
    
    /**
     * Unlike getList, a default InvVoucher is returned if the callback never sets vch.
     */
    public InvVoucher getVoucher(){
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result <InvVoucher> res = new Result<>(InvVoucher.class,rs)
                        .build();
                vch = res.getModel();
            }
        });
        return vch;
    }
}
