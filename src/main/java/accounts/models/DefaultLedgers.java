package accounts.models;

/**
 * These UNIQUE codes are used for default accounting Below are
 * the codes for default ledgers. Don't modify
 */
public class DefaultLedgers {

    /**
     * CASH
     */
    public static long CASH = 1;
    /**
     * SALES A/c
     */
    public static long SALE_ACCOUNT = 2;
    /**
     * PURCHASE A/c
     */
    public static long PURCHASE_ACCOUNT = 3;
    /**
     * Like the ids above, these are fixed codes. The fields are not final, so any code can
     * reassign them at run time.
     */
    public static long GST = 4;
    public static long VAT = 5;
    public static long EXCISE_DUTY = 6;

}
