/*
 * Carries one inventory voucher line as a plain object: voucher type and number, the item with its
 * pricing, stock and godown ids, quantities, per-unit rates, discounts and amounts, plus the item,
 * group, category and ledger details that go with it. Each setter bears an @Column annotation from
 * app.db.schema naming the column whose value it takes; the getters carry none. The table and view
 * names are exposed as constants, but no annotation refers to either of them. Only getTaxAmount
 * computes anything; every other method stores or returns a single field unchanged.
 */
package px.tipple.db.models;

import app.db.schema.Column;

public class InvVoucher {

    public final static String TABLE_NAME = "INV_VOUCHER";
    public final static String VIEW_NAME = "VIEW_INV_VOUCHER";

    /**
     * Numeric fields start at 0 except godownId and conversionRate, which start at 1. String
     * fields start non-null, with itemCurrency at Rs and isActive at YES, so a new object holds no
     * null until a setter is passed one.
     */
    private long id = 0;
    private String vchType = "";
    private String vchNo = "";
    private long masterId = 0;
    private long godownId = 1;
    private long itemId = 0;
    private long pricingId = 0;
    private long stockId = 0;
    private String ioType = "";
    private double mrp = 0;
    private double pricePerUnit = 0;
    private double vatPercentage = 0;
    private double vatPerUnit = 0;
    private double advLavyPerUnit = 0;
    private double feesPerUnit = 0;
    private double gFeesPerUnit = 0;
    private double productValue = 0;
    private String itemCurrency = "Rs";
    private double conversionRate = 1;
    private String unit = "";
    private String batchNo = "";
    /**
     * The billed, shipped, unbilled, bottle and sub-unit counts are ints, while qntyBl and qntyLpl
     * below are doubles. Whole counts and fractional measures therefore cannot be swapped without
     * a cast.
     */
    private int qntyBilledd = 0;
    private int qntyShipped = 0;
    private int qntyUnbilled = 0;
    private int qntyInBtls = 0;
    private int ioQntySubUnit = 0;
    private double qntyBl = 0;
    private double qntyLpl = 0;
    private double vatAmount = 0;
    private double advLavyAmount = 0;
    private double fees = 0;
    private double gFees = 0;
    /**
     * The amounts from itemTotal down to totalAmount are each stored as set. None is recomputed
     * from the rates, quantities or discounts when another changes, so a caller that edits one
     * must set the dependent ones itself.
     */
    private double itemTotal = 0;

    private double mrpTotal = 0;
    private double treadDiscount = 0;
    private double cashDiscount = 0;

    private double billedAmount = 0;
    private double shippedAmount = 0;
    private double unbilledAmount = 0;
    private double discPercentage = 0;
    private double discAmount = 0;
    private double amountAfterDiscount = 0;
    private double taxPercentage = 0;
    /**
     * Stored by setTaxAmount but never read by getTaxAmount, which derives its result from fees,
     * advLavyAmount and vatAmount instead.
     */
    private double taxAmount = 0;
    private double totalAmount = 0;
    /**
     * Held as text, defaulting to YES, rather than as a boolean; setIsActive stores any string it
     * is given without checking it.
     */
    private String isActive = "YES";
    private String code = "";
    private String itemName = "";
    private String shortName = "";
    private String invType = "";
    private String groupName = "";
    private String categoryName = "";
    private int packing = 0;

    /**
     * Item-level unit details whose property names differ from their columns. itemUnitValue maps
     * to UNIT_VALUE, itemBl to BL_IN_SUB_UNIT and itemLpl to LPL_IN_SUB_UNIT, so the annotation is
     * the only link between each name and its column.
     */
    private String itemUnit = "";
    private String itemSubUnit = "";
    private int itemUnitValue = 0;

    private double itemBl = 0;
    private double itemLpl = 0;

    /**
     * The ledger, group and category each keep both an id and a name here. Setting one does not
     * update the other.
     */
    private long ledgerId = 0;
    private String ledgerName = "";
    private long longDate = 0;
    private long categoryId = 0;
    private long groupId = 0;

