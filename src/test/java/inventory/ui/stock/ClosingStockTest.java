/*
 * Opens each closing-stock report on the same sample entries and checks rows and totals. It covers
 * stock by item at cost and at MRP, by group and size with a narrower period, and by category. It
 * also covers stock by bottle size under each valuation, items at zero or below, and stock value
 * with the in-less-out movement over two periods.
 */
package inventory.ui.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inventory.reports.stock.ui.Closing_Stock_Grouped;
import inventory.reports.stock.ui.Closing_Stock_Size;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import preference.models.Preference;
import px.tipple.inv.stock.ui.Closing_Stock_Category;
import support.Entries;
import support.Screens;

class ClosingStockTest {

    /**
     * Both helpers fetch a component from a form by its field name, so reports of any class can
     * share the same checks.
     */
    static JTable table(Object form) {
        return Screens.part(form, "table");
    }

    static String total(Object form) {
        return Screens.<JLabel>part(form, "L_Total").getText();
    }

    @Test
    void closingStockIsShownByItemGroupCategorySizeAndMrpWithNegativeStockAndValue() {
        JDesktopPane desktop = Screens.freshDesktop();
        Entries.make();

        Closing_Stock all = Screens.open(desktop, new Closing_Stock());
        // Opening of 2 cases plus 2 cases inward, with 12 to a case, less 11 bottles out is 24 +
        // 24 − 11 = 37 bottles. That shows as 3 CASE 1 BTLS, and 37 × 500.00 gives 18500.00.
        assertEquals("ROYAL STAG | 750 x 12 | N/A | 600.00 | 2 CASE | 2 CASE |  11 BTLS | 3 CASE 1 BTLS | 500.00 | 18500.00",
                Screens.line(all.table, 0, "ROYAL STAG"));
        // Stock can go below zero: 2 bottles out with none in gives −2 BTLS and a value of −2 ×
        // 150.00 = −300.00.
        assertEquals("OLD MONK | 375 x 24 | N/A | 200.00 | 0 CASE | 0 CASE |  2 BTLS |  -2 BTLS | 150.00 | -300.00",
                Screens.line(all.table, 0, "OLD MONK"));
        // 37 + 22 − 2 = 57 bottles in all, shown as 4 CASE 9 BTLS with 12 to a case.
        assertEquals("4 ITEMS   CLOSING 4 CASE 9 BTLS   VALUE 20400.00", all.L_Total.getText());
        Closing_Stock mrp = Screens.open(desktop, new Closing_Stock_Mrp());
        // The MRP report: 12 + 15 − 5 = 22 bottles, or 1 CASE 10 BTLS, valued at 22 × 150.00 =
        // 3300.00.
        assertEquals("KINGFISHER | 650 x 12 | N/A | 150.00 | 1 CASE | 1 CASE 3 BTLS |  5 BTLS | 1 CASE 10 BTLS | 150.00 | 3300.00",
                Screens.line(mrp.table, 0, "KINGFISHER"));
        assertEquals("4 ITEMS   CLOSING 4 CASE 9 BTLS   VALUE 25100.00", mrp.L_Total.getText());

        Closing_Stock_Grouped grouped = Screens.open(desktop, new Closing_Stock_Grouped());
        assertEquals("LIQUOR | 750 x 12 | 2 | 2 CASE | 2 CASE |  11 BTLS | 3 CASE 1 BTLS", Screens.line(table(grouped), 1, "750 x 12"));
        assertEquals("BEER & WINE | 650 x 12 | 1 | 1 CASE | 1 CASE 3 BTLS |  5 BTLS | 1 CASE 10 BTLS",
                Screens.line(table(grouped), 0, "BEER & WINE"));
        Entries.period(grouped, 0, 10);
        // Over the shorter period only 6 bottles went out, so the closing becomes 24 + 24 − 6 = 42
        // bottles, or 3 CASE 6 BTLS.
        assertEquals("LIQUOR | 750 x 12 | 2 | 2 CASE | 2 CASE |  6 BTLS | 3 CASE 6 BTLS", Screens.line(table(grouped), 1, "750 x 12"));

        Closing_Stock_Category category = Screens.open(desktop, new Closing_Stock_Category());
        assertEquals(4, table(category).getRowCount());
        assertEquals("LIQUOR | WHISKY | 1 | 37 BTLS | 18500.00", Screens.line(table(category), 1, "WHISKY"));
        // The category report counts loose bottles only, so the same 57 bottles show without
        // cases.
        assertEquals("CLOSING 57 BTLS   VALUE 20400.00", total(category));

        Closing_Stock_Size size = Screens.open(desktop, new Closing_Stock_Size());
        // The size report counts bottles: 24 opening, 24 in, 11 out and 37 closing.
        assertEquals("ROYAL STAG | 750 | 24 | 24 | 11 | 37 | 500.00 | 18500.00", Screens.line(table(size), 0, "ROYAL STAG"));
        // Each size gets its own total row. Here 22 bottles of 650 ML are worth 2200.00, that is
        // 100.00 a bottle at the inc-tax rate.
        assertEquals("TOTAL 650 ML |  |  |  |  | 22 |  | 2200.00", Screens.line(table(size), 0, "TOTAL 650 ML"));
        assertEquals("VALUED AT INC_TAX   TOTAL 20400.00", total(size));

        Negative_Stock negative = Screens.open(desktop, new Negative_Stock());
        assertEquals(2, negative.table.getRowCount());
        // A negative balance and a zero balance are both listed.
        assertEquals("OLD | OLD MONK | 375 | RUM | N/A |  -2 BTLS", Screens.line(negative.table, 1, "OLD MONK"));
        assertEquals("HON | HONEY BEE | 750 | BRANDY | N/A | 0 CASE", Screens.line(negative.table, 1, "HONEY BEE"));

        Stock_Value value = Screens.open(desktop, new Stock_Value());
        assertEquals("750 ML | 18500.00", Screens.line(value.table, 0, "750 ML"));
        assertEquals("TOTAL | 20400.00", Screens.line(value.table, 0, "TOTAL"));
        Entries.period(value, 1, 20);
        assertEquals("IN LESS OUT IN THE PERIOD: 7200.00", value.L_Moved.getText());
        Entries.period(value, 11, 20);
        // The later period's movement is negative because more value went out than came in.
        assertEquals("IN LESS OUT IN THE PERIOD: -2500.00", value.L_Moved.getText());
    }

    /**
     * The size report values stock as preference 29 says: at MRP here.
     */
    @Test
    void stockBySizeIsValuedAsTheValuationPreferenceSays() {
        JDesktopPane desktop = Screens.freshDesktop();
        Entries.make();
        Preference.setValue(29, "MRP");
        Closing_Stock_Size size = Screens.open(desktop, new Closing_Stock_Size());
        // At MRP the rate is 600.00, so 37 × 600.00 = 22200.00, and the total matches the MRP
        // closing value.
        assertEquals("ROYAL STAG | 750 | 24 | 24 | 11 | 37 | 600.00 | 22200.00", Screens.line(table(size), 0, "ROYAL STAG"));
        assertEquals("VALUED AT MRP   TOTAL 25100.00", total(size));
    }
}
