/*
 * Holds one pricing row of the INVENTORY_PRICING table for an inventory item and batch: costs and
 * prices with and without tax, the tax rate, maximum discounts, per-unit and per-sub-unit tax,
 * levy and fee amounts, and audit fields. Every field starts from a default and changes only
 * through its setter. Each setter carries a @Column annotation naming the table column it
 * corresponds to, while the getters carry none. The class has no logic of its own, so no figure is
 * derived from another here: a price with tax is stored as given, not computed from the rate.
 */
package px.tipple.db.models;

import app.db.schema.Column;

import conf.Application;

public class InvPrice {

    /**
     * Table name kept as a constant so callers can build SQL against the same table this class
     * describes.
     */
    public static final String TABLE_NAME = "INVENTORY_PRICING";

    /**
     * Starts at 0, so a freshly constructed object carries no row identity until setId is called.
     */
    private long id = 0;
    /**
     * Link to the inventory item this price belongs to, filled from INV_ID through setInvId.
     */
    private long invId = 0;
    private String itemCode = "";
    private String itemName = "";
    private String packing = "";
    /**
     * Batch defaults to the text "N/A" rather than empty, so a price with no batch still has a
     * non-empty batch value.
     */
    private String batchNo = "N/A";
    /**
     * Manufacture and expiry dates are held as long numbers, with 0 left in place when no date is
     * set.
     */
    private long mfgDate = 0;
    private long expDate = 0;
    private double mrp = 0.0;
    private double standardCost = 0.0;
    private double sellingPrice = 0.0;
    
    /**
     * The tax rate and the four cost and price figures below are independent stored values;
     * nothing in this class keeps price with tax consistent with price without tax and the rate.
     */
    private double vatPercentage = 0.0;
    private double costWithTax = 0.0;
    private double costWithoutTax = 0.0;
    private double priceWithTax = 0.0;
    private double priceWithoutTax = 0.0;
    
    /**
     * The setters map these to MAX_WS_DISC and MAX_RE_DISC, so they hold discount limits rather
     * than a discount already applied.
     */
    private double wholeSaleDiscount = 0.0;
    private double retailDiscount = 0.0;
    
    /**
     * Tax, levy and fee amounts are kept twice, once per unit and once per sub-unit; each value is
     * set on its own, so changing one does not update its pair.
     */
    private double vatInUnit = 0.0;
    private double vatInSubUnit = 0.0;
    private double advLavyInUnit = 0.0;
    private double advLavyInSubUnit = 0.0;
    private double feesInUnit = 0.0;
    private double feesInSubunit = 0.0;
    
    /**
     * Currency defaults to the application-wide default currency when the object is built.
     */
    private String currency = Application.DEFAULT_CURRENCY;
    /**
     * applyFrom, createOn and modifyOn are each stamped with System.currentTimeMillis() at
     * construction, so an unsaved instance reports its creation time in milliseconds since the
     * epoch.
     */
    private long applyFrom = System.currentTimeMillis();

    private long createOn = System.currentTimeMillis();
    /**
     * Appending "" turns the application user id into its String form, since the audit user fields
     * are held as text.
     */
    private String createBy = Application.PEASX_USER_ID + "";
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.PEASX_USER_ID + "";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "INV_ID")
    public void setInvId(long inv_id) {
        this.invId = inv_id;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "PACKING")
    public void setPacking(String packing) {
        this.packing = packing;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Column(name = "MFG_DATE")
    public void setMfgDate(long mfgDate) {
        this.mfgDate = mfgDate;
    }

    @Column(name = "EXP_DATE")
    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    @Column(name = "STANDARD_COST")
    public void setStandardCost(double standardCost) {
        this.standardCost = standardCost;
    }

    @Column(name = "SELLING_PRICE")
    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * The column is TAX_PERCENTAGE, although the field and setter use the vat name.
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setVatPercentage(double vatPercentage) {
        this.vatPercentage = vatPercentage;
    }

    @Column(name = "COST_WITH_TAX")
    public void setCostWithTax(double costWithTax) {
        this.costWithTax = costWithTax;
    }

    @Column(name = "COST_WITHOUT_TAX")
    public void setCostWithoutTax(double costWithoutTax) {
        this.costWithoutTax = costWithoutTax;
    }

    @Column(name = "PRICE_WITH_TAX")
    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    @Column(name = "PRICE_WITHOUT_TAX")
    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    @Column(name = "MAX_WS_DISC")
    public void setWholeSaleDiscount(double wholeSaleDiscount) {
        this.wholeSaleDiscount = wholeSaleDiscount;
    }

    @Column(name = "MAX_RE_DISC")
    public void setRetailDiscount(double retailDiscount) {
        this.retailDiscount = retailDiscount;
    }

    @Column(name = "VAT_IN_UNIT")
    public void setVatInUnit(double vatInUnit) {
        this.vatInUnit = vatInUnit;
    }

    @Column(name = "VAT_IN_SUB_UNIT")
    public void setVatInSubUnit(double vatInSubUnit) {
        this.vatInSubUnit = vatInSubUnit;
    }

    /**
     * The sub-unit columns mapped here are the same column names that InvStock reads into its vat,
     * adv and fee fields.
     */
    @Column(name = "ADV_LAVY_IN_UNIT")
    public void setAdvLavyInUnit(double advLavyInUnit) {
        this.advLavyInUnit = advLavyInUnit;
    }

    @Column(name = "ADV_LAVY_IN_SUB_UNIT")
    public void setAdvLavyInSubUnit(double advLavyInSubUnit) {
        this.advLavyInSubUnit = advLavyInSubUnit;
    }

    @Column(name = "FEES_IN_UNIT")
    public void setFeesInUnit(double feesInUnit) {
        this.feesInUnit = feesInUnit;
    }

    @Column(name = "FEES_IN_SUBUNIT")
    public void setFeesInSubunit(double feesInSubunit) {
        this.feesInSubunit = feesInSubunit;
    }

    @Column(name = "CURRENCY")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Column(name = "APPLY_FROM")
    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
    }

    /**
     * Audit setters let a loaded row overwrite the construction-time defaults; no setter here
     * refreshes modifyOn or modifyBy, so a caller updating a row must set them.
     */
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

    /**
     * Getters return fields unchanged; none applies rounding or currency conversion.
     */
    public long getId() {
        return id;
    }

    public long getInvId() {
        return invId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPacking() {
        return packing;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getMfgDate() {
        return mfgDate;
    }

    public long getExpDate() {
        return expDate;
    }

    public double getMrp() {
        return mrp;
    }

    public double getStandardCost() {
        return standardCost;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getVatPercentage() {
        return vatPercentage;
    }

    public double getCostWithTax() {
        return costWithTax;
    }

    public double getCostWithoutTax() {
        return costWithoutTax;
    }

    public double getPriceWithTax() {
        return priceWithTax;
    }

    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public double getWholeSaleDiscount() {
        return wholeSaleDiscount;
    }

    public double getRetailDiscount() {
        return retailDiscount;
    }

    public String getCurrency() {
        return currency;
    }

    public long getApplyFrom() {
        return applyFrom;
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

    public double getVatInUnit() {
        return vatInUnit;
    }

    public double getVatInSubUnit() {
        return vatInSubUnit;
    }

    public double getAdvLavyInUnit() {
        return advLavyInUnit;
    }

    public double getAdvLavyInSubUnit() {
        return advLavyInSubUnit;
    }

    public double getFeesInUnit() {
        return feesInUnit;
    }

    public double getFeesInSubunit() {
        return feesInSubunit;
    }
    
    

}
