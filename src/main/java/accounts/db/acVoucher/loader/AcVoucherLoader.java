/*
 * Fetches one AC_VOUCHER row by id and maps it to AcVouchers through DbLoader and Result.getModel.
 * getAccountVoucher configures the loader with the bound id, then get runs it and returns the
 * voucher field that the OnLoad callback writes. That field starts as an empty AcVouchers, so if
 * the callback does not run, the empty default or the previous result comes back.
 */
package accounts.db.acVoucher.loader;

import accounts.models.AcVouchers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class AcVoucherLoader {

    AcVouchers voucher = new AcVouchers();
    DbLoader loader;

    public AcVoucherLoader() {
    }

    public AcVouchers getAccountVoucher(long id) {
        String Q = "SELECT * FROM AC_VOUCHER WHERE ID = ? ";
        loader = new DbLoader().setQuery(Q).bindParam(1, id);
        return get();
    }

    /**
     * Requires loader to be set first, which only getAccountVoucher does.
     */
    private AcVouchers get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVouchers> result = new Result(AcVouchers.class).setResult(rs).build();
                voucher = result.getModel();
            }
        });
        return voucher;
    }
}
