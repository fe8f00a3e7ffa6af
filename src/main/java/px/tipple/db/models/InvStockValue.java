/*
 * Holds the SQL text and an in-memory row for the INVENTORY_STOCK_VALUE table, whose rows are
 * found by INV_ID. Stock is kept in five groups: opening, inward, lost, outward and closing. Each
 * group has a double stock amount, an int _su count and a double value, and the fields mirror
 * those columns one for one. The insert and the full update bind every group, while the narrower
 * updates rewrite one group, often together with the closing group. Nothing here runs the
 * statements or binds fields to them, so each caller must follow the parameter order of the column
 * list it uses.
 */
package px.tipple.db.models;

public class InvStockValue {

    public final static String TABLE_NAME = "INVENTORY_STOCK_VALUE";

    /**
     * Takes 17 parameters in list order: INV_ID, then UNIT_VALUE, then stock, _su and value for
     * each group from opening to closing. No ID column is listed, so the id field has no slot
     * here.
     */
    public static String QUERY_INSERT = "INSERT INTO INVENTORY_STOCK_VALUE( " +
            " INV_ID, UNIT_VALUE, " +
            " OPENING_STOCK, OPENING_STOCK_SU, " +
            " OPENING_VALUE, " +
            " INWARD_STOCK, INWARD_STOCK_SU, INWARD_VALUE, " +
            " LOST_STOCK, LOST_STOCK_SU, LOST_VALUE, " +
            " OUTWARD_STOCK, OUTWARD_STOCK_SU, OUTWARD_VALUE, " +
            " CLOSING_STOCK, CLOSING_STOCK_SU, CLOSING_VALUE" +
            " ) VALUES " +
            "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Takes the same values as the insert with INV_ID moved last: 16 SET parameters from
     * UNIT_VALUE to CLOSING_VALUE, then the 17th for the WHERE clause. That clause rewrites every
     * row holding that INV_ID.
     */
    public static String QUERY_UPDATE_BY_INV_ID = "UPDATE INVENTORY_STOCK_VALUE SET " +
            " UNIT_VALUE = ? , " +
            " OPENING_STOCK = ? , OPENING_STOCK_SU = ? , " +
            " OPENING_VALUE = ? , " +
            " INWARD_STOCK = ? , INWARD_STOCK_SU = ? , INWARD_VALUE = ? , " +
            " LOST_STOCK = ? , LOST_STOCK_SU = ? , LOST_VALUE = ? , " +
            " OUTWARD_STOCK = ? , OUTWARD_STOCK_SU = ? , OUTWARD_VALUE = ? , " +
            " CLOSING_STOCK = ? , CLOSING_STOCK_SU = ? , CLOSING_VALUE " +
            " = ? " +
            " WHERE INV_ID = ? ";

    /**
     * Writes the opening and closing groups together from six values, with INV_ID as the 7th
     * parameter. The joined text reads CLOSING_STOCK_SU= ? with no space before the equals sign,
     * which SQL still parses; the three updates below have the same join.
     */
    protected static String QUERY_UPDATE_OPENING_ONCREATE = "UPDATE INVENTORY_STOCK_VALUE SET " +
            " OPENING_STOCK = ? , OPENING_STOCK_SU = ? , " +
            " OPENING_VALUE = ? , " +
            " CLOSING_STOCK = ? , CLOSING_STOCK_SU" +
            "= ? , CLOSING_VALUE = ? " +
            " WHERE INV_ID = ?";

    /**
     * The inward, lost and outward updates each rewrite their own three columns and the three
     * closing columns in one statement. Parameters 1 to 3 are the group's stock, _su and value, 4
     * to 6 are the closing ones, and 7 is INV_ID.
     */
    public static String QUERY_UPDATE_INWARD = "UPDATE INVENTORY_STOCK_VALUE SET " +
            " INWARD_STOCK = ? , INWARD_STOCK_SU = ? , INWARD_VALUE = ? , " +
            " CLOSING_STOCK = ? , CLOSING_STOCK_SU" +
            "= ? , CLOSING_VALUE = ? " +
            " WHERE INV_ID = ?";

    public static String QUERY_UPDATE_LOST = "UPDATE INVENTORY_STOCK_VALUE SET " +
            " LOST_STOCK = ? , LOST_STOCK_SU = ? , LOST_VALUE = ? , " +
            " CLOSING_STOCK = ? , CLOSING_STOCK_SU" +
            "= ? , CLOSING_VALUE = ? " +
            " WHERE INV_ID = ?";

    public static String QUERY_UPDATE_OUTWARD = "UPDATE INVENTORY_STOCK_VALUE SET " +
            " OUTWARD_STOCK = ? , OUTWARD_STOCK_SU = ? , OUTWARD_VALUE = ? , " +
            " CLOSING_STOCK = ? , CLOSING_STOCK_SU" +
            "= ? , CLOSING_VALUE = ? " +
            " WHERE INV_ID = ?";

    /**
     * Unlike the opening-on-create update, this leaves the closing columns untouched; INV_ID is
     * the 4th parameter.
     */
    public static String QUERY_UPDATE_OPENING_ONLY = "UPDATE INVENTORY_STOCK_VALUE SET " +
            " OPENING_STOCK = ? , OPENING_STOCK_SU = ? , " +
            " OPENING_VALUE = ? " +
            "  WHERE INV_ID = ?";

