/*
 * String names for voucher kinds, grouped by kind: sale, purchase, the two return kinds, payment,
 * receipt, credit note, debit note, journal and contra. Most kinds have separate debit-side and
 * credit-side names plus a tax or RO variant, and a set of plain kind names closes the class.
 * Several plain names carry the same text as a side-specific one, so comparisons cannot tell them
 * apart.
 */
package accounts.models;

/**
 * List of voucher names.
 */
public class Voucher_Names {

    // SPECIAL
    public static final String OPENING_BALANCE = "OPP. BALANCE";

    /**
     * The debit and credit names differ only by a trailing S, so matching must be exact.
     */
    public static final String SALE_DEBIT = "SALE";
    public static final String SALE_CREDIT = "SALES";
    public static final String SALE_TAX_CREDIT = "TAX INVOICE";
    public static final String SALE_RO = "SALES RO";
    public static final String SALE_EXTRA_CHARGE = "SALES EXTCH";
    public static final String SALE_ADJUSTMENT = "SALE ADJST";

    public static final String PURCHASE_DEBIT = "PURCHASE";
    public static final String PURCHASE_CREDIT = "PURCHASES";
    public static final String PURCHASE_TAX_DEBIT = "PURCHASE INVOICE";
    public static final String PURCHASE_RO = "PURCHASE RO";

    /**
     * For sale returns the longer name is the credit side, the reverse of the sale pair above.
     */
    public static final String SALE_RETURN_CREDIT = "SALE RETURN";// sale returns 
    public static final String SALE_RETURN_DEBIT = "SALE RTRN";// sale return 
    public static final String SALE_RETURN_TAX_DEBIT = "SALE RETURN INVOICE";// sale return 
    public static final String SALE_RETURN_RO = "SRTRN RO";// sale return 

    public static final String PURCHASE_RETURN_DEBIT = "PURCHASE RETURN"; //PURCHASE RETURN 
    public static final String PURCHASE_RETURN_CREDIT = "PURCHASE RTRN"; // PURCHASE RTRN 
    public static final String PURCHASE_RETURN_TAX_CREDIT = "PURCHASE RETURN INVOICE"; //PURCHASE RETRN TAX 
    public static final String PURCHASE_RETURN_RO = "PRTRN RO";

    /**
     * PAID and RECEIVED break the trailing-S pattern that most other kinds use for their second
     * side.
     */
    public static final String PAYMENT_DEBIT = "PAYMENT";
    public static final String PAYMENT_CREDIT = "PAID";
    public static final String PAYMENT_TAX = "PMNT-TAX-CR";

    public static final String RECEIPT_DEBIT = "RECEIVED";
    public static final String RECEIPT_CREDIT = "RECEIPT";
    public static final String RECEIPT_TAX_DR = "RCV-TAX-DR";

    public static final String CREDIT_NOTE_DEBIT = "CREDIT NOTE";
    public static final String CREDIT_NOTE_CREDIT = "CREDIT NOTES";
    public static final String CREDIT_NOTE_TAX = "CREDIT-NOTE-TAX";

    public static final String DEBIT_NOTE_DEBIT = "DEBIT NOTE";
    public static final String DEBIT_NOTE_CREDIT = "DEBIT NOTES";
    public static final String DEBIT_NOTE_TAX = "DEBIT-NOTE-TAX";

    public static final String JOURNAL_DEBIT = "JOURNAL";
    public static final String JOURNAL_CREDIT = "JOURNALS";
    public static final String JOURNAL_TAX = "JOURNAL-TAX";

    public static final String CONTRA_DEBIT = "CONTRA"; // from
    public static final String CONTRA_CREDIT = "CNTR"; // to
    public static final String CONTRA_TAX = "CONTRA-TAX";

    /**
     * Each plain name equals one side-specific constant. SALE, PURCHASE, PURCHASE_RETURN, PAYMENT,
     * CREDIT_NOTE, DEBIT_NOTE, JOURNAL and CONTRA equal their debit names, while SALE_RETURN and
     * RECEIPT equal their credit names.
     */
    public static final String SALE = "SALE";
    public static final String PURCHASE = "PURCHASE";
    public static final String SALE_RETURN = "SALE RETURN";
    public static final String PURCHASE_RETURN = "PURCHASE RETURN";
    public static final String PAYMENT = "PAYMENT";
    public static final String RECEIPT = "RECEIPT";
    public static final String CREDIT_NOTE = "CREDIT NOTE";
    public static final String DEBIT_NOTE = "DEBIT NOTE";
    public static final String JOURNAL = "JOURNAL";
    public static final String CONTRA = "CONTRA";

}
