/*
 * SQL text for the inventory category view, where rows with GROUP_ID = 1 are groups and rows with
 * a higher GROUP_ID are categories; selects and counts are built by appending a WHERE clause to
 * the same base query.
 */
package px.tipple.db.inv.q;

public interface Q_Category {
    public static final String TABLE_NAME = "INVENTORY_CATEGORY";
    public static final String VIEW_NAME = "VIEW_INVENTORY_CATEGORY";
    public static final String SELECT_ALL = "SELECT * FROM " + VIEW_NAME;
    public static final String SELECT_BY_ID = SELECT_ALL + " WHERE ID = ? ";
    public static final String LOAD_BY_NAME = SELECT_ALL + " WHERE CATEGORY_NAME = ? ";
    /**
     * Groups are left out here by keeping only GROUP_ID above 1.
     */
    public static final String SELECT_ALL_CATEGORIES = SELECT_ALL + " WHERE GROUP_ID > 1 ORDER BY CATEGORY_NAME ASC ";
    public static final String SELECT_ALL_GROUPS = SELECT_ALL + " WHERE GROUP_ID = 1 ORDER BY CATEGORY_NAME ASC ";
    /**
     * The bound value is used as-is in LIKE, so the caller must add any % wildcards.
     */
    public static final String SEARCH_CATEGORY = SELECT_ALL + " WHERE GROUP_ID >1 AND CATEGORY_NAME LIKE ? ";
    
    public static final String QUERY_COUNT_TOTAL_GROUP = "SELECT COUNT(*) FROM " + VIEW_NAME + " WHERE GROUP_ID = 1 ";
    public static final String QUERY_COUNT_TOTAL_CATEGORY = "SELECT COUNT(*) FROM " + VIEW_NAME + " WHERE GROUP_ID > 1 ";
    /**
     * The bound parameter is a group's ID, so this counts the categories in one group.
     */
    public static final String QUERY_COUNT_TOTAL_CATEGORY_IN_GROUP = "SELECT COUNT(*) FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ";



}
