/*
 * Models one row of STATUTORY_MASTER, a tax definition with its component rates, and carries the
 * SQL text for writing and reading that table. The static query strings fix the order in which
 * callers must bind parameters. Instance fields with their @Column setters receive row values.
 * Deletion only flips IS_ACTIVE, and the select queries return active and inactive rows alike.
 * Three per-instance string arrays hold fixed lists of tax types, taxabilities and transaction
 * natures, but no setter checks its input against them.
 */
package accounts.models;

import app.db.schema.Column;

import conf.Application;

public class Statutory {

    /**
     * The 19 placeholders bind in the column order listed, ending with TAX_DESCRIPTION after
     * IS_ACTIVE, then the ID the caller chose (the table has no identity column). A caller must bind parameters in exactly this order. These strings are public and
     * non-final, so any code can replace them for every user of the class.
     */
    public static String QUERY_INSERT = "INSERT INTO STATUTORY_MASTER(TAX_TYPE , TAX_NAME , TAX_NATURE , TAXABILITY , INTEGRATED_TAX , STATE_TAX , CENTRAL_TAX , CESS , VAT , TOTAL_TAX , LEDGER_ID , APPLICABLE_FROM , CREATE_ON , CREATE_BY , MODIFY_ON , MODIFY_BY , IS_ACTIVE, TAX_DESCRIPTION, ID) VALUES ( ?, ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?, ?) ";
    /**
     * Binds 16 parameters: the twelve columns from TAX_TYPE to APPLICABLE_FROM, then MODIFY_ON,
     * MODIFY_BY, TAX_DESCRIPTION, and the row ID last. CREATE_ON, CREATE_BY and IS_ACTIVE are left
     * as they were, so an update does not revive a row deactivated by QUERY_DELETE.
     */
    public static String QUERY_UPDATE = "UPDATE STATUTORY_MASTER SET TAX_TYPE = ?, TAX_NAME = ?, TAX_NATURE = ?, TAXABILITY = ?, INTEGRATED_TAX = ?, STATE_TAX = ?, CENTRAL_TAX = ?, CESS = ?, VAT = ?, TOTAL_TAX = ?, LEDGER_ID = ?, APPLICABLE_FROM = ?, MODIFY_ON = ?, MODIFY_BY = ?, TAX_DESCRIPTION = ? WHERE ID = ? ";
    /**
     * Takes two parameters, the new LEDGER_ID first and the row ID second. It changes only that
     * column and leaves MODIFY_ON and MODIFY_BY as they were.
     */
    public static String QUERY_UPDATE_LEDGER_ID = "UPDATE STATUTORY_MASTER SET LEDGER_ID = ? WHERE ID = ? ";
    /**
     * The row stays in the table and only IS_ACTIVE becomes 'NO', so its ID remains taken and the
     * row can still be read back.
     */
    public static String QUERY_DELETE = "UPDATE STATUTORY_MASTER SET IS_ACTIVE = 'NO' WHERE ID = ? ";
    /**
     * None of the select queries filter on IS_ACTIVE, so rows deactivated by QUERY_DELETE come
     * back with the rest and callers have to check getIs_active themselves.
     */
    public static String QUERY_SELECT_ALL = "SELECT * FROM STATUTORY_MASTER";
    public static String QUERY_SELECT_ALL_BY_ID = "SELECT * FROM STATUTORY_MASTER WHERE ID = ?";
    /**
     * Uses LIKE, so the caller supplies any wildcards. Binding "%GST%" matches every name
     * containing GST, while a value without % or _ matches only that exact name.
     */
    public static String QUERY_SELECT_ALL_BY_TAX_NAME = "SELECT * FROM STATUTORY_MASTER WHERE TAX_NAME LIKE ?";
    /**
     * The query does not limit itself to one row; every row sharing the bound LEDGER_ID is
     * returned.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM STATUTORY_MASTER WHERE LEDGER_ID = ?";
    private long id = 0;
    private String tax_type = "";
    /**
     * Declared beside tax_type but bound after IS_ACTIVE in QUERY_INSERT and after MODIFY_BY in
     * QUERY_UPDATE. Binding code has to follow the query order, not this field order.
     */
    private String taxDescription = "";
    private String tax_name = "";
    private String tax_nature = "";
    private String taxability = "";
    /**
     * The component rates and total_tax are independent fields. Nothing in this class adds
     * integrated, state, central, cess or vat into total_tax, so it holds only what setTotal_tax
     * was given.
     */
    private double integrated_tax = 0.0;
    private double state_tax = 0.0;
    private double central_tax = 0.0;
    private double cess = 0.0;
    private double vat = 0.0;
    private double total_tax = 0.0;
    /**
     * 0 until set. QUERY_UPDATE_LEDGER_ID can change this column alone, without touching the other
     * columns.
     */
    private long ledger_id = 0;
    /**
     * Kept as a long like the create and modify times, with 0 as the unset value.
     */
    private long applicable_from = 0;
    /**
     * These default to the construction time and the value Application.USERNAME holds then.
     * QUERY_UPDATE writes only modify_on and modify_by, so the create pair stays as inserted.
     */
    private long create_on = System.currentTimeMillis();
    private String create_by = Application.USERNAME;
    private long modify_on = System.currentTimeMillis();
    private String modify_by = Application.USERNAME;
    private String is_active = "YES";

