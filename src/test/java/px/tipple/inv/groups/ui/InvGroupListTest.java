/*
 * Drives the category list and its add window end to end. The list starts with nine categories in
 * three groups. The add window rejects a blank name and a duplicate, then saves a new category,
 * and the list's table, count and group summary follow. The same window reopens the category for
 * editing from a search hit, renames and regroups it, and deletes it, after which the summary is
 * back to its starting totals.
 */
package px.tipple.inv.groups.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import px.tipple.inv.entr.ui.Category_Add;
import support.Screens;

class InvGroupListTest {

    /**
     * Each call leaves the window open and returns only the message label, so one form can be
     * checked for several outcomes in a row.
     */
    static String save(Category_Add f, String name) {
        Screens.<JTextField>part(f, "tf_Name").setText(name);
        Screens.<JButton>part(f, "Btn_Save").doClick();
        return Screens.<JLabel>part(f, "L_Message").getText();
    }

    @Test
    void aNewCategoryIsListedWithItsGroupAndTheGroupCountsGrow() {
        JDesktopPane desktop = Screens.freshDesktop();
        InvGroup_List list = Screens.open(desktop, new InvGroup_List());
        // Waits for the nine starting categories to appear before the group summary is read.
        Screens.waitFor(() -> list.table.getRowCount() == 9);
        assertTrue(list.l_Groups.getText().startsWith("BEER & WINE: 2    GENERAL: 2    LIQUOR: 5"), list.l_Groups.getText());
        assertTrue(list.l_Groups.getText().endsWith("(3 GROUPS, 9 CATEGORIES)"));

        list.Btn_New.doClick();
        Category_Add add = Screens.front(desktop, Category_Add.class);
        // A name of a single space is refused with the prompt instead of being saved.
        assertEquals("ENTER THE CATEGORY NAME AND ITS GROUP", save(add, " "));
        // The lower-case name still matches the existing category, and the message shows it in
        // upper case.
        assertEquals("WHISKY ALREADY EXISTS", save(add, "whisky"));
        Screens.select(Screens.part(add, "cb_Group"), "LIQUOR");
        assertEquals("CATEGORY SAVED: TEQUILA", save(add, "tequila"));
        Screens.waitFor(() -> Screens.row(list.table, 1, "TEQUILA") >= 0);
        assertEquals("LIQUOR", list.table.getValueAt(Screens.row(list.table, 1, "TEQUILA"), 2));
        // After the save the count goes from 9 to 10, and LIQUOR goes from 5 to 6.
        assertEquals("10", list.l_Count.getText());
        assertTrue(list.l_Groups.getText().contains("LIQUOR: 6"), list.l_Groups.getText());

        Screens.type(list.tf_Search, "teq");
        Screens.waitFor(() -> list.table.getRowCount() == 1);
        // Ctrl+Enter on the one filtered row opens the add window again, now editing that row.
        Screens.key(list.table, 0, "ctrl pressed ENTER");
        Category_Add edit = Screens.front(desktop, Category_Add.class);
        Screens.select(Screens.part(edit, "cb_Group"), "BEER & WINE");
        assertEquals("CATEGORY UPDATED: AGAVE", save(edit, "agave"));
        Screens.waitFor(() -> Screens.row(list.table, 1, "AGAVE") >= 0);
        assertEquals("BEER & WINE", list.table.getValueAt(Screens.row(list.table, 1, "AGAVE"), 2));
        Screens.<JButton>part(edit, "Btn_Delete").doClick();
        // Deleting from the edit window brings the list back to nine rows and the starting
        // summary.
        Screens.waitFor(() -> list.table.getRowCount() == 9);
        assertTrue(list.l_Groups.getText().endsWith("(3 GROUPS, 9 CATEGORIES)"));
    }
}
