/*
 * Drives the accounts keyboard menu with key events. Arrow keys move the current selection, and
 * Enter opens the window for that selection. Escape closes the menu only when it is built with
 * true. With the no-argument constructor the menu stays open.
 */
package px.tipple.kbMenu.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Vouchers.key;
import static support.Vouchers.opened;

import accounts.v2.voucher.entr.Ac_Journal;
import accounts.v2.voucher.entr.Ac_Payment;
import accounts.v2.voucher.journals.Journals_ViewAll;

import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;

import org.junit.jupiter.api.Test;

import support.TestDb;
import support.Vouchers;
import uiAction.win.WindowOpener;

class KbMenuAccountsTest {

    @Test
    void arrowsMoveTheSelectionEnterOpensItAndEscapeClosesOnlyWhenAsked() {
        TestDb.fresh();
        JDesktopPane desktop = Vouchers.desktop();
        KbMenu__Accounts menu = new KbMenu__Accounts(true);
        new WindowOpener(desktop).Open(menu);
        // Enter before any arrow key opens the payment voucher.
        key(menu, KeyEvent.VK_ENTER);
        assertTrue(opened(desktop, Ac_Payment.class) != null);
        key(menu, KeyEvent.VK_UP);
        key(menu, KeyEvent.VK_DOWN);
        key(menu, KeyEvent.VK_RIGHT);
        // After UP, DOWN and RIGHT the selection is index 5, and Enter there opens the journal
        // list.
        assertEquals(5, menu.ms.getCurrentSelection());
        key(menu, KeyEvent.VK_ENTER);
        assertTrue(opened(desktop, Journals_ViewAll.class) != null);
        key(menu, KeyEvent.VK_UP);
        key(menu, KeyEvent.VK_UP);
        key(menu, KeyEvent.VK_RIGHT);
        // Two UPs and a RIGHT from index 5 end on index 4, the journal entry screen.
        assertEquals(4, menu.ms.getCurrentSelection());
        key(menu, KeyEvent.VK_ENTER);
        assertTrue(opened(desktop, Ac_Journal.class) != null);
        key(menu, KeyEvent.VK_ESCAPE);
        assertTrue(menu.isClosed());

        // The no-argument constructor gives a menu that Escape leaves open.
        KbMenu__Accounts home = new KbMenu__Accounts();
        new WindowOpener(desktop).Open(home);
        key(home, KeyEvent.VK_ESCAPE);
        assertFalse(home.isClosed());
    }
}
