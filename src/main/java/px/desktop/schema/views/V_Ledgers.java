/*
 * Holds five CREATE VIEW statements as string constants covering ledger groups, ledger masters and
 * ledger postings. VIEW_LEDGER_GROUP pairs each group with its parent's name through an inner
 * self-join, so a group whose PARENT_ID matches no LEDGER_GROUP row is left out. VIEW_LEDGER_LIST
 * and VIEW_LEDGER_ACCOUNT join that view rather than the table, so it must be created before them,
 * and ledgers under an excluded group vanish from both. VIEW_LEDGER_MASTER and
 * VIEW_LEDGER_MASTER_SALE join LEDGER_GROUP directly and are unaffected. Every view that reads
 * LEDGER_MASTER keeps only ledgers whose IS_ACTIVE is 'YES'.
 */
package px.desktop.schema.views;

/**
 * The LEFT JOINs in the two master views keep a ledger that has no LEDGER_DETAIL or ADDRESS_BOOK
 * row, with those columns null, while a ledger with two detail or two address rows appears twice.
 * VIEW_LEDGER_LIST starts from LEDGER_ACCOUNT, so a ledger with no active posting is absent, and
 * it sums CREDIT and DEBIT per ledger: postings of 500 debit and 200 credit give DEBIT 500 and
 * CREDIT 200. VIEW_LEDGER_ACCOUNT instead derives BALANCE per posting as DEBIT minus CREDIT, so
 * that 200 credit line shows -200, whereas VIEW_LEDGER_MASTER reads BALANCE as stored in
 * LEDGER_DETAIL.
 */
public interface V_Ledgers {
    //<editor-fold defaultstate="collapsed" desc="Ledger Detail">

    //1. VIEW_LEDGER_GROUP
    public static final String VIEW_LEDGER_GROUP = " CREATE VIEW VIEW_LEDGER_GROUP AS "
            + " SELECT LG_2.ID, LG_2.PARENT_ID ,"
            + " LG_1.GROUP_NAME AS PARENT_GROUP_NAME,"
            + " LG_2.GROUP_NAME, LG_2.NATURE, "
            + " LG_2.HAS_ADDRESS, LG_2.INTEREST "
            + "FROM LEDGER_GROUP AS LG_2 "
            + " INNER JOIN LEDGER_GROUP AS LG_1 ON LG_2.PARENT_ID = LG_1.ID ";

    //2. VIEW_LEDGER_MASTER
    public static final String VIEW_LEDGER_MASTER = " CREATE VIEW VIEW_LEDGER_MASTER AS "
            + " SELECT "
            + " LM.ID, LM.LEDGER_NAME, LM.LEDGER_ALIAS, LM.PARENT_GROUP_ID, "
            + " LM.CHILD_GROUP_ID  AS LEDGER_GROUP, LM.NATURE, LG.GROUP_NAME, "
            + " LM.CREATE_ON, LM.CREATE_BY, LM.MODIFY_ON, LM.MODIFY_BY, LM.IS_ACTIVE, LM.IS_VISIBLE, "
            + " LD.INVENTORY_VALUE, LD.COST_CENTER, LD.TAX_RATE, LD.INTEREST_RATE, "
            + " LD.CREDIT_LIMIT, LD.CAN_EDIT_FROM_LEDGER_MASTER, LD.SHOW_IN_LEDGER_MASTER, "
            + " LD.SHOW_IN_SALE, LD.TOTAL_DEBIT, LD.TOTAL_CREDIT, LD.CRDR, LD.BALANCE, "
            + " A.ADDRESS, A.STATE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, "
            + " A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO "
            + " FROM LEDGER_MASTER LM  "
            + " INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
            + " LEFT JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
            + " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
            + " WHERE LM.IS_ACTIVE = 'YES' ";

