/*
 * Holds one row of VIEW_STOCK_STATEMENT: an item id, its value, an IOType string, a stock quantity
 * and a date held as a long. Unlike the other models, its setters carry no column annotation.
 */
package px.tipple.db.models;

public class InvStatement {

    public static final String VIEW_NAME = "VIEW_STOCK_STATEMENT";

    private long itemId = 0;
    private double itemValue = 0.0;
    /**
     * IOType holds the text "N/A" until set.
     */
    private String IOType = "N/A";
    private int stock = 0;
    private long longdate = 0;

    public long getItemId() {
        return itemId;
    }

    public double getItemValue() {
        return itemValue;
    }

    public String getIOType() {
        return IOType;
    }

    public int getStock() {
        return stock;
    }

    public long getLongdate() {
        return longdate;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemValue(double itemValue) {
        this.itemValue = itemValue;
    }

    public void setIOType(String IOType) {
        this.IOType = IOType;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

}
