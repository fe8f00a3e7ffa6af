/*
 * Holds SQL for voucher queries. The WHERE and ORDER fragments can be appended to SELECT__JOURNAL,
 * e.g. SELECT__JOURNAL + FILTER_DATE + ORDER_DESC, while the QUERY_ constants read VIEW_AC_VOUCHER
 * as whole statements. LONGDATE bounds include both ends.
 */
package accounts.db.query;

public interface Q_AcVoucher
{
    String VIEW_JOURNAL = "JOURNAL";
    String VIEW_PAYMENT = "PAYMENT";
    String VIEW_RECEIPT = "RECEIPT";
    String VIEW_CREDIT_NOTE = "CREDIT_NOTE";
    String VIEW_DEBIT_NOTE = "DEBIT_NOTE";
    String VIEW_CONTRA = "CONTRA";
    String VIEW = "VIEW_AC_VOUCHER";

    String SELECT__JOURNAL = "SELECT * FROM JOURNAL";
    /**
     * Takes the same search pattern twice, once for the debit ledger name and once for the credit
     * ledger name.
     */
    String SEARCH_LEDGER = " WHERE DR_LEDGER_NAME LIKE ? OR CR_LEDGER_NAME LIKE ? ";
    String FILTER_DR_LEDGER = " WHERE DR_LEDGER_ID = ? AND ( LONGDATE>= ? AND LONGDATE <=? )";
    String FILTER_CR_LEDGER = " WHERE CR_LEDGER_ID = ? AND ( LONGDATE>= ? AND LONGDATE <=? )";
    String FILTER_DATE = " WHERE LONGDATE>= ? AND LONGDATE <=? ";
    String ORDER_ASC = " ORDER BY ID ASC ";
    String ORDER_DESC = " ORDER BY ID DESC ";

    String QUERY_SELECT_BY_VCH_DATEWISE   = "SELECT * FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ?"
            + " AND LONGDATE <=?) AND VCH_TYPE = ? ORDER BY LONGDATE DESC " ;

    String QUERY_FILTER_DR_LEDGER_GROUP   = "SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND DR_LEDGER_GROUP = ?"
            + " AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC " ;

    String QUERY_FILTER_CR_LEDGER_GROUP   = "SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND CR_LEDGER_GROUP = ? "
            + "AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC " ;

    /**
     * Binds the from date, the to date, then the voucher type. ID and AMOUNT are reused as aliases
     * for the count and the sum.
     */
    String QUERY_COUNT_AND_SUM = "SELECT COUNT(ID) AS ID , SUM(AMOUNT) AS AMOUNT FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ";

    String QUERY_VCH_STATISTICS = "SELECT VCH_TYPE, COUNT(ID) AS TOTAL_COUNT, SUM(AMOUNT) AS AMOUNT "
            + " FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) GROUP BY VCH_TYPE ";

}
