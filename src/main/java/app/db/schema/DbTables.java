/*
 * Brings a database table in line with an interface whose @Table annotation names it and whose
 * @DataType fields give its columns. createTable reads the present columns from the JDBC metadata
 * of schema APP. With none, it builds one CREATE TABLE from every annotated field; otherwise it
 * adds each missing column with ALTER TABLE. It then creates an IDX_<table>_<field> index for each
 * @Index field that lacks one. Each metadata read and each statement opens its own connection
 * through Kanexon, and errors are printed, not thrown.
 */
package app.db.schema;

import data.Kanexon;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates a table from its T__ interface, or adds the columns it lacks, and its indexes.
 */
public class DbTables {

    public void createTable(Class<?> tableInterface) {
        String table = tableInterface.getAnnotation(Table.class).tableName();
        Set<String> existing = columns(table);
        StringBuilder create = new StringBuilder();
        for (Field f : tableInterface.getFields()) {
            DataType type = f.getAnnotation(DataType.class);
            if (type == null) {
                continue;
            }
            // Example: field NAME with type " VARCHAR(50) " gives "NAME VARCHAR(50)"; trim drops
            // the spaces around the type.
            String column = f.getName() + " " + type.type().trim();
            if (existing.isEmpty()) {
                // The separator is added only after the first column, so two fields give "A INT, B
                // INT".
                create.append(create.length() == 0 ? "" : ", ").append(column);
            } else if (!existing.contains(f.getName())) {
                new QueryRunner().setQuery("ALTER TABLE " + table + " ADD COLUMN " + column).update();
            }
        }
        if (existing.isEmpty()) {
            new QueryRunner().setQuery("CREATE TABLE " + table + " (" + create + ")").update();
        }
        // Indexes are read only after the table exists, so a table made just now reports none.
        Set<String> indexes = indexes(table);
        for (Field f : tableInterface.getFields()) {
            // Example: table ITEMS and field CODE give IDX_ITEMS_CODE. Only that exact INDEX_NAME
            // counts as present.
            String name = "IDX_" + table + "_" + f.getName();
            if (f.isAnnotationPresent(Index.class) && !indexes.contains(name)) {
                new QueryRunner().setQuery("CREATE INDEX " + name + " ON " + table + " (" + f.getName() + ")").update();
            }
        }
    }

    /**
     * The user tables of schema APP, upper case.
     */
    public List<String> getTableList() {
        List<String> list = new ArrayList<>();
        try (Connection conn = new Kanexon().db();
                ResultSet rs = conn.getMetaData().getTables(null, "APP", "%", new String[]{"TABLE"})) {
            while (rs.next()) {
                list.add(rs.getString("TABLE_NAME"));
            }
        } catch (SQLException ex) {
            // On failure the tables read so far are returned, which may be none.
            System.out.println("Table list: " + ex.getMessage());
        }
        return list;
    }

    private Set<String> columns(String table) {
        Set<String> set = new HashSet<>();
        try (Connection conn = new Kanexon().db();
                ResultSet rs = conn.getMetaData().getColumns(null, "APP", table, "%")) {
            while (rs.next()) {
                set.add(rs.getString("COLUMN_NAME"));
            }
        } catch (SQLException ex) {
            System.out.println("Columns of " + table + ": " + ex.getMessage());
        }
        return set;
    }

    private Set<String> indexes(String table) {
        Set<String> set = new HashSet<>();
        try (Connection conn = new Kanexon().db()) {
            DatabaseMetaData meta = conn.getMetaData();
            try (ResultSet rs = meta.getIndexInfo(null, "APP", table, false, false)) {
                while (rs.next()) {
                    set.add(rs.getString("INDEX_NAME"));
                }
            }
        } catch (SQLException ex) {
            System.out.println("Indexes of " + table + ": " + ex.getMessage());
        }
        return set;
    }
}
