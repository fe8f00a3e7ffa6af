/*
 * Holds one item batch row in fields named after the columns of the shared ViewInventory SELECT,
 * written in lower case with underscores, e.g. sub_unit_value for SUB_UNIT_VALUE. Its two query
 * fields reuse ViewInventory's strings rather than defining new ones. Unlike ViewInventory, no
 * setter here carries @Column, and it keeps item, price, duty and stock figures without godown or
 * discount fields.
 */
package px.tipple.db.models;

/**
 * An item batch as Loaders fills it by hand, with the column names of VIEW_INVENTORY; the queries
 * are those of ViewInventory, which select every column read.
 */
public class ViewInventory_Batch {

    /**
     * Static initialisation copies the ViewInventory strings once, when this class is initialised,
     * so a later assignment to the ViewInventory fields does not change these fields. This query
     * returns at most one row: the item's lowest PRICING_ID, and among those the lowest GODOWN_ID.
     */
    public static String QUERY_LOAD_OPENING_BATCH = ViewInventory.QUERY_LOAD_OPENING_BATCH;
    /**
     * Returns the rows of one batch in one godown, bound as item id, godown id, batch number.
     */
    public static String QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO = ViewInventory.QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO;

    /**
     * Taken from the view's ID column.
     */
    private long id;
    /**
     * The group, category and company ids are BIGINT item columns held as longs.
     */
    private long group_id;
    private long category_id;
    private long company_id;
    private String code = "";
    private String name = "";
    private String short_name = "";
    private String inv_type = "";
    private String description = "";
    private String group_name = "";
    private String category_name = "";
    /**
     * Packing and the strength and proof figures are item columns, repeated on each batch row.
     */
    private int packing;
    private double strength;
    private double l_proof;
    private double lpl_in_unit;
    private double bl_in_unit;
    private double lpl_in_sub_unit;
    private double bl_in_sub_unit;
    private String unit = "";
    private String sub_unit = "";
    /**
     * The number of sub-units per unit, needed with closingStock to express stock in units.
     */
    private int sub_unit_value;
    /**
     * The batch number as stored in INVENTORY_PRICING.
     */
    private String batch_no = "";
    /**
     * Of the two batch dates, only the manufacture date has a field here.
     */
    private long mfg_date;
    /**
     * The money fields are doubles, so a DECIMAL(30, 2) price such as 0.10 is held as the nearest
     * binary value.
     */
    private double mrp;
    private double standard_cost;
    private double selling_price;
    private double cost_with_tax;
    private double cost_without_tax;
    private double price_with_tax;
    private double price_without_tax;
    private String currency = "";
    private long apply_from;
    /**
     * Matches the VAT_PERCENTAGE alias, which is INVENTORY_PRICING.TAX_PERCENTAGE.
     */
    private double vat_percentage;
    private double vat_in_unit;
    private double vat_in_sub_unit;
    private double adv_lavy_in_unit;
    private double adv_lavy_in_sub_unit;
    /**
     * fees_type, g_fees_in_unit and g_fees_in_sub_unit match the constant columns of the shared
     * SELECT, so on rows from these queries they carry those constants.
     */
    private String fees_type = "";
    private double fees_in_unit;
    /**
     * Named fees_in_subunit to follow FEES_IN_SUBUNIT, while g_fees_in_sub_unit follows
     * G_FEES_IN_SUB_UNIT.
     */
    private double fees_in_subunit;
    private double g_fees_in_unit;
    private double g_fees_in_sub_unit;
    /**
     * The only camelCase field. It holds a stock count, and the stock tables count in sub-units.
     */
    private int closingStock;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getInv_type() {
        return inv_type;
    }

