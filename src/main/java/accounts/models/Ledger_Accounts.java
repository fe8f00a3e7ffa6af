/*
 * Represents one journal row of a ledger account and carries the SQL that inserts, updates,
 * soft-deletes and totals those rows. Writes go to the LEDGER_ACCOUNT table, while reads come from
 * VIEW_LEDGER_ACCOUNT, which also supplies the ledger and group names held in the later fields.
 * Update, delete, existence check and load all pick rows by voucher type plus voucher number
 * rather than by ID. Deleting only rewrites IS_ACTIVE, and a separate statement rewrites CRDR and
 * BALANCE.
 */
package accounts.models;

import conf.Application;

public class Ledger_Accounts {

    /**
     * Read side: loads and totals use this view because it exposes group and nature columns the
     * table lacks.
     */
    public static final String VIEW_NAME = "VIEW_LEDGER_ACCOUNT";
    /**
     * Write side: insert, update and the IS_ACTIVE change target this table.
     */
    public static final String TABLE_NAME = "LEDGER_ACCOUNT";

    /**
     * Fifteen placeholders bound in exactly the column order listed; ID is not listed. CRDR and
     * BALANCE are written as the caller computed them, because nothing here derives them.
     */
    public static String QUERY_INSERT_INTO_LEDGER_ACCOUNT = "INSERT INTO " + TABLE_NAME + "  (LONGDATE , PARTICULARS , NOTE , VOUCHER_TYPE , VOUCHER_NO , LEDGER_ID , CREDIT , DEBIT ,  CRDR , BALANCE , CREATE_ON , CREATE_BY , MODIFY_ON , MODIFY_BY , IS_ACTIVE)  VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?)";
    /**
     * Binds nine SET values first, then VOUCHER_TYPE and VOUCHER_NO, so a voucher's type and
     * number cannot be changed this way. Every row sharing that pair is updated. CRDR and BALANCE
     * are left untouched here and are set by QUERY_UPDATE_OPP_BALANCE.
     */
    public static String QUERY_UPDATE_LEDGER_ACCOUNT = "UPDATE " + TABLE_NAME + " SET LONGDATE = ? , PARTICULARS = ? , NOTE = ? ,  LEDGER_ID  =?  , CREDIT = ? , DEBIT = ?, MODIFY_ON = ? , MODIFY_BY = ?, IS_ACTIVE = ?  WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    /**
     * Parameter order is CRDR, BALANCE, VOUCHER_TYPE, VOUCHER_NO.
     */
    public static String QUERY_UPDATE_OPP_BALANCE = "UPDATE " + TABLE_NAME + " SET CRDR = ? , BALANCE = ?  WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    /**
     * Any row returned means the voucher pair is already stored, which lets a caller choose
     * between the insert and the update statement.
     */
    public static String QUERY_CHECK_TRANSACTION_EXISTS = "SELECT ID FROM " + TABLE_NAME + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    /**
     * The first parameter is the IS_ACTIVE value to write, so rows stay in the table. The summary
     * queries below add no IS_ACTIVE condition of their own.
     */
    public static String QUERY_DELETE_LEDGER_ACCOUNT = "UPDATE " + TABLE_NAME + " SET IS_ACTIVE = ? WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    public static String QUERY_LOAD_BY_VCH_NO = "SELECT * FROM " + VIEW_NAME + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
 
    /**
     * Returns one row per group-and-nature combination. LEDGER_COUNT counts distinct ledgers, so
     * two entries on ledger 5 and one on ledger 7 give 2.
     */
    public static String QUERY_LOAD_GROUP_SUMMARY = "SELECT  LEDGER_GROUP, GROUP_NAME, NATURE, COUNT(DISTINCT LEDGER_ID) AS LEDGER_COUNT , SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM " + VIEW_NAME + " GROUP BY LEDGER_GROUP, GROUP_NAME, NATURE ";
    /**
     * Both bounds are inclusive and are compared with LONGDATE in whatever unit it is stored in,
     * so the caller must bind values in that same unit.
     */
    public static String QUERY_LOAD_GROUP_SUMMARY_DATEWISE = "SELECT  LEDGER_GROUP, GROUP_NAME, NATURE, COUNT(DISTINCT LEDGER_ID) AS LEDGER_COUNT , SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM " + VIEW_NAME + "  WHERE LONGDATE >= ? AND LONGDATE <= ?  GROUP BY LEDGER_GROUP, GROUP_NAME, NATURE ";
    /**
     * In SQL, SUM over no rows yields NULL, so a ledger with no entries returns NULL totals. JDBC
     * getDouble reads that NULL as 0.0.
     */
    public static String QUERY_TRANSACTION_BY_LEDGER_ID = "SELECT SUM(CREDIT) AS TOTALCREDIT, SUM(DEBIT) AS TOTALDEBIT FROM " + VIEW_NAME + " WHERE LEDGER_ID =? ";
    public static String QUERY_TRANSACTION_BY_GROUP_ID = "SELECT SUM(CREDIT) AS TOTALCREDIT, SUM(DEBIT) AS TOTALDEBIT FROM  " + VIEW_NAME + "  WHERE LEDGER_GROUP =? ";
    /**
     * Parameters are the group ID, then the start and end of an inclusive LONGDATE range.
     */
    public static String QUERY_TRANSACTION_BY_GROUP_ID_AND_DATE = "SELECT SUM(CREDIT) AS TOTALCREDIT, SUM(DEBIT) AS TOTALDEBIT FROM  " + VIEW_NAME + "  WHERE LEDGER_GROUP =? AND ( LONGDATE >= ? AND LONGDATE <= ?) ";
    /**
     * Totals across every ledger whose view NATURE equals the bound string.
     */
    public static String QUERY_TRANSACTION_BY_NATURE = "SELECT SUM(CREDIT) AS TOTALCREDIT, SUM(DEBIT) AS TOTALDEBIT FROM  " + VIEW_NAME + "  WHERE NATURE =? ";

