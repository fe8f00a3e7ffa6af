/*
 * Checks three stock screens against the same set of entries. The summary lists each item's
 * opening, in, out and closing figures with totals, and exports the table to a workbook in a
 * chosen folder. A search and Enter open one item's stock by godown. The statement recomputes
 * opening and closing for each period it is given.
 */
package px.tipple.inv.stock.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inventory.ui.stock.Stock_By_InvId;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDesktopPane;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import support.Entries;
import support.Screens;

class StockSummaryTest {

    @Test
    void theSummaryTotalsEachItemOpensItsStockByGodownAndTheStatementTakesAPeriod() throws Throwable {
        JDesktopPane desktop = Screens.freshDesktop();
        Entries.make();

        Stock_Summary summary = Screens.open(desktop, new Stock_Summary());
        // The row is read as cells joined with " | ".
        assertEquals(Entries.STAG + " | ROYAL STAG | 750x12 | 600.0 | 24 BTLS | 12000.0 | 24 BTLS | 12000.00 | 11 BTLS | 6500.00 | 37 BTLS"
                + " | 18500.0", Screens.line(summary.table, 1, "ROYAL STAG"));
        String[] totals = {summary.L_OpStock.getText(), summary.L_InStock.getText(), summary.L_OutStock.getText(),
            summary.L_ClStock.getText(), summary.L_ClValue.getText(), summary.L_TotalItem.getText()};
        // The totals add up: 36 opening plus 39 in less 18 out gives 57 closing.
        assertEquals("[36 BTLS, 39 BTLS, 18 BTLS, 57 BTLS, 20400.00, 4 Items]", java.util.Arrays.toString(totals));
        Path folder = Files.createTempDirectory("export");
        // The folder answer is set first, because the export asks for a folder and writes
        // Stock_Summary.xls there. The click is run on the event thread.
        Screens.chooseFolder(folder.toFile());
        Screens.onEdt(() -> summary.Btn_Export.doClick());
        try (HSSFWorkbook book = new HSSFWorkbook(Files.newInputStream(folder.resolve("Stock_Summary.xls")))) {
            HSSFRow head = book.getSheetAt(0).getRow(0);
            assertEquals("MRP OPENING CLOSEING VALUE", head.getCell(3) + " " + head.getCell(4) + " " + head.getCell(11));
        }

        // The lower-case "king" leaves only KINGFISHER in view.
        Screens.type(summary.tfSearch, "king");
        assertEquals(1, summary.table.getRowCount());
        Screens.key(summary.table, 0, "ENTER");
        Stock_By_InvId stock = Screens.front(desktop, Stock_By_InvId.class);
        JTable godowns = Screens.part(stock, "table");
        assertEquals("MAIN LOCATION | N/A | 1 CASE | 1 CASE 3 BTLS |  5 BTLS | 0 CASE | 1 CASE 10 BTLS | 2200.00", Screens.line(godowns, 0, "MAIN LOCATION"));

        Inv_Statement_Summary statement = Screens.open(desktop, new Inv_Statement_Summary());
        Entries.period(statement, 10, 19);
        // With 12 bottles to a case, 4 CASE is 48 bottles, and 48 less 6 out is 42, shown as 3
        // CASE 6 BTLS.
        assertEquals("ROYAL STAG | 750 x 12 | 4 CASE | 0 CASE |  6 BTLS | 3 CASE 6 BTLS", Screens.line(statement.table, 0, "ROYAL STAG"));
        assertEquals("KINGFISHER | 650 x 12 | 2 CASE |  3 BTLS |  5 BTLS | 1 CASE 10 BTLS", Screens.line(statement.table, 0, "KINGFISHER"));
        // Moving the period on by one day makes the earlier closing of 42 the opening. Taking out
        // 5 more leaves 37, shown as 3 CASE 1 BTLS, which matches the 37 BTLS in the summary.
        Entries.period(statement, 11, 20);
        assertEquals("ROYAL STAG | 750 x 12 | 3 CASE 6 BTLS | 0 CASE |  5 BTLS | 3 CASE 1 BTLS", Screens.line(statement.table, 0, "ROYAL STAG"));
    }
}
