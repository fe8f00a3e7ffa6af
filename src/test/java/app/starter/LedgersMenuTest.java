/*
 * Opens the real main window on the event thread and clicks every item of its Ledgers menu. Each
 * click must leave an instance of the mapped class as the desktop's selected frame. Balance Sheet
 * is expected to be disabled and to have no listeners. The map links each item's text to its
 * screen class, and screens.get returns null for a text it lacks, so an unmapped item fails at
 * isInstance. The final count shows that all ten mapped screens were reached.
 */
package app.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.v2.account.group.ui.Group_Summary;
import accounts.v2.account.group.ui.Ledger_Group_List;
import accounts.v2.account.ledger.ui.CashFlow_Monthly;
import accounts.v2.account.ledger.ui.Ledger_CashN_Bank;
import accounts.v2.account.ledger.ui.Ledger_Debtors_n_Creditors;
import accounts.v2.account.ledger.ui.Ledger_New;
import accounts.v2.account.ledger.ui.Ledger_Statement_Monthly;
import accounts.v2.account.ledger.ui.Ledger_View_All;
import accounts.v2.account.ledger.ui.Trial_Balance;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import pos.ui.pl_acc.Profit_n_Loss_Account;

import support.Screens;
import support.TestDb;

class LedgersMenuTest {

    @Test
    void theMainWindowsLedgersMenuOpensEachOfItsScreensAndKeepsTheBalanceSheetOff() throws Throwable {
        TestDb.fresh();
        Map<String, Class<?>> screens = Map.of("Create new Ledger", Ledger_New.class, "List of Ledgers", Ledger_View_All.class,
                "Debtors and Creditors", Ledger_Debtors_n_Creditors.class, "Ledger Groups", Ledger_Group_List.class,
                "Ledger Statements", Ledger_Statement_Monthly.class, "Cash Flow", CashFlow_Monthly.class,
                "Cash and Bank Book", Ledger_CashN_Bank.class, "Group Summary", Group_Summary.class,
                "Trial Balance", Trial_Balance.class, "Profit and Loss Account", Profit_n_Loss_Account.class);
        Screens.onEdt(() -> {
            JFrame frame = Main.openMainWindow();
            // The desktop is taken as the first component of the content pane, and the cast fails
            // if anything else comes first.
            JDesktopPane desktop = (JDesktopPane) frame.getContentPane().getComponent(0);
            JMenu menu = Screens.menu(frame, "Ledgers");
            List<String> opened = new ArrayList<>();
            for (Component c : menu.getMenuComponents()) {
                // Separators and any other non-item components are skipped.
                if (!(c instanceof JMenuItem)) {
                    continue;
                }
                JMenuItem item = (JMenuItem) c;
                if (item.getText().equals("Balance Sheet")) {
                    assertFalse(item.isEnabled());
                    assertEquals(0, item.getActionListeners().length);
                    continue;
                }
                item.doClick();
                assertTrue(screens.get(item.getText()).isInstance(desktop.getSelectedFrame()), item.getText());
                opened.add(item.getText());
            }
            // The opened texts serve as the failure message, so a shortfall shows which screens
            // were reached.
            assertEquals(screens.size(), opened.size(), opened.toString());
            frame.setVisible(false);
        });
    }
}
