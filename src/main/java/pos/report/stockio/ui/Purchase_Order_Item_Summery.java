package pos.report.stockio.ui;

import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.pos.reports.item.Item_Summary;

/**
 * The items ordered from suppliers over a date range (this month), a row an item.
 */
public class Purchase_Order_Item_Summery extends Item_Summary {

    @Override
    public void setTitleLabel() {
        getTitleLbl().setText("PURCHASE ORDER ITEM SUMMARY | BY DATE");
    }

    @Override
    public void loadByDate() {
        // The list must be set before setTableItems and setTotals read it.
        setList(new StockIO_ItemSummary().getSummary(getFirstMillis(), getLastMillis(), "PURCHASE_ORDER"));
        setTableItems();
        setTotals();
    }

    /**
     * Left empty, so this report binds no extra table keys.
     */
    @Override
    public void setTableKeys() {
    }
}
