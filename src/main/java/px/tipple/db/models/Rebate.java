/*
 * Holds one row of INV_VOUCHER_REBATE, plus the SQL strings that insert, update, soft-delete and
 * read rebates for a voucher master. Setters marked @Column tie each table column to a field. The
 * voucher type, number, date, party name and billed amount have no @Column mark and are set only
 * through their plain setters. Update, delete and select all match on MASTER_ID, so every rebate
 * row under one master is affected together.
 */
package px.tipple.db.models;

import app.db.schema.Column;

public class Rebate {
    String TABLE_NAME = "INV_VOUCHER_REBATE";
    
    /**
     * Parameter order is MASTER_ID, REBATE_LEDGER_ID, PARTY_LEDGER_ID, REBATE_AMOUNT, IS_ACTIVE,
     * ID; the table does not generate ID, so the caller gives it.
     */
    public static String QUERY_INSERT = "INSERT INTO INV_VOUCHER_REBATE(MASTER_ID " +
            ", REBATE_LEDGER_ID , PARTY_LEDGER_ID , REBATE_AMOUNT , IS_ACTIVE, ID) " +
            "VALUES ( ? , ? , ? , ? , ?, ?) ";
    /**
     * Parameters bind in the order REBATE_LEDGER_ID, PARTY_LEDGER_ID, REBATE_AMOUNT, IS_ACTIVE,
     * then MASTER_ID last. ID is not changed here.
     */
    public static String QUERY_UPDATE = "UPDATE INV_VOUCHER_REBATE SET " +
            "REBATE_LEDGER_ID = ?,  PARTY_LEDGER_ID = ?, REBATE_AMOUNT = ?, IS_ACTIVE = ? " +
            "WHERE MASTER_ID = ? ";
    /**
     * Deletion only marks the rows: the amount becomes 0 and IS_ACTIVE becomes 'NO', and the rows
     * stay in the table.
     */
    public static String QUERY_DELETE = "UPDATE INV_VOUCHER_REBATE SET REBATE_AMOUNT = 0 , IS_ACTIVE = 'NO' WHERE MASTER_ID = ? ";
    /**
     * Has no IS_ACTIVE filter, so it returns rows from QUERY_DELETE with amount 0 and 'NO'
     * alongside active ones.
     */
    public static String QUERY_SELECT_BY_MASTER_ID = "SELECT * FROM INV_VOUCHER_REBATE WHERE MASTER_ID = ? ";
    
    /**
     * Numbers start at 0 and isActive at "YES", the opposite of the 'NO' that QUERY_DELETE writes.
     */
    private long id = 0;
    private long masterId = 0;
    private long rebateLegerId = 0;
    private long partyLegerId = 0;
    private double rebateAmount = 0;
    private String isActive = "YES";
    private long longDate = 0;
    private String vchType = "";
    private String vchNo = "";
    private String partyLedgerName = "";
    private double billedAmount = 0;
    
    public long getId() {
        return id;
    }
    
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }
    
    public long getMasterId() {
        return masterId;
    }
    
    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }
    
    public long getRebateLegerId() {
        return rebateLegerId;
    }
    
    @Column(name = "REBATE_LEDGER_ID")
    public void setRebateLegerId(long rebateLegerId) {
        this.rebateLegerId = rebateLegerId;
    }
    
    public long getPartyLegerId() {
        return partyLegerId;
    }
    
    @Column(name = "PARTY_LEDGER_ID")
    public void setPartyLegerId(long partyLegerId) {
        this.partyLegerId = partyLegerId;
    }
    
    public double getRebateAmount() {
        return rebateAmount;
    }
    
    @Column(name = "REBATE_AMOUNT")
    public void setRebateAmount(double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }
    
    public String getIsActive() {
        return isActive;
    }
    
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
    
    public String getVchType() {
        return vchType;
    }
    
    public String getVchNo() {
        return vchNo;
    }
    
    public double getBilledAmount() {
        return billedAmount;
    }
    
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }
    
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }
    
    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }
    
    public long getLongDate() {
        return longDate;
    }
    
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }
    
    public String getPartyLedgerName() {
        return partyLedgerName;
    }
    
    public void setPartyLedgerName(String partyLedgerName) {
        this.partyLedgerName = partyLedgerName;
    }
}
