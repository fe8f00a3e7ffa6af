/*
 * Reads voucher data from VIEW_AC_VOUCHER through DbLoader. It returns lists filtered by voucher
 * type and inclusive date range, optionally by debit or credit ledger group, plus a count-and-sum
 * row and a per-type summary. Each method builds a DbLoader with its SQL and bound parameters,
 * then calls load with an OnLoad callback. The callback maps the ResultSet through Result into
 * AcVouchers and stores it in a field, and the method returns that field right after load. The
 * returned value is the current call's only if load has run the callback by then.
 */
package accounts.db.acVoucher.loader;

import accounts.db.query.Q_AcVoucher;
import accounts.models.AcVouchers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class AcVchList implements Q_AcVoucher {

    /**
     * accountVoucher is written only by countAndSum; ledgerList is shared by every list-returning
     * method and overwritten on each call.
     */
    AcVouchers accountVoucher;
    DbLoader loader;
    ArrayList<AcVouchers> ledgerList;

    public ArrayList<AcVouchers> LoadListByVch(long from, long to, String vchType) {
        // Bind indexes follow the placeholder order: from, to, then vchType.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ORDER BY LONGDATE DESC ")
                .bindParam(1, from)
                .bindParam(2, to)
                .bindParam(3, vchType);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVouchers> result = new Result(AcVouchers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });
        return ledgerList;
    }

    public ArrayList<AcVouchers> filterDrLedgerGroup(long from, long to, long ledgerGroup, String vchType) {
        // Here vchType and the ledger group come before the date range, matching this query's
        // placeholder order.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND DR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ")
                .bindParam(1, vchType)
                .bindParam(2, ledgerGroup)
                .bindParam(3, from)
                .bindParam(4, to);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVouchers> result = new Result(AcVouchers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });
        return ledgerList;
    }

    public ArrayList<AcVouchers> filterCrLedgerGroup(long from, long to, long ledgerGroup, String vchType) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND CR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ")
                .bindParam(1, vchType)
                .bindParam(2, ledgerGroup)
                .bindParam(3, from)
                .bindParam(4, to);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVouchers> result = new Result(AcVouchers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });
        return ledgerList;
    }

    public AcVouchers countAndSum(long from, long to, String vchType) {
        // The aliases reuse the ID and AMOUNT column names, so the count and total come back under
        // those names. Without GROUP BY the query yields exactly one row even when nothing
        // matches: count 0, sum NULL.
        loader = new DbLoader().setQuery("SELECT COUNT(ID) AS ID , SUM(AMOUNT) AS AMOUNT FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ")
                .bindParam(1, from)
                .bindParam(2, to)
                .bindParam(3, vchType);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVouchers> result = new Result(AcVouchers.class).setResult(rs).build();
                // getModel takes the single aggregate row as one AcVouchers.
                accountVoucher = result.getModel();
            }
        });
        return accountVoucher;
    }

    public ArrayList<AcVouchers> LoadVchStastics(long from, long to) {
        // Returns one row per VCH_TYPE that has vouchers in the range; types with none in the
        // range do not appear. The count is aliased TOTAL_COUNT.
        loader = new DbLoader().setQuery("SELECT VCH_TYPE, COUNT(ID) AS TOTAL_COUNT, SUM(AMOUNT) AS AMOUNT  FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) GROUP BY VCH_TYPE ")
                .bindParam(1, from)
                .bindParam(2, to);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVouchers> result = new Result(AcVouchers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });
        return ledgerList;
    }

}
