/*
 * Drives the item screens: Inventory_Master saves and edits items, All_Items lists them and opens
 * the stock, edit, price and opening-stock screens from key presses on a row, and Excel_Import
 * reads items from a sheet. Each test starts on a fresh desktop, enters items through the form,
 * then checks the form's message, the list's cells and the price and stock read back through the
 * loaders. Rows are found by the item name in column 2, and the list is refreshed with its F5
 * action after each edit.
 */
package px.tipple.inv.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.DbUpdater;

import inventory.ui.stock.Stock_By_InvId;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import preference.models.Preference;
import px.tipple.db.inv.category.CategoryLoader;
import px.tipple.db.inv.master.InventoryListLoader;
import px.tipple.db.inv.pricing.Price_Loader;
import px.tipple.db.inv.stock.Stock_Loader;
import px.tipple.db.models.InvCategory;
import px.tipple.db.models.InvPrice;
import px.tipple.db.models.ViewInventory;
import px.tipple.inv.master.ui.All_Items;
import support.Screens;

class ItemMasterTest {

    JDesktopPane desktop;

    @BeforeEach
    void start() {
        desktop = Screens.freshDesktop();
    }

    /**
     * Fills every field the save needs and clicks Save; packing is fixed at 750, the selling price
     * equals the cost and tax is 10 percent, while btls is bottles per case and godown the opening
     * stock in bottles.
     */
    static void fill(Inventory_Master f, String name, String group, String category, String btls, String mrp, String cost,
            String godown) {
        f.tf_Name.setText(name);
        Screens.select(f.cb_Group, group);
        Screens.select(f.cb_Category, category);
        f.tf_Packing.setText("750");
        f.tf_UnitValue.setText(btls);
        f.tf_Mrp.setText(mrp);
        f.tf_Cost.setText(cost);
        f.tf_Price.setText(cost);
        f.tf_Tax.setText("10");
        f.tf_OpGodown.setText(godown);
        f.Btn_Save.doClick();
    }

    static ViewInventory item(String name) {
        // Takes the first match of a name search, so the name given must pick out a single item.
        return new InventoryListLoader().searchList(name).get(0);
    }

    @Test
    void newItemsShowInAllItemsWithTheirStockAndPriceAndCanBeEdited() {
        Inventory_Master f = Screens.open(desktop, new Inventory_Master());
        fill(f, " ", "LIQUOR", "WHISKY", "12", "250", "2400", "24");
        assertEquals("ENTER THE ITEM NAME", f.L_Message.getText());
        // "25O" ends in a letter O, so the MRP fails to parse and nothing is saved, as the empty
        // item list shows.
        fill(f, "royal stag 750", "LIQUOR", "WHISKY", "12", "25O", "2400", "24");
        assertEquals("MRP IS NOT A NUMBER", f.L_Message.getText());
        assertTrue(new InventoryListLoader().getItemList().isEmpty());
        fill(f, "royal stag 750", "LIQUOR", "WHISKY", "12", "250", "2400", "24");
        // Names are stored in upper case, and a successful save clears the name field for the next
        // entry.
        assertEquals("ITEM SAVED: ROYAL STAG 750", f.L_Message.getText());
        assertEquals("", f.tf_Name.getText());
        fill(f, "old monk 375", "LIQUOR", "RUM", "24", "120", "2500", "30");
        fill(f, "kingfisher 650", "BEER & WINE", "BEER", "12", "150", "1500", "12");

        All_Items all = Screens.open(desktop, new All_Items());
        JTable table = Screens.part(all, "table");
        // Three saved items; the two rejected entries added none.
        assertEquals(3, table.getRowCount());
        int row = Screens.row(table, 2, "ROYAL STAG 750");
        assertEquals("LIQUOR", table.getValueAt(row, 5));
        assertEquals("WHISKY", table.getValueAt(row, 6));
        // Column 4 shows bottles per case, 8 the MRP and 9 the stock in bottles.
        assertEquals("12 BTLS /CASE", table.getValueAt(row, 4));
        assertEquals("250.00", table.getValueAt(row, 8));
        assertEquals("24 BTLS", table.getValueAt(row, 9));
        assertEquals("BEER", table.getValueAt(Screens.row(table, 2, "KINGFISHER 650"), 6));

        // Enter opens the item's stock by godown.
        Screens.key(table, row, "ENTER");
        Stock_By_InvId stock = Screens.front(desktop, Stock_By_InvId.class);
        JTable byGodown = Screens.part(stock, "table");
        assertEquals("MAIN LOCATION", byGodown.getValueAt(0, 0));
        assertEquals("2 CASE", byGodown.getValueAt(0, 6));
        // 24 bottles at 12 to a case show as 2 CASE in row 0 and again in row 2.
        assertEquals("2 CASE", byGodown.getValueAt(2, 6));
        // The closing value is 2 cases at the cost of 2400 each = 4800.
        assertTrue(Screens.<JLabel>part(stock, "L_Total").getText().contains("CLOSING 4800.00"));

        // CTRL_ENTER opens the item in the master form for editing.
        Screens.key(table, row, "CTRL_ENTER");
        Inventory_Master edit = Screens.front(desktop, Inventory_Master.class);
        assertEquals("WHISKY", edit.cb_Category.getSelectedItem().toString());
        assertEquals("24", edit.tf_OpGodown.getText());
        // The opening stock is shown but locked in the edit form.
        assertFalse(edit.tf_OpGodown.isEnabled());
        edit.tf_Name.setText("royal stag 750 ml");
        edit.tf_Mrp.setText("260");
        edit.Btn_Save.doClick();
        assertEquals("ITEM UPDATED: ROYAL STAG 750 ML", edit.L_Message.getText());
        all.getActionMap().get("F5").actionPerformed(null);
        row = Screens.row(table, 2, "ROYAL STAG 750 ML");
        assertEquals("260.00", table.getValueAt(row, 8));
        assertEquals("24 BTLS", table.getValueAt(row, 9));
        // Editing the master keeps one price row instead of adding another.
        assertEquals(1, new Price_Loader().getPrices(item("ROYAL STAG").getItemId()).size());
    }

