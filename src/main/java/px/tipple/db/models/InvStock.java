/*
 * Holds one stock row for an item, batch and godown, together with the SQL text used to insert,
 * update and load such rows. Fields fall into two groups: those in the INVENTORY_STOCK table,
 * which the insert and update strings write, and view fields that only loads from VIEW_STOCK
 * supply. Setters carry @Column annotations naming the column each one receives, while the getters
 * have none. Every query uses positional ? parameters, so callers must bind values in exactly the
 * column order of the string they execute.
 */
package px.tipple.db.models;

import app.db.schema.Column;

import conf.Application;

public class InvStock {

    /**
     * Writes go to the INVENTORY_STOCK table, while most loads read the VIEW_STOCK view, which
     * supplies the extra columns held in the view fields below.
     */
    public static final String TABLE_NAME = "INVENTORY_STOCK";
    public static final String VIEW_NAME = "VIEW_STOCK";

    /**
     * Nineteen columns and nineteen placeholders, bound in the listed order from PRICING_ID first
     * to IS_ACTIVE last. ID is not among the inserted columns, and the view-only fields have no
     * place here. Adding a column means adding both its name and a ? at the same position.
     */
    public static String QUERY_INSERT = "INSERT INTO INVENTORY_STOCK(PRICING_ID, INV_ID , BATCH_NO ,  GODOWN_ID , OPENING_STOCK , OPENING_VALUE , INWARD_STOCK, INWARD_VALUE,"
            + "  OUTWARD_STOCK, OUTWARD_VALUE, LOST_STOCK, LOST_VALUE, CLOSING_STOCK, CLOSING_VALUE,  CREATE_ON , CREATE_BY , MODIFY_ON , MODIFY_BY , IS_ACTIVE)"
            + "  VALUES (? , ? , ? , ? , ? , ? , ? , ? , ? , ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

    /**
     * Fifteen parameters: thirteen SET values, then INV_ID and BATCH_NO. The SET list puts lost
     * stock and value before outward, unlike the insert, so binding must follow this string. The
     * WHERE clause has no GODOWN_ID, so every godown row for that item and batch receives the same
     * values.
     */
    public static String QUERY_UPDATE_BY_BATCH = "UPDATE INVENTORY_STOCK SET  GODOWN_ID = ? ,  OPENING_STOCK = ? , OPENING_VALUE = ? , INWARD_STOCK = ? , INWARD_VALUE = ? ,"
            + " LOST_STOCK = ? , LOST_VALUE = ? , OUTWARD_STOCK = ? , OUTWARD_VALUE = ? , CLOSING_STOCK = ? , CLOSING_VALUE = ? ,  MODIFY_ON = ? , MODIFY_BY = ? WHERE"
            + " INV_ID = ? AND BATCH_NO = ? ";

    /**
     * Eight parameters: UNIT_STOCK, SUB_UNIT_STOCK, STR_STOCK, MODIFY_ON and MODIFY_BY, then
     * INV_ID, GODOWN_ID and BATCH_NO. Unlike the update by batch, it narrows the match to one
     * godown. Its three stock columns have no fields in this class, so callers supply those values
     * directly. Being protected, it is visible only within the package and to subclasses.
     */
    protected static String QUERY_UPDATE_STOCK = "UPDATE INVENTORY_STOCK SET  UNIT_STOCK = ? , SUB_UNIT_STOCK = ? , STR_STOCK = ? ,  MODIFY_ON = ? , MODIFY_BY = ? WHERE"
            + " INV_ID = ?  AND GODOWN_ID = ? AND BATCH_NO = ? "; 

    /**
     * Each load query takes one parameter, except the load by batch, which takes INV_ID and then
     * BATCH_NO. Only the view queries filter by GROUP_ID or CATEGORY_ID.
     */
    public static String QUERY_LOAD_BY_INV_ID = "SELECT * FROM VIEW_STOCK WHERE INV_ID = ?";
    public static String QUERY_LOAD_BY_GROUP_ID = "SELECT * FROM VIEW_STOCK WHERE GROUP_ID = ?";
    public static String QUERY_LOAD_BY_CATEGORY_ID = "SELECT * FROM VIEW_STOCK WHERE CATEGORY_ID = ?";
    
