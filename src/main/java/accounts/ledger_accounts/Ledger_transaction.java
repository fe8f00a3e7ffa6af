/*
 * Reads a ledger group's debit and credit totals, either over all its postings or only those
 * between from and to. Only the first row of the query is read. The totals are kept in fields
 * until the next load, and getTotalBalance works from them.
 */
package accounts.ledger_accounts;

import accounts.models.Ledger_Accounts;
import app.db.query.DbLoader;

import java.sql.SQLException;

/**
 * Debit and credit totals of a ledger group's postings.
 */
public class Ledger_transaction {

    double totalDebit;
    double totalCredit;

    public void LoadByGroupId(long groupId) {
        load(new DbLoader().setQuery(Ledger_Accounts.QUERY_TRANSACTION_BY_GROUP_ID).bindParam(groupId));
    }

    public void LoadByGroupId(long groupId, long from, long to) {
        load(new DbLoader().setQuery(Ledger_Accounts.QUERY_TRANSACTION_BY_GROUP_ID_AND_DATE)
                .bindParam(groupId).bindParam(from).bindParam(to));
    }

    /**
     * The size of the group's balance, whichever side it is on.
     */
    public double getTotalBalance() {
        // For example, debit 500 and credit 800 give 300; the sign, which tells the side, is
        // dropped.
        return Math.abs(totalDebit - totalCredit);
    }

    private void load(DbLoader loader) {
        // The totals are reset first, so a query with no row leaves zeros rather than the previous
        // group's totals.
        totalDebit = 0;
        totalCredit = 0;
        loader.load(rs -> {
            try {
                if (rs.next()) {
                    totalDebit = rs.getDouble("TOTALDEBIT");
                    totalCredit = rs.getDouble("TOTALCREDIT");
                }
            } catch (SQLException ex) {
                // The error is only printed, and the totals stay at whatever was read before it.
                System.out.println("Group totals not read: " + ex.getMessage());
            }
        });
    }
}
