package app.db.schema;

import data.Kanexon;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates views, and drops them all before the tables change.
 */
public class DbViews {

    String name;

    public DbViews() {
    }

    /**
     * The name is only a label for the messages.
     */
    public DbViews(String name) {
        this.name = name;
    }

    public void create(String createViewSql) {
        // With the no-argument constructor, the label prints as null.
        if (!new QueryRunner().setQuery(createViewSql).update()) {
            System.out.println("View not created: " + name);
        }
    }

    /**
     * Views that others depend on can't be dropped first, so this goes round until none is left
     * or a round drops nothing.
     */
    public void dropAllViews() {
        // Example: if V2 is built on V1 and V1 is listed first, round one fails on V1 and drops
        // V2, and round two drops V1.
        List<String> views = views();
        while (!views.isEmpty()) {
            for (String view : views) {
                new QueryRunner().setQuery("DROP VIEW " + view).update();
            }
            List<String> left = views();
            // A round that dropped nothing stops the loop instead of repeating forever. Any views
            // that are left stay.
            if (left.size() == views.size()) {
                return;
            }
            views = left;
        }
    }

    private List<String> views() {
        List<String> list = new ArrayList<>();
        try (Connection conn = new Kanexon().db();
                ResultSet rs = conn.getMetaData().getTables(null, "APP", "%", new String[]{"VIEW"})) {
            while (rs.next()) {
                list.add(rs.getString("TABLE_NAME"));
            }
        } catch (SQLException ex) {
            System.out.println("View list: " + ex.getMessage());
        }
        return list;
    }
}
