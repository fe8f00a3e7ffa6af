/*
 * Holds SQL for ledger lookups on VIEW_LEDGER_MASTER, VIEW_LEDGER_LIST and ADDRESS_BOOK. The
 * fragments from FILTER_BY_ID to LIMIT_100 are built onto SELECT_ALL; for example, SELECT_ALL +
 * FILTER_BY_NAME + ORDER_BY_NAME_ASC + LIMIT_100 returns at most 100 rows. Several constants
 * select fixed LEDGER_GROUP ids.
 */
package accounts.db.query;

public interface Q_Ledgers
{
    String TBL_LEDGER = "LEDGER_MASTER";
    String TBL_LEDGER_DETAIL = "LEDGER_DETAIL";
    
    String VIEW_NAME = "VIEW_LEDGER_MASTER";
    String VIEW_POS = "VIEW_LEDGER_MASTER_SALE";
    String VIEW_LEDGER_LIST = "VIEW_LEDGER_LIST";

    String SELECT_ALL = " SELECT * FROM VIEW_LEDGER_MASTER";
    String FILTER_BY_ID = " WHERE ID = ? ";
    String FILTER_BY_NAME = " WHERE NAME LIKE ? ";
    /**
     * Binds the same group id twice, so it matches ledgers whose own group or parent group is that
     * id.
     */
    String FILTER_BY_GROUP = " WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";

    String ORDER_BY_ID_DESC = " ORDER BY ID DESC ";
    String ORDER_BY_NAME_ASC = " ORDER BY LEDGER_NAME ASC";
    String LIMIT_100 = " FETCH FIRST 100 ROWS ONLY ";

    String LIST_ALL = "SELECT * FROM VIEW_LEDGER_LIST";
    String LIST_BY_NAME = "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_NAME LIKE ? ";
    String LIST_BY_GROUP = "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";

    /**
     * Both bounds are exclusive, so this covers groups 13, 14, 15 and 16. LOAD_BANK_ONLY and
     * LOAD_CASH_AND_BANK_EXCL instead name 13, 14, 16 and 28.
     */
    String LOAD_CASH_AND_BANK = "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP > 12 AND LEDGER_GROUP < 17 ORDER BY ID ASC";
    String LOAD_CASH_ONLY = "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 16 ORDER BY ID ASC";
    String LOAD_BANK_ONLY = "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 13 OR LEDGER_GROUP = 14 OR LEDGER_GROUP = 28 ORDER BY ID ASC";
    String LOAD_CASH_AND_BANK_EXCL = "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP != 13 "
            + " AND LEDGER_GROUP != 14 "
            + " AND LEDGER_GROUP != 16 "
            + " AND LEDGER_GROUP != 28 "
            + " ORDER BY ID ASC";

    String LOAD_INDIRECT_INCOME_N_EXPENSE =  "SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 5 "
            + " OR LEDGER_GROUP = 6 "
            + " ORDER BY ID ASC";

     /**
      * Binds the same pattern twice to match on name or phone. SEARCH_IN_POS_PHONE below needs an
      * exact phone number.
      */
     String SEARCH_IN_POS = "SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_NAME LIKE ? "
             + "OR PHONE_NO LIKE ? ORDER BY LEDGER_NAME ASC";

    String SEARCH_IN_POS_PHONE = "SELECT * FROM VIEW_LEDGER_MASTER WHERE PHONE_NO = ? ";


    String LOAD_BY_ID = "SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ";

    /**
     * The inner join leaves out ledgers with no ADDRESS_BOOK row and repeats a ledger once for
     * each address row it has. LOAD_DEBTORS and LOAD_CREDITORS join the same way.
     */
    String LOAD_DEBTOR_N_CREDITOR = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO "
            + " FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
            + " WHERE LL.LEDGER_GROUP = 25 OR LL.LEDGER_GROUP = 26 ORDER BY LL.LEDGER_NAME ASC";

    String LOAD_DEBTORS = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO "
            + " FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
            + " WHERE LL.LEDGER_GROUP = 26 ORDER BY LL.LEDGER_NAME ASC";

    String LOAD_CREDITORS = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO "
            + " FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
            + " WHERE LL.LEDGER_GROUP = 25 ORDER BY LL.LEDGER_NAME ASC";


    /**
     * Returns only active ledgers, and only those with a row in both ADDRESS_BOOK and
     * LEDGER_DETAIL.
     */
    String LOAD_CREDIT_LIMIT = "SELECT LM.ID, LM.LEDGER_NAME, LA.ADDRESS, LA.PHONE_NO, "
            + " LA.ADDRESS, LA.CITY, LA.PHONE_NO, LD.CREDIT_LIMIT "
            + " FROM LEDGER_MASTER LM "
            + " INNER JOIN ADDRESS_BOOK LA ON LA.LEDGER_ID = LM.ID "
            + " INNER JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
            + " WHERE LM.IS_ACTIVE = 'YES' AND CHILD_GROUP_ID = 25 ";

}
