/*
 * Holds one ledger's contact and tax details as a plain bean, together with the SQL that loads,
 * checks, inserts, updates and deletes ADDRESS_BOOK rows. The insert works out the new ID inside
 * the statement itself, so callers bind only the thirteen column values. Update is keyed by ledger
 * id, while delete is keyed by the row's own ID. Every text field starts as an empty string, so
 * its getter returns non-null unless a setter was given null.
 */
package accounts.models;

/**
 * A ledger's address (ADDRESS_BOOK), one row per ledger.
 */
public class Address_Book {

    public static String QUERY_LOAD_BY_LEDGER_ID = "SELECT * FROM ADDRESS_BOOK WHERE LEDGER_ID = ?";
    /**
     * Selects only the ID for the ledger, so any returned row means the ledger already has an
     * address.
     */
    public static String QUERY_CHECK_ALREADY_EXIT = "SELECT ID FROM ADDRESS_BOOK WHERE LEDGER_ID = ?";
    /**
     * The placeholders run in the column order listed here, not the field order: STATE comes
     * before CITY and STATE_CODE is the thirteenth. The ID is one more than the highest existing
     * ID, so an empty table gives COALESCE(NULL, 0) + 1 = 1 and a highest ID of 7 gives 8.
     */
    public static String QUERY_INSERT = "INSERT INTO ADDRESS_BOOK (LEDGER_ID, CONTACT_PERSON, ADDRESS, STATE, CITY, ZIP, PHONE_NO, EMAIL, GSTN, PAN_IT_NO, SALES_TAX_NO, CST_NO, STATE_CODE, ID) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, (SELECT COALESCE(MAX(ID), 0) + 1 FROM ADDRESS_BOOK))";
    /**
     * Twelve SET values are bound first and LEDGER_ID is the thirteenth, and every row carrying
     * that ledger id is rewritten.
     */
    public static String QUERY_UPDATE = "UPDATE ADDRESS_BOOK SET CONTACT_PERSON = ?, ADDRESS = ?, STATE = ?, CITY = ?, ZIP = ?, PHONE_NO = ?, EMAIL = ?, GSTN = ?, "
            + "PAN_IT_NO = ?, SALES_TAX_NO = ?, CST_NO = ?, STATE_CODE = ? WHERE LEDGER_ID = ?";
    /**
     * Deletes by the row's own ID rather than by ledger id, so the caller needs the ID loaded or
     * checked earlier.
     */
    public static String QUERY_DELETE = "DELETE FROM ADDRESS_BOOK WHERE ID = ?";

    private long id;
    private long ledgerId;
    private String contactPerson = "";
    private String address = "";
    private String city = "";
    private String state = "";
    /**
     * The only numeric detail field; left unset it stays 0, not an empty string.
     */
    private int stateCode;
    private String phoneNo = "";
    private String zip = "";
    private String email = "";
    private String gstn = "";
    private String panItNo = "";
    private String salesTaxNo = "";
    private String cstNo = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGstn() {
        return gstn;
    }

    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getPanItNo() {
        return panItNo;
    }

    public void setPanItNo(String panItNo) {
        this.panItNo = panItNo;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }
}