    //3. VIEW_LEDGER_LIST
    public static final String VIEW_LEDGER_LIST = "CREATE VIEW VIEW_LEDGER_LIST AS "
            + " SELECT "
            + " LA.LEDGER_ID AS ID, "
            + " LM.LEDGER_NAME, "
            + " LM.PARENT_GROUP_ID, "
            + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
            + " LG.GROUP_NAME, "
            + " LG.NATURE, "
            + " SUM(LA.CREDIT) AS CREDIT, "
            + " SUM(LA.DEBIT) AS DEBIT "
            + " FROM LEDGER_ACCOUNT LA  "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
            + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
            + " WHERE LM.IS_ACTIVE = 'YES' AND LA.IS_ACTIVE = 'YES' "
            + " GROUP BY LA.LEDGER_ID, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID, LG.GROUP_NAME, LG.NATURE";

    //4. VIEW_LEDGER_MASTER_SALE
    public static final String VIEW_LEDGER_MASTER_SALE = "CREATE VIEW VIEW_LEDGER_MASTER_SALE AS "
            + " SELECT "
            + " LM.ID, "
            + " LM.LEDGER_NAME, "
            + " LM.LEDGER_ALIAS, "
            + " LM.PARENT_GROUP_ID, "
            + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
            + " LM.NATURE, "
            + " LG.GROUP_NAME, "
            + " LM.CREATE_ON, "
            + " LM.CREATE_BY,"
            + " LM.MODIFY_ON, "
            + " LM.MODIFY_BY,"
            + " LM.IS_ACTIVE, "
            + " LM.IS_VISIBLE, "
            + " LD.SHOW_IN_SALE, "
            + " LD.CREDIT_LIMIT, "
            + " LD.LEDGER_TYPE, "
            + " A.ADDRESS, A.STATE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, "
            + " A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO, "
            + " A.CUSTOMER_TYPE, A.MEMBER_NO, A.MEMBER_TYPE, A.B_DAY, A.A_DAY, "
            + " A.MEMBERSHIP_ISSUED, "
            + " A.MEMBERSHIP_EXPIRY, "
            + " A.MEMBERSHIP_AMOUNT, "
            + " A.POINTS, "
            + " A.POINTS_DIVDER, "
            + " A.REFER_BY, "
            + " A.LONGDATE, "
            + " A.CONVERTED_DATE "
            + " FROM LEDGER_MASTER LM  "
            + " INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
            + " LEFT JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
            + " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
            + " WHERE LM.IS_ACTIVE = 'YES' ";

    //5. VIEW_LEDGER_ACCOUNT
    public static final String VIEW_LEDGER_ACCOUNT = " CREATE VIEW VIEW_LEDGER_ACCOUNT AS "
            + " SELECT "
            + " LA.ID, "
            + " LA.SL_NO, "
            + " LA.LONGDATE, "
            + " LA.PARTICULARS, "
            + " LA.NOTE, "
            + " LA.VOUCHER_TYPE, "
            + " LA.VOUCHER_NO, "
            + " LA.LEDGER_ID, "
            + " LA.CREDIT, "
            + " LA.DEBIT, "
            + " LA.CRDR, "
            + " LA.DEBIT - LA.CREDIT AS BALANCE, "
            + " LM.LEDGER_NAME, "
            + " LM.LEDGER_ALIAS, "
            + " LM.PARENT_GROUP_ID, "
            + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
            + " LM.IS_ACTIVE AS ACTIVE_LEDGER, "
            + " LG.GROUP_NAME, "
            + " LG.PARENT_GROUP_NAME, "
            + " LG.NATURE, "
            + " LA.CREATE_ON, "
            + " LA.CREATE_BY, "
            + " LA.MODIFY_ON, "
            + " LA.MODIFY_BY, "
            + " LA.IS_ACTIVE "
            + " FROM LEDGER_ACCOUNT LA  "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
            + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
            + " WHERE LM.IS_ACTIVE = 'YES' AND LA.IS_ACTIVE = 'YES' ";

    //</editor-fold>

}
