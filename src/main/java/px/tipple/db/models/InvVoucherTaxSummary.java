/*
 * Holds one row of INV_VOUCHER_TAX_SUMMARY, with an id, a masterId and the same tax fields that
 * InvVoucherMaster carries: taxIo, advLevy, fees, vat, tcs and totalTax. None of its setters carry
 * @Column annotations, and each stores its argument unchanged.
 */
package px.tipple.db.models;

public class InvVoucherTaxSummary {

    /**
     * Same string as InvVoucherMaster.TABLE_TAX_SUMMARY; change both together.
     */
    public static final String TABLE_NAME = "INV_VOUCHER_TAX_SUMMARY";
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER_TAX_SUMMARY";

    private long id, masterId;
    private String taxIo,
            isActive;
    /**
     * totalTax is stored as given, not summed from the four amounts: with vat 10 and tcs 2 it
     * stays 0 until setTotalTax is called.
     */
    private double advLevy, fees, vat, tcs,
            totalTax;

    public InvVoucherTaxSummary() {
        this.id = 0;
        this.masterId = 0;
        this.taxIo = "";
        this.advLevy = 0;
        this.fees = 0;
        this.vat = 0;
        this.tcs = 0;
        this.totalTax = 0;
        // Defaults to "YES", not the "Y" used by InvVoucherMaster.
        this.isActive = "YES";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public String getTaxIo() {
        return taxIo;
    }

    public void setTaxIo(String taxIo) {
        this.taxIo = taxIo;
    }

    public double getAdvLevy() {
        return advLevy;
    }

    public void setAdvLevy(double advLevy) {
        this.advLevy = advLevy;
    }

    public double getFees() {
        return fees;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public double getTcs() {
        return tcs;
    }

    public void setTcs(double tcs) {
        this.tcs = tcs;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
