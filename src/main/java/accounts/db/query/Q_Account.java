/*
 * Holds SQL for posting vouchers to LEDGER_ACCOUNT and reading ledger totals from
 * VIEW_LEDGER_ACCOUNT. Rows are keyed by VOUCHER_TYPE and VOUCHER_NO, so TRANSACTION_EXISTS,
 * GET_ACCOUNT, UPDATE, DELETE and UPDATE_VCH_NO all end with those two placeholders.
 */
package accounts.db.query;

public interface Q_Account
{
    String VIEW_NAME = "VIEW_LEDGER_ACCOUNT";
    String TABLE_NAME = "LEDGER_ACCOUNT";

    String TRANSACTION_EXISTS = "SELECT ID FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    String GET_ACCOUNT = "SELECT * FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    String INSERT = "INSERT INTO LEDGER_ACCOUNT  (LONGDATE , PARTICULARS , NOTE , VOUCHER_TYPE ,"
                + " VOUCHER_NO , LEDGER_ID , CREDIT , DEBIT ,  CRDR , BALANCE , CREATE_ON , CREATE_BY ,"
                + " MODIFY_ON , MODIFY_BY , IS_ACTIVE)  VALUES ( ? , ? , ? , ?"
                + " , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?)";

    String UPDATE = "UPDATE LEDGER_ACCOUNT SET LONGDATE = ? , PARTICULARS = ? , NOTE = ? ,  LEDGER_ID  =? "  //1-4
                    + " , CREDIT = ? , DEBIT = ?, CRDR = ?, BALANCE = ?, MODIFY_ON = ? , MODIFY_BY = ?, IS_ACTIVE = ? " //5-11
                + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    /**
     * Updates a voucher's rows in place instead of removing them. The caller sets new CREDIT,
     * DEBIT and IS_ACTIVE values, and UPDATE_BALANCE counts only rows whose IS_ACTIVE is 'YES'.
     */
    String DELETE = "UPDATE LEDGER_ACCOUNT SET CREDIT = ? , DEBIT = ?,  MODIFY_ON = ? , MODIFY_BY = ?, IS_ACTIVE = ? " //1-5
                + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    /**
     * Binds the same ledger id three times. A ledger with no active rows gets NULL totals, because
     * SQL SUM over no rows is NULL.
     */
    String UPDATE_BALANCE = "UPDATE LEDGER_DETAIL SET "
    		+ " TOTAL_DEBIT = (SELECT SUM(DEBIT) FROM LEDGER_ACCOUNT WHERE LEDGER_ID =  ? AND IS_ACTIVE = 'YES' ), "
    		+ " TOTAL_CREDIT = (SELECT SUM(CREDIT) FROM LEDGER_ACCOUNT WHERE LEDGER_ID =  ? AND IS_ACTIVE = 'YES') "
    		+ " WHERE LEDGER_ID = ? ";

    /**
     * Binds the new number, the voucher type, then the old number.
     */
    String UPDATE_VCH_NO = "UPDATE LEDGER_ACCOUNT SET VOUCHER_NO = ? "
            + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    String SELECT_ALL = "SELECT * FROM VIEW_LEDGER_ACCOUNT";
    String SELECT_SUMMARY = "SELECT LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE, "
            + " SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + " FROM VIEW_LEDGER_ACCOUNT "
            + " GROUP BY LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE";


    /**
     * Uses a half-open range: the start is included and the end is excluded. One day is therefore
     * bound as that day's start and the next day's start, while the Q_AcVoucher queries include
     * both ends.
     */
    String SELECT_SUMMARY_BY_DATE = "SELECT LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE, "
            + " SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + " FROM VIEW_LEDGER_ACCOUNT "
            + " WHERE LONGDATE >= ? AND LONGDATE < ? "
            + " GROUP BY LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE";


    /* TRANSACTION QUERY CALCULATION*/
    String SELECT_LEDGER_TRANSACTION_SUM = "SELECT  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + " FROM VIEW_LEDGER_ACCOUNT"
            + " WHERE LEDGER_ID = ? ";

    String SELECT_GROUP_TRANSACTION_SUM = "SELECT  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + " FROM VIEW_LEDGER_ACCOUNT"
            + " WHERE LEDGER_GROUP = ? ";

    String SELECT_NATURE_TRANSACTION_SUM = "SELECT  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + " FROM VIEW_LEDGER_ACCOUNT"
            + " WHERE NATURE = ? ";

}
