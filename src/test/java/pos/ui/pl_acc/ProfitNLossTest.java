/*
 * Builds the shop's sample books on a fresh database and opens the profit and loss account on the
 * event thread. It checks the two-sided rows and the profit labels, then prints and checks the
 * report text.
 */
package pos.ui.pl_acc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Screens.part;
import static support.Screens.row;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import support.Books;
import support.Screens;
import support.TestDb;

class ProfitNLossTest {

    /**
     * Fetches a named label from the form and returns its text.
     */
    static String text(Object form, String label) {
        return ((JLabel) part(form, label)).getText();
    }

    @Test
    void theAccountForTheYearShowsTheGrossAndNetProfitAndPrintsThem() throws Throwable {
        TestDb.fresh();
        Books.shop();
        Screens.onEdt(() -> {
            JDesktopPane desktop = Screens.desktop();
            Profit_n_Loss_Account pl = Screens.open(desktop, new Profit_n_Loss_Account());
            JTable t = part(pl, "table");
            // With both stocks at zero, gross profit is sales less purchases: 2000.00 − 1200.00 =
            // 800.00.
            assertEquals("|OPENING STOCK||0.00||SALE ACCOUNT||2000.00", row(t, 0));
            assertEquals("|PURCHASE ACCOUNT||1200.00||CLOSING STOCK||0.00", row(t, 1));
            assertEquals("|GROSS PROFIT||800.00||||", row(t, 2));
            assertEquals("|INDIRECT EXPENSE||300.00||INDIRECT INCOME||0.00", row(t, 6));
            // Net profit is gross profit less indirect expense plus indirect income: 800.00 −
            // 300.00 + 0.00 = 500.00.
            assertEquals("|NET PROFIT||500.00||||", row(t, 7));
            assertEquals("Gross Profit  800.00 Net Profit  500.00", text(pl, "L_GrossPL") + " " + text(pl, "L_GrossAmount")
                    + " " + text(pl, "L_NetPL") + " " + text(pl, "L_NetAmount"));

            ((JButton) part(pl, "BtnPrint")).doClick();
            // The printed report's text is read back from the desktop and must carry the purchase
            // and net profit lines with their amounts.
            String report = Screens.report(desktop);
            assertTrue(report.contains("PURCHASE ACCOUNT") && report.contains("1200.00") && report.contains("NET PROFIT")
                    && report.contains("500.00"), report);
        });
    }
}
