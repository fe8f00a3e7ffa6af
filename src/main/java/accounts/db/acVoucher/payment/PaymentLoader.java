/*
 * Runs read-only queries on the PAYMENT table and turns the rows into lists of AcVouchers models.
 * A caller first picks a query with monthly, partySummary or all. Each of these replaces the
 * stored DbLoader and returns this, so calls can be chained into getAccList, which runs the query.
 * The loader and the last list are instance state, so one instance holds one query at a time.
 */
package accounts.db.acVoucher.payment;

import accounts.db.query.Q_AcVoucher;
import accounts.models.AcVouchers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class PaymentLoader implements Q_AcVoucher
{
    public PaymentLoader monthly(long f, long t)
    {
        // f and t fill both placeholders of SELECT__PAYMENT_MONTHLY, so both ends are inclusive: f
        // = 100 and t = 200 take rows with LONGDATE 100 and 200.
        loader = new DbLoader().setQuery(SELECT__PAYMENT_MONTHLY).bindParam(1, f).bindParam(2, t);

        return this;
    }
    
     public PaymentLoader partySummary(long f, long t)
    {
        loader = new DbLoader().setQuery(SELECT__PARTY_SUMMARY).bindParam(1, f).bindParam(2, t);

        return this;
    }
    
    public PaymentLoader all()
    {
        loader = new DbLoader().setQuery(SELECT__PAYMENT);

        return this;
    }

    /**
     * One of the query methods must be called first, because loader is null until then. accList is
     * read right after load, so it holds the new rows only if the callback has run by that point.
     */
    public ArrayList<AcVouchers> getAccList()
    {
        loader.load(new OnLoad()
        {
            @Override
            public void result(ResultSet rs)
            {
                Result<AcVouchers> result = new Result<>(AcVouchers.class).setResult(rs).build();
                accList = result.getList();
            }
        });

        return accList;
    }

    public AcVouchers getAcVoucher()
    {
        return acc;
    }

    String SELECT__PAYMENT = "SELECT * FROM PAYMENT";

    /**
     * Per MODE, payments of 100 plus 18 tax and 50 plus 9 tax give TOTAL_COUNT 2 and TOTAL_AMOUNT
     * 177.
     */
    String SELECT__PAYMENT_MONTHLY = "SELECT MODE, COUNT(*) AS TOTAL_COUNT,  SUM(AMOUNT + TAX_AMOUNT) AS TOTAL_AMOUNT FROM PAYMENT "
            + "WHERE LONGDATE>= ? AND LONGDATE <=? GROUP BY MODE";
    
    String SELECT__PARTY_SUMMARY = "SELECT DR_LEDGER_ID, DR_LEDGER_NAME, MODE, COUNT(*) AS TOTAL_COUNT, "
            + " SUM(AMOUNT + TAX_AMOUNT) AS TOTAL_AMOUNT FROM PAYMENT "
            + "WHERE LONGDATE>= ? AND LONGDATE <=? GROUP BY DR_LEDGER_ID, DR_LEDGER_NAME, MODE";
    
    AcVouchers acc;
    ArrayList<AcVouchers> accList;
    DbLoader loader;
}
