/*
 * Works the tax screens on the event thread over a fresh database: a new tax is entered from the
 * list with F2, the list is reloaded with F5, the new row is edited with Enter, and the list is
 * searched. The checks cover the even split of a typed rate, the upper-cased name, and a cess
 * added into the saved total.
 */
package accounts.ui.statutory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Screens.find;
import static support.Screens.front;
import static support.Screens.key;
import static support.Screens.keyOnRow;
import static support.Screens.part;
import static support.Screens.row;

import accounts.models.Statutory;
import accounts.statutory_master.StatutoryMaster_Loader;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import support.Screens;
import support.TestDb;

class StatutoryScreensTest {

    @Test
    void aTaxIsSetUpWithItsRateSplitInHalvesAndThenEditedFromTheList() throws Throwable {
        TestDb.fresh();
        Screens.onEdt(() -> {
            JDesktopPane desktop = Screens.desktop();
            Statutory_List list = Screens.open(desktop, new Statutory_List());
            JTable t = part(list, "table");
            assertEquals("8", ((JLabel) part(list, "L_TotalItems")).getText());
            // Rows are compared by their end, so the id in the first cell doesn't matter.
            assertTrue(row(t, find(t, "GST 18%")).endsWith("|GST 18%|GST|18.00|9.00|9.00|0.00"), row(t, find(t, "GST 18%")));

            key(t, KeyEvent.VK_F2, 0);
            // The form opened by F2 is the one in front. The name is typed in lower case, and the
            // saved row is later found as GST 40%, so names are stored upper-cased.
            Statutory_Setup setup = front(desktop, Statutory_Setup.class);
            ((JTextField) part(setup, "TF_TaxName")).setText("gst 40%");
            JTextField integrated = part(setup, "TF_ITax");
            integrated.setText("40");
            // Enter in the rate field fills the two halves, so 40 gives 20.00 and 20.00.
            key(integrated, KeyEvent.VK_ENTER, 0);
            assertEquals("20.00 20.00", ((JTextField) part(setup, "TF_CTax")).getText() + " " + ((JTextField) part(setup, "TF_STax")).getText());
            ((JButton) part(setup, "BtnSave")).doClick();
            assertTrue(setup.isClosed());

            key(t, KeyEvent.VK_F5, 0);
            int added = find(t, "GST 40%");
            assertTrue(row(t, added).endsWith("|GST 40%|GST|40.00|20.00|20.00|0.00"), row(t, added));
            keyOnRow(t, added, KeyEvent.VK_ENTER, 0);
            Statutory_Setup edit = front(desktop, Statutory_Setup.class);
            assertEquals("GST 40%", ((JTextField) part(edit, "TF_TaxName")).getText());
            ((JTextField) part(edit, "TF_Cess")).setText("1");
            ((JButton) part(edit, "BtnSave")).doClick();
            // Model column 0 holds the id as a Long, and the record is reloaded from the database
            // rather than read off the screen.
            Statutory st = new StatutoryMaster_Loader().LoadById((Long) t.getModel().getValueAt(added, 0));
            // The total is the rate plus the cess: 40 + 1 = 41.0.
            assertEquals("GST 40% 1.0 41.0", st.getTax_name() + " " + st.getCess() + " " + st.getTotal_tax());

            JTextField search = part(list, "TF_Search");
            search.setText("vat");
            // setText alone fires no key event; the key press runs the search, which should match
            // three taxes.
            key(search, KeyEvent.VK_T, 0);
            assertEquals(3, t.getRowCount());
        });
    }
}