    private String[] transactionNatures = {
        "Deemed Exports Exempt",
        "Deemed Exports Taxable",
        "Exports Exempt",
        "Exports LUT/Bond",
        "Exports Taxable",
        "Imports Exempt",
        "Imports Taxable",
        "Interstate Purchase Exempt",
        "Interstate Purchase from Unregistered Dealer - Exempt",
        "Interstate Purchase from Unregistered Dealer - Taxable",
        "Interstate Purchase Nil Rated",
        "Interstate Purchase Taxable",
        "Interstate Sales Exempt",
        "Interstate Sales Nil Rated",
        "Interstate Sales Taxable",
        "Purchase Exempt",
        "Purchase From Composition Dealer",
        "Purchase From SEZ Exempt",
        "Purchase From SEZ Taxable",
        "Purchase From Unregistered Dealer Exempt",
        "Purchase From Unregistered Dealer Taxable",
        "Purchase Nil Rated",
        "Purchase Taxable",
        "Sales Exempt",
        "Sales Nil Rated",
        "Sales Taxable",
        "Sales to Consumer Exempt",
        "Sales to Consumer Taxable",
        "Sales to SEZ Exempt",
        "Sales to SEZ LUT/Bond",
        "Sales to SEZ Taxable"
    };
    private String[] taxTypes = {
        "GST",
        "VAT"
    };
    private String[] taxabilities = {
        "Exempted",
        "Taxable",
        "Nil Rated"
    };

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getTax_type() {
        return tax_type;
    }

    @Column(name = "TAX_TYPE")
    public void setTax_type(String tax_type) {
        this.tax_type = tax_type;
    }

    public String getTax_name() {
        return tax_name;
    }

    @Column(name = "TAX_NAME")
    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getTax_nature() {
        return tax_nature;
    }

    @Column(name = "TAX_NATURE")
    public void setTax_nature(String tax_nature) {
        this.tax_nature = tax_nature;
    }

    public String getTaxability() {
        return taxability;
    }

    @Column(name = "TAXABILITY")
    public void setTaxability(String taxability) {
        this.taxability = taxability;
    }

    public double getIntegrated_tax() {
        return integrated_tax;
    }

    @Column(name = "INTEGRATED_TAX")
    public void setIntegrated_tax(double integrated_tax) {
        this.integrated_tax = integrated_tax;
    }

    public double getState_tax() {
        return state_tax;
    }

    @Column(name = "STATE_TAX")
    public void setState_tax(double state_tax) {
        this.state_tax = state_tax;
    }

    public double getCentral_tax() {
        return central_tax;
    }

    @Column(name = "CENTRAL_TAX")
    public void setCentral_tax(double central_tax) {
        this.central_tax = central_tax;
    }

    public double getCess() {
        return cess;
    }

    @Column(name = "CESS")
    public void setCess(double cess) {
        this.cess = cess;
    }

    public double getVat() {
        return vat;
    }

    @Column(name = "VAT")
    public void setVat(double vat) {
        this.vat = vat;
    }

    public double getTotal_tax() {
        return total_tax;
    }

    @Column(name = "TOTAL_TAX")
    public void setTotal_tax(double total_tax) {
        this.total_tax = total_tax;
    }

    public long getLedger_id() {
        return ledger_id;
    }

    @Column(name = "LEDGER_ID")
    public void setLedger_id(long ledger_id) {
        this.ledger_id = ledger_id;
    }

    public long getApplicable_from() {
        return applicable_from;
    }

    @Column(name = "APPLICABLE_FROM")
    public void setApplicable_from(long applicable_from) {
        this.applicable_from = applicable_from;
    }

    public long getCreate_on() {
        return create_on;
    }

    @Column(name = "CREATE_ON")
    public void setCreate_on(long create_on) {
        this.create_on = create_on;
    }

    public String getCreate_by() {
        return create_by;
    }

    @Column(name = "CREATE_BY")
    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public long getModify_on() {
        return modify_on;
    }

    @Column(name = "MODIFY_ON")
    public void setModify_on(long modify_on) {
        this.modify_on = modify_on;
    }

    public String getModify_by() {
        return modify_by;
    }

    @Column(name = "MODIFY_BY")
    public void setModify_by(String modify_by) {
        this.modify_by = modify_by;
    }

    public String getIs_active() {
        return is_active;
    }

    @Column(name = "IS_ACTIVE")
    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String[] getTransactionNatures() {
        return transactionNatures;
    }

    public String[] getTaxTypes() {
        return taxTypes;
    }

    public String[] getTaxabilities() {
        return taxabilities;
    }

    /**
     * Stores the reference passed in without copying it, so later edits to the caller's array show
     * through getTransactionNatures. A null passed here is returned as null.
     */
    public void setTransactionNatures(String[] transactionNatures) {
        this.transactionNatures = transactionNatures;
    }

    /**
     * Same as setTransactionNatures: the array is kept by reference and not checked.
     */
    public void setTaxTypes(String[] taxTypes) {
        this.taxTypes = taxTypes;
    }

    /**
     * Same as the other list setters: the array is kept by reference and not checked.
     */
    public void setTaxabilities(String[] taxabilities) {
        this.taxabilities = taxabilities;
    }

    public String getTaxDescription() {
        return taxDescription;
    }

    /**
     * Receives TAX_DESCRIPTION, the column both QUERY_INSERT and QUERY_UPDATE bind near the end of
     * their parameter lists.
     */
    @Column(name = "TAX_DESCRIPTION")
    public void setTaxDescription(String taxDescription) {
        this.taxDescription = taxDescription;
    }

}