    @Test
    void aPriceAndAnOpeningStockChangeReachTheItem() {
        Inventory_Master f = Screens.open(desktop, new Inventory_Master());
        fill(f, "blenders pride 750", "LIQUOR", "WHISKY", "12", "500", "4800", "24");
        long id = item("BLENDERS").getItemId();
        All_Items all = Screens.open(desktop, new All_Items());
        JTable table = Screens.part(all, "table");
        int row = Screens.row(table, 2, "BLENDERS PRIDE 750");

        // P opens the price screen for the row's item.
        Screens.key(table, row, "P");
        Price_Update price = Screens.front(desktop, Price_Update.class);
        assertEquals("500.00", price.tf_Mrp.getText());
        // "5l0" holds a letter l, so the MRP check fails.
        price.tf_Mrp.setText("5l0");
        price.Btn_Save.doClick();
        assertEquals("MRP IS NOT A NUMBER", price.L_Message.getText());
        price.tf_Mrp.setText("550");
        price.tf_Cost.setText("5500");
        price.tf_ReDisc.setText("2");
        price.chk_Percent.setSelected(true);
        price.Btn_Save.doClick();
        assertEquals("PRICE SAVED", price.L_Message.getText());
        InvPrice saved = new Price_Loader().getByBatch(id, "N/A");
        assertEquals(550, saved.getMrp());
        // A 2 percent retail discount on the MRP of 550 is 11.
        assertEquals(11, saved.getRetailDiscount(), 0.001);
        // the preference keeps items inclusive of tax: 5500 holds 10% tax of 500
        assertEquals(5500, saved.getCostWithTax(), 0.01);
        assertEquals(5000, saved.getCostWithoutTax(), 0.01);

        // movements stay in the closing stock when the opening changes
        new DbUpdater().setQuery("UPDATE INVENTORY_STOCK SET INWARD_STOCK = 12, OUTWARD_STOCK = 6 WHERE INV_ID = ? AND GODOWN_ID = 1")
                .bindParam(id).execute();
        // O opens the opening-stock screen for the row's item.
        Screens.key(table, row, "O");
        Change_OpeningStock stock = Screens.front(desktop, Change_OpeningStock.class);
        assertEquals("24", stock.table.getValueAt(0, Change_OpeningStock.TCOL_OPENING));
        // Opening stock is entered in bottles, so "3 CASE" is refused.
        stock.table.setValueAt("3 CASE", 0, Change_OpeningStock.TCOL_OPENING);
        stock.Btn_Save.doClick();
        assertEquals("OPENING STOCK MUST BE A WHOLE NUMBER OF BTLS", stock.L_Message.getText());
        stock.table.setValueAt("36", 0, Change_OpeningStock.TCOL_OPENING);
        stock.Btn_Save.doClick();
        assertEquals("OPENING STOCK SAVED", stock.L_Message.getText());
        // Closing becomes the new opening plus the movements: 36 + 12 - 6 = 42.
        assertEquals(42, new Stock_Loader().getStock(id, 1, "N/A").getClosingStock());
        all.getActionMap().get("F5").actionPerformed(null);
        row = Screens.row(table, 2, "BLENDERS PRIDE 750");
        assertEquals("42 BTLS", table.getValueAt(row, 9));
        assertEquals("550.00", table.getValueAt(row, 8));

        // With preference 11 at "NO", saving the unchanged form takes its cost of 5500 as before
        // tax, so the stored cost with tax becomes 5500 + 10% = 6050; the preference is set back
        // to "YES" before the check.
        Preference.setValue(11, "NO");
        price = Screens.open(desktop, new Price_Update(id, "N/A"));
        price.Btn_Save.doClick();
        Preference.setValue(11, "YES");
        assertEquals(6050, new Price_Loader().getByBatch(id, "N/A").getCostWithTax(), 0.01);
    }

