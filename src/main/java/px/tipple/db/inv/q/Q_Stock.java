package px.tipple.db.inv.q;

public interface Q_Stock {
    public static final String VIEW_STOCK = "VIEW_STOCK";

    /**
     * One row per category. ITEM_COUNT counts each item once, however many godowns hold it.
     */
    public static final String Q_CLOSING_STOCK_BY_CATEGORY = "SELECT CATEGORY_ID, CATEGORY_NAME, GROUP_NAME, SUM(CLOSING_STOCK) AS  CLOSING_STOCK,  SUM(CLOSING_VALUE) AS CLOSING_VALUE ,  COUNT(DISTINCT INV_ID) AS ITEM_COUNT  FROM "+VIEW_STOCK+"  GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_NAME";
}
