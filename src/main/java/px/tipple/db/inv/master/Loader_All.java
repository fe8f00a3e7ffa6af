/*
 * Fetches ViewInventory lists through DbObject. Each method picks one of the model's query
 * constants and binds its filter values before getAll. The two sale searches take the same inputs
 * but bind them in different orders, each following its own query.
 */
package px.tipple.db.inv.master;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.models.ViewInventory;

public class Loader_All {


    public ArrayList<ViewInventory> LoadLatest() {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_LOAD_LATEST);
        return db.getAll();
    }

    public ArrayList<ViewInventory> LoadAll() {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_LOAD_ALL);
        return db.getAll();
    }

    public ArrayList<ViewInventory> LoadAllByGroup(long GroupId) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_LOAD_BY_GROUP_ID);
        db.bindParam(GroupId);
        return db.getAll();
    }

    public ArrayList<ViewInventory> LoadAllByCategory(long CategoryId) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_LOAD_BY_CATEGORY_ID);
        db.bindParam(CategoryId);
        return db.getAll();
    }

    public ArrayList<ViewInventory> LoadSearch(String keyword) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_LOAD_SEARCH);
        // The first value is a contains pattern, so "gin" matches any text with gin inside it. The
        // second binds the keyword without wildcards.
        db.bindParam("%" + keyword + "%");
        db.bindParam(keyword);
        return db.getAll();
    }

    ///////////////////////////////////////////////
    /////// Return available stock in a counter
    ///////////////////////////////////////////////
    public ArrayList<ViewInventory> getItemsForSale(String keyword, long godownId) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_SEARCH_IN_COUNTER);
        // The godown id goes first here, then the same prefix pattern for both keyword
        // placeholders.
        db.bindParam(godownId);
        db.bindParam(keyword + "%");
        db.bindParam(keyword + "%");
        return db.getAll();
    }

    public ArrayList<ViewInventory> getItemsInPOS(String keyword, long godownId) {
        DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
        db.setQuery(ViewInventory.QUERY_SEARCH_IN_SALE);
        // Here the prefix patterns come before the godown id, the reverse of getItemsForSale, so
        // the two searches cannot share one binding sequence.
        db.bindParam(keyword + "%");
        db.bindParam(keyword + "%");
        db.bindParam(godownId);
        return db.getAll();
    }


}
