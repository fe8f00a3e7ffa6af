/*
 * Holds fixed numeric codes for the default ledger groups and five string labels for a group's
 * nature; as interface fields, all of them are implicitly public, static and final.
 */
package accounts.models;

/**
 * These UNIQUE codes are used for default accounting
 * Below are the codes for default ledger groups. Don't modify
 */
public interface DefaultLedgerGroups {

    long PRIMARY = 1;
    long CURRENT_ASSET = 2;
    long CAPITAL_AC = 3;
    long CURRENT_LIABILITY = 4;
    long INDIRECT_EXPENSES = 5;
    long INDIRECT_INCOME = 6;
    long INVESTMENT = 7;
    long LOANS_LIABILITY = 8;
    long MISC_EXPENSES_ASSET = 9;
    long PURCHASE_AC = 10;
    long SALES_AC = 11;
    long SUSPENSE_AC = 12;

    /**
     * Codes run on from 12 to 30 with no gaps or repeats, so any added code must not reuse one of
     * these values.
     */
    long BANK_AC = 13;
    long BANK_OD_AC = 14;
    long BRANCH_DIVISION = 15;
    long CASH_IN_HAND = 16;
    long DEPOSITS_ASSET = 17;
    long DUTIES_AND_TAXES = 18;
    long LOANS_AND_ADVANCES = 19;
    long PROVISIONS = 20;
    long RESERVES_AND_SURPLUS = 21;
    long RETAINED_EARNING = 22;
    long SECURED_LOAN = 23;
    long STOCK_IN_HAND = 24;
    long SUNDRY_CREDITOR = 25;
    long SUNDRY_DEBTOR = 26;
    long UNSECURED_LOAN = 27;
    long BANK_OCC_AC = 28;
    long DIRECT_EXPENSES = 29;
    long DIRECT_INCOME = 30;

    /**
     * These string labels for a group's nature are kept apart from the numeric codes above.
     */
    String NA = "N/A";
    String ASSET = "ASSET";
    String LIABILITY = "LIABILITY";
    String EXPENSES = "EXPENSES";
    String INCOME = "INCOME";
}
