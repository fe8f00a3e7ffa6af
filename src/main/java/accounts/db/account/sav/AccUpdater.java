package accounts.db.account.sav;

import accounts.db.query.Q_Account;
import app.db.query.DbUpdater;
import conf.Application;

/**
 * Takes a voucher's postings out of the ledgers: its rows keep their place but lose their amounts
 * and are made inactive.
 */
public class AccUpdater implements Q_Account {

    String vchType;
    String vchNo;

    public AccUpdater(String vchType, String vchNo) {
        this.vchType = vchType;
        this.vchNo = vchNo;
    }

    public int delete() {
        // DELETE must place its parameters in this order: two zero amounts, time, user, status,
        // then voucher type and number. Returns the affected row count.
        return new DbUpdater().setQuery(DELETE)
                .bindParam(0)
                .bindParam(0)
                .bindParam(System.currentTimeMillis())
                .bindParam(Application.USERNAME)
                .bindParam("NO")
                .bindParam(vchType)
                .bindParam(vchNo)
                .executeRow();
    }
}
