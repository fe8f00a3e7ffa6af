/*
 * Loads one ledger-account entry for a voucher. The two-argument constructor stores the voucher
 * type and number, and getRow looks up LEDGER_ACCOUNT with them through DbLoader. The no-argument
 * constructor leaves both as empty strings.
 */
package accounts.db.account.load;

import accounts.db.query.Q_Account;
import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class AccountLoader implements Q_Account
{

    public AccountLoader()
    {

    }

    public AccountLoader(String vchType, String vchNo)
    {
        this.vchType = vchType;
        this.vchNo = vchNo;
    }

    public Accounts getRow()
    {
        // A new loader is built on each call, so getRow can be repeated. The model is taken from
        // Result.getModel over the returned rows.
        loader = new DbLoader().setQuery("SELECT * FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ").bindParam(1, vchType).bindParam(2, vchNo);
        loader.load(new OnLoad()
        {
            @Override
            public void result(ResultSet rs)
            {
                result = new Result<>(Accounts.class).setResult(rs).build();
                accounts = result.getModel();
            }
        });
        
        return accounts;
    }

    String vchType = "";
    String vchNo = "";
    
    DbLoader loader;
    Result<Accounts> result;
    Accounts accounts;
    
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;

}