    /**
     * Has only one SET parameter, so INV_ID is the 2nd.
     */
    public static String QUERY_UPDATE_OPENING_VALUE_ONLY = "UPDATE INVENTORY_STOCK_VALUE SET " +
            " OPENING_VALUE = ?" +
            " WHERE INV_ID = ?";

    /**
     * Rewrites the closing group only; INV_ID is the 4th parameter.
     */
    public static String QUERY_UPDATE_CLOSING_ONLY = "UPDATE INVENTORY_STOCK_VALUE SET " +
            " CLOSING_STOCK = ? , CLOSING_STOCK_SU" +
            "= ? , CLOSING_VALUE = ? " +
            " WHERE INV_ID = ?";

    /**
     * Takes INV_ID as its only parameter and returns every column of each matching row, ID
     * included.
     */
    public static String LOAD_BY_INV_ID = "SELECT * FROM INVENTORY_STOCK_VALUE " +
            " WHERE INV_ID = ?";

    public static String QUERY_UPDATE_CLOSING = "";

    /**
     * None of the insert or update statements writes ID, so this field changes only through setId.
     */
    private long id = 0;
    private long inv_id = 0;
    /**
     * The only field that starts at 1 instead of 0; it is bound 2nd in the insert and 1st in the
     * full update.
     */
    private int unit_value = 1;

    /**
     * Each group below repeats this shape of double, int and double, matching its _STOCK,
     * _STOCK_SU and _VALUE columns.
     */
    private double opening_stock = 0;
    private int opening_stock_su = 0;
    private double opening_value = 0;

    private double inward_stock = 0;
    private int inward_stock_su = 0;
    private double inward_value = 0;

    private double lost_stock = 0;
    private int lost_stock_su = 0;
    private double lost_value = 0;

    private double outward_stock = 0;
    private int outward_stock_su = 0;
    private double outward_value = 0;

    /**
     * The closing group is written by the insert, the full update, the opening-on-create, inward,
     * lost and outward updates, and the closing-only update. Only the opening-only and
     * opening-value-only updates leave it alone.
     */
    private double closing_stock = 0;
    private int closing_stock_su = 0;
    private double closing_value = 0;

    public long getId() {
        return id;
    }

    public long getInv_id() {
        return inv_id;
    }

    public int getUnit_value() {
        return unit_value;
    }

    public double getOpening_stock() {
        return opening_stock;
    }

    public int getOpening_stock_su() {
        return opening_stock_su;
    }

    public double getOpening_value() {
        return opening_value;
    }

    public double getInward_stock() {
        return inward_stock;
    }

    public int getInward_stock_su() {
        return inward_stock_su;
    }

    public double getInward_value() {
        return inward_value;
    }

    public double getOutward_stock() {
        return outward_stock;
    }

    public int getOutward_stock_su() {
        return outward_stock_su;
    }

    public double getOutward_value() {
        return outward_value;
    }

    public double getClosing_stock() {
        return closing_stock;
    }

    public int getClosing_stock_su() {
        return closing_stock_su;
    }

    public double getClosing_value() {
        return closing_value;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInv_id(long inv_id) {
        this.inv_id = inv_id;
    }

    public void setUnit_value(int unit_value) {
        this.unit_value = unit_value;
    }

    public void setOpening_stock(double opening_stock) {
        this.opening_stock = opening_stock;
    }

    public void setOpening_stock_su(int opening_stock_su) {
        this.opening_stock_su = opening_stock_su;
    }

    public void setOpening_value(double opening_value) {
        this.opening_value = opening_value;
    }

    public void setInward_stock(double inward_stock) {
        this.inward_stock = inward_stock;
    }

    public void setInward_stock_su(int inward_stock_su) {
        this.inward_stock_su = inward_stock_su;
    }

    public void setInward_value(double inward_value) {
        this.inward_value = inward_value;
    }

    public void setOutward_stock(double outward_stock) {
        this.outward_stock = outward_stock;
    }

    public void setOutward_stock_su(int outward_stock_su) {
        this.outward_stock_su = outward_stock_su;
    }

    public void setOutward_value(double outward_value) {
        this.outward_value = outward_value;
    }

    public void setClosing_stock(double closing_stock) {
        this.closing_stock = closing_stock;
    }

    public void setClosing_stock_su(int closing_stock_su) {
        this.closing_stock_su = closing_stock_su;
    }

    public void setClosing_value(double closing_value) {
        this.closing_value = closing_value;
    }

    public double getLost_stock() {
        return lost_stock;
    }

    public void setLost_stock(double lost_stock) {
        this.lost_stock = lost_stock;
    }

    public int getLost_stock_su() {
        return lost_stock_su;
    }

    public void setLost_stock_su(int lost_stock_su) {
        this.lost_stock_su = lost_stock_su;
    }

    public double getLost_value() {
        return lost_value;
    }

    public void setLost_value(double lost_value) {
        this.lost_value = lost_value;
    }
}
