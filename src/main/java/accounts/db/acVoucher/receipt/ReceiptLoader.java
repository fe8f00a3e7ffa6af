/*
 * Runs read-only queries on the RECEIPT table and builds lists of AcVouchers models from the rows.
 * The constants keep the SELECT__PAYMENT names, but their text reads RECEIPT. As in the payment
 * loader, monthly or all stores a fresh DbLoader and returns this, and getAccList then runs it.
 */
package accounts.db.acVoucher.receipt;

import accounts.db.query.Q_AcVoucher;
import accounts.models.AcVouchers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class ReceiptLoader implements Q_AcVoucher
{

    public ReceiptLoader monthly(long f, long t)
    {
        loader = new DbLoader().setQuery(SELECT__PAYMENT_MONTHLY).bindParam(1, f).bindParam(2, t);

        return this;
    }

    public ReceiptLoader all()
    {
        loader = new DbLoader().setQuery(SELECT__PAYMENT);

        return this;
    }

    public ArrayList<AcVouchers> getAccList()
    {
        // The list returned is whatever the OnLoad callback last stored in accList. It stays null
        // until a load has delivered rows.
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

    String SELECT__PAYMENT = "SELECT * FROM RECEIPT";

    /**
     * Both LONGDATE bounds are inclusive. AMOUNT and TAX_AMOUNT are added per row before the sum
     * for each MODE.
     */
    String SELECT__PAYMENT_MONTHLY = "SELECT MODE, COUNT(*) AS TOTAL_COUNT,  SUM(AMOUNT + TAX_AMOUNT) AS TOTAL_AMOUNT FROM RECEIPT "
            + "WHERE LONGDATE>= ? AND LONGDATE <=? GROUP BY MODE";

    AcVouchers acc;
    ArrayList<AcVouchers> accList;
    DbLoader loader;
}