    private long id = 0;
    private long sl_no = 0;
    /**
     * Stored as a long and compared numerically by the date-range queries.
     */
    private long longdate = 0;
    private String particulars = "";
    private String note = "";
    private String voucher_type = "";
    private String voucher_no = "";
    private long ledger_id = 0;
    private double credit = 0.00;
    private double debit = 0.00;
    /**
     * Free-form side marker written as given by the insert and by QUERY_UPDATE_OPP_BALANCE.
     */
    private String crdr = "";
    private double balance = 0.00;
    private long create_on = System.currentTimeMillis();
    private String create_by = Application.USERNAME;
    private long modify_on = System.currentTimeMillis();
    private String modify_by = Application.USERNAME;
    private String is_active = "YES";
    /**
     * These fields and the ones after them come only from the view; neither the insert nor the
     * update writes them.
     */
    private String ledgerName  ="";
    private String ledgerAlias  ="";
    private String nature  ="";
    private long parentGroupId = 0;
    private String parentGroupName = "";
    /**
     * Capitalised field, accessed through getGroupId and setGroupId.
     */
    private long GroupId = 0;
    private String groupName= "";
    private String activeLedger  ="YES";
    private int totalLedger  =0;
    

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSl_no() {
        return sl_no;
    }

    public void setSl_no(long sl_no) {
        this.sl_no = sl_no;
    }

    public long getLongdate() {
        return longdate;
    }

    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getVoucher_type() {
        return voucher_type;
    }

    public void setVoucher_type(String voucher_type) {
        this.voucher_type = voucher_type;
    }

    public String getVoucher_no() {
        return voucher_no;
    }

    public void setVoucher_no(String voucher_no) {
        this.voucher_no = voucher_no;
    }

    public long getLedger_id() {
        return ledger_id;
    }

    public void setLedger_id(long ledger_id) {
        this.ledger_id = ledger_id;
    }

    public double getCredit() {
        return credit;
    }

    /**
     * Credit and debit are doubles, and the queries above sum them.
     */
    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getDebit() {
        return debit;
    }

    public void setDebit(double debit) {
        this.debit = debit;
    }

    public String getCrdr() {
        return crdr;
    }

    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getCreate_on() {
        return create_on;
    }

    public void setCreate_on(long create_on) {
        this.create_on = create_on;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public long getModify_on() {
        return modify_on;
    }

    public void setModify_on(long modify_on) {
        this.modify_on = modify_on;
    }

    public String getModify_by() {
        return modify_by;
    }

    public void setModify_by(String modify_by) {
        this.modify_by = modify_by;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getLedgerAlias() {
        return ledgerAlias;
    }

    public String getNature() {
        return nature;
    }

    public long getParentGroupId() {
        return parentGroupId;
    }

    public long getGroupId() {
        return GroupId;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public void setGroupId(long GroupId) {
        this.GroupId = GroupId;
    }

    public String getActiveLedger() {
        return activeLedger;
    }

    public void setActiveLedger(String activeLedger) {
        this.activeLedger = activeLedger;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getParentGroupName() {
        return parentGroupName;
    }

    public void setParentGroupName(String parentGroupName) {
        this.parentGroupName = parentGroupName;
    }

    public int getTotalLedger() {
        return totalLedger;
    }

    public void setTotalLedger(int totalLedger) {
        this.totalLedger = totalLedger;
    }

    
}
