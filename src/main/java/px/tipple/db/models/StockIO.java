/*
 * Mutable holder for one stock movement line and its descriptive details. It carries the voucher
 * identity, item and godown, quantities in shipped, BL and LPL measures, amounts and taxes, and
 * the item, group, category and ledger names. Separate inward and outward quantity sets sit beside
 * the single movement quantities. No method derives, validates or converts anything: each getter
 * returns what its setter last stored. Most numbers start at 0 and most strings start empty, but
 * ioType, batchNo and godownId have their own defaults.
 */
package px.tipple.db.models;

public class StockIO {
    /**
     * Only names the two views. No SQL is built in this class.
     */
    public static final String VIEW_NAME = "VIEW_STOCK_IO";
    public static final String VIEW_STATEMENT = "VIEW_STOCK_STATEMENT";
    
    private long id = 0;
    private String vchType = "";
    private String vchNo = "";
    private long masterId = 0;
    private long itemId = 0;
    /**
     * Starts as "O". setIoType stores any string unchecked, so other values pass through as given.
     */
    private String ioType = "O";
    /**
     * Starts as "N/A" rather than empty, so an unset batch reads as that text.
     */
    private String batchNo = "N/A";
    /**
     * Starts at 1, not 0, so an object whose godown was never set reports godown 1.
     */
    private long godownId = 1;
    private String unit = "";
    /**
     * The shipped count is an int, while the BL and LPL quantities below are doubles and can hold
     * fractions.
     */
    private int qntyShipped = 0;
    private double qntyBL = 0;
    private double qntyLPL = 0;
    private double itemTotal = 0;
    private double shippedAmount = 0;
    private double discountAmount = 0;
    private double totalAmount = 0;
    private double advLavy = 0;
    private double fee = 0;
    private double vat = 0;
    /**
     * The unit and sub-unit counts are ints and are kept apart from ioQntySubUnit. No code here
     * converts between them.
     */
    private int qntyUnit = 0;
    private int qntySubUnit = 0;
    private long longDate = 0;
    /**
     * The ledger id and name are copied in together. Nothing ties the name to the id.
     */
    private long ledgerId = 0;
    private String ledgerName = "";
    private int packing = 0;
    /**
     * Item, group and category details start empty or 0 and are filled only through their setters.
     */
    private String code = "";
    private String itemName = "";
    private String shortName = "";
    private long groupId = 0;
    private long categoryId = 0;
    private String invType = "";
    private long companyId = 0;
    private String groupName = "";
    private String categoryName = "";
    private String category = "";
    private String itemUnit = "";
    private String itemSubUnit = "";
    /**
     * itemUnitValue and unitValue are stored separately, with no code syncing them.
     */
    private int itemUnitValue = 0;
    private int ioQntySubUnit = 0;

    private int unitValue = 0;

    /**
     * Inward totals are held apart from the outward ones below. Any net figure has to be worked
     * out by the caller.
     */
    private int inwardQntyShipped = 0;
    private double inwardQntyBL = 0;
    private double inwardQntyLPL = 0;

    /**
     * Outward totals mirror the inward trio: shipped as an int, BL and LPL as doubles.
     */
    private int outwardQntyShipped = 0;
    private double outwardQntyBL = 0;
    private double outwardQntyLPL = 0;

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

    public String getIoType() {
        return ioType;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getUnit() {
        return unit;
    }

    public int getQntyShipped() {
        return qntyShipped;
    }

    public double getQntyBL() {
        return qntyBL;
    }

    public double getQntyLPL() {
        return qntyLPL;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getQntyUnit() {
        return qntyUnit;
    }

    public int getQntySubUnit() {
        return qntySubUnit;
    }

    public long getLongDate() {
        return longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public int getPacking() {
        return packing;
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

    public long getGroupId() {
        return groupId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getInvType() {
        return invType;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategory() {
        return category;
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

    public double getAdvLavy() {
        return advLavy;
    }

    public double getFee() {
        return fee;
    }

    public double getVat() {
        return vat;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Stores the value without checking it, replacing the "O" default.
     */
    public void setIoType(String ioType) {
        this.ioType = ioType;
    }

    /**
     * Replaces the "N/A" default with whatever is passed, null included.
     */
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Takes an int. A caller holding a double must cast, which truncates toward zero, so 2.9
     * becomes 2.
     */
    public void setQntyShipped(int qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    /**
     * Takes a double, so fractional BL quantities are stored as given.
     */
    public void setQntyBL(double qntyBL) {
        this.qntyBL = qntyBL;
    }

    public void setQntyLPL(double qntyLPL) {
        this.qntyLPL = qntyLPL;
    }

    /**
     * This is the only setter for itemTotal, and callers must use this exact name.
     */
    public void setiIemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setQntyUnit(int qntyUnit) {
        this.qntyUnit = qntyUnit;
    }

    public void setQntySubUnit(int qntySubUnit) {
        this.qntySubUnit = qntySubUnit;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public void setPacking(int packing) {
        this.packing = packing;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setInvType(String invType) {
        this.invType = invType;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public void setItemSubUnit(String itemSubUnit) {
        this.itemSubUnit = itemSubUnit;
    }

    public void setItemUnitValue(int itemUnitValue) {
        this.itemUnitValue = itemUnitValue;
    }

    public int getInwardQntyShipped() {
        return inwardQntyShipped;
    }

    public double getInwardQntyBL() {
        return inwardQntyBL;
    }

    public double getInwardQntyLPL() {
        return inwardQntyLPL;
    }

    public int getOutwardQntyShipped() {
        return outwardQntyShipped;
    }

    public double getOutwardQntyBL() {
        return outwardQntyBL;
    }

    public double getOutwardQntyLPL() {
        return outwardQntyLPL;
    }

    /**
     * As with setQntyShipped, the inward shipped count is an int, and casting a double truncates.
     */
    public void setInwardQntyShipped(int inwardQntyShipped) {
        this.inwardQntyShipped = inwardQntyShipped;
    }

    public void setInwardQntyBL(double inwardQntyBL) {
        this.inwardQntyBL = inwardQntyBL;
    }

    public void setInwardQntyLPL(double inwardQntyLPL) {
        this.inwardQntyLPL = inwardQntyLPL;
    }

    /**
     * The outward shipped count is an int as well. Its BL and LPL partners accept fractions.
     */
    public void setOutwardQntyShipped(int outwardQntyShipped) {
        this.outwardQntyShipped = outwardQntyShipped;
    }

    public void setOutwardQntyBL(double outwardQntyBL) {
        this.outwardQntyBL = outwardQntyBL;
    }

    public void setOutwardQntyLPL(double outwardQntyLPL) {
        this.outwardQntyLPL = outwardQntyLPL;
    }

    public int getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(int unitValue) {
        this.unitValue = unitValue;
    }

    public int getIoQntySubUnit() {
        return ioQntySubUnit;
    }

    /**
     * Writes ioQntySubUnit only. qntySubUnit keeps its own value.
     */
    public void setIoQntySubUnit(int ioQntySubUnit) {
        this.ioQntySubUnit = ioQntySubUnit;
    }

    public long getGodownId() {
        return godownId;
    }

    /**
     * Overwrites the default godown of 1.
     */
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    public void setAdvLavy(double advLavy) {
        this.advLavy = advLavy;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    /**
     * Stores the VAT amount as given, with no link to totalAmount or the other amounts.
     */
    public void setVat(double vat) {
        this.vat = vat;
    }
}
