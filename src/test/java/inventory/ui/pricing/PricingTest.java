/*
 * Checks the price list and profit estimation screens against the shared sample entries.
 */
package inventory.ui.pricing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDesktopPane;

import org.junit.jupiter.api.Test;

import px.tipple.inv.entr.ui.Price_Update;
import support.Entries;
import support.Screens;

class PricingTest {

    @Test
    void thePriceListOpensAnItemsPriceAndTheEstimateSetsMrpAgainstCost() {
        JDesktopPane desktop = Screens.freshDesktop();
        Entries.make();

        Price_List prices = Screens.open(desktop, new Price_List());
        // Four items are listed. The search text narrows them to one, and Enter on that row opens
        // the item's price update screen, titled with its name.
        assertEquals(4, prices.table.getRowCount());
        assertEquals(Entries.BEER + " | KIN | KINGFISHER | 650 | N/A | 150.00 | 1200.00 | 0.00 | 0.00 | 0.00 | 0.00",
                Screens.line(prices.table, 2, "KINGFISHER"));
        Screens.type(prices.tfSearch, "OLD MONK");
        assertEquals(1, prices.table.getRowCount());
        Screens.key(prices.table, 0, "ENTER");
        Price_Update update = Screens.front(desktop, Price_Update.class);
        assertEquals("PRICE :: OLD MONK :: N/A", update.getTitle());

        // For the first row, cost is 37 bottles × 500.00 = 18500.00 and MRP is 37 × 600.00 =
        // 22200.00, a profit of 3700.00. The totals give 25100.00 − 20400.00 = 4700.00.
        Profit_Estimation profit = Screens.open(desktop, new Profit_Estimation());
        assertEquals("ROYAL STAG | 750 x 12 | N/A | 37 | 500.00 | 600.00 | 18500.00 | 22200.00 | 3700.00",
                Screens.line(profit.table, 0, "ROYAL STAG"));
        assertEquals("COST 20400.00   MRP 25100.00   ESTIMATED PROFIT 4700.00", profit.L_Total.getText());
    }
}
