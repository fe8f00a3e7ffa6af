package accounts.models;

import app.db.schema.Column;

import conf.Application;

public class AcVouchers {

    public static final String TABLE_NAME = "AC_VOUCHER";
    public static final String VIEW_NAME = "VIEW_AC_VOUCHER";
    /**
     * The 24 columns and 24 placeholders must stay in the same count and order; the caller binds
     * parameters by position, so inserting a column in one list only shifts every later value into
     * the wrong column.
     */
    public static String QUERY_INSERT = "INSERT INTO " + TABLE_NAME + "(LONGDATE , PREFIX , FYEAR , NUM , VCH_NO , "
            + "VCH_TYPE , DR_LEDGER_ID , CR_LEDGER_ID , PARTICULARS , AMOUNT , MODE , INST_NO , INST_DATE , BANK_NAME , "
            + "REF_TYPE , REF_NO , REF_DATE , REF_AMOUNT , REF_DUE_DATE , CREATE_ON , CREATE_BY , MODIFY_BY , MODIFY_ON , IS_ACTIVE) "
            + "VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?) ";

    /**
     * Binds 19 parameters, with ID last. PREFIX, FYEAR, NUM and the create fields are absent, so
     * an update never changes them.
     */
    public static String QUERY_UPDATE = "UPDATE " + AcVouchers.TABLE_NAME + " SET LONGDATE = ?,  VCH_NO = ? , VCH_TYPE = ? , "
            + "DR_LEDGER_ID = ? , CR_LEDGER_ID = ? , PARTICULARS = ? ,  AMOUNT = ? , MODE = ? , INST_NO = ? , "
            + "INST_DATE = ? , BANK_NAME = ? , REF_TYPE = ? ,  REF_NO = ? , REF_DATE = ? , REF_AMOUNT = ? , "
            + "REF_DUE_DATE = ? , MODIFY_BY = ? , MODIFY_ON = ?  WHERE ID = ? ";

    /**
     * A delete is a soft delete that only rewrites IS_ACTIVE plus the modify fields, so rows stay
     * in the table and reads have to filter on IS_ACTIVE to hide them.
     */
    public static String QUERY_DELETE = "UPDATE " + TABLE_NAME + " SET IS_ACTIVE = ?, MODIFY_BY = ? , MODIFY_ON = ? WHERE ID = ? ";

    private long id = 0l;
    private long logdate = 0l;
    private String prefix = "";
    /**
     * Taken from Application.FISCAL_YEAR when the object is built, so a voucher built before that
     * value changes keeps the older year.
     */
    private String fyear = Application.FISCAL_YEAR;
    private long num = 0l;
    private String voucherNo = "";
    private String voucherType = "";
    private long dr_ledgerId = 0l;
    private long crLedgerId = 0l;
    private long acIdDr = 0l;
    private long acIdCr = 0l;
    private long acIdTax = 0l;
    private String particulars = "";
    /**
     * Package-private, unlike most fields, so classes in accounts.models can reach it without the
     * accessor.
     */
    String notes = "";
    private double amount = 0d;
    /**
     * Defaults to "Cash" and refType to "On Account", so a voucher saved without setting them
     * stores these strings rather than empty ones.
     */
    private String mode = "Cash";
    private String instNo = "";
    private String instDate = "";
    private String bankName = "";
    private String refType = "On Account";
    private String refNo = "";
    private String refDate = "";
    private double refAmount = 0d;
    private String refDueDate = "";
    private long statutoryId = 0l;
    private long statutoryLedgerId = 0l;
    private String taxName = "";
    private String taxType = "";
    private double taxPercentage = 0d;
    private double taxAmount = 0d;
    private double totalAmount = 0d;

    /**
     * Both timestamps are set at construction, so a voucher built well before it is saved records
     * that earlier time unless the caller resets them.
     */
    private long createOn = System.currentTimeMillis();
    /**
     * Taken from Application.USERNAME at construction and not updated when the user changes later.
     */
    private String createBy = Application.USERNAME;
    private String modifyBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    /**
     * "YES" marks a live row; QUERY_DELETE writes whatever value the caller binds instead.
     */
    private String isActive = "YES";

    private String dr_ledgerName = "";
    long drLedgerGroup = 0l;
    private String crLedgerName = "";
    long crLedgerGroup = 0l;
    /**
     * Filled only from a TOTAL_COUNT column in a query result; it is not in the insert or update.
     */
    private int totalCount = 0;

    private double cashTotal = 0d;
    private double bankTotal = 0d;

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the logdate
     */
    public long getLogdate() {
        return logdate;
    }

