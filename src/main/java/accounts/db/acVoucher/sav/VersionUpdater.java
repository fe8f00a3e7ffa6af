package accounts.db.acVoucher.sav;

/**
 * Holds no members yet.
 */
public class VersionUpdater
{

}