    @Test
    void itemsComeInFromAnXlsLaidOutAsTheImportReadsIt() throws Exception {
        File xls = Files.createTempFile("items", ".xls").toFile();
        // Row 0 is the header and five item rows follow: a numeric code, a lower-case group with a
        // new category, a new group, a blank name and a non-numeric MRP.
        Object[][] rows = {
            {"CODE", "ITEM NAME", "GROUP", "CATEGORY", "PACKING", "BTLS/CASE", "MRP", "COST", "SELLING PRICE", "TAX %", "OPENING"},
            {101.0, "old monk 750", "LIQUOR", "RUM", 750.0, 12.0, 300.0, 3000.0, 3300.0, 10.0, 24.0},
            {"SM7", "smirnoff 750", "liquor", "premium vodka", 750.0, 12.0, 700.0, 7000.0, 7700.0, 10.0, 12.0},
            {"SR1", "sula red", "WINE & MORE", "RED WINE", 750.0, 6.0, 900.0, 4800.0, 5400.0, 10.0, 6.0},
            {"NN1", "", "LIQUOR", "RUM", 750.0, 12.0, 300.0, 3000.0, 3300.0, 10.0, 1.0},
            {"BP1", "bad price", "LIQUOR", "RUM", 750.0, 12.0, "abc", 3000.0, 3300.0, 10.0, 1.0}};
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(xls)) {
            Sheet sheet = book.createSheet("ITEMS");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // Doubles become numeric cells and the rest text cells, so the import meets
                    // both kinds.
                    if (rows[r][c] instanceof Double) {
                        row.createCell(c).setCellValue((Double) rows[r][c]);
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            book.write(out);
        }
        Excel_Import f = Screens.open(desktop, new Excel_Import());
        f.tf_File.setText(xls.getPath());
        f.Btn_Import.doClick();
        // The blank name and the "abc" MRP fail, and the other three rows import.
        assertEquals("3 OF 5 ITEMS IMPORTED", f.L_Message.getText());
        // Result rows 3 and 4 are the fourth and fifth item rows, and column 4 holds each row's
        // status.
        assertEquals("NO ITEM NAME", f.table.getValueAt(3, 4));
        assertEquals("MRP IS NOT A NUMBER", f.table.getValueAt(4, 4));

        ViewInventory monk = item("OLD MONK 750");
        // The numeric code 101.0 comes back as "101".
        assertEquals("101", monk.getItemCode());
        assertEquals("RUM", monk.getCategoryName());
        assertEquals(300, monk.getMRP());
        assertEquals(24, monk.getCurrentStock());
        // "premium vodka" matched no category, so the import made one under the existing LIQUOR
        // group even though the sheet wrote "liquor".
        InvCategory vodka = new CategoryLoader().getByName("PREMIUM VODKA").get();
        assertEquals("LIQUOR", vodka.getGroupName());
        assertEquals(vodka.getId(), item("SMIRNOFF").getCategoryId());
        ViewInventory sula = item("SULA RED");
        // A group not known before is created along with the item.
        assertEquals("WINE & MORE", sula.getGroupName());
        // 6 bottles at 6 to a case show as 1 CASE.
        assertEquals("1 CASE", sula.getStrStock());
        // The row with the bad MRP saved no item.
        assertTrue(new InventoryListLoader().searchList("BAD").isEmpty());
    }
}
