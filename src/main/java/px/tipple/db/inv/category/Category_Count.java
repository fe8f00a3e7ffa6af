/*
 * Reports row counts through fresh DbLoader queries taken from the Q_Category constants. One
 * overload counts groups and categories together, the other counts categories inside one group.
 */
package px.tipple.db.inv.category;

import app.db.query.DbLoader;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import px.tipple.db.inv.q.Q_Category;

public class Category_Count {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns {groups, categories}.
     */
    public int[] getTotalCount() {
        // Each count runs as its own query. The result array puts groups at index 0 and categories
        // at index 1.
        int totalGroup = new DbLoader().setQuery(Q_Category.QUERY_COUNT_TOTAL_GROUP).getCount();
        int totalCategory = new DbLoader().setQuery(Q_Category.QUERY_COUNT_TOTAL_CATEGORY).getCount();

        return new int[]{totalGroup, totalCategory};
    }

    /**
     * The number of categories in the group.
     */
    public int getTotalCount(long GroupId) {
        // The group id is bound as the query's only parameter, without an explicit index.
        int totalCategory = new DbLoader().setQuery(Q_Category.QUERY_COUNT_TOTAL_CATEGORY_IN_GROUP).bindParam(GroupId).getCount();
        return totalCategory;
    }
}
