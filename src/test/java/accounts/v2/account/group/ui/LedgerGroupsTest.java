/*
 * Works the ledger group screens on the event thread over a fresh database. It covers the list of
 * the 30 starting groups, the create form opened with F2, a refresh with F5, a search, the editor
 * opened with Ctrl+Enter, and the list of ledgers in a group opened with plain Enter. The new
 * group takes its nature from the chosen parent.
 */
package accounts.v2.account.group.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Screens.find;
import static support.Screens.front;
import static support.Screens.key;
import static support.Screens.keyOnRow;
import static support.Screens.part;
import static support.Screens.row;

import accounts.db.lgroup.GroupListLoader;
import accounts.models.Ledger_Groups;
import accounts.v2.account.ledger.ui.Ledger_View_All;

import app.utils.xtra.KeyValue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import support.Books;
import support.Screens;
import support.TestDb;

class LedgerGroupsTest {

    @Test
    void theGroupsAreListedAndANewGroupIsMadeUnderAParentWithItsNature() throws Throwable {
        TestDb.fresh();
        Screens.onEdt(() -> {
            JDesktopPane desktop = Screens.desktop();
            Ledger_Group_List list = Screens.open(desktop, new Ledger_Group_List());
            JTable t = part(list, "table");
            assertEquals("30", ((JLabel) part(list, "L_GroupCount")).getText());
            // Columns are id, name, parent and nature; group 26 is the sundry debtor group the new
            // group is put under.
            assertEquals("26|SUNDRY DEBTOR|CURRENT ASSET|ASSET", row(t, find(t, "SUNDRY DEBTOR")));

            key(t, KeyEvent.VK_F2, 0);
            Ledger_Group_Create create = front(desktop, Ledger_Group_Create.class);
            ((JButton) part(create, "BtnSave")).doClick();
            // Saving an empty form keeps it open and shows this message.
            assertEquals("Enter the group name and pick its parent", ((JLabel) part(create, "L_Message")).getText());
            ((JTextField) part(create, "TF_GroupName")).setText("retail debtors");
            JComboBox<?> parent = part(create, "CbxParent");
            // The parent is picked by key 26, so the test doesn't depend on the order of the
            // combo's items.
            for (int i = 0; i < parent.getItemCount(); i++) {
                if (((KeyValue) parent.getItemAt(i)).getKey() == 26) {
                    parent.setSelectedIndex(i);
                }
            }
            ((JButton) part(create, "BtnSave")).doClick();
            assertTrue(create.isClosed());

            key(t, KeyEvent.VK_F5, 0);
            // After F5 the count goes from 30 to 31.
            assertEquals("31", ((JLabel) part(list, "L_GroupCount")).getText());
            JTextField search = part(list, "TF_Search");
            search.setText("retail");
            key(search, KeyEvent.VK_L, 0);
            assertEquals(1, t.getRowCount());
            // No nature was entered, yet the row shows ASSET, the nature of the parent.
            assertTrue(row(t, 0).endsWith("|RETAIL DEBTORS|SUNDRY DEBTOR|ASSET"), row(t, 0));
            Ledger_Groups g = new GroupListLoader().search("RETAIL").get().get(0);
            // The stored flags are expected to be YES and NO for a group made this way.
            assertEquals("YES NO", g.getHasAddress() + " " + g.getInterest());

            // Ctrl+Enter opens the group in the editor; plain Enter, further down, opens its
            // ledgers.
            keyOnRow(t, 0, KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
            Ledger_Group_Create edit = front(desktop, Ledger_Group_Create.class);
            assertEquals("RETAIL DEBTORS", ((JTextField) part(edit, "TF_GroupName")).getText());
            ((JTextField) part(edit, "TF_GroupName")).setText("TOWN DEBTORS");
            ((JButton) part(edit, "BtnSave")).doClick();
            assertEquals("TOWN DEBTORS", new GroupListLoader().search("TOWN").get().get(0).getGroupNmae());

            // Puts one ledger in the new group by its id, so that group's ledger list should hold
            // just that row.
            Books.ledger("NEW TOWN STORES", g.getId(), 26, "ASSET", 100, "", "");
            keyOnRow(t, 0, KeyEvent.VK_ENTER, 0);
            JTable ledgers = part(front(desktop, Ledger_View_All.class), "table");
            assertEquals(1, ledgers.getRowCount());
            assertTrue(row(ledgers, 0).contains("NEW TOWN STORES"));
        });
    }
}