    /**
     * These two read the base table, so columns that only the view provides, such as CODE, NAME or
     * GROUP_NAME, are not in their rows.
     */
    public static String QUERY_LOAD_BY_PRICING_ID = "SELECT * FROM INVENTORY_STOCK WHERE PRICING_ID = ?";
    public static String QUERY_LOAD_BY_BATCH = "SELECT * FROM VIEW_STOCK WHERE INV_ID = ? AND BATCH_NO = ? ";
    public static String QUERY_LOAD_ID = "SELECT * FROM INVENTORY_STOCK WHERE ID = ?";

    private long id = 0;

    private long pricingId = 0;
    private long InvId = 0;
    private String BatchNo = "N/A";
    /**
     * Godown defaults to 1, so a new row that is never given a godown is inserted with godown id
     * 1.
     */
    private long godownId = 1;
    private String godownName = "";
    /**
     * Quantities are int counts and the matching values are double amounts. Each pair is set
     * separately, and nothing here keeps closing stock equal to opening plus inward minus outward
     * and lost.
     */
    private int openingStock = 0;
    private double openingValue = 0.0;

    private int inwardStock = 0;
    private double inwardValue = 0.0;

    private int outwardStock = 0;
    private double outwardValue = 0.0;

    private int lostStock = 0;
    private double lostValue = 0.0;

    private int closingStock = 0;
    private double closingValue = 0.0;
    
    /**
     * The reconciled flag uses "N" while isActive below uses "YES"; each column keeps its own flag
     * spelling, so compare against the matching literal.
     */
    private String isReconciled = "N";

    private long createOn = System.currentTimeMillis();
    /**
     * The audit user defaults to Application.USERNAME, whereas InvPrice stores the user id.
     */
    private String createBy = Application.USERNAME;
    private long ModifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    private String isActive = "YES";

    /*View Fields*/
    private String itemCode = "";
    private String itemName = "";
    /**
     * Packing is an int here, filled from the view's PACKING column, while InvPrice keeps packing
     * as a String.
     */
    private int packing = 0;
    private String unit = "";
    private String subUnit = "";
    /**
     * SUB_UNIT_VALUE fills this field, and it stays 0 until a row sets it; code that divides by it
     * has to handle that zero.
     */
    private int subUnitValue = 0;
    private double itemValue = 0.0;
    
    /**
     * The Case fields take the IN_UNIT columns and the Btls fields take the IN_SUB_UNIT columns,
     * so Case pairs with unit and Btls with sub-unit.
     */
    private double blPerCase = 0.0;
    private double blPerBtls = 0.0;
    
    private double lplPerCase = 0.0;
    private double lplPerBtls = 0.0;

    private long groupId = 0;
    private long categoryId = 0;

    private String groupName = "";
    private String categoryName = "";
    
    /**
     * mrp is read from MRP_VALUE, not from MRP as in InvPrice.
     */
    private double mrp = 0.0;

    /**
     * vat, adv and fee take the per-sub-unit columns VAT_IN_SUB_UNIT, ADV_LAVY_IN_SUB_UNIT and
     * FEES_IN_SUBUNIT, and this class has no per-unit counterparts.
     */
    private double vat = 0.0;
    private double adv = 0.0;
    private double fee = 0.0;

    /**
     * Filled from an ITEM_COUNT column and 0 until set.
     */
    private int itemCount = 0;

    public long getId() {
        return id;
    }

    public long getInvId() {
        return InvId;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return ModifyOn;
    }