    /**
     * The blank line below does not detach this annotation; Java still applies it to setId,
     * mapping that setter to the ID column.
     */
    @Column(name = "ID")

    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    @Column(name = "STOCK_ID")
    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    @Column(name = "IO_TYPE")
    public void setIoType(String ioType) {
        this.ioType = ioType;
    }

    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    @Column(name = "PRICE_PER_UNIT")
    public void setPricePerUnit(double pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    @Column(name = "VAT_PERCENTAGE")
    public void setVatPercentage(double vatPercentage) {
        this.vatPercentage = vatPercentage;
    }

    @Column(name = "VAT_PER_UNIT")
    public void setVatPerUnit(double vatPerUnit) {
        this.vatPerUnit = vatPerUnit;
    }

    @Column(name = "ADV_LAVY_PER_UNIT")
    public void setAdvLavyPerUnit(double advLavyPerUnit) {
        this.advLavyPerUnit = advLavyPerUnit;
    }

    @Column(name = "FEES_PER_UNIT")
    public void setFeesPerUnit(double feesPerUnit) {
        this.feesPerUnit = feesPerUnit;
    }

    /**
     * The property is gFeesPerUnit, so its accessors read setgFeesPerUnit and getgFeesPerUnit with
     * a lowercase g. The link to G_FEES_PER_UNIT comes from this annotation alone; setgFees and
     * getgFees follow the same spelling.
     */
    @Column(name = "G_FEES_PER_UNIT")
    public void setgFeesPerUnit(double gFeesPerUnit) {
        this.gFeesPerUnit = gFeesPerUnit;
    }

    @Column(name = "PRODUCT_VALUE")
    public void setProductValue(double productValue) {
        this.productValue = productValue;
    }

    @Column(name = "ITEM_CURRENCY")
    public void setItemCurrency(String itemCurrency) {
        this.itemCurrency = itemCurrency;
    }

    @Column(name = "CONVERSION_RATE")
    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
    }

    /**
     * UNIT maps here to unit, while UNIT_VALUE maps further down to itemUnitValue, not to this
     * field.
     */
    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * The accessors keep the doubled d of the field name, while only this annotation carries the
     * QNTY_BILLED spelling of the column.
     */
    @Column(name = "QNTY_BILLED")
    public void setQntyBilledd(int qntyBilledd) {
        this.qntyBilledd = qntyBilledd;
    }

