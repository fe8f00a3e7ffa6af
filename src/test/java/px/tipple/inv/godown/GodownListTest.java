/*
 * Opens the godown list over two seeded godowns and two items, adds a godown and switches
 * counters, checking the list cells, the counter godowns and the stock rows. In these checks, the
 * YES or NO in column 3 matches which godowns Godowns.getLocations returns.
 */
package px.tipple.inv.godown;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDesktopPane;

import org.junit.jupiter.api.Test;

import px.tipple.db.inv.data.Godowns;
import px.tipple.db.inv.master.InventoryListLoader;
import support.Items;
import support.Screens;

class GodownListTest {

    @Test
    void anAddedGodownIsListedActiveWithAStockRowForEveryItem() {
        JDesktopPane desktop = Screens.freshDesktop();
        Items.create("ROYAL STAG", 250, 24);
        Items.create("BLENDERS PRIDE", 500, 12);
        Godown_List f = Screens.open(desktop, new Godown_List());
        assertEquals(2, f.table.getRowCount());
        assertEquals("NO", f.table.getValueAt(1, 3));

        // With no name entered, the add is refused.
        f.Btn_Add.doClick();
        assertEquals("ENTER THE GODOWN NAME", f.L_Message.getText());
        f.tf_Code.setText("bs");
        f.tf_Name.setText("back store");
        f.Btn_Add.doClick();
        assertEquals("GODOWN ADDED: BACK STORE", f.L_Message.getText());
        assertEquals(3, f.table.getRowCount());
        // The new godown takes id 3, its code is upper-cased and its counter starts on.
        assertEquals(3L, f.table.getValueAt(2, 0));
        assertEquals("BS", f.table.getValueAt(2, 1));
        assertEquals("YES", f.table.getValueAt(2, 3));
        // Column 4 counts its stock rows, one for each of the two items.
        assertEquals(2, f.table.getValueAt(2, 4));
        // Only godowns with the counter on are returned: row 0 and the new one.
        assertEquals(2, Godowns.getLocations().size());
        assertEquals(2, new InventoryListLoader().getloadByGodown(3).size());

        // Enter on a row whose counter is off switches it on.
        Screens.key(f.table, 1, "pressed ENTER");
        assertEquals("COUNTER SWITCHED ON", f.L_Message.getText());
        assertEquals("YES", f.table.getValueAt(1, 3));
        assertEquals(3, Godowns.getLocations().size());
        // Row 0 is the main godown and is refused; after Btn_Toggle it still shows YES.
        Screens.key(f.table, 0, "pressed ENTER");
        assertEquals("THE MAIN GODOWN STAYS ON", f.L_Message.getText());
        f.Btn_Toggle.doClick();
        assertEquals("YES", f.table.getValueAt(0, 3));
    }
}
