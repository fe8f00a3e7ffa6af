/*
 * Builds a query over the VIEW_SALE_RETURN_MASTER view, either by date range or by ledger and date
 * range, newest ID first, and turns the rows into InvVoucherMaster objects. A caller first picks
 * the query with loadByDate or loadByParty, which store a DbLoader and return this for chaining,
 * then calls get. Calling get before either of them fails on the null loader field.
 */
package px.tipple.db.pos.loaders.sale_return;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;

public class ProformaLoader implements Queries {
    
    DbLoader loader;
    ArrayList <InvVoucherMaster> list;
    InvVoucherMaster master = new InvVoucherMaster();
    Result<InvVoucherMaster> result;
    
    /**
     * Both bounds are inclusive: from 100 to 200 keeps rows dated 100 and 200, while a from
     * greater than to matches nothing.
     */
    public ProformaLoader loadByDate(long dateFrom, long dateTo) {
        loader = new DbLoader().setQuery(QUERY_LOAD +
                "WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ")
                .bindParam(1, dateFrom)
                .bindParam(2,dateTo);
        return this;
    }
    
    /**
     * Loads the rows of the given ledger within the date range.
     */
    public ProformaLoader loadByParty(long ledgerId, long dateFrom, long dateTo) {
        loader = new DbLoader().setQuery(QUERY_LOAD +
                "WHERE LEDGER_ID = ? AND LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ")
                .bindParam(1, ledgerId)
                .bindParam(2, dateFrom)
                .bindParam(3,dateTo);
        return this;
    }
    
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
