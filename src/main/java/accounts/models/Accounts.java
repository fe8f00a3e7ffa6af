package accounts.models;

import app.db.schema.Column;

import conf.Application;

public class Accounts {

    private long id = 0l;
    private long sl_no = 0l;
    private long longdate = 0l;
    private String particulars = "";
    private String note = "";
    private String voucher_type = "";
    private String voucher_no = "";
    private long ledger_id = 0l;
    private double opening = 0d;
    private double credit = 0d;
    private double debit = 0d;
    /**
     * Defaults to "Dr", so a row whose CRDR column is not read still shows the debit side.
     */
    private String crdr = "Dr";
    private double balance = 0d;
    /**
     * Audit fields are set at construction, so they record when the object was built, not when it
     * was stored.
     */
    private long create_on = System.currentTimeMillis();
    private String create_by = Application.USERNAME;
    private long modify_on = System.currentTimeMillis();
    private String modify_by = Application.USERNAME;
    /**
     * "YES" is the active marker; activeLedger is kept apart for the ledger's own status.
     */
    private String is_active = "YES";

    private String ledgerName = "";
    private String ledgerAlias = "";
    private String nature = "";
    private long parentGroupId = 0l;
    private String parentGroupName = "";
    /**
     * Upper-case field name; its setter maps the LEDGER_GROUP column, not a GROUP_ID column.
     */
    private long GroupId = 0l;
    private String groupName = "";
    private String activeLedger = "YES";
    private int totalLedger = 0;

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the sl_no
     */
    public long getSl_no() {
        return sl_no;
    }

    /**
     * @return the longdate
     */
    public long getLongdate() {
        return longdate;
    }

    /**
     * @return the particulars
     */
    public String getParticulars() {
        return particulars;
    }

    /**
     * @return the note
     */
    public String getNote() {
        return note;
    }

    /**
     * @return the voucher_type
     */
    public String getVoucher_type() {
        return voucher_type;
    }

    /**
     * @return the voucher_no
     */
    public String getVoucher_no() {
        return voucher_no;
    }

    /**
     * @return the ledger_id
     */
    public long getLedger_id() {
        return ledger_id;
    }

    /**
     * @return the credit
     */
    public double getCredit() {
        return credit;
    }

    /**
     * @return the debit
     */
    public double getDebit() {
        return debit;
    }

    public String getCrdr() {
        return crdr;
    }

    /**
     * @return the balance
     */
    public double getBalance() {
        return balance;
    }

    /**
     * @return the create_on
     */
    public long getCreate_on() {
        return create_on;
    }

    /**
     * @return the create_by
     */
    public String getCreate_by() {
        return create_by;
    }

    /**
     * @return the modify_on
     */
    public long getModify_on() {
        return modify_on;
    }

    /**
     * @return the modify_by
     */
    public String getModify_by() {
        return modify_by;
    }

    /**
     * @return the is_active
     */
    public String getIs_active() {
        return is_active;
    }

    /**
     * @return the ledgerName
     */
    public String getLedgerName() {
        return ledgerName;
    }

    /**
     * @return the ledgerAlias
     */
    public String getLedgerAlias() {
        return ledgerAlias;
    }

    /**
     * @return the nature
     */
    public String getNature() {
        return nature;
    }

    /**
     * @return the parentGroupId
     */
    public long getParentGroupId() {
        return parentGroupId;
    }

    /**
     * @return the parentGroupName
     */
    public String getParentGroupName() {
        return parentGroupName;
    }

    /**
     * @return the GroupId
     */
    public long getGroupId() {
        return GroupId;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @return the activeLedger
     */
    public String getActiveLedger() {
        return activeLedger;
    }

    /**
     * @param id the id to set
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param sl_no the sl_no to set
     */
    @Column(name = "SL_NO")
    public void setSl_no(long sl_no) {
        this.sl_no = sl_no;
    }

    /**
     * @param longdate the longdate to set
     */
    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    /**
     * @param particulars the particulars to set
     */
    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    /**
     * @param note the note to set
     */
    @Column(name = "NOTE")
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * @param voucher_type the voucher_type to set
     */
    @Column(name = "VOUCHER_TYPE")
    public void setVoucher_type(String voucher_type) {
        this.voucher_type = voucher_type;
    }

    /**
     * @param voucher_no the voucher_no to set
     */
    @Column(name = "VOUCHER_NO")
    public void setVoucher_no(String voucher_no) {
        this.voucher_no = voucher_no;
    }

    /**
     * @param ledger_id the ledger_id to set
     */
    @Column(name = "LEDGER_ID")
    public void setLedger_id(long ledger_id) {
        this.ledger_id = ledger_id;
    }

    /**
     * @param credit the credit to set
     */
    @Column(name = "CREDIT")
    public void setCredit(double credit) {
        this.credit = credit;
    }

    /**
     * @param debit the debit to set
     */
    @Column(name = "DEBIT")
    public void setDebit(double debit) {
        this.debit = debit;
    }

    /**
     * CRDR holds the side of the balance; "Dr" is the default, set at field declaration.
     */
    @Column(name = "CRDR")
    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    /**
     * @param balance the balance to set
     */
    @Column(name = "BALANCE")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * @param create_on the create_on to set
     */
    @Column(name = "CREATE_ON")
    public void setCreate_on(long create_on) {
        this.create_on = create_on;
    }

    /**
     * @param create_by the create_by to set
     */
    @Column(name = "CREATE_BY")
    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    /**
     * @param modify_on the modify_on to set
     */
    @Column(name = "MODIFY_ON")
    public void setModify_on(long modify_on) {
        this.modify_on = modify_on;
    }

    /**
     * @param modify_by the modify_by to set
     */
    @Column(name = "MODIFY_BY")
    public void setModify_by(String modify_by) {
        this.modify_by = modify_by;
    }

    /**
     * @param is_active the is_active to set
     */
    @Column(name = "IS_ACTIVE")
    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    /**
     * @param ledgerName the ledgerName to set
     */
    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    /**
     * @param ledgerAlias the ledgerAlias to set
     */
    @Column(name = "LEDGER_ALIAS")
    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    /**
     * @param nature the nature to set
     */
    @Column(name = "NATURE")
    public void setNature(String nature) {
        this.nature = nature;
    }

    /**
     * @param parentGroupId the parentGroupId to set
     */
    @Column(name = "PARENT_GROUP_ID")
    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    /**
     * @param parentGroupName the parentGroupName to set
     */
    @Column(name = "PARENT_GROUP_NAME")
    public void setParentGroupName(String parentGroupName) {
        this.parentGroupName = parentGroupName;
    }

    /**
     * @param GroupId the GroupId to set
     */
    @Column(name = "LEDGER_GROUP")
    public void setGroupId(long GroupId) {
        this.GroupId = GroupId;
    }

    /**
     * @param groupName the groupName to set
     */
    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @param activeLedger the activeLedger to set
     */
    public void setActiveLedger(String activeLedger) {
        this.activeLedger = activeLedger;
    }

    /**
     * @return the totalLedger
     */
    public int getTotalLedger() {
        return totalLedger;
    }

    /**
     * @param totalLedger the totalLedger to set
     */
    public void setTotalLedger(int totalLedger) {
        this.totalLedger = totalLedger;
    }

    /**
     * @return the opening
     */
    public double getOpening() {
        return opening;
    }

    /**
     * @param opening the opening to set
     */
    public void setOpening(double opening) {
        this.opening = opening;
    }

}
