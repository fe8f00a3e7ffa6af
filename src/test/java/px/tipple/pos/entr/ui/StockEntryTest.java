/*
 * Checks that adjustments, breakage and stock transfers move stock as each one says, by polling
 * the closing stock kept per item and godown. The desktop helper supplies the items and parties
 * used here. Transfers are reopened from their register and edited, and the stock moves again by
 * the difference. A second test builds the adjustment register by hand and checks that Enter opens
 * an outward adjustment in its own screen type.
 */
package px.tipple.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Purchases.no;
import static support.Sales.value;

import javax.swing.JCheckBox;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.Test;

import pos.report.stkJournal.ui.Transfer_Datewise;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.pos.adjust.Utils__Adjst_Datewise;
import support.Purchases;
import support.Sales;
import support.Screens;

class StockEntryTest {

    /**
     * Polled through waitFor, so the tests wait for the stock row to reach a value instead of
     * reading it once.
     */
    static double stock(long itemId, long godown) {
        return value("SELECT CLOSING_STOCK FROM INVENTORY_STOCK WHERE INV_ID = ? AND GODOWN_ID = ?", itemId, godown);
    }

    @Test
    void adjustmentsBreakageAndATransferMoveStockAsEachSays() throws Exception {
        JDesktopPane desktop = Purchases.desktop();
        long stag = Purchases.STAG, monk = Purchases.MONK, shyam = Purchases.SHYAM;

        StockAdjst_Out out = Screens.open(desktop, new StockAdjst_Out());
        Sales.item(out, "ROYAL", 2, "BTLS");
        InvVoucherMaster m = Purchases.saved(out);
        // Two bottles are valued at 1000.0, so 500 each, and ROYAL STAG stock in godown 1 falls
        // from 24 to 22.
        assertEquals("ADJUSTMENT-OUT " + no(1) + " 1000.0", m.getCategory() + " " + m.getVoucherNo() + " " + m.getGrandTotal());
        Screens.waitFor(() -> stock(stag, 1) == 22);
        StockAdjst_In in = Screens.open(desktop, new StockAdjst_In());
        Purchases.date(in, Purchases.day(3));
        Sales.item(in, "OLD", 6, "BTLS");
        m = Purchases.saved(in);
        assertEquals("ADJUSTMENT-IN " + no(2), m.getCategory() + " " + m.getVoucherNo());
        Screens.waitFor(() -> stock(monk, 1) == 6);
        // Only opening-balance rows are in the ledger, so neither adjustment posted to the
        // accounts.
        assertEquals(0, value("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE <> 'OPP. BALANCE'"));
        // On the inward adjustment the main-godown box is ticked and cannot be changed.
        assertTrue(!Screens.<JCheckBox>part(in, "chk_Main").isEnabled() && Screens.<JCheckBox>part(in, "chk_Main").isSelected());

        Brakage broken = Screens.open(desktop, new Brakage());
        Sales.party(broken, "SHYAM");
        // The broken bottle takes stock from 22 to 21 and is counted as 1 lost. Ledger 3 is
        // credited 500 and SHYAM is debited the same 500.
        Sales.item(broken, "ROYAL", 1, "BTLS");
        m = Purchases.saved(broken);
        Screens.waitFor(() -> stock(stag, 1) == 21);
        assertEquals(1, value("SELECT LOST_STOCK FROM INVENTORY_STOCK WHERE INV_ID = ? AND GODOWN_ID = 1", stag));
        String brk = m.getVoucherNo();
        Screens.waitFor(() -> value("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 3 AND VOUCHER_NO = ?", brk) == 500);
        assertEquals(500, value("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_NO = ?", shyam, brk));

        StockJournal transfer = Screens.open(desktop, new StockJournal());
        assertEquals("STOCK IN HAND", Screens.<JTextField>part(transfer, "TF_LedgerName").getText());
        // One case of 12 moves ROYAL STAG from 21 to 9 in godown 1 and from 0 to 12 in godown 2.
        Sales.item(transfer, "ROYAL", 1, "CASE");
        Purchases.saved(transfer);
        // The same window saves again with 2 OLD MONK, moving godown 1 from 6 to 4 and godown 2 to
        // 2.
        Sales.item(transfer, "OLD", 2, "BTLS");
        m = Purchases.saved(transfer);
        Screens.waitFor(() -> stock(stag, 1) == 9 && stock(stag, 2) == 12 && stock(monk, 1) == 4 && stock(monk, 2) == 2);
        // The last transfer has a TRANSFER-IN master at godown 2 under the same voucher number,
        // and the stock view has two inward TRANSFER-IN rows.
        assertEquals(1, value("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE VCH_TYPE = 'TRANSFER-IN' AND GODOWN_ID = 2 "
                + "AND VOUCHER_NO = ?", m.getVoucherNo()));
        assertEquals(2, value("SELECT COUNT(*) FROM VIEW_STOCK_IO WHERE VCH_TYPE = 'TRANSFER-IN' AND IO_TYPE = 'I'"));

        JTable register = Screens.part(Screens.open(desktop, new Transfer_Datewise()), "table");
        assertEquals(1, register.getRowCount());
        assertTrue(Screens.row(register, 0).contains(m.getVoucherNo() + "|1|8|STOCK IN HAND"), Screens.row(register, 0));
        // Enter on the register row reopens the transfer in StockJournal, and the wait holds until
        // its two lines have loaded.
        Screens.keyOnRow(register, 0, KeyEvent.VK_ENTER, 0);
        StockJournal edit = Screens.front(desktop, StockJournal.class);
        Screens.waitFor(() -> Screens.<JTable>part(edit, "item_table").getRowCount() == 2);
        Screens.keyOnRow(Screens.part(edit, "item_table"), 1, KeyEvent.VK_ENTER, 0);
        // Changing the OLD MONK line from 2 to 5 bottles moves 3 more: godown 1 goes from 4 to 1,
        // and godown 2 from 2 to 5.
        Sales.line(edit, "5", "BTLS", null);
        Purchases.saved(edit);
        Screens.waitFor(() -> stock(monk, 1) == 1 && stock(monk, 2) == 5);
    }

