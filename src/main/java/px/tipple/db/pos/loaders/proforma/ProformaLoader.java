/*
 * Loads proforma voucher masters from VIEW_PROFORMA_MASTER, filtered either by date range or by
 * ledger plus date range, with the highest ID first. A load method builds a DbLoader with the
 * parameters bound and stores it, and get then runs it. ListLoader maps the returned rows into
 * InvVoucherMaster objects.
 */
package px.tipple.db.pos.loaders.proforma;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;

public class ProformaLoader implements Queries {

    DbLoader loader;
    ArrayList<InvVoucherMaster> list;

    Result<InvVoucherMaster> result;

    public ProformaLoader loadByDate(long dateFrom, long dateTo) {
        loader = new DbLoader()
                .setQuery(LOAD_BY_DATE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    /**
     * Loads the rows of the given ledger within the date range.
     */
    public ProformaLoader loadByParty(long ledgerId, long dateFrom, long dateTo) {
        loader = new DbLoader()
                .setQuery(QUERY_LOAD + "WHERE LEDGER_ID = ? AND LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC ")
                .bindParam(1, ledgerId)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }

    /**
     * Call loadByDate or loadByParty first, because loader is null until one of them runs. This
     * returns the fresh empty list unless result replaces it during load.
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