    @Column(name = "QNTY_SHIPPED")
    public void setQntyShipped(int qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    @Column(name = "QNTY_UNBILLED")
    public void setQntyUnbilled(int qntyUnbilled) {
        this.qntyUnbilled = qntyUnbilled;
    }

    @Column(name = "QNTY_IN_BTLS")
    public void setQntyInBtls(int qntyInBtls) {
        this.qntyInBtls = qntyInBtls;
    }

    /**
     * QNTY_BL and QNTY_LPL fill the voucher-level qntyBl and qntyLpl. They are separate from the
     * item-level BL_IN_SUB_UNIT and LPL_IN_SUB_UNIT values set further down.
     */
    @Column(name = "QNTY_BL")
    public void setQntyBl(double qntyBl) {
        this.qntyBl = qntyBl;
    }

    @Column(name = "QNTY_LPL")
    public void setQntyLpl(double qntyLpl) {
        this.qntyLpl = qntyLpl;
    }

    @Column(name = "VAT_AMOUNT")
    public void setVatAmount(double vatAmount) {
        this.vatAmount = vatAmount;
    }

    @Column(name = "ADV_LAVY_AMOUNT")
    public void setAdvLavyAmount(double advLavyAmount) {
        this.advLavyAmount = advLavyAmount;
    }

    @Column(name = "FEES")
    public void setFees(double fees) {
        this.fees = fees;
    }

    @Column(name = "G_FEES")
    public void setgFees(double gFees) {
        this.gFees = gFees;
    }

    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    @Column(name = "BILLED_AMOUNT")
    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    @Column(name = "SHIPPED_AMOUNT")
    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    @Column(name = "UNBILLED_AMOUNT")
    public void setUnbilledAmount(double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    @Column(name = "DISC_PERCENTAGE")
    public void setDiscPercentage(double discPercentage) {
        this.discPercentage = discPercentage;
    }

    @Column(name = "DISC_AMOUNT")
    public void setDiscAmount(double discAmount) {
        this.discAmount = discAmount;
    }

    @Column(name = "MRP_TOTAL")
    public void setMrpTotal(double mrpTotal) {
        this.mrpTotal = mrpTotal;
    }

    @Column(name = "TREAD_DISCOUNT")
    public void setTreadDiscount(double treadDiscount) {
        this.treadDiscount = treadDiscount;
    }

    @Column(name = "CASH_DISCOUNT")
    public void setCashDiscount(double cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "IO_QNTY_SUB_UNIT")
    public void setIoQntySubUnit(int ioQntySubUnit) {
        this.ioQntySubUnit = ioQntySubUnit;
    }

    /**
     * LONGDATE is stored as a plain long exactly as given; nothing here converts or checks it.
     */
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    /**
     * Replaces the default godown of 1; if this setter is never called, the object keeps reporting
     * godown 1.
     */
    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    @Column(name = "PACKING")
    public void setPacking(int packing) {
        this.packing = packing;
    }

    @Column(name = "CODE")
    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "SHORT_NAME")
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Column(name = "INV_TYPE")
    public void setInvType(String invType) {
        this.invType = invType;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    @Column(name = "ITEM_SUB_UNIT")
    public void setItemSubUnit(String itemSubUnit) {
        this.itemSubUnit = itemSubUnit;
    }

    /**
     * UNIT_VALUE feeds itemUnitValue, an int that starts at 0 if the column is never set.
     */
    @Column(name = "UNIT_VALUE")
    public void setItemUnitValue(int itemUnitValue) {
        this.itemUnitValue = itemUnitValue;
    }

    /**
     * Distinct from setQntyBl above: this takes the item-level BL_IN_SUB_UNIT figure, while
     * QNTY_BL fills qntyBl.
     */
    @Column(name = "BL_IN_SUB_UNIT")
    public void setItemBl(double itemBl) {
        this.itemBl = itemBl;
    }

    @Column(name = "LPL_IN_SUB_UNIT")
    public void setItemLpl(double itemLpl) {
        this.itemLpl = itemLpl;
    }

    /**
     * Each getter from here on returns its field as stored; getTaxAmount is the one that computes
     * a value instead.
     */
    public long getId() {
        return id;
    }

    public String getVchType() {
        return vchType;
    }

    public String getVchNo() {
        return vchNo;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getPricingId() {
        return pricingId;
    }

    public long getStockId() {
        return stockId;
    }

    public String getIoType() {
        return ioType;
    }

    public double getMrp() {
        return mrp;
    }

    public double getPricePerUnit() {
        return pricePerUnit;
    }

    public double getVatPercentage() {
        return vatPercentage;
    }

    public double getVatPerUnit() {
        return vatPerUnit;
    }

    public double getAdvLavyPerUnit() {
        return advLavyPerUnit;
    }

    public double getFeesPerUnit() {
        return feesPerUnit;
    }

    public double getgFeesPerUnit() {
        return gFeesPerUnit;
    }

    public double getProductValue() {
        return productValue;
    }

    public String getItemCurrency() {
        return itemCurrency;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    public String getUnit() {
        return unit;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public int getQntyBilledd() {
        return qntyBilledd;
    }

    public int getQntyShipped() {
        return qntyShipped;
    }

    public int getQntyUnbilled() {
        return qntyUnbilled;
    }

    public int getQntyInBtls() {
        return qntyInBtls;
    }

    public double getQntyBl() {
        return qntyBl;
    }

    public double getQntyLpl() {
        return qntyLpl;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getAdvLavyAmount() {
        return advLavyAmount;
    }

    public double getFees() {
        return fees;
    }

    public double getgFees() {
        return gFees;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    public double getUnbilledAmount() {
        return unbilledAmount;
    }

    public double getDiscPercentage() {
        return discPercentage;
    }

    public double getDiscAmount() {
        return discAmount;
    }

    /**
     * Returns the stored figure. It is not derived from billedAmount, discPercentage or
     * discAmount, so it matches them only if the setter was given a consistent value.
     */
    public double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    /**
     * Returns the stored total as set. It is not rebuilt from itemTotal, the discounts or
     * getTaxAmount.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getCode() {
        return code;
    }

    public String getItemName() {
        return itemName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getInvType() {
        return invType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getPacking() {
        return packing;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    /**
     * Sums fees, advLavyAmount and vatAmount on each call, ignoring gFees and the stored
     * taxAmount. For example, fees 10, advLavyAmount 5 and vatAmount 20 give 35 even if
     * setTaxAmount was passed 50.
     */
    public double getTaxAmount() {
        return fees + advLavyAmount + vatAmount;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getItemSubUnit() {
        return itemSubUnit;
    }

    public int getItemUnitValue() {
        return itemUnitValue;
    }

    public int getIoQntySubUnit() {
        return ioQntySubUnit;
    }

    public long getGodownId() {
        return godownId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * mrpTotal, treadDiscount and cashDiscount are each stored on their own. They are kept apart
     * from discPercentage and discAmount, and none of the four is derived from another.
     */
    public double getMrpTotal() {
        return mrpTotal;
    }

    public double getTreadDiscount() {
        return treadDiscount;
    }

    public double getCashDiscount() {
        return cashDiscount;
    }

    public double getItemBl() {
        return itemBl;
    }

    public double getItemLpl() {
        return itemLpl;
    }

}
