/*
 * Holds one ledger account row as a mutable bean. Each column has a private field with a default,
 * a getter, and a setter tagged with @Column naming the table column it pairs with. There is no
 * declared constructor, so a new instance carries only the field defaults until setters run.
 * getCrdr and getBalance differ from the other getters: they recompute their result from debit and
 * credit on each call and overwrite the stored field. Debit and credit each have two setters, one
 * per column name, and both write the same field.
 */
package accounts.models;

import app.db.schema.Column;

import conf.Application;

public class Ledgers {

    /**
     * Starts at 0 and nothing in this class assigns an id, so it stays 0 until setId runs.
     */
    private long id = 0;
    private String ledgerName = "";
    private String ledgerAlias = "";
    private long parentGroupId = 0;//parent group
    private long childGroupId = 0;//child group
    private String nature = "";
    /**
     * createOn and modifyOn default to the construction time in milliseconds since the epoch.
     * createBy and modifyBy take the value Application.USERNAME holds at that moment, so a later
     * change to that value does not reach instances already built.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    /**
     * Flags in this class are strings rather than booleans, and their setters accept any string
     * unchecked.
     */
    private String isActive = "YES";
    private String isVisible = "YES";
    private String groupName = "";
    private String inventoryValue = "";
    private String costCenter = "";

    private double taxRate = 0.0;
    private double interestRate = 0.0;
    private double credit_limit = 0.0;
    private String can_edit_from_ledger_master = "YES";
    private String show_in_ledger_master = "YES";
    private String show_in_sale = "YES";
    /**
     * debit and credit are the only inputs to getCrdr and getBalance. Each field can be written by
     * two setters, DEBIT or TOTAL_DEBIT and CREDIT or TOTAL_CREDIT.
     */
    private double debit = 0.0;
    private double credit = 0.0;
    /**
     * crdr and balance hold a set value only until their getter next runs, since each getter
     * replaces its field with a freshly computed result.
     */
    private String crdr = "";
    private double balance = 0.0;
    private String address = "";
    private String contactPerson = "";
    private String state = "";
    /**
     * Defaults to 18 rather than 0, so a ledger whose STATE_CODE is never set still reports 18.
     */
    private int stateCode = 18;
    private String city = "";
    private String zip = "";
    private String phoneNo = "";
    private String email = "";
    
    private String gstn = "";
    private String panItNo = "";  
    private String salesTaxNo = "";
    private String cstNo = "";
    private String customerType = "";
    
    /**
     * Plain int with 0 as the unset value; this class maps none of its values to meanings.
     */
    private int ledgerType = 0;
    private String gstApplicable = "NO";
    
    private String memberNo = "";
    private String memberType = "";
    /**
     * bDay, aDay, the membership dates, longdate and converted_date are plain longs with 0 as the
     * unset value, and this class does no date conversion on them.
     */
    private long bDay = 0;
    private long aDay = 0;
    private long membershipIssued = 0;
    private long membershipExpiry = 0;
    private double membershipAmount = 0.0;
    private long points = 0;
    /**
     * Stored as given; nothing in this class divides by it, so its 0.0 default raises no error
     * here.
     */
    private double pointsDivder = 0.0;
    private String referBy = "";
    private long longdate = 0;
    private long converted_date = 0;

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

    public double getCredit_limit() {
        return credit_limit;
    }

    public String getCan_edit_from_ledger_master() {
        return can_edit_from_ledger_master;
    }

    public String getShow_in_ledger_master() {
        return show_in_ledger_master;
    }

    public String getShow_in_sale() {
        return show_in_sale;
    }

    public double getDebit() {
        return debit;
    }

    public double getCredit() {
        return credit;
    }

    public String getCrdr() {
        // Ignores any value stored by setCrdr and recomputes from debit minus credit on every
        // call. Only a strictly negative difference gives "Cr": debit 100 and credit 250 give
        // -150, so "Cr", while equal totals give 0 and so "Dr".
        crdr = ((debit - credit) < 0) ? "Cr" : "Dr";
        return crdr;
    }

    public double getBalance() {
        // The balance is the size of the difference with its sign dropped, and getCrdr reports
        // which side it falls on. For debit 100 and credit 250, 100 - 250 = -150, which the next
        // line flips to 150.
        balance = (debit - credit);
        // Negates only a negative result and leaves a positive one as is; the outcome overwrites
        // whatever setBalance stored.
        balance = (balance < 0) ? (balance * -1) : balance;
        return balance;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "LEDGER_ALIAS")
    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    @Column(name = "PARENT_GROUP_ID")
    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    /**
     * Paired with LEDGER_GROUP rather than a column named after the field, so the child group id
     * is read from the ledger-group column.
     */
    @Column(name = "LEDGER_GROUP")
    public void setChildGroupId(long childGroupId) {
        this.childGroupId = childGroupId;
    }