    /**
     * @param logdate the logdate to set
     */
    @Column(name = "LONGDATE")
    public void setLogdate(long logdate) {
        this.logdate = logdate;
    }

    /**
     * @return the prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * @param prefix the prefix to set
     */
    @Column(name = "PREFIX")
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * @return the fyear
     */
    public String getFyear() {
        return fyear;
    }

    /**
     * @param fyear the fyear to set
     */
    @Column(name = "FYEAR")
    public void setFyear(String fyear) {
        this.fyear = fyear;
    }

    /**
     * @return the num
     */
    public long getNum() {
        return num;
    }

    /**
     * @param num the num to set
     */
    @Column(name = "NUM")
    public void setNum(long num) {
        this.num = num;
    }

    /**
     * @return the voucherNo
     */
    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * @param voucherNo the voucherNo to set
     */
    @Column(name = "VCH_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * @return the voucherType
     */
    public String getVoucherType() {
        return voucherType;
    }

    /**
     * @param voucherType the voucherType to set
     */
    @Column(name = "VCH_TYPE")
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * @return the dr_ledgerId
     */
    public long getDr_ledgerId() {
        return dr_ledgerId;
    }

    /**
     * @param dr_ledgerId the dr_ledgerId to set
     */
    @Column(name = "DR_LEDGER_ID")
    public void setDr_ledgerId(long dr_ledgerId) {
        this.dr_ledgerId = dr_ledgerId;
    }

    /**
     * @return the crLedgerId
     */
    public long getCrLedgerId() {
        return crLedgerId;
    }

    /**
     * @param crLedgerId the crLedgerId to set
     */
    @Column(name = "CR_LEDGER_ID")
    public void setCrLedgerId(long crLedgerId) {
        this.crLedgerId = crLedgerId;
    }

    /**
     * @return the particulars
     */
    public String getParticulars() {
        return particulars;
    }

    /**
     * @param particulars the particulars to set
     */
    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    /**
     * @return the amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    @Column(name = "AMOUNT")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * @return the mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * @param mode the mode to set
     */
    @Column(name = "MODE")
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * @return the instNo
     */
    public String getInstNo() {
        return instNo;
    }

    /**
     * @param instNo the instNo to set
     */
    @Column(name = "INST_NO")
    public void setInstNo(String instNo) {
        this.instNo = instNo;
    }

    /**
     * @return the instDate
     */
    public String getInstDate() {
        return instDate;
    }

    /**
     * @param instDate the instDate to set
     */
    @Column(name = "INST_DATE")
    public void setInstDate(String instDate) {
        this.instDate = instDate;
    }

    /**
     * @return the bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param bankName the bankName to set
     */
    @Column(name = "BANK_NAME")
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return the refType
     */
    public String getRefType() {
        return refType;
    }

    /**
     * @param refType the refType to set
     */
    @Column(name = "REF_TYPE")
    public void setRefType(String refType) {
        this.refType = refType;
    }

    /**
     * @return the refNo
     */
    public String getRefNo() {
        return refNo;
    }

    /**
     * @param refNo the refNo to set
     */
    @Column(name = "REF_NO")
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    /**
     * @return the refDate
     */
    public String getRefDate() {
        return refDate;
    }

    /**
     * @param refDate the refDate to set
     */
    @Column(name = "REF_DATE")
    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    /**
     * @return the refAmount
     */
    public double getRefAmount() {
        return refAmount;
    }

    /**
     * @param refAmount the refAmount to set
     */
    @Column(name = "REF_AMOUNT")
    public void setRefAmount(double refAmount) {
        this.refAmount = refAmount;
    }

    /**
     * @return the refDueDate
     */
    public String getRefDueDate() {
        return refDueDate;
    }

    /**
     * @param refDueDate the refDueDate to set
     */
    @Column(name = "REF_DUE_DATE")
    public void setRefDueDate(String refDueDate) {
        this.refDueDate = refDueDate;
    }

    /**
     * @return the createOn
     */
    public long getCreateOn() {
        return createOn;
    }

    /**
     * @param createOn the createOn to set
     */
    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    /**
     * @return the createBy
     */
    public String getCreateBy() {
        return createBy;
    }

    /**
     * @param createBy the createBy to set
     */
    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * @return the modifyBy
     */
    public String getModifyBy() {
        return modifyBy;
    }

    /**
     * @param modifyBy the modifyBy to set
     */
    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    /**
     * @return the modifyOn
     */
    public long getModifyOn() {
        return modifyOn;
    }

    /**
     * @param modifyOn the modifyOn to set
     */
    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    /**
     * @return the isActive
     */
    public String getIsActive() {
        return isActive;
    }

    /**
     * @param isActive the isActive to set
     */
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * @return the dr_ledgerName
     */
    public String getDr_ledgerName() {
        return dr_ledgerName;
    }

    /**
     * @return the crLedgerName
     */
    public String getCrLedgerName() {
        return crLedgerName;
    }

    /**
     * @param dr_ledgerName the dr_ledgerName to set
     */
    @Column(name = "DR_LEDGER_NAME")
    public void setDr_ledgerName(String dr_ledgerName) {
        this.dr_ledgerName = dr_ledgerName;
    }

    /**
     * @param crLedgerName the crLedgerName to set
     */
    @Column(name = "CR_LEDGER_NAME")
    public void setCrLedgerName(String crLedgerName) {
        this.crLedgerName = crLedgerName;
    }

    /**
     * @return the drLedgerGroup
     */
    public long getDrLedgerGroup() {
        return drLedgerGroup;
    }

    /**
     * @param drLedgerGroup the drLedgerGroup to set
     */
    @Column(name = "DR_LEDGER_GROUP")
    public void setDrLedgerGroup(long drLedgerGroup) {
        this.drLedgerGroup = drLedgerGroup;
    }

    /**
     * @return the crLedgerGroup
     */
    public long getCrLedgerGroup() {
        return crLedgerGroup;
    }

    /**
     * @param crLedgerGroup the crLedgerGroup to set
     */
    @Column(name = "CR_LEDGER_GROUP")
    public void setCrLedgerGroup(long crLedgerGroup) {
        this.crLedgerGroup = crLedgerGroup;
    }

    /**
     * @return the statutoryId
     */
    public long getStatutoryId() {
        return statutoryId;
    }

    /**
     * @return the statutoryLedgerId
     */
    public long getStatutoryLedgerId() {
        return statutoryLedgerId;
    }

    /**
     * @return the taxName
     */
    public String getTaxName() {
        return taxName;
    }

    /**
     * @return the taxType
     */
    public String getTaxType() {
        return taxType;
    }

    /**
     * @return the taxPercentage
     */
    public double getTaxPercentage() {
        return taxPercentage;
    }

    /**
     * @return the taxAmount
     */
    public double getTaxAmount() {
        return taxAmount;
    }

    /**
     * @return the totalAmount
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * @param statutoryId the statutoryId to set
     */
    @Column(name = "STATUTORY_ID")
    public void setStatutoryId(long statutoryId) {
        this.statutoryId = statutoryId;
    }

    /**
     * @param statutoryLedgerId the statutoryLedgerId to set
     */
    @Column(name = "STATUTORY_LEDGER_ID")
    public void setStatutoryLedgerId(long statutoryLedgerId) {
        this.statutoryLedgerId = statutoryLedgerId;
    }

    /**
     * @param taxName the taxName to set
     */
    @Column(name = "TAX_NAME")
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    /**
     * @param taxType the taxType to set
     */
    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    /**
     * @param taxPercentage the taxPercentage to set
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    /**
     * @param taxAmount the taxAmount to set
     */
    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * @param totalAmount the totalAmount to set
     */
    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes the notes to set
     */
    @Column(name = "NOTES")
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the totalCount
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * @param totalCount the totalCount to set
     */
    @Column(name = "TOTAL_COUNT")
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * @return the cashTotal
     */
    public double getCashTotal() {
        return cashTotal;
    }

    /**
     * @return the bankTotal
     */
    public double getBankTotal() {
        return bankTotal;
    }

    /**
     * @param cashTotal the cashTotal to set
     */
    public void setCashTotal(double cashTotal) {
        this.cashTotal = cashTotal;
    }

    /**
     * @param bankTotal the bankTotal to set
     */
    public void setBankTotal(double bankTotal) {
        this.bankTotal = bankTotal;
    }

    /**
     * @return the acIdDr
     */
    public long getAcIdDr() {
        return acIdDr;
    }

    /**
     * @param acIdDr the acIdDr to set
     */
    @Column(name = "ACID_DR")
    public void setAcIdDr(long acIdDr) {
        this.acIdDr = acIdDr;
    }

    /**
     * @return the acIdCr
     */
    public long getAcIdCr() {
        return acIdCr;
    }

    /**
     * @param acIdCr the acIdCr to set
     */
    @Column(name = "ACID_CR")
    public void setAcIdCr(long acIdCr) {
        this.acIdCr = acIdCr;
    }

    /**
     * @return the acIdTax
     */
    public long getAcIdTax() {
        return acIdTax;
    }

    /**
     * @param acIdTax the acIdTax to set
     */
    @Column(name = "ACID_TAX")
    public void setAcIdTax(long acIdTax) {
        this.acIdTax = acIdTax;
    }

}
