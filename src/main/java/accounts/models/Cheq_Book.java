package accounts.models;

public class Cheq_Book {
    
    private long id=0l;
    private String cheqno="";
    private long masterId=0l;
    private String bank="";
    /**
     * isOutward, isReconciled, status and isActive all start as empty strings rather than "YES",
     * so an entry built without setting them carries no flag value.
     */
    private String isOutward="";
    private String isReconciled="";
    private String status="";
    private double amount=0d;
    private long longdate=0l;
    private String voucherType="";
    private String voucherNo="";    
    /**
     * Holds an id of a voucher row, kept apart from voucherType and voucherNo.
     */
    private long acVoucherId=0l;
    private String isActive="";

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the cheqno
     */
    public String getCheqno() {
        return cheqno;
    }

    /**
     * @param cheqno the cheqno to set
     */
    public void setCheqno(String cheqno) {
        this.cheqno = cheqno;
    }

    /**
     * @return the masterId
     */
    public long getMasterId() {
        return masterId;
    }

    /**
     * @param masterId the masterId to set
     */
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    /**
     * @return the bank
     */
    public String getBank() {
        return bank;
    }

    /**
     * @param bank the bank to set
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * @return the isOutward
     */
    public String getIsOutward() {
        return isOutward;
    }

    /**
     * @param isOutward the isOutward to set
     */
    public void setIsOutward(String isOutward) {
        this.isOutward = isOutward;
    }

    /**
     * @return the isReconciled
     */
    public String getIsReconciled() {
        return isReconciled;
    }

    /**
     * @param isReconciled the isReconciled to set
     */
    public void setIsReconciled(String isReconciled) {
        this.isReconciled = isReconciled;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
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
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * @return the longdate
     */
    public long getLongdate() {
        return longdate;
    }

    /**
     * @param longdate the longdate to set
     */
    public void setLongdate(long longdate) {
        this.longdate = longdate;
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
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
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
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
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
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * @return the acVoucherId
     */
    public long getAcVoucherId() {
        return acVoucherId;
    }

    /**
     * @param acVoucherId the acVoucherId to set
     */
    public void setAcVoucherId(long acVoucherId) {
        this.acVoucherId = acVoucherId;
    }

}
