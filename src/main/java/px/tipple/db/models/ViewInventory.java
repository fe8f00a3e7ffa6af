/*
 * Maps rows of the queries below onto fields through the @Column name on each setter, and adds
 * getStrStock to show the stock as text. Every query starts from the same SELECT, so each returns
 * the same column set and differs only in its filter, order and row limit. Stock is held in
 * sub-units, and StockFactory splits it using the item's SUB_UNIT_VALUE.
 */
package px.tipple.db.models;

import app.db.schema.Column;

import px.tipple.db.inv.stock.StockFactory;

/**
 * One stock row of VIEW_INVENTORY: item, batch price and godown stock. The queries add the batch's
 * tax percentage, and the fee columns that older databases kept apart, so that every setter below
 * is filled.
 */
public class ViewInventory {

    /**
     * The INNER JOIN drops any VIEW_INVENTORY row whose PRICING_ID has no INVENTORY_PRICING row.
     * The extra columns follow VI.*, so each is reachable under its alias.
     */
    private static final String SELECT = "SELECT VI.*, IP.TAX_PERCENTAGE AS VAT_PERCENTAGE, "
            + " CAST('' AS VARCHAR(50)) AS FEES_TYPE, 0 AS G_FEES_IN_UNIT, 0 AS G_FEES_IN_SUB_UNIT "
            + " FROM VIEW_INVENTORY VI INNER JOIN INVENTORY_PRICING IP ON IP.ID = VI.PRICING_ID ";

    /**
     * Returns the 100 rows with the highest VI.ID, highest first, or fewer when the view holds
     * fewer.
     */
    public static String QUERY_LOAD_LATEST = SELECT + " ORDER BY VI.ID DESC FETCH FIRST 100 ROWS ONLY";
    public static String QUERY_LOAD_ALL = SELECT + " ORDER BY VI.NAME";
    /**
     * The group and category queries each take one id and sort by item name.
     */
    public static String QUERY_LOAD_BY_GROUP_ID = SELECT + " WHERE VI.GROUP_ID = ? ORDER BY VI.NAME";
    public static String QUERY_LOAD_BY_CATEGORY_ID = SELECT + " WHERE VI.CATEGORY_ID = ? ORDER BY VI.NAME";
    /**
     * Name anywhere, or the exact code.
     */
    public static String QUERY_LOAD_SEARCH = SELECT + " WHERE VI.NAME LIKE ? OR VI.CODE = ? ORDER BY VI.NAME";
    /**
     * Items with stock in a godown (the counter), by name or code prefix.
     */
    public static String QUERY_SEARCH_IN_COUNTER = SELECT + " WHERE VI.GODOWN_ID = ? AND VI.CLOSING_STOCK > 0 "
            + " AND (VI.NAME LIKE ? OR VI.CODE LIKE ?) ORDER BY VI.NAME";
    /**
     * Binds the name pattern, the code pattern, then the godown id. Unlike the counter search, it
     * also returns rows with no stock left. LIKE gets the text as given, so the caller supplies
     * any % wildcards.
     */
    public static String QUERY_SEARCH_IN_SALE = SELECT + " WHERE (VI.NAME LIKE ? OR VI.CODE LIKE ?) AND VI.GODOWN_ID = ? ORDER BY VI.NAME";
    /**
     * Binds item id, godown id and batch number, in that order. The batch number must equal the
     * stored text.
     */
    public static String QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO = SELECT + " WHERE VI.INV_ID = ? AND VI.GODOWN_ID = ? AND VI.BATCH_NO = ? ";
    /**
     * The item's first price (lowest PRICING_ID).
     */
    public static String QUERY_LOAD_OPENING_BATCH = SELECT + " WHERE VI.INV_ID = ? ORDER BY VI.PRICING_ID, VI.GODOWN_ID FETCH FIRST 1 ROWS ONLY";

