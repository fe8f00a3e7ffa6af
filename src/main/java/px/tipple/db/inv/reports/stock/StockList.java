/*
 * Loads one item's stock rows from VIEW_STOCK, one per godown; byInvId builds the query and get
 * then runs it and maps the rows to InvStock.
 */
package px.tipple.db.inv.reports.stock;

import app.db.query.DbLoader;
import app.db.query.Result;

import java.util.ArrayList;

import px.tipple.db.models.InvStock;

public class StockList {

    ArrayList<InvStock> list;
    DbLoader loader;


    public StockList() {

    }

    public StockList byInvId(long invId){
        new ArrayList<>();
        String QUERY_LOAD_ALL = "SELECT * FROM VIEW_STOCK WHERE INV_ID = ? ORDER BY GODOWN_ID ASC";
        loader = new DbLoader()
                .setQuery(QUERY_LOAD_ALL)
                .bindParam(1,invId);
        return this;
    }

    /**
     * Call byInvId first, since loader is null until then; list is set only inside the load
     * callback, so it keeps its old value if that callback never runs.
     */
    public ArrayList<InvStock> get(){
        loader.load(rs -> {
            Result<InvStock> result = new Result<>(InvStock.class, rs).build();
            list = result.getList();
        });

        return list;
    }
}
