/*
 * Holds one inventory voucher type row: its names, numbering settings, print text, default
 * location and the ids of the ledgers a voucher of this type posts to. Values enter through
 * setters and leave through plain getters. No method reads or changes any field other than its
 * own. A fresh instance starts with non-null strings and numeric defaults, so a field whose setter
 * is never called keeps the value given here.
 */
package px.tipple.db.models;

import app.db.schema.Column;

public class InvVoucherType {
    
    /**
     * Not read anywhere in this class; being public and static, it can be used without an
     * instance.
     */
    public static String TBL_INV_VOUCHER_TYPES = "INV_VOUCHER_TYPES";
    private long id = 0;
    private String voucherName = "";
    private String aliasName = "";
    private String categoryName = "";
    private long applyFrom = 0;
    /**
     * Flags in this class are held as text, with "YES" as the default for autoNum and isActive.
     * Comparisons must therefore use the exact strings rather than booleans.
     */
    private String autoNum = "YES";
    /**
     * Numbering starts at 1 with the prefix "INV". addFiscalYear starts empty, not "YES" or "NO".
     */
    private int startNo = 1;
    private String vchPrefix = "INV";
    private String addFiscalYear = "";
    private String printName = "";
    private String description = "";
    /**
     * defaultLocation starts at 1, whereas every ledger id below starts at 0.
     */
    private int defaultLocation = 1;

    /**
     * An unset ledger id reads as 0. The setters for the rebate, extra charge, adjustment,
     * round-off, cash, bank and delivery ledgers come after setIsActive, further down.
     */
    private long partyLedgerId = 0;
    private long acLedgerId = 0;
    private long vatLedgerId = 0;
    private long advLedgerId = 0;
    private long feesLedgerId = 0;
    private long tcsLedgerId = 0;
    private long rebateLedgerId = 0;
    private long deliveryLedgerId = 0;
    private long extChargeLedgerId = 0;
    private long adjustmentLedgerId = 0;
    private long roundOffLedgerId = 0;
    private long cashLedgerId = 0;
    private long bankLedgerId = 0;
    private String isActive = "YES";

    public long getId() {
        return id;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getApplyFrom() {
        return applyFrom;
    }

    public String getAutoNum() {
        return autoNum;
    }

    public int getStartNo() {
        return startNo;
    }

    public String getVchPrefix() {
        return vchPrefix;
    }

    public String getAddFiscalYear() {
        return addFiscalYear;
    }

    public String getPrintName() {
        return printName;
    }

    public String getDescription() {
        return description;
    }

    public long getPartyLedgerId() {
        return partyLedgerId;
    }

    public long getAcLedgerId() {
        return acLedgerId;
    }

    public long getVatLedgerId() {
        return vatLedgerId;
    }

    public long getAdvLedgerId() {
        return advLedgerId;
    }

    public long getFeesLedgerId() {
        return feesLedgerId;
    }

    public long getTcsLedgerId() {
        return tcsLedgerId;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "VOUCHER_NAME")
    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    @Column(name = "ALIAS_NAME")
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
    }

    /**
     * The field is autoNum but the column is AUTO_NUMBERING, so searching the schema for the field
     * name will not find it.
     */
    @Column(name = "AUTO_NUMBERING")
    public void setAutoNum(String autoNum) {
        this.autoNum = autoNum;
    }

    @Column(name = "START_NO")
    public void setStartNo(int startNo) {
        this.startNo = startNo;
    }

    /**
     * The field vchPrefix maps to the column VOUCHER_PREFIX.
     */
    @Column(name = "VOUCHER_PREFIX")
    public void setVchPrefix(String vchPrefix) {
        this.vchPrefix = vchPrefix;
    }

    @Column(name = "ADD_FISCAL_YEAR")
    public void setAddFiscalYear(String addFiscalYear) {
        this.addFiscalYear = addFiscalYear;
    }

    @Column(name = "PRINT_NAME")
    public void setPrintName(String printName) {
        this.printName = printName;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "PARTY_LEDGER_ID")
    public void setPartyLedgerId(long partyLedgerId) {
        this.partyLedgerId = partyLedgerId;
    }

    @Column(name = "AC_LEDGER_ID")
    public void setAcLedgerId(long acLedgerId) {
        this.acLedgerId = acLedgerId;
    }

    @Column(name = "VAT_LEDGER_ID")
    public void setVatLedgerId(long vatLedgerId) {
        this.vatLedgerId = vatLedgerId;
    }

    @Column(name = "ADV_LEDGER_ID")
    public void setAdvLedgerId(long advLedgerId) {
        this.advLedgerId = advLedgerId;
    }

    /**
     * The fees ledger id maps to the column TPF_LEDGER_ID, not to a column named after fees.
     */
    @Column(name = "TPF_LEDGER_ID")
    public void setFeesLedgerId(long feesLedgerId) {
        this.feesLedgerId = feesLedgerId;
    }

    @Column(name = "TCS_LEDGER_ID")
    public void setTcsLedgerId(long tcsLedgerId) {
        this.tcsLedgerId = tcsLedgerId;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getRebateLedgerId() {
        return rebateLedgerId;
    }

    public long getExtChargeLedgerId() {
        return extChargeLedgerId;
    }

    public long getAdjustmentLedgerId() {
        return adjustmentLedgerId;
    }

    public long getRoundOffLedgerId() {
        return roundOffLedgerId;
    }

    @Column(name = "REBATE_LEDGER_ID")
    public void setRebateLedgerId(long rebateLedgerId) {
        this.rebateLedgerId = rebateLedgerId;
    }

    /**
     * The field extChargeLedgerId maps to the column EXTRA_CHARGE_LEDGER_ID.
     */
    @Column(name = "EXTRA_CHARGE_LEDGER_ID")
    public void setExtChargeLedgerId(long extChargeLedgerId) {
        this.extChargeLedgerId = extChargeLedgerId;
    }

    @Column(name = "ADJUSTMENT_LEDGER_ID")
    public void setAdjustmentLedgerId(long adjustmentLedgerId) {
        this.adjustmentLedgerId = adjustmentLedgerId;
    }

    @Column(name = "ROUND_OFF_LEDGER_ID")
    public void setRoundOffLedgerId(long roundOffLedgerId) {
        this.roundOffLedgerId = roundOffLedgerId;
    }

    public long getCashLedgerId() {
        return cashLedgerId;
    }

    @Column(name = "CASH_LEDGER_ID")
    public void setCashLedgerId(long cashLedgerId) {
        this.cashLedgerId = cashLedgerId;
    }

    public long getBankLedgerId() {
        return bankLedgerId;
    }

    @Column(name = "BANK_LEDGER_ID")
    public void setBankLedgerId(long bankLedgerId) {
        this.bankLedgerId = bankLedgerId;
    }

    @Column(name = "DELIVERY_LEDGER_ID")
    public void setDeliveryLedgerId(long deliveryLedgerId) {
        this.deliveryLedgerId = deliveryLedgerId;
    }

    public long getDeliveryLedgerId() {
        return deliveryLedgerId;
    }

    /**
     * Unlike the ids, which are long, the default location is an int.
     */
    @Column(name = "DEFAULT_LOCATION")
    public void setDefaultLocation(int defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public int getDefaultLocation() {
        return defaultLocation;
    }

}