    /**
     * Filled from the view's ID column, not from PRICING_ID or INV_ID.
     */
    private long id;
    private long pricingId;
    private long itemId;
    private String batchNo = "";
    private long godownId;
    private String godownName = "";
    /**
     * The closing stock in sub-units, read from CLOSING_STOCK and formatted by getStrStock.
     */
    private int currentStock;
    private long mfgDate;
    private long expDate;
    private double MRP;
    private double standardCost;
    private double sellingPrice;
    private double costWithTax;
    private double costWithoutTax;
    private double priceWithTax;
    private double priceWithoutTax;
    private String currency = "";
    private long apply_from;
    /**
     * retailDisc and wholesaleDisc come from MAX_RE_DISC and MAX_WS_DISC, so the field names do
     * not follow the column names.
     */
    private double retailDisc;
    private double wholesaleDisc;
    /**
     * Filled from the VAT_PERCENTAGE alias of INVENTORY_PRICING.TAX_PERCENTAGE.
     */
    private double vatPercentage;
    private double vatInUnit;
    private double vatInSubUnit;
    private double advLavyInUnit;
    private double advLavyInSubUnit;
    private String feesType = "";
    private double feesInUnit;
    private double feesInSubUnit;
    /**
     * gFeesInUnit and gFeesInSubUnit receive the constant zero columns of the shared SELECT, so
     * they hold 0 on rows read through these queries.
     */
    private double gFeesInUnit;
    private double gFeesInSubUnit;
    private String itemCode = "";
    private String itemName = "";
    private String itemShortName = "";
    private long groupId;
    private long categoryId;
    private long companyId;
    private String invType = "";
    private String description = "";
    private String groupName = "";
    private String categoryName = "";
    private int packing;
    private String unit = "";
    private String subUnit = "";
    /**
     * The number of sub-units per unit, which getStrStock uses to split currentStock.
     */
    private int subUnitValue;
    private double strength;
    /**
     * Read and written through getLProff and setLProff.
     */
    private double lProof;
    private double LPLInUnit;
    private double BLInUnit;
    private double LPLInSubUnit;
    private double BLInSubUnit;
    private int rolQnty;
    private int rolMinQnty;
    private int rolMaxQnty;
    private int rolDays;

