/*
 * Clicks every item of the main window's Sale menu on the event thread and checks that each one
 * brings forward the screen class mapped to its text. It then switches on the counter-sale
 * preference and checks that the first item now opens the counter-sale screen instead.
 */
package app.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import pos.report.stockio.ui.Sale_By_Category;
import pos.report.stockio.ui.Sale_By_Item;
import pos.ui.sale.Party_Summery;
import pos.ui.sale.Partywise;
import preference.models.Preference;
import preference.models.PreferenceNos;
import preference.ui.Preference_Setup_Sale;
import px.tipple.pos.entr.ui.Sale;
import px.tipple.pos.entr.ui.Sale_Return;
import px.tipple.pos.entr.ui.Sale_inCounter;
import px.tipple.pos.sale.ui.Datewise;
import px.tipple.pos.sale.ui.Sale_MonthlySummary;
import px.tipple.pos.sale.ui.Sales_ItemSummary;
import px.tipple.pos.sr.ui.SR_ItemSummary;
import px.tipple.pos.sr.ui.SR_MonthlySummary;
import support.Sales;
import support.Screens;

class SaleMenuTest {

    @Test
    void theMainWindowsSaleMenuOpensEachOfItsScreensAndACounterSaleInCounterMode() throws Throwable {
        Sales.desktop();
        // Menu text to expected screen class. The two category and size entries share one class,
        // so the 14 entries hold 13 distinct classes.
        Map<String, Class<?>> screens = Map.ofEntries(Map.entry("Sale", Sale.class), Map.entry("Counter Sale", Sale_inCounter.class),
                Map.entry("Sale Return", Sale_Return.class), Map.entry("Sale | Datewise View", Datewise.class),
                Map.entry("Sale | Monthly", Sale_MonthlySummary.class), Map.entry("Sale | Partywise View", Partywise.class),
                Map.entry("Sale | Party Summary", Party_Summery.class), Map.entry("Sale | Item Summary", Sales_ItemSummary.class),
                Map.entry("Sale | Category Summary", Sale_By_Category.class), Map.entry("Sale | By Item", Sale_By_Item.class),
                Map.entry("Sale | By Size (ML)", Sale_By_Category.class), Map.entry("Sale Return | Item Summary", SR_ItemSummary.class),
                Map.entry("Sale Return | Monthly", SR_MonthlySummary.class), Map.entry("Change Sale Config", Preference_Setup_Sale.class));
        Screens.onEdt(() -> {
            JFrame frame = Main.openMainWindow();
            JDesktopPane desktop = (JDesktopPane) frame.getContentPane().getComponent(0);
            JMenu menu = Screens.menu(frame, "Sale");
            List<String> opened = new ArrayList<>();
            for (Component c : menu.getMenuComponents()) {
                // Only JMenuItem children are clicked; separators are passed over.
                if (c instanceof JMenuItem) {
                    JMenuItem item = (JMenuItem) c;
                    item.doClick();
                    // A text missing from the map gives null here, and the resulting
                    // NullPointerException fails the test, as does a wrong front screen.
                    assertTrue(screens.get(item.getText()).isInstance(desktop.getSelectedFrame()), item.getText());
                    opened.add(item.getText());
                }
            }
            // Every clicked text is in the map, so equal counts mean no mapped entry was left
            // unclicked, unless some text appears twice in the menu.
            assertEquals(screens.size(), opened.size(), opened.toString());

            // The menu was built before this change, yet the same first item, which opened the
            // plain sale screen above, must now open the counter-sale screen. So the preference is
            // read when the item is clicked.
            Preference.setValue(PreferenceNos.SALE_ENABLE_COUNTER_SALE, "YES");
            ((JMenuItem) menu.getMenuComponent(0)).doClick();
            assertTrue(desktop.getSelectedFrame() instanceof Sale_inCounter);
            frame.setVisible(false);
        });
    }
}