    public void setInv_type(String inv_type) {
        this.inv_type = inv_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getPacking() {
        return packing;
    }

    public void setPacking(int packing) {
        this.packing = packing;
    }

    public double getStrength() {
        return strength;
    }

    public void setStrength(double strength) {
        this.strength = strength;
    }

    /**
     * L_PROOF is reached through getL_proof and setL_proof here, not through the LProff pair of
     * ViewInventory.
     */
    public double getL_proof() {
        return l_proof;
    }

    public void setL_proof(double l_proof) {
        this.l_proof = l_proof;
    }

    public double getLpl_in_unit() {
        return lpl_in_unit;
    }

    public void setLpl_in_unit(double lpl_in_unit) {
        this.lpl_in_unit = lpl_in_unit;
    }

    public double getBl_in_unit() {
        return bl_in_unit;
    }

    public void setBl_in_unit(double bl_in_unit) {
        this.bl_in_unit = bl_in_unit;
    }

    public double getLpl_in_sub_unit() {
        return lpl_in_sub_unit;
    }

    public void setLpl_in_sub_unit(double lpl_in_sub_unit) {
        this.lpl_in_sub_unit = lpl_in_sub_unit;
    }

    public double getBl_in_sub_unit() {
        return bl_in_sub_unit;
    }

    public void setBl_in_sub_unit(double bl_in_sub_unit) {
        this.bl_in_sub_unit = bl_in_sub_unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSub_unit() {
        return sub_unit;
    }

    public void setSub_unit(String sub_unit) {
        this.sub_unit = sub_unit;
    }

    public int getSub_unit_value() {
        return sub_unit_value;
    }

    public void setSub_unit_value(int sub_unit_value) {
        this.sub_unit_value = sub_unit_value;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    /**
     * A BIGINT date kept as a long number.
     */
    public long getMfg_date() {
        return mfg_date;
    }

    public void setMfg_date(long mfg_date) {
        this.mfg_date = mfg_date;
    }

    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public double getStandard_cost() {
        return standard_cost;
    }

    public void setStandard_cost(double standard_cost) {
        this.standard_cost = standard_cost;
    }

    public double getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(double selling_price) {
        this.selling_price = selling_price;
    }

    public double getCost_with_tax() {
        return cost_with_tax;
    }

    public void setCost_with_tax(double cost_with_tax) {
        this.cost_with_tax = cost_with_tax;
    }

    public double getCost_without_tax() {
        return cost_without_tax;
    }

    public void setCost_without_tax(double cost_without_tax) {
        this.cost_without_tax = cost_without_tax;
    }

    public double getPrice_with_tax() {
        return price_with_tax;
    }

    public void setPrice_with_tax(double price_with_tax) {
        this.price_with_tax = price_with_tax;
    }

    public double getPrice_without_tax() {
        return price_without_tax;
    }

    public void setPrice_without_tax(double price_without_tax) {
        this.price_without_tax = price_without_tax;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getApply_from() {
        return apply_from;
    }

    public void setApply_from(long apply_from) {
        this.apply_from = apply_from;
    }

    /**
     * Matches the VAT_PERCENTAGE alias.
     */
    public double getVat_percentage() {
        return vat_percentage;
    }

    public void setVat_percentage(double vat_percentage) {
        this.vat_percentage = vat_percentage;
    }

    public double getVat_in_unit() {
        return vat_in_unit;
    }

    public void setVat_in_unit(double vat_in_unit) {
        this.vat_in_unit = vat_in_unit;
    }

    public double getVat_in_sub_unit() {
        return vat_in_sub_unit;
    }

    public void setVat_in_sub_unit(double vat_in_sub_unit) {
        this.vat_in_sub_unit = vat_in_sub_unit;
    }

    public double getAdv_lavy_in_unit() {
        return adv_lavy_in_unit;
    }

    public void setAdv_lavy_in_unit(double adv_lavy_in_unit) {
        this.adv_lavy_in_unit = adv_lavy_in_unit;
    }

    public double getAdv_lavy_in_sub_unit() {
        return adv_lavy_in_sub_unit;
    }

    public void setAdv_lavy_in_sub_unit(double adv_lavy_in_sub_unit) {
        this.adv_lavy_in_sub_unit = adv_lavy_in_sub_unit;
    }

    public String getFees_type() {
        return fees_type;
    }

    public void setFees_type(String fees_type) {
        this.fees_type = fees_type;
    }

    public double getFees_in_unit() {
        return fees_in_unit;
    }

    public void setFees_in_unit(double fees_in_unit) {
        this.fees_in_unit = fees_in_unit;
    }

    public double getFees_in_subunit() {
        return fees_in_subunit;
    }

    public void setFees_in_subunit(double fees_in_subunit) {
        this.fees_in_subunit = fees_in_subunit;
    }

    public double getG_fees_in_unit() {
        return g_fees_in_unit;
    }

    public void setG_fees_in_unit(double g_fees_in_unit) {
        this.g_fees_in_unit = g_fees_in_unit;
    }

    public double getG_fees_in_sub_unit() {
        return g_fees_in_sub_unit;
    }

    public void setG_fees_in_sub_unit(double g_fees_in_sub_unit) {
        this.g_fees_in_sub_unit = g_fees_in_sub_unit;
    }

    /**
     * Like every numeric field here, it returns 0 until its setter is called. The text fields
     * start as "" rather than null.
     */
    public int getClosingStock() {
        return closingStock;
    }

    public void setClosingStock(int closingStock) {
        this.closingStock = closingStock;
    }
}
