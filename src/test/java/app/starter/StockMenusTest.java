/*
 * Walks the main window's purchase, order, inventory and excise menus and clicks every item that
 * has a listener. For each item it records which screen class came to the front. It then checks a
 * dozen of those classes by item text and checks that more than sixty items each opened a screen.
 */
package app.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import preference.models.Preference;
import px.tipple.db.pos.vchtype.VchType_Loader;

import support.Screens;
import support.TestDb;

class StockMenusTest {

    /**
     * Clicks every item of the menu and its submenus that has a listener; the name of the screen
     * each one brought to the front, by the item's text.
     */
    static void open(JMenu menu, JDesktopPane desktop, Map<String, String> opened) {
        // Submenus are walked depth first, before the items that follow them.
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu) {
                open((JMenu) c, desktop, opened);
            } else if (c instanceof JMenuItem && ((JMenuItem) c).getActionListeners().length > 0) {
                JMenuItem item = (JMenuItem) c;
                item.doClick();
                JInternalFrame front = desktop.getSelectedFrame();
                // An empty string marks an item that brought no frame forward, and the test fails
                // if any remain. A repeated item text overwrites its earlier entry.
                opened.put(item.getText(), front == null ? "" : front.getClass().getName());
                if (front != null) {
                    // Disposing the front frame keeps it from being taken as the next item's
                    // result when that item opens nothing.
                    front.dispose();
                }
            }
        }
    }

    @Test
    void thePurchaseOrderInventoryAndExciseMenusOpenTheirScreens() throws Throwable {
        TestDb.fresh();
        // Preferences and voucher types are loaded from the fresh database before any screen is
        // opened.
        Preference.loadPrefList();
        VchType_Loader.loadAll();
        Screens.onEdt(() -> {
            JFrame frame = Main.openMainWindow();
            JDesktopPane desktop = (JDesktopPane) frame.getContentPane().getComponent(0);
            // A sorted map, so a failure message lists the item texts alphabetically.
            Map<String, String> opened = new TreeMap<>();
            for (Component c : frame.getJMenuBar().getComponents()) {
                // Keeps each top-level menu whose whole text occurs somewhere inside this string,
                // for example one titled Purchase or Excise.
                if (c instanceof JMenu && "Purchase Orders Inventory Excise".contains(((JMenu) c).getText())) {
                    open((JMenu) c, desktop, opened);
                }
            }
            assertEquals("px.tipple.pos.entr.ui.StockAdjst_Out", opened.get("Adjustment Outward"));
            assertEquals("px.tipple.pos.entr.ui.StockAdjst_In", opened.get("Adjustment Inward"));
            assertEquals("px.tipple.pos.entr.ui.StockJournal", opened.get("Stock Transfer"));
            assertEquals("pos.report.stkJournal.ui.Transfer_Datewise", opened.get("Stock Transfer Register"));
            assertEquals("pos.ui.purchase.Tcs_Summary", opened.get("Purchase | TCS Report"));
            assertEquals("px.tipple.pos.entr.ui.Purchase", opened.get("Purchase"));
            assertEquals("px.tipple.pos.purchase.ui.Purchase_MonthlySummary", opened.get("Purchase | Monthly"));
            assertEquals("pos.report.stockio.ui.Purchase_Item_Category", opened.get("Purchase | Category Summary"));
            assertEquals("preference.ui.Preference_Setup_P", opened.get("Change Purchase Config"));
            assertEquals("px.tipple.pos.entr.ui.Purchase_Order", opened.get("Purchase Order"));
            assertEquals("pos.report.stockio.ui.Purchase_Order_Item_Summery", opened.get("Purchase Order | Item Summary"));
            assertEquals("px.tipple.pos.prof.ui.Prof_ItemSummary", opened.get("Proforma | Item Summary"));
            // More than sixty distinct item texts must be recorded, and none of them with an empty
            // class name.
            assertTrue(opened.size() > 60 && !opened.containsValue(""), opened.toString());
            frame.setVisible(false);
        });
    }
}
