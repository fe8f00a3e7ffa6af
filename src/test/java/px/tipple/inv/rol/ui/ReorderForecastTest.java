/*
 * Saves re-order levels for an item and then checks the stock forecast built from them. Two sales
 * are written straight to the voucher tables with the sale helper. One is inside the 30-day
 * re-order window and one is outside it. The re-order grid refuses a value that is not a whole
 * number, stores the four figures, and shows only the recent sale. The forecast then takes that
 * sale rate over the saved days and projects it over the period typed in.
 */
package px.tipple.inv.rol.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.db.query.AutoIncrement;
import app.db.query.DbUpdater;

import javax.swing.JDesktopPane;

import org.junit.jupiter.api.Test;

import px.tipple.db.inv.master.InventoryLoader;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.ViewInventory;
import px.tipple.db.pos.pos.Map__Voucher;
import px.tipple.db.pos.pos.Map__VoucherMaster;
import support.Items;
import support.Screens;

class ReorderForecastTest {

    /**
     * A cash sale of the item's bottles on the day given.
     */
    static void sale(long itemId, int bottles, long day) {
        // The master and the line each get a fresh id from AutoIncrement and are linked through
        // the line's master id. Both inserts run in one DbUpdater execute. The "O" type marks the
        // bottles as going out.
        InvVoucherMaster master = new InvVoucherMaster();
        master.setId(AutoIncrement.get().getId());
        master.setVchType("SALE");
        master.setLongDate(day);
        master.setLedgerId(1);
        InvVoucher line = new InvVoucher();
        line.setId(AutoIncrement.get().getId());
        line.setVchType("SALE");
        line.setMasterId(master.getId());
        line.setItemId(itemId);
        line.setIoType("O");
        line.setUnit("BTLS");
        line.setBatchNo("N/A");
        line.setQntyShipped(bottles);
        new DbUpdater().addQuery("INV_VOUCHER_MASTER", new Map__VoucherMaster(master).getInsert())
                .addQuery("INV_VOUCHER", new Map__Voucher(line).getInsert()).execute();
    }

    @Test
    void reorderLevelsAreSavedAndTheForecastSetsSalesAgainstStock() {
        JDesktopPane desktop = Screens.freshDesktop();
        long stag = Items.create("ROYAL STAG", 250, 24);
        Items.create("BLENDERS PRIDE", 500, 12);
        long now = System.currentTimeMillis();
        // Only the sale 3 days back falls inside the 30 re-order days set below. The 12 bottles
        // sold 40 days back are left out of every figure that follows.
        sale(stag, 6, now - 3 * Reorder_Level.DAY);
        sale(stag, 12, now - 40 * Reorder_Level.DAY);

        Reorder_Level rol = Screens.open(desktop, new Reorder_Level());
        assertEquals(2, rol.table.getRowCount());
        int row = Screens.row(rol.table, 2, "ROYAL STAG");
        // The four values fill the columns starting at TCOL_ROL_QNTY: level, minimum, maximum and
        // days. The space in "4 8" is what triggers the whole-number message.
        String[] values = {"12", "12", "4 8", "30"};
        for (int i = 0; i < 4; i++) {
            rol.table.setValueAt(values[i], row, Reorder_Level.TCOL_ROL_QNTY + i);
        }
        rol.Btn_Save.doClick();
        assertEquals("RE-ORDER FIGURES MUST BE WHOLE NUMBERS", rol.L_Message.getText());
        // Offset 2 is the maximum column, corrected here to 48 so the second save passes.
        rol.table.setValueAt("48", row, Reorder_Level.TCOL_ROL_QNTY + 2);
        rol.Btn_Save.doClick();
        assertEquals("RE-ORDER LEVELS SAVED", rol.L_Message.getText());
        // Reads the item back from the database to show the figures were stored, not only shown in
        // the grid.
        ViewInventory saved = new InventoryLoader().getInventory(stag);
        assertEquals(12, saved.getRolQnty());
        assertEquals(12, saved.getRolMinQnty());
        assertEquals(48, saved.getRolMaxQnty());
        assertEquals(30, saved.getRolDays());
        row = Screens.row(rol.table, 2, "ROYAL STAG");
        assertEquals(24, rol.table.getValueAt(row, 4));
        // Column 9 shows 6, the bottles sold within the 30 saved days.
        assertEquals(6, rol.table.getValueAt(row, 9));

        Stock_Forcasting forecast = Screens.open(desktop, new Stock_Forcasting());
        forecast.tf_Days.setText("200");
        forecast.Btn_Load.doClick();
        // The label pairs the saved 30 re-order days with the 200 days typed in.
        assertEquals("30 DAYS OF SALE, ORDER TO COVER 200 DAYS", forecast.L_Period.getText());
        row = Screens.row(forecast.table, 2, "ROYAL STAG");
        // Columns 4 to 8 for ROYAL STAG. The 6 bottles over 30 days give 0.20 a day, and 0.20 over
        // 200 days gives 120.00. The last column reads 16.
        Object[] expected = {24, 6, "0.20", "120.00", 16};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], forecast.table.getValueAt(row, 4 + i));
        }
        row = Screens.row(forecast.table, 2, "BLENDERS PRIDE");
        // An item with no sales shows "-" for its daily rate and 0 to order.
        assertEquals("-", forecast.table.getValueAt(row, 7));
        assertEquals(0, forecast.table.getValueAt(row, 8));
    }
}
