/*
 * Holds one COMPANY row for display, filled by Result through the @Column setters, which match
 * result columns by name regardless of case. Each field starts as "" and each setter turns null
 * into "", so no getter returns null. The company view passes these values straight to labels.
 */
package app.comp.db;

import app.db.schema.Column;

/**
 * The COMPANY row printed on headers. Every value is "" rather than null.
 */
public class Company {

    /**
     * A blank Company, as DbObject.get returns when no row matches, shows empty text in every
     * field.
     */
    private String companyName = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String phoneNo = "";
    private String gstn = "";

    public String getCompanyName() {
        return companyName;
    }

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        // Result reads String setters with getString, which yields null for an SQL NULL; this
        // guard keeps that null out.
        this.companyName = companyName == null ? "" : companyName;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public String getState() {
        return state;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state == null ? "" : state;
    }

    public String getZip() {
        return zip;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip == null ? "" : zip;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo == null ? "" : phoneNo;
    }

    public String getGstn() {
        return gstn;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn == null ? "" : gstn;
    }
}