    @Column(name = "NATURE")
    public void setNature(String nature) {
        this.nature = nature;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "IS_VISIBLE")
    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "INVENTORY_VALUE")
    public void setInventoryValue(String inventoryValue) {
        this.inventoryValue = inventoryValue;
    }

    @Column(name = "COST_CENTER")
    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    @Column(name = "TAX_RATE")
    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    @Column(name = "INTEREST_RATE")
    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    @Column(name = "CREDIT_LIMIT")
    public void setCredit_limit(double credit_limit) {
        this.credit_limit = credit_limit;
    }

    @Column(name = "CAN_EDIT_FROM_LEDGER_MASTER")
    public void setCan_edit_from_ledger_master(String can_edit_from_ledger_master) {
        this.can_edit_from_ledger_master = can_edit_from_ledger_master;
    }

    @Column(name = "SHOW_IN_LEDGER_MASTER")
    public void setShow_in_ledger_master(String show_in_ledger_master) {
        this.show_in_ledger_master = show_in_ledger_master;
    }

    @Column(name = "SHOW_IN_SALE")
    public void setShow_in_sale(String show_in_sale) {
        this.show_in_sale = show_in_sale;
    }

    /**
     * Writes the same field as setTotalDebit. When both DEBIT and TOTAL_DEBIT reach an instance,
     * whichever setter runs last decides debit.
     */
    @Column(name = "DEBIT")
    public void setDebit(double debit) {
        this.debit = debit;
    }

    @Column(name = "CREDIT")
    public void setCredit(double credit) {
        this.credit = credit;
    }

    /**
     * A value set here survives only until the next getCrdr call, which replaces it.
     */
    @Column(name = "CRDR")
    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    /**
     * A value set here is replaced by the next getBalance call, which recomputes from debit and
     * credit.
     */
    @Column(name = "BALANCE")
    public void setBalance(double balance) {
        this.balance = balance;
    }
    /**
     * Writes the same debit field as setDebit under the TOTAL_DEBIT column name, so a total fills
     * the slot that getBalance and getCrdr read.
     */
    @Column(name = "TOTAL_DEBIT")
    public void setTotalDebit(double debit) {
        this.debit = debit;
    }

    /**
     * Writes the same credit field as setCredit under the TOTAL_CREDIT column name. Whichever of
     * the two setters runs last decides credit.
     */
    @Column(name = "TOTAL_CREDIT")
    public void setTotalCredit(double credit) {
        this.credit = credit;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    @Column(name = "CONTACT_PERSON")
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getState() {
        return state;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public int getStateCode() {
        return stateCode;
    }

    @Column(name = "STATE_CODE")
    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }
    public String getGstn() {
        return gstn;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getPanItNo() {
        return panItNo;
    }

    @Column(name = "PAN_IT_NO")
    public void setPanItNo(String panItNo) {
        this.panItNo = panItNo;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

    @Column(name = "SALES_TAX_NO")
    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    @Column(name = "CST_NO")
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    @Column(name = "CUSTOMER_TYPE")
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public int getLedgerType() {
        return ledgerType;
    }

    /**
     * The value is stored as given, with no range check.
     */
    @Column(name = "LEDGER_TYPE")
    public void setLedgerType(int ledgerType) {
        this.ledgerType = ledgerType;
    }

    public String getMemberNo() {
        return memberNo;
    }

    @Column(name = "MEMBER_NO")
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberType() {
        return memberType;
    }

    @Column(name = "MEMBER_TYPE")
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public long getbDay() {
        return bDay;
    }

    @Column(name = "B_DAY")
    public void setbDay(long bDay) {
        this.bDay = bDay;
    }

    public long getaDay() {
        return aDay;
    }
    
    @Column(name = "A_DAY")
    public void setaDay(long aDay) {
        this.aDay = aDay;
    }

    public long getMembershipIssued() {
        return membershipIssued;
    }

    @Column(name = "MEMBERSHIP_ISSUED")
    public void setMembershipIssued(long membershipIssued) {
        this.membershipIssued = membershipIssued;
    }

    public long getMembershipExpiry() {
        return membershipExpiry;
    }

    @Column(name = "MEMBERSHIP_EXPIRY")
    public void setMembershipExpiry(long membershipExpiry) {
        this.membershipExpiry = membershipExpiry;
    }

    public double getMembershipAmount() {
        return membershipAmount;
    }

    @Column(name = "MEMBERSHIP_AMOUNT")
    public void setMembershipAmount(double membershipAmount) {
        this.membershipAmount = membershipAmount;
    }

    public long getPoints() {
        return points;
    }

    @Column(name = "POINTS")
    public void setPoints(long points) {
        // Points are a whole-number long, unlike the double amounts elsewhere in this class.
        this.points = points;
    }

    public double getPointsDivder() {
        return pointsDivder;
    }

    @Column(name = "POINTS_DIVDER")
    public void setPointsDivder(double pointsDivder) {
        this.pointsDivder = pointsDivder;
    }

    public String getReferBy() {
        return referBy;
    }

    @Column(name = "REFER_BY")
    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public long getLongdate() {
        return longdate;
    }

    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public long getConverted_date() {
        return converted_date;
    }

    @Column(name = "CONVERTED_DATE")
    public void setConverted_date(long converted_date) {
        this.converted_date = converted_date;
    }
    /**
     * Defaults to "NO", the only flag in this class that starts off rather than "YES".
     */
    public String getGstApplicable() {
        return gstApplicable;
    }

    @Column(name = "GST_APPLICABLE")
    public void setGstApplicable(String gstApplicable) {
        this.gstApplicable = gstApplicable;
    }
}
