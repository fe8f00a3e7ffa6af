/*
 * Callback told the id of a newly chosen group or ledger.
 */
package accounts.hack.common;

public interface OnChange {
    void onGroupChange(long groupId);
    void onLedgerChange(long ledgerId);
}
