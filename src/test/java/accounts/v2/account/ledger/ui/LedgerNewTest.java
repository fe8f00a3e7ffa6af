/*
 * Drives the ledger screens on the event thread against a fresh test database. A new ledger is
 * first refused without a name, then saved with an opening balance and an address. It is reopened
 * from the ledger list to change its opening and credit limit, given a city through the address
 * screen, and finally given a new credit limit. Each step reads its result back through the
 * loaders rather than the screen. The static helpers only set controls, and nothing is written
 * until a save button is clicked.
 */
package accounts.v2.account.ledger.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Screens.find;
import static support.Screens.front;
import static support.Screens.keyOnRow;
import static support.Screens.part;

import accounts.address_book.Address_Book_Loader;
import accounts.db.ledger.LedgerLoader;
import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;

import app.utils.xtra.KeyValue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import support.Screens;
import support.TestDb;

class LedgerNewTest {

    /**
     * Selects the combo entry whose KeyValue key equals groupId; every item is cast to KeyValue,
     * so the combo must hold only those. If no key matches, the selection stays as it was; if
     * several match, the last one wins because the loop never stops early.
     */
    static void group(Ledger_New form, long groupId) {
        JComboBox<?> cbx = part(form, "CbxGroup");
        for (int i = 0; i < cbx.getItemCount(); i++) {
            if (((KeyValue) cbx.getItemAt(i)).getKey() == groupId) {
                cbx.setSelectedIndex(i);
            }
        }
    }

    static void type(Object form, String field, String text) {
        ((JTextField) part(form, field)).setText(text);
    }

    static void save(Object form) {
        ((JButton) part(form, "BtnSave")).doClick();
    }

    @Test
    void aLedgerIsCreatedWithItsOpeningBalanceThenItsAddressAndCreditLimitAreChanged() throws Throwable {
        Screens.onEdt(() -> {
            TestDb.fresh();
            JDesktopPane desktop = Screens.desktop();
            Ledger_New form = Screens.open(desktop, new Ledger_New());
            Ledger_AddressFields address = part(form, "fields");
            // The group ids 16 and 26 come from the fresh test database, and the address
            // visibility checks depend on which of them is chosen.
            group(form, 16);
            assertFalse(address.isVisible(), "cash in hand keeps no address");
            save(form);
            assertEquals("Enter the ledger name and pick its group", ((JLabel) part(form, "L_Message")).getText());
            // 14 is the ledger count the fresh database starts with, so the refused save is proven
            // by the count not growing.
            assertEquals(14, new LedgerList().all().get().size(), "nothing saved without a name");

            group(form, 26);
            assertTrue(address.isVisible());
            // The name is typed in lower case but the message and the stored record show it in
            // upper case, so the save upper-cases names.
            type(form, "TF_LedgerName", "gopal stores");
            type(form, "TF_Opening", "250");
            address.TF_ContactPerson.setText("GOPAL DAS");
            address.TF_Address.setText("2 BAZAR ROAD");
            save(form);
            assertEquals("Saved GOPAL STORES", ((JLabel) part(form, "L_Message")).getText());
            // A successful save on a new ledger clears the name field and leaves the form open for
            // another entry.
            assertEquals("", ((JTextField) part(form, "TF_LedgerName")).getText());
            List<Ledgers> debtors = new LedgerList().getDebtors().get();
            assertEquals(1, debtors.size());
            // The opening of 250 on a debtor is stored as debit 250.0 and credit 0.0.
            assertEquals("GOPAL STORES|SUNDRY DEBTOR|250.0|0.0|2 BAZAR ROAD", debtors.get(0).getLedgerName() + "|" + debtors.get(0).getGroupName()
                    + "|" + debtors.get(0).getDebit() + "|" + debtors.get(0).getCredit() + "|" + debtors.get(0).getAddress());
            long id = debtors.get(0).getId();

            JTable list = part(Screens.open(desktop, new Ledger_View_All()), "table");
            // Ctrl+Enter on the row found for GOPAL opens the ledger in a Ledger_New frame, which
            // front then takes from the desktop.
            keyOnRow(list, find(list, "GOPAL"), KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
            Ledger_New edit = front(desktop, Ledger_New.class);
            assertEquals("250.00", ((JTextField) part(edit, "TF_Opening")).getText());
            // Index 1 of the Dr/Cr combo makes the 300 opening a credit, so the check below reads
            // debit 0.0, credit 300.0, Cr. The debtors screen then totals it as 300.00 Cr.
            type(edit, "TF_Opening", "300");
            ((JComboBox<?>) part(edit, "CbxDrCr")).setSelectedIndex(1);
            type(edit, "TF_CreditLimit", "2000");
            save(edit);
            // Saving an edit closes the frame, unlike saving a new ledger.
            assertTrue(edit.isClosed());
            Ledgers listed = new LedgerList().getSearch("GOPAL").get().get(0);
            assertEquals("0.0|300.0|Cr", listed.getDebit() + "|" + listed.getCredit() + "|" + listed.getCrdr(), "the opening row is changed, not added");
            Ledger_Debtors_n_Creditors parties = Screens.open(desktop, new Ledger_Debtors_n_Creditors());
            assertEquals("300.00 Cr", ((JLabel) part(parties, "L_DrTotal")).getText(), "a debtor in credit");

            Ledger_Address a = Screens.open(desktop, new Ledger_Address(id));
            ((Ledger_AddressFields) part(a, "fields")).TF_City.setText("TEZPUR");
            save(a);
            assertTrue(a.isClosed());
            assertEquals("TEZPUR", new LedgerLoader().getWithAddress(id).getCity());
            assertEquals("GOPAL DAS", new Address_Book_Loader().loadByLedgerId(id).getContactPerson(), "a field the view lacks stays");

            Update_CrLimit limit = Screens.open(desktop, new Update_CrLimit(id));
            assertEquals("2000.00", ((JTextField) part(limit, "TF_CreditLimit")).getText());
            // The screen first showed the stored 2000 as "2000.00". The comma in "5,000" is
            // refused with a message and the frame stays open. Only the plain "5000" saves and
            // closes it, and the stored limit becomes 5000.
            type(limit, "TF_CreditLimit", "5,000");
            save(limit);
            assertEquals("Enter the limit as a number", ((JLabel) part(limit, "L_Message")).getText());
            type(limit, "TF_CreditLimit", "5000");
            save(limit);
            assertTrue(limit.isClosed());
            assertEquals(5000, new LedgerLoader().getLedger(id).getCredit_limit());
        });
    }
}