    /**
     * The stock as units and loose sub-units, e.g. "2 CASE 3 BTLS".
     */
    public String getStrStock() {
        // Passes the stock count in sub-units, the number of sub-units per unit and the two unit
        // labels. The wording of the result comes from StockFactory.
        return new StockFactory().getStockInString(currentStock, subUnitValue, unit, subUnit);
    }

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getPricingId() {
        return pricingId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    public long getItemId() {
        return itemId;
    }

    /**
     * The item id comes from INV_ID, not from ID.
     */
    @Column(name = "INV_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public long getGodownId() {
        return godownId;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    public String getGodownName() {
        return godownName;
    }

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    public int getCurrentStock() {
        return currentStock;
    }

    /**
     * Mapped from CLOSING_STOCK, so the current stock is the closing figure of this row's godown
     * and batch.
     */
    @Column(name = "CLOSING_STOCK")
    public void setCurrentStock(int currentStock) {
        this.currentStock = currentStock;
    }

    public long getMfgDate() {
        return mfgDate;
    }

    @Column(name = "MFG_DATE")
    public void setMfgDate(long mfgDate) {
        this.mfgDate = mfgDate;
    }

    public long getExpDate() {
        return expDate;
    }

    @Column(name = "EXP_DATE")
    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public double getMRP() {
        return MRP;
    }

    @Column(name = "MRP")
    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    public double getStandardCost() {
        return standardCost;
    }

    @Column(name = "STANDARD_COST")
    public void setStandardCost(double standardCost) {
        this.standardCost = standardCost;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    @Column(name = "SELLING_PRICE")
    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public double getCostWithTax() {
        return costWithTax;
    }

    @Column(name = "COST_WITH_TAX")
    public void setCostWithTax(double costWithTax) {
        this.costWithTax = costWithTax;
    }

    public double getCostWithoutTax() {
        return costWithoutTax;
    }

    @Column(name = "COST_WITHOUT_TAX")
    public void setCostWithoutTax(double costWithoutTax) {
        this.costWithoutTax = costWithoutTax;
    }

    public double getPriceWithTax() {
        return priceWithTax;
    }

    @Column(name = "PRICE_WITH_TAX")
    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    @Column(name = "PRICE_WITHOUT_TAX")
    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public String getCurrency() {
        return currency;
    }

    @Column(name = "CURRENCY")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getApply_from() {
        return apply_from;
    }

    @Column(name = "APPLY_FROM")
    public void setApply_from(long apply_from) {
        this.apply_from = apply_from;
    }

    public double getRetailDisc() {
        return retailDisc;
    }

    /**
     * Retail uses MAX_RE_DISC and wholesale below uses MAX_WS_DISC.
     */
    @Column(name = "MAX_RE_DISC")
    public void setRetailDisc(double retailDisc) {
        this.retailDisc = retailDisc;
    }

    public double getWholesaleDisc() {
        return wholesaleDisc;
    }

    @Column(name = "MAX_WS_DISC")
    public void setWholesaleDisc(double wholesaleDisc) {
        this.wholesaleDisc = wholesaleDisc;
    }

    public double getVatPercentage() {
        return vatPercentage;
    }

    /**
     * This name is the alias that SELECT gives to IP.TAX_PERCENTAGE.
     */
    @Column(name = "VAT_PERCENTAGE")
    public void setVatPercentage(double vatPercentage) {
        this.vatPercentage = vatPercentage;
    }

    public double getVatInUnit() {
        return vatInUnit;
    }

    @Column(name = "VAT_IN_UNIT")
    public void setVatInUnit(double vatInUnit) {
        this.vatInUnit = vatInUnit;
    }

    public double getVatInSubUnit() {
        return vatInSubUnit;
    }

    @Column(name = "VAT_IN_SUB_UNIT")
    public void setVatInSubUnit(double vatInSubUnit) {
        this.vatInSubUnit = vatInSubUnit;
    }

    public double getAdvLavyInUnit() {
        return advLavyInUnit;
    }

    @Column(name = "ADV_LAVY_IN_UNIT")
    public void setAdvLavyInUnit(double advLavyInUnit) {
        this.advLavyInUnit = advLavyInUnit;
    }

    public double getAdvLavyInSubUnit() {
        return advLavyInSubUnit;
    }

    @Column(name = "ADV_LAVY_IN_SUB_UNIT")
    public void setAdvLavyInSubUnit(double advLavyInSubUnit) {
        this.advLavyInSubUnit = advLavyInSubUnit;
    }

    public String getFeesType() {
        return feesType;
    }

    /**
     * FEES_TYPE comes from the constant column in the shared SELECT.
     */
    @Column(name = "FEES_TYPE")
    public void setFeesType(String feesType) {
        this.feesType = feesType;
    }

    public double getFeesInUnit() {
        return feesInUnit;
    }

    @Column(name = "FEES_IN_UNIT")
    public void setFeesInUnit(double feesInUnit) {
        this.feesInUnit = feesInUnit;
    }

    public double getFeesInSubUnit() {
        return feesInSubUnit;
    }

    /**
     * FEES_IN_SUBUNIT has no underscore before UNIT, which matches the table column.
     */
    @Column(name = "FEES_IN_SUBUNIT")
    public void setFeesInSubUnit(double feesInSubUnit) {
        this.feesInSubUnit = feesInSubUnit;
    }

    public double getgFeesInUnit() {
        return gFeesInUnit;
    }

    /**
     * G_FEES_IN_UNIT and G_FEES_IN_SUB_UNIT are aliases made in SELECT.
     */
    @Column(name = "G_FEES_IN_UNIT")
    public void setgFeesInUnit(double gFeesInUnit) {
        this.gFeesInUnit = gFeesInUnit;
    }

    public double getgFeesInSubUnit() {
        return gFeesInSubUnit;
    }

    @Column(name = "G_FEES_IN_SUB_UNIT")
    public void setgFeesInSubUnit(double gFeesInSubUnit) {
        this.gFeesInSubUnit = gFeesInSubUnit;
    }

    public String getItemCode() {
        return itemCode;
    }

    /**
     * The item's code and name come from the view's CODE and NAME columns, which the search
     * queries filter on.
     */
    @Column(name = "CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    @Column(name = "NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemShortName() {
        return itemShortName;
    }

    @Column(name = "SHORT_NAME")
    public void setItemShortName(String itemShortName) {
        this.itemShortName = itemShortName;
    }

    public long getGroupId() {
        return groupId;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCompanyId() {
        return companyId;
    }

    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getInvType() {
        return invType;
    }

    @Column(name = "INV_TYPE")
    public void setInvType(String invType) {
        this.invType = invType;
    }

    public String getDescription() {
        return description;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupName() {
        return groupName;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getPacking() {
        return packing;
    }

    @Column(name = "PACKING")
    public void setPacking(int packing) {
        this.packing = packing;
    }

    public String getUnit() {
        return unit;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSubUnit() {
        return subUnit;
    }

    @Column(name = "SUB_UNIT")
    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public int getSubUnitValue() {
        return subUnitValue;
    }

    /**
     * Sub-units per unit. A value read here feeds getStrStock along with currentStock.
     */
    @Column(name = "SUB_UNIT_VALUE")
    public void setSubUnitValue(int subUnitValue) {
        this.subUnitValue = subUnitValue;
    }

    public double getStrength() {
        return strength;
    }

    @Column(name = "STRENGTH")
    public void setStrength(double strength) {
        this.strength = strength;
    }

    /**
     * The accessor pair is spelled LProff, while the field is lProof and the column is L_PROOF.
     */
    public double getLProff() {
        return lProof;
    }

    @Column(name = "L_PROOF")
    public void setLProff(double lProof) {
        this.lProof = lProof;
    }

    public double getLPLInUnit() {
        return LPLInUnit;
    }

    /**
     * The litre figures are held as doubles, so a six-place decimal such as 0.1 is kept only as
     * the nearest binary value.
     */
    @Column(name = "LPL_IN_UNIT")
    public void setLPLInUnit(double LPLInUnit) {
        this.LPLInUnit = LPLInUnit;
    }

    public double getBLInUnit() {
        return BLInUnit;
    }

    @Column(name = "BL_IN_UNIT")
    public void setBLInUnit(double BLInUnit) {
        this.BLInUnit = BLInUnit;
    }

    public double getLPLInSubUnit() {
        return LPLInSubUnit;
    }

    @Column(name = "LPL_IN_SUB_UNIT")
    public void setLPLInSubUnit(double LPLInSubUnit) {
        this.LPLInSubUnit = LPLInSubUnit;
    }

    public double getBLInSubUnit() {
        return BLInSubUnit;
    }

    @Column(name = "BL_IN_SUB_UNIT")
    public void setBLInSubUnit(double BLInSubUnit) {
        this.BLInSubUnit = BLInSubUnit;
    }

    public int getRolQnty() {
        return rolQnty;
    }

    /**
     * The four ROL columns are INTEGER, so they are read into ints.
     */
    @Column(name = "ROL_QNTY")
    public void setRolQnty(int rolQnty) {
        this.rolQnty = rolQnty;
    }

    public int getRolMinQnty() {
        return rolMinQnty;
    }

    @Column(name = "ROL_MIN_QNTY")
    public void setRolMinQnty(int rolMinQnty) {
        this.rolMinQnty = rolMinQnty;
    }

    public int getRolMaxQnty() {
        return rolMaxQnty;
    }

    @Column(name = "ROL_MAX_QNTY")
    public void setRolMaxQnty(int rolMaxQnty) {
        this.rolMaxQnty = rolMaxQnty;
    }

    public int getRolDays() {
        return rolDays;
    }

    /**
     * ROL_DAYS is an INTEGER column of INVENTORY_MASTER and is read as an int.
     */
    @Column(name = "ROL_DAYS")
    public void setRolDays(int rolDays) {
        this.rolDays = rolDays;
    }
}
