/*
 * Adds users through the user list screen and checks the table. It then deactivates the selected
 * row and checks that the user leaves both this list and a freshly opened one, while the database
 * row stays with IS_ACTIVE set to N.
 */
package app.users.user.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.db.query.DbLoader;

import org.junit.jupiter.api.Test;

import support.Desktop;
import support.TestDb;
import uiAction.win.WindowOpener;

class UserListTest {

    @Test
    void usersAreAddedListedAndADeactivatedUserLeavesTheList() {
        TestDb.fresh();
        User_List users = new User_List();
        new WindowOpener(Desktop.create()).OpenDown(users);
        add(users, "RAVI", "ADMIN");
        add(users, "MEENA", "USER");
        // A name made only of a space is rejected, so two rows remain after three adds.
        add(users, " ", "USER");
        assertEquals(2, users.table.getRowCount());
        assertEquals("MEENA", users.table.getValueAt(0, 1));
        assertEquals("ADMIN", users.table.getValueAt(1, 4));

        users.table.setRowSelectionInterval(0, 0);
        users.btnDeactivate.doClick();
        assertEquals(1, users.table.getRowCount());
        assertEquals("RAVI", users.table.getValueAt(0, 1));
        // A new list reads from the database, so this shows the deactivation was stored and not
        // just removed from the open table.
        assertEquals(1, new User_List().table.getRowCount());
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM USERS WHERE USERNAME = 'MEENA' AND IS_ACTIVE = 'N'").getCount());
    }

    /**
     * Fills in the name, an e-mail built from the trimmed lower-case name, and the access level,
     * then clicks Add.
     */
    static void add(User_List users, String name, String access) {
        users.tf_username.setText(name);
        users.tf_email.setText(name.trim().toLowerCase() + "@shop.example");
        users.cbx_access.setSelectedItem(access);
        users.btnAdd.doClick();
    }
}
