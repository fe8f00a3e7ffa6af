/*
 * A deprecated holder for one row of the VIEW_LEDGER_MASTER view, paired with static SQL strings
 * that select, count or sum rows of that view. Instance fields start from defaults: both
 * timestamps take the construction time, both user fields take Application.USERNAME as read at
 * construction, and the flag fields start as "YES". Callers fill the rest through setters. The
 * balance and Cr/Dr fields are worked out again from the debit and credit totals on every read, so
 * values stored through their setters do not survive a getter call.
 */
package accounts.models;

import conf.Application;

@Deprecated
public class ViewModel_LedgerMaster {

    /**
     * Every query string below is built from this name when the class initialises. Because it is
     * final, all of them always point at the same view.
     */
    public static final String VIEW_NAME = "VIEW_LEDGER_MASTER";

    @Deprecated
    public ViewModel_LedgerMaster() {
    }

    // QUERIES
    public static String QUERY_LOAD_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY LEDGER_NAME ASC";
    /**
     * Only rows with IS_VISIBLE = 'YES' are returned, highest ID first, and FETCH FIRST caps the
     * result at 500 rows.
     */
    public static String QUERY_LOAD_LATEST = "SELECT * FROM " + VIEW_NAME + " WHERE IS_VISIBLE = 'YES' ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY ";
    /**
     * Both bounds are strict, so only CHILD_GROUP_ID values 13, 14, 15 and 16 match.
     */
    public static String QUERY_LOAD_CASH_AND_BANK = "SELECT * FROM " + VIEW_NAME + " WHERE  CHILD_GROUP_ID > 12 AND CHILD_GROUP_ID < 17 ORDER BY ID ASC  ";
    /**
     * This list shares 13 and 14 with the cash-and-bank range above and adds 28, which lies
     * outside that range.
     */
    public static String QUERY_LOAD_BANK = "SELECT * FROM " + VIEW_NAME + " WHERE  CHILD_GROUP_ID = 13 OR CHILD_GROUP_ID = 14 OR CHILD_GROUP_ID = 28 ORDER BY ID ASC  ";
    /**
     * The ? marks a parameter to be bound on a PreparedStatement before the query runs, here the
     * ledger ID.
     */
    public static String QUERY_LOAD_BY_ID = "SELECT * FROM " + VIEW_NAME + " WHERE ID = ? ";
    public static String QUERY_LOAD_BY_GROUP = "SELECT * FROM " + VIEW_NAME + " WHERE CHILD_GROUP_ID = ? ";
    public static String QUERY_LOAD_BY_NATURE = "SELECT * FROM " + VIEW_NAME + " WHERE NATURE = ? ";

    /**
     * Unlike the per-group and per-nature counts, this one filters on visibility and gives its
     * column no TOTAL alias, so callers must read the result by column index.
     */
    public static String QUERY_COUNT_TOTAL = "SELECT COUNT(*) FROM " + VIEW_NAME + " WHERE IS_VISIBLE = 'YES' ";
    public static String QUERY_COUNT_BY_GROUP = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE CHILD_GROUP_ID = ? ";
    public static String QUERY_COUNT_BY_NATURE = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE NATURE = ? ";

    /**
     * SUM over no matching rows yields SQL NULL, which JDBC getDouble reports as 0.
     */
    public static String QUERY_SUM_BY_NATURE = "SELECT SUM(TOTAL_DEBIT) AS DEBIT, SUM(TOTAL_CREDIT) AS CREDIT FROM " + VIEW_NAME + " WHERE NATURE = ? ";

    private long id = 0;
    private String ledgerName = "";
    private String ledgerAlias = "";
    private long parentGroupId = 0;
    private long childGroupId = 0;
    private String nature = "";

    /**
     * Epoch milliseconds, taken when the object is constructed rather than when the row is saved.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    private String isActive = "YES";
    private String isVisible = "YES";

    private String groupName = "";
    private String inventoryValue = "";
    private String costCenter = "";
    private double taxRate = 0;
    private double interestRate = 0;

    private double credit_limit = 0;
    private String can_edit_from_ledger_master = "YES";
    private String show_in_ledger_master = "YES";
    private String show_in_sale = "YES";

    private double totalDebit = 0;
    private double totalCredit = 0;
    /**
     * These two act as caches. getCrdr and getBalance overwrite them from the totals.
     */
    private String crdr = "";
    private double balance = 0;

    private String address = "";
    private String phone = "";

    public long getId() {
        return id;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getLedgerAlias() {
        return ledgerAlias;
    }

    public long getParentGroupId() {
        return parentGroupId;
    }

    public long getChildGroupId() {
        return childGroupId;
    }

    public String getNature() {
        return nature;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInventoryValue() {
        return inventoryValue;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public double getTaxRate() {
        return taxRate;
    }
    public double getInterestRate() {
        return interestRate;
    }

       public double getTotalDebit() {
        return totalDebit;
    }
    public double getTotalCredit() {
        return totalCredit;
    }
    public String getCrdr() {
         // A negative net gives "Cr", and zero or a positive net gives "Dr". For example, debit
         // 100 and credit 250 give -150, so the result is "Cr".
         crdr = ((totalDebit - totalCredit) < 0) ? "Cr" : "Dr";
        return crdr;
    }
      public double getBalance() {
        // The net is folded to its absolute value, because the direction is reported by getCrdr
        // instead. For example, 100 - 250 = -150 becomes 150.
        balance = (totalDebit - totalCredit);
        balance = (balance < 0) ? (balance * (-1)) : balance;
        return balance;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public void setChildGroupId(long childGroupId) {
        this.childGroupId = childGroupId;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setInventoryValue(String inventoryValue) {
        this.inventoryValue = inventoryValue;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setTotalDebit(double totalDebit) {
        this.totalDebit = totalDebit;
    }

    public void setTotalCredit(double totalCredit) {
        this.totalCredit = totalCredit;
    }

    /**
     * The value stored here is replaced on the next getCrdr call.
     */
    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    /**
     * The value stored here is replaced on the next getBalance call.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(double credit_limit) {
        this.credit_limit = credit_limit;
    }

    public String getCan_edit_from_ledger_master() {
        return can_edit_from_ledger_master;
    }

    public void setCan_edit_from_ledger_master(String can_edit_from_ledger_master) {
        this.can_edit_from_ledger_master = can_edit_from_ledger_master;
    }

    public String getShow_in_ledger_master() {
        return show_in_ledger_master;
    }

    public void setShow_in_ledger_master(String show_in_ledger_master) {
        this.show_in_ledger_master = show_in_ledger_master;
    }

    public String getShow_in_sale() {
        return show_in_sale;
    }

    public void setShow_in_sale(String show_in_sale) {
        this.show_in_sale = show_in_sale;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
