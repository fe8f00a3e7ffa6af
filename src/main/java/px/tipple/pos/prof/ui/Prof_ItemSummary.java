package px.tipple.pos.prof.ui;

import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.pos.reports.item.Item_Summary;

/**
 * The items of the proformas over a date range (this month), a row an item.
 */
public class Prof_ItemSummary extends Item_Summary {

    @Override
    public void setTitleLabel() {
        getTitleLbl().setText("PROFORMA ITEM SUMMARY | BY DATE");
    }

    @Override
    public void loadByDate() {
        // Reads the proforma summary for the picked range. The rows and the footer totals come
        // from the same list.
        setList(new StockIO_ItemSummary().getProformaSummary(getFirstMillis(), getLastMillis()));
        setTableItems();
        setTotals();
    }

    @Override
    public void setTableKeys() {
    }
}
