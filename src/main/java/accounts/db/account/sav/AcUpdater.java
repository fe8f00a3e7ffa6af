/*
 * Builds one ledger posting through chained setters and saves it to LEDGER_ACCOUNT under the id
 * set with setId. save first runs an update keyed on that id. Only when the update reports no
 * changed row does it add the id and creation columns and insert the row instead.
 */
package accounts.db.account.sav;

import app.db.query.DbUpdater;
import conf.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts one LEDGER_ACCOUNT row under an id the voucher took beforehand: the row is updated when
 * it exists, else inserted.
 */
public class AcUpdater {

    /**
     * The key for both the update's WHERE and the inserted ID column; set it before save, since a
     * zero id is used as it stands.
     */
    long id;
    long ledgerId;
    long date;
    /**
     * The text fields start empty, so any that are never set are written as empty strings rather
     * than null.
     */
    String vchType = "";
    String vchNo = "";
    String particulars = "";
    String note = "";
    double debit;
    double credit;

    public AcUpdater setId(long id) {
        this.id = id;
        return this;
    }

    public AcUpdater setLedger(long ledgerId) {
        this.ledgerId = ledgerId;
        return this;
    }

    public AcUpdater setDate(long date) {
        this.date = date;
        return this;
    }

    public AcUpdater setVoucher(String vchType, String vchNo) {
        this.vchType = vchType;
        this.vchNo = vchNo;
        return this;
    }

    public AcUpdater setParticulars(String particulars) {
        this.particulars = particulars;
        return this;
    }

    public AcUpdater setNote(String note) {
        this.note = note;
        return this;
    }

    public AcUpdater setDebit(double debit) {
        this.debit = debit;
        return this;
    }

    public AcUpdater setCredit(double credit) {
        this.credit = credit;
        return this;
    }

    public void save() {
        // One timestamp serves as MODIFY_ON and, on insert, as CREATE_ON, so the two match on a
        // new row.
        long now = System.currentTimeMillis();
        Map cols = new HashMap();
        cols.put("LONGDATE", date);
        cols.put("LEDGER_ID", ledgerId);
        cols.put("VOUCHER_TYPE", vchType);
        cols.put("VOUCHER_NO", vchNo);
        cols.put("PARTICULARS", particulars);
        cols.put("NOTE", note);
        cols.put("DEBIT", debit);
        cols.put("CREDIT", credit);
        // DR when the debit is at least the credit, so equal amounts (0 and 0, say) count as DR;
        // debit 100 with credit 250 gives CR.
        cols.put("CRDR", debit >= credit ? "DR" : "CR");
        cols.put("MODIFY_ON", now);
        cols.put("MODIFY_BY", Application.USERNAME);
        // Each save marks the row active again, including a row that was made inactive before.
        cols.put("IS_ACTIVE", "YES");
        Map where = new HashMap();
        where.put("ID", id);
        // The insert reuses the same column map, so the inserted row carries exactly the values
        // the update would have written, plus the three added here.
        if (new DbUpdater().setQuery("LEDGER_ACCOUNT", cols, where).executeRow() == 0) {
            cols.put("ID", id);
            cols.put("CREATE_ON", now);
            cols.put("CREATE_BY", Application.USERNAME);
            new DbUpdater().setQuery("LEDGER_ACCOUNT", cols).execute();
        }
    }
}
