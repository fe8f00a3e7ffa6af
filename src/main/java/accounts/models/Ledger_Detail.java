/*
 * Holds one LEDGER_DETAIL row and the SQL that maintains it. The insert writes all thirteen stored
 * columns, including the running totals and display flags. Afterwards, QUERY_UPDATE changes only
 * descriptive fields and is keyed by row ID, while QUERY_UPDATE_BALANCE rewrites the totals and is
 * keyed by LEDGER_ID. This means settings and balances change through different statements using
 * different keys.
 */
package accounts.models;

/* Ledger Detail having details about ledger's detail information:
 * inventory value, cost center, tax and interest rates, credit limit,
 * visibility flags and the running debit, credit and balance of a ledger.
 */
public class Ledger_Detail {

    /**
     * Thirteen placeholders bound in the listed column order; ID is not among them.
     */
    public static String QUERY_INSERT = "INSERT INTO LEDGER_DETAIL(LEDGER_ID , INVENTORY_VALUE ,  COST_CENTER , TAX_RATE , INTEREST_RATE , TOTAL_DEBIT , TOTAL_CREDIT ,  CRDR , BALANCE, CREDIT_LIMIT, CAN_EDIT_FROM_LEDGER_MASTER, SHOW_IN_LEDGER_MASTER,  SHOW_IN_SALE)  VALUES ( ?, ?, ?, ?, ? , ? , ? , ? , ? , ? , ? , ? , ?) ";
    /**
     * Credit limit, the three flags and the totals are not in this statement, so after insert they
     * change only through QUERY_UPDATE_BALANCE or not at all. The last parameter is the row ID.
     */
    public static String QUERY_UPDATE = "UPDATE LEDGER_DETAIL SET LEDGER_ID = ?, INVENTORY_VALUE = ?, COST_CENTER = ?, TAX_RATE = ?, INTEREST_RATE = ? WHERE ID = ? ";
    /**
     * An empty result means the ledger has no detail row yet.
     */
    public static String QUERY_CHECK_LEDGER_ID = "SELECT LEDGER_ID FROM LEDGER_DETAIL WHERE LEDGER_ID = ? ";
    /**
     * Matches on LEDGER_ID, so every detail row of that ledger receives the same totals. Parameter
     * order is debit, credit, CRDR, balance, ledger ID.
     */
    public static String QUERY_UPDATE_BALANCE = "UPDATE LEDGER_DETAIL SET TOTAL_DEBIT = ? , TOTAL_CREDIT = ? , CRDR = ? , BALANCE = ? WHERE LEDGER_ID = ? ";
    /**
     * Removes the row outright, unlike the IS_ACTIVE flag change used for ledger account rows.
     */
    public static String QUERY_DELETE = "DELETE FROM LEDGER_DETAIL WHERE ID = ? ";


    private long id = 0;
    private long ledgerId = 0;
    private String inventoryValue = "";
    private String costCenter = "";
    private double taxRate = 0.00;
    private double interestRate = 0.00;
    /**
     * Starts at 0.00 and is written only by the insert.
     */
    private double credit_limit = 0.00;
    private String can_edit_from_ledger_master = "YES";
    private String show_in_ledger_master = "YES";
    private String show_in_sale = "YES";
    /**
     * Running totals start at zero until loaded or set by the caller.
     */
    private double totalDebit = 0.00;
    private double totalCredit = 0.00;
    private String crdr = "";
    private double balance = 0.00;

    /*
     * GETTERS     
     */
    
    public long getId() {
        return id;
    }

    public long getLedgerId() {
        return ledgerId;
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
        return crdr;
    }

    public double getBalance() {
        return balance;
    }



    /*
     * SETTERS     
     */
    
    public void setId(long id) {
        this.id = id;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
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

    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Accessors for the credit limit and flags follow the earlier getter and setter blocks.
     */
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
    
    
}
