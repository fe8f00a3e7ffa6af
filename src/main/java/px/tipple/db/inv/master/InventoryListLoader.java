/*
 * Builds inventory lists from the VIEW_INVENTORY view through DbObject, either as raw rows or
 * grouped per item and batch with closing stock summed. The grouped queries are kept as fields and
 * can be filtered by godown or by a code or name prefix, with parameters bound before getAll runs.
 */
package px.tipple.db.inv.master;

import app.db.query.DbObject;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import px.tipple.db.models.ViewInventory;

public class InventoryListLoader {

    public ArrayList<ViewInventory> allItems() {
        // Returns the view's rows as they are, so they are not merged per item and batch the way
        // the grouped queries below merge them.
        String query = "SELECT * FROM VIEW_INVENTORY";
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(query);
        return db.getAll();
    }

    public ArrayList<ViewInventory> getItemList() {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(LOAD_ALL);
        return db.getAll();
    }

    public ArrayList<ViewInventory> getloadByGodown(long godownId) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(LOAD_ALL_BY_GODOWN);
        db.bindParam(1, godownId);
        return db.getAll();
    }

    public ArrayList<ViewInventory> LoadAllByCategory(long CategoryId) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_LOAD_BY_CATEGORY_ID);
        db.bindParam(CategoryId);
        return db.getAll();
    }

    public ArrayList<ViewInventory> searchList(String keyword) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(SEARCH);
        // Both placeholders get the same prefix pattern, so "AB" matches codes or names starting
        // with AB; a null keyword becomes the text null%.
        db.bindParam(1, keyword + "%");
        db.bindParam(2, keyword + "%");
        return db.getAll();
    }

    /**
     * GODOWN_ID is left out of the grouping, so closing stock for one item and batch is summed
     * across godowns. For example, 12 in one godown and 8 in another give a single row with 20.
     */
    String LOAD_ALL = "SELECT INV_ID, CODE, NAME, PACKING, UNIT, SUB_UNIT, SUB_UNIT_VALUE, "
            + "GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME,  BATCH_NO, MRP, SUM(CLOSING_STOCK) AS CLOSING_STOCK "
            + "FROM VIEW_INVENTORY GROUP BY INV_ID, CODE, NAME, PACKING, UNIT, SUB_UNIT, SUB_UNIT_VALUE, "
            + "GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME,  BATCH_NO, MRP ";

    /**
     * Filters to one godown before grouping, so each batch's sum covers only that godown's rows.
     */
    String LOAD_ALL_BY_GODOWN = "SELECT INV_ID, CODE, NAME, PACKING, UNIT, SUB_UNIT, SUB_UNIT_VALUE, "
            + "GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME,  BATCH_NO, MRP, SUM(CLOSING_STOCK) AS CLOSING_STOCK "
            + "FROM VIEW_INVENTORY WHERE GODOWN_ID = ?  GROUP BY INV_ID, CODE, NAME, PACKING, UNIT, SUB_UNIT, SUB_UNIT_VALUE, "
            + "GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME,  BATCH_NO, MRP ";

    String SEARCH = "SELECT INV_ID, CODE, NAME, PACKING, UNIT, SUB_UNIT, SUB_UNIT_VALUE, "
            + "GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME,  BATCH_NO, MRP, SUM(CLOSING_STOCK) AS CLOSING_STOCK "
            + "FROM VIEW_INVENTORY WHERE CODE LIKE ? OR NAME LIKE ? GROUP BY INV_ID, CODE, NAME, PACKING, UNIT, SUB_UNIT, SUB_UNIT_VALUE, "
            + "GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME,  BATCH_NO, MRP ";

    ArrayList<ViewInventory> list;
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet r = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