    /**
     * The getter and setter keep the MOdifyBy spelling, so any code that finds accessors by name
     * must use it as written.
     */
    public String getMOdifyBy() {
        return MOdifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "INV_ID")
    public void setInvId(long InvId) {
        this.InvId = InvId;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String BatchNo) {
        this.BatchNo = BatchNo;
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
    public void setModifyOn(long ModifyOn) {
        this.ModifyOn = ModifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setMOdifyBy(String MOdifyBy) {
        this.MOdifyBy = MOdifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getPricingId() {
        return pricingId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    public String getUnit() {
        return unit;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public int getSubUnitValue() {
        return subUnitValue;
    }

    /**
     * Unit names come only from the view; the insert and both updates never write them.
     */
    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "SUB_UNIT")
    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    @Column(name = "SUB_UNIT_VALUE")
    public void setSubUnitValue(int subUnitValue) {
        this.subUnitValue = subUnitValue;
    }

    public long getGodownId() {
        return godownId;
    }

    public int getOpeningStock() {
        return openingStock;
    }

    public double getOpeningValue() {
        return openingValue;
    }

    public int getInwardStock() {
        return inwardStock;
    }

    public double getInwardValue() {
        return inwardValue;
    }

    public int getOutwardStock() {
        return outwardStock;
    }

    public double getOutwardValue() {
        return outwardValue;
    }

    public int getLostStock() {
        return lostStock;
    }

    public double getLostValue() {
        return lostValue;
    }

    public int getClosingStock() {
        return closingStock;
    }

    public double getClosingValue() {
        return closingValue;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(int openingStock) {
        this.openingStock = openingStock;
    }

    @Column(name = "OPENING_VALUE")
    public void setOpeningValue(double openingValue) {
        this.openingValue = openingValue;
    }

    @Column(name = "INWARD_STOCK")
    public void setInwardStock(int inwardStock) {
        this.inwardStock = inwardStock;
    }

    @Column(name = "INWARD_VALUE")
    public void setInwardValue(double inwardValue) {
        this.inwardValue = inwardValue;
    }

    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(int outwardStock) {
        this.outwardStock = outwardStock;
    }

    @Column(name = "OUTWARD_VALUE")
    public void setOutwardValue(double outwardValue) {
        this.outwardValue = outwardValue;
    }

    @Column(name = "LOST_STOCK")
    public void setLostStock(int lostStock) {
        this.lostStock = lostStock;
    }

    @Column(name = "LOST_VALUE")
    public void setLostValue(double lostValue) {
        this.lostValue = lostValue;
    }

    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(int closingStock) {
        this.closingStock = closingStock;
    }

    @Column(name = "CLOSING_VALUE")
    public void setClosingValue(double closingValue) {
        this.closingValue = closingValue;
    }

    public String getGodownName() {
        return godownName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPacking() {
        return packing;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    /**
     * Item code and name map to the view's CODE and NAME columns, not to ITEM_CODE and ITEM_NAME
     * as in InvPrice.
     */
    @Column(name = "CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "PACKING")
    public void setPacking(int packing) {
        this.packing = packing;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public double getItemValue() {
        return itemValue;
    }

    @Column(name = "ITEM_VALUE")
    public void setItemValue(double itemValue) {
        this.itemValue = itemValue;
    }

    public double getMrp() {
        return mrp;
    }

    @Column(name = "MRP_VALUE")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public int getItemCount() {
        return itemCount;
    }

    @Column(name = "ITEM_COUNT")
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getIsReconciled() {
        return isReconciled;
    }

    /**
     * IS_RECONCILED is read when a row has it, but neither the insert nor either update writes it.
     */
    @Column(name = "IS_RECONCILED")
    public void setIsReconciled(String isReconciled) {
        this.isReconciled = isReconciled;
    }

    @Column(name = "BL_IN_UNIT")
    public void setBlPerCase(double blPerCase) {
        this.blPerCase = blPerCase;
    }

    @Column(name = "BL_IN_SUB_UNIT")
    public void setBlPerBtls(double blPerBtls) {
        this.blPerBtls = blPerBtls;
    }

    @Column(name = "LPL_IN_UNIT")
    public void setLplPerCase(double lplPerCase) {
        this.lplPerCase = lplPerCase;
    }

    @Column(name = "LPL_IN_SUB_UNIT")
    public void setLplPerBtls(double lplPerBtls) {
        this.lplPerBtls = lplPerBtls;
    }

    public double getBlPerCase() {
        return blPerCase;
    }

    public double getBlPerBtls() {
        return blPerBtls;
    }

    public double getLplPerCase() {
        return lplPerCase;
    }

    public double getLplPerBtls() {
        return lplPerBtls;
    }

    public double getVat() {
        return vat;
    }

    public double getAdv() {
        return adv;
    }

    public double getFee() {
        return fee;
    }

    @Column(name = "VAT_IN_SUB_UNIT")
    public void setVat(double vat) {
        this.vat = vat;
    }

    @Column(name = "ADV_LAVY_IN_SUB_UNIT")
    public void setAdv(double adv) {
        this.adv = adv;
    }

    @Column(name = "FEES_IN_SUBUNIT")
    public void setFee(double fee) {
        this.fee = fee;
    }

}
