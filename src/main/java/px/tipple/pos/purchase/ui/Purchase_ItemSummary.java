package px.tipple.pos.purchase.ui;

import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.pos.reports.item.Item_Summary;

/**
 * The items purchased over a date range (this month), a row an item.
 */
public class Purchase_ItemSummary extends Item_Summary {

    @Override
    public void setTitleLabel() {
        getTitleLbl().setText("PURCHASED ITEM SUMMARY | BY DATE");
    }

    @Override
    public void loadByDate() {
        // Reads the purchase summary for the picked range. The rows and the footer totals come
        // from the same list.
        setList(new StockIO_ItemSummary().getPurchaseSummary(getFirstMillis(), getLastMillis()));
        setTableItems();
        setTotals();
    }

    @Override
    public void setTableKeys() {
    }
}
