/*
 * Loads purchase voucher masters from VIEW_PURCHASE_MASTER, filtered by an inclusive date range or
 * by ledger and range, with the highest ID first. A chained load method stores a DbLoader with its
 * parameters bound, and get runs it. ListLoader's callback then swaps in the list built from the
 * rows.
 */
package px.tipple.db.pos.loaders.purchase;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;

public class PurchaseLoader implements Queries {

    DbLoader loader;
    ArrayList<InvVoucherMaster> list;

    Result<InvVoucherMaster> result;

    public PurchaseLoader loadByDate(long dateFrom, long dateTo) {
        loader = new DbLoader()
                .setQuery(LOAD_BY_DATE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    /**
     * Loads the rows of the given ledger within the date range.
     */
    public PurchaseLoader loadByParty(long ledgerId, long dateFrom, long dateTo) {
        loader = new DbLoader()
                .setQuery(QUERY_LOAD + "WHERE LEDGER_ID = ? AND LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ")
                .bindParam(1, ledgerId)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }

    /**
     * Call a load method first, because loader is otherwise null. The field is reset to an empty
     * list, which stays the result unless the callback assigns the built list.
     */
    public ArrayList<InvVoucherMaster> get() {
        list = new ArrayList<>();
        loader.load(new ListLoader());
        return list;
    }

    class ListLoader implements OnLoad {

        @Override
        public void result(ResultSet rs) {
            result = new Result(InvVoucherMaster.class, rs).build();
            list = result.getList();
        }

    }

    InvVoucherMaster master = new InvVoucherMaster();

}
