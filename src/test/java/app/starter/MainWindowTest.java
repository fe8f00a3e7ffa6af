/*
 * Opens the main window on a fresh database and drives it only by key presses. F7 on the keyboard
 * accounts menu opens a payment entry. From that entry's ledger field, Ctrl+F7, F10 and Ctrl+F10
 * must each bring a list or voucher screen onto the same desktop.
 */
package app.starter;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static support.Vouchers.opened;

import accounts.v2.voucher.crnote.CrNote_ViewAll;
import accounts.v2.voucher.entr.Ac_CreditNote;
import accounts.v2.voucher.entr.Ac_Payment;
import accounts.v2.voucher.payment.Payment_ViewAll;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import px.tipple.kbMenu.ui.KbMenu__Accounts;
import support.TestDb;

class MainWindowTest {

    /**
     * Builds a KEY_PRESSED event and hands it to Swing's key-binding dispatch. That dispatch looks
     * through the component's focused, ancestor and window bindings, so the component needs no
     * real keyboard focus.
     */
    static void press(Component focused, int keyCode, int modifiers) {
        SwingUtilities.processKeyBindings(new KeyEvent(focused, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    void theKeyboardMenuOpensAtTheStartAndTheAccountsKeysReachTheMenuFromInsideAScreen() {
        TestDb.fresh();
        JFrame frame = Main.openMainWindow();
        // The window's first content child is the desktop that every screen opens on.
        JDesktopPane desktop = (JDesktopPane) frame.getContentPane().getComponent(0);
        press(opened(desktop, KbMenu__Accounts.class), KeyEvent.VK_F7, 0);
        Ac_Payment payment = opened(desktop, Ac_Payment.class);
        press(payment.getTfLedger1(), KeyEvent.VK_F7, InputEvent.CTRL_DOWN_MASK);
        assertNotNull(opened(desktop, Payment_ViewAll.class));
        press(payment.getTfLedger1(), KeyEvent.VK_F10, 0);
        assertNotNull(opened(desktop, Ac_CreditNote.class));
        press(payment.getTfLedger1(), KeyEvent.VK_F10, InputEvent.CTRL_DOWN_MASK);
        assertNotNull(opened(desktop, CrNote_ViewAll.class));
        // Hiding the frame at the end keeps it from staying on screen for later tests.
        frame.setVisible(false);
    }
}
