package px.tipple.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Sales.value;

import conf.Application;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.tipple.db.models.InvVoucherMaster;
import reports.preview.ui.Print_Param;
import support.Books;
import support.Items;
import support.Sales;
import support.Screens;

class SaleTest {

    JDesktopPane desktop;
    long stag, monk, ram;

    static String no(int n) {
        return Application.FISCAL_YEAR + "/" + n;
    }

    @BeforeEach
    void start() {
        desktop = Sales.desktop();
        stag = Items.create("ROYAL STAG 750", 250, 24, 2400);
        monk = Items.create("OLD MONK 750", 150, 24, 1200);
        ram = Books.ledger("RAM TRADERS", 26, 2, "ASSET", 0, "1 MAIN ROAD", "98640 11111");
    }

    @Test
    void twoItemsSoldToAPartyAndToCashAreNumberedTakenFromStockPostedAndPrinted() throws Exception {
        Sale sale = Screens.open(desktop, new Sale());
        Sales.party(sale, "RAM");
        Sales.item(sale, "ROYAL", 3, "BTLS");
        Sales.saved(sale);
        Sales.item(sale, "OLD", 1, "CASE");
        InvVoucherMaster m = Sales.saved(sale);
        assertEquals(ram, m.getLedgerId());
        assertEquals(1800, m.getGrandTotal());
        assertEquals("1800.00", Screens.<JLabel>part(sale, "L_GrandTotal").getText());
        assertEquals(1, value("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE VOUCHER_NO = ? AND LEDGER_ID = ?", no(1), ram));
        assertEquals(2, value("SELECT COUNT(*) FROM INV_VOUCHER WHERE MASTER_ID = ?", m.getId()));
        Sales.stock(stag, 21);
        Sales.stock(monk, 12);
        assertEquals(1800, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_NO = ?", ram, no(1)));
        assertEquals(1800, value("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 2 AND VOUCHER_NO = ?", no(1)));

        Screens.<JButton>part(sale, "jButton12").doClick();
        Screens.<JButton>part(Screens.front(desktop, Print_Param.class), "Btn_Preview").doClick();
        String invoice = Screens.previewWindow();
        assertTrue(invoice.contains("ROYAL STAG 750") && invoice.contains("OLD MONK 750") && invoice.contains(no(1)), invoice);

        Sale cash = Screens.open(desktop, new Sale());
        Sales.item(cash, "ROYAL", 2, "BTLS");
        m = Sales.saved(cash);
        assertEquals(no(2), m.getVoucherNo());
        Sales.stock(stag, 19);
        assertEquals(400, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 1 AND VOUCHER_NO = ?", no(2)));
    }
}
