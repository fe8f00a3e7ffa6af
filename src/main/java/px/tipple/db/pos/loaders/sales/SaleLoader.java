/*
 * Loads InvVoucherMaster rows from the VIEW_SALE_MASTER view, ordered by LONGDATE and then SL_NO,
 * both descending. Two styles sit side by side: loadByDate and loadByParty store a DbLoader and
 * return this, after which get runs it and collects rows through the inner ListLoader callback.
 * byDate and byCategory instead build their own DbObject and return its rows in one call, touching
 * no fields.
 */
package px.tipple.db.pos.loaders.sales;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;

public class SaleLoader implements Queries {
    
    DbLoader loader;
    ArrayList <InvVoucherMaster> list;
    InvVoucherMaster master = new InvVoucherMaster();
    Result<InvVoucherMaster> result;
    
    public SaleLoader loadByDate(long dateFrom, long dateTo) {
        loader = new DbLoader().setQuery(QUERY_LOAD +
                "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC, SL_NO DESC")
                .bindParam(1, dateFrom)
                .bindParam(2,dateTo);
        return this;
    }
    /**
     * Same filter and order as loadByDate but needs no later get call; parameters are bound
     * without indexes, in placeholder order.
     */
    public ArrayList<InvVoucherMaster> byDate(long dateFrom, long dateTo){
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(QUERY_LOAD +
                "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC, SL_NO DESC");
        db.bindParam(dateFrom).bindParam(dateTo);
        return db.getAll();
    }
    public ArrayList<InvVoucherMaster> byCategory(String category, long dateFrom, long dateTo){
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(QUERY_LOAD +
                "WHERE CATEGORY = ? AND (LONGDATE >= ? AND LONGDATE <= ? ) "
                        + "ORDER BY LONGDATE DESC, SL_NO DESC");
        // The binding order must follow the placeholders: category, then the lower date, then the
        // upper date.
        db.bindParam(category); db.bindParam(dateFrom); db.bindParam(dateTo);
        return db.getAll();
    }
    /**
     * Loads the rows of the given ledger within the date range.
     */
    public SaleLoader loadByParty(long ledgerId, long dateFrom, long dateTo) {
        loader = new DbLoader().setQuery(QUERY_LOAD +
                "WHERE LEDGER_ID = ? AND LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC, SL_NO DESC")
                .bindParam(1, ledgerId)
                .bindParam(2, dateFrom)
                .bindParam(3,dateTo);
        return this;
    }
    
    /**
     * Requires loadByDate or loadByParty first, since loader is only set there; the returned list
     * is whatever the callback has left in the list field by the time load returns.
     */
    public ArrayList<InvVoucherMaster> get(){
        list = new ArrayList<>();
        loader.load(new ListLoader());
        return list;
    }
    
    class ListLoader implements OnLoad {

        @Override
        public void result(ResultSet rs) {
            result = new Result<>(InvVoucherMaster.class, rs).build();
            list = result.getList();
        }
    }
    
}
