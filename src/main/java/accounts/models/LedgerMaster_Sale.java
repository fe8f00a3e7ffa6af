/*
 * Holds one ledger row as read from VIEW_LEDGER_MASTER_SALE, combining master, detail and address
 * columns in one flat bean, along with the two SELECT strings that load such rows. Callers run
 * LOAD_ALL or LOAD_SEARCH and copy each result column into the matching setter. Every field starts
 * with a non-null default, so an object that was never filled returns empty strings, zeros and
 * "YES" flags. The audit fields are stamped with the clock time and the current user when the
 * object is constructed.
 */
package accounts.models;

import conf.Application;

public class LedgerMaster_Sale {

    /**
     * Both query strings below are built from this name once, when the class initialises.
     */
    public static final String VIEW_NAME = "VIEW_LEDGER_MASTER_SALE";

    /*
     * ==========================================================================
     * SQL FOR Ledger_Master Table
     * ==========================================================================
     */
    public static String LOAD_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY LEDGER_NAME ASC";
    /**
     * The single placeholder is compared with LIKE, so the caller supplies any wildcards: binding
     * "Cash%" matches names that start with Cash, while "Cash" alone matches only that exact name.
     * Results come back in the same ascending name order as LOAD_ALL.
     */
    public static String LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE  ? ORDER BY LEDGER_NAME ASC";

    /*
     * ==========================================================================
     * COLUMN FOR Ledger_Master Table
     * ==========================================================================
     */
    private long id = 0; // id
    /**
     * Sort key of both queries above.
     */
    private String ledgerName = "";
    private String ledgerAlias = "";
    private long parentGroupId = 0;
    private long childGroupId = 0;
    private String nature = "";
    /**
     * Epoch milliseconds taken when the object is constructed; a value loaded from the view
     * replaces it only if setCreateOn is called.
     */
    private long createOn = System.currentTimeMillis();
    /**
     * Copies the value Application.USERNAME holds at construction, so a later change to that field
     * does not reach objects that already exist.
     */
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    /**
     * Flags are "YES"-style strings rather than booleans, so compare them with equals.
     */
    private String isActive = "YES";
    private String isVisible = "YES";
    private String ledgerGroupName = "";
    /**
     * The same flag name also appears on Ledger_Detail; here it arrives through the sale view.
     */
    private String show_in_sale = "YES";

    /*
     * ==========================================================================
     * COLUMN FOR Ledger_Detail Table
     * ==========================================================================
     */
    private long ledgerId = 0; // id dedicated with ledger if of ledger master table.

    /*
     * ==========================================================================
     * COLUMN FOR Ledger_Address Table
     * ==========================================================================
     */
    private String contactPerson = "";
    private String address = "";
    private String state = "";
    private String city = "";
    /**
     * The only int in the address block; the other address columns are strings.
     */
    private int cityCode = 0;
    private String zip = "";
    private String phoneNo = "";
    private String email = "";
    private String gstn = "";
    private String panItNo = "";
    private String salesTaxNo = "";
    private String cstNo = "";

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

    public String getLedgerGroupName() {
        return ledgerGroupName;
    }

    public String getShow_in_sale() {
        return show_in_sale;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getZip() {
        return zip;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getEmail() {
        return email;
    }

    public String getGstn() {
        return gstn;
    }

    public String getPanItNo() {
        return panItNo;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

    public String getCstNo() {
        return cstNo;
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

    public void setLedgerGroupName(String ledgerGroupName) {
        this.ledgerGroupName = ledgerGroupName;
    }

    /**
     * Setters do no checking: passing null replaces the non-null default, and the getter then
     * returns null.
     */
    public void setShow_in_sale(String show_in_sale) {
        this.show_in_sale = show_in_sale;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public void setPanItNo(String panItNo) {
        this.panItNo = panItNo;
    }

    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    /**
     * Like every setter here, it stores the argument as given, including null or an empty string.
     */
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    
    
}