    @Test
    void theAdjustmentRegisterOpensEachAdjustmentInItsOwnScreen() throws Exception {
        JDesktopPane desktop = Purchases.desktop();
        StockAdjst_In in = Screens.open(desktop, new StockAdjst_In());
        Sales.item(in, "ROYAL", 1, "BTLS");
        Purchases.saved(in);
        StockAdjst_Out out = Screens.open(desktop, new StockAdjst_Out());
        Sales.item(out, "ROYAL", 2, "BTLS");
        long outId = Purchases.saved(out).getId();

        // The register frame is built by hand: an eight-column table, a controller given the
        // table, two date pickers, two labels and a field. Loading and shortcuts come after setUI,
        // since both work on the parts it was given.
        JInternalFrame register = Screens.open(desktop, new JInternalFrame());
        JTable table = new JTable(new DefaultTableModel(new Object[]{"ID", "DATE", "VCH NO", "PREFIX", "LEDGER ID", "LEDGER",
            "QNTY", "GRAND TOTAL"}, 0));
        register.add(table);
        Utils__Adjst_Datewise ctl = new Utils__Adjst_Datewise(register);
        ctl.setUI(table);
        ctl.setUI(new JXDatePicker(), new JXDatePicker(), new JLabel(), new JLabel(), new JTextField());
        ctl.LoadDatewise();
        ctl.addShortCuts();
        // The row with voucher number no(2) is the outward adjustment, saved second. Enter must
        // open it as StockAdjst_Out, not as the inward screen.
        Screens.keyOnRow(table, Screens.find(table, no(2)), KeyEvent.VK_ENTER, 0);
        StockAdjst_Out opened = Screens.front(desktop, StockAdjst_Out.class);
        assertEquals(StockAdjst_Out.class, opened.getClass());
        Screens.waitFor(() -> Screens.<JTable>part(opened, "item_table").getRowCount() == 1);
        // The screen that opens is holding the same master the outward save produced.
        assertEquals(outId, Screens.<px.tipple.pos.entr.util.POS_Components>part(opened, "posComponent").getMaster().getId());
    }
}
