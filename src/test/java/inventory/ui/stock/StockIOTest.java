/*
 * Opens each stock inward and outward report on the sample entries and checks rows and totals. It
 * starts with this package's reports, which count every stock movement, adjustments included. It
 * then checks the excise reports, which add bulk and LPL litres. All reports are set to one common
 * period after opening, so they cover the same days.
 */
package inventory.ui.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inventory.ui.excise.inout.Stock_IO_Category;
import inventory.ui.excise.inout.Stock_IO_Packing;
import inventory.ui.excise.inout.Stock_I_Category;
import inventory.ui.excise.inout.Stock_I_Datewise;
import inventory.ui.excise.inout.Stock_I_Group;
import inventory.ui.excise.inout.Stock_I_Packing;
import inventory.ui.excise.inout.Stock_O_Category;
import inventory.ui.excise.inout.Stock_O_Datewise;
import inventory.ui.excise.inout.Stock_O_Group;
import inventory.ui.excise.inout.Stock_O_Packing;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import support.Entries;
import support.Screens;

class StockIOTest {

    /**
     * Opens the form, then applies the common period, and returns the same form with its own type
     * so calls can be chained.
     */
    static <T extends JInternalFrame> T open(JDesktopPane desktop, T form) {
        Screens.open(desktop, form);
        Entries.period(form, 1, 20);
        return form;
    }

    /**
     * These helpers look up components by field name, so the excise forms, held only as
     * JInternalFrame, can be checked as well.
     */
    static String line(Object form, String first) {
        return Screens.line(Screens.<JTable>part(form, "table"), 0, first);
    }

    static String total(Object form) {
        return Screens.<JLabel>part(form, "L_Total").getText();
    }

    /**
     * The Inventory menu's reports take every voucher that moves stock; the Excise menu's take
     * purchases as inward and sales as outward, with their BL and LPL.
     */
    @Test
    void inwardAndOutwardAreTotalledByDateGroupCategoryAndSizeInBothMenus() {
        JDesktopPane desktop = Screens.freshDesktop();
        Entries.make();

        Stock_IO_Datewise datewise = open(desktop, new Stock_IO_Datewise());
        assertEquals(8, datewise.table.getRowCount());
        assertEquals("04-05-2026 | PURCHASE | 2627/1 | CASH | ROYAL STAG | 750 x 12 | 24 |  | 12000.00", Screens.line(datewise.table, 4, "ROYAL STAG"));
        // A one-bottle stock adjustment counts as outward in this report.
        assertEquals("20-05-2026 | ADJUSTMENT | 2627/2 | CASH | ROYAL STAG | 750 x 12 |  | 1 | 500.00",
                Screens.line(datewise.table, 8, "500.00"));
        // Inward 39 includes a 3-bottle adjustment and outward 18 includes a 1-bottle one. The
        // excise totals below, 36 and 17, are these less the adjustments.
        assertEquals("INWARD 39 BTLS   OUTWARD 18 BTLS", datewise.L_Total.getText());
        assertEquals("LIQUOR | 750 x 12 | 24 | 12000.00 | 11 | 6500.00", Screens.line(open(desktop, new Stock_IO_Group()).table, 1, "750 x 12"));
        // The simple names Stock_IO_Category and Stock_IO_Packing are imported from the excise
        // package, so this package's classes need their full names here.
        assertEquals("BEER | 650 x 12 | 15 | 1500.00 | 5 | 750.00", line(open(desktop, new inventory.ui.stock.Stock_IO_Category()), "BEER"));
        assertEquals("375 ML | 375 x 24 | 0 | 0.00 | 2 | 400.00", line(open(desktop, new inventory.ui.stock.Stock_IO_Packing()), "375 ML"));
        Stock_Ledger_Analysis ledger = Screens.open(desktop, new Stock_Ledger_Analysis());
        Screens.select(ledger.CB_Item, "KINGFISHER 650 ML");
        Entries.period(ledger, 1, 20);
        assertEquals("10-05-2026 | ADJUSTMENT | 2627/1 | CASH | 3 | ", Screens.line(ledger.table, 1, "ADJUSTMENT"));
        assertEquals("INWARD 15 BTLS   OUTWARD 5 BTLS", ledger.L_Total.getText());

        String in = "36 BTLS   BL 24.000   LPL 12.000";
        String out = "17 BTLS   BL 10.750   LPL 5.375";
        // The reverse case: the simple name Stock_IO_Group means this package's class, so the
        // excise one is named in full.
        JInternalFrame group = open(desktop, new inventory.ui.excise.inout.Stock_IO_Group());
        // 24 bottles of 750 ML give 24 × 0.75 = 18.000 bulk litres and 9.000 LPL. Outward is 10
        // bottles, not 11, because the adjustment is left out, giving 7.500 and 3.750.
        assertEquals("LIQUOR | 750 x 12 | 24 | 18.000 | 9.000 | 10 | 7.500 | 3.750", Screens.line(Screens.part(group, "table"), 1, "750 x 12"));
        assertEquals("INWARD " + in + "   OUTWARD " + out, total(group));
        assertEquals("BEER | 650 x 12 | 12 | 6.000 | 3.000 | 5 | 2.500 | 1.250", line(open(desktop, new Stock_IO_Category()), "BEER"));
        assertEquals("INWARD " + in + "   OUTWARD " + out, total(open(desktop, new Stock_IO_Packing())));
        assertEquals("WHISKY | 750 x 12 | 24 | 18.000 | 9.000", line(open(desktop, new Stock_I_Category()), "WHISKY"));
        assertEquals("650 ML | 650 x 12 | 5 | 2.500 | 1.250", line(open(desktop, new Stock_O_Packing()), "650 ML"));
        // Inward-only reports must end with the inward totals and outward-only ones with the
        // outward totals; the form's title labels any failure.
        for (JInternalFrame form : new JInternalFrame[]{new Stock_I_Group(), new Stock_I_Packing(), new Stock_I_Datewise()}) {
            assertTrue(total(open(desktop, form)).endsWith(in), form.getTitle());
        }
        for (JInternalFrame form : new JInternalFrame[]{new Stock_O_Group(), new Stock_O_Category(), new Stock_O_Datewise()}) {
            assertTrue(total(open(desktop, form)).endsWith(out), form.getTitle());
        }
        assertEquals("20-05-2026 | 2627/2 | CASH | ROYAL STAG | 750 | 4 | 3.000 | 1.500",
                line(open(desktop, new Stock_O_Datewise()), "20-05-2026"));
    }
}
