/*
 * Declares an empty class with no fields or methods.
 */
package accounts.db.account.load;

public class TrialBalance {
}
