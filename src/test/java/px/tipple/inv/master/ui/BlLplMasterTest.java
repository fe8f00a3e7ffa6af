/*
 * Checks the list of per-item BL and LPL figures. Two items are created, and the list shows each
 * of them once. Figures typed into the update window, opened with Enter on a row, show up in
 * columns 6 to 9 after a reload, and a later search keeps them. A comma decimal is refused before
 * the save goes through.
 */
package px.tipple.inv.master.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import px.tipple.db.inv.entr.Save_Godown;
import px.tipple.inv.entr.ui.Update_Bl_N_Lpl;
import support.Items;
import support.Screens;

class BlLplMasterTest {

    @Test
    void figuresSetForAnItemAreListedAndFoundBySearch() {
        JDesktopPane desktop = Screens.freshDesktop();
        Items.create("ROYAL STAG", 250, 24);
        Items.create("BLENDERS PRIDE", 500, 12);
        // with the counter on too, each item is still listed once
        new Save_Godown().updateIsActive(2, "YES");
        BL_n_LPL_Master list = Screens.open(desktop, new BL_n_LPL_Master());
        assertEquals(2, list.table.getRowCount());
        int row = Screens.row(list.table, 2, "ROYAL STAG");
        // Column 6 holds BL per case to four decimal places, and an item with no figures set reads
        // 0.0000.
        assertEquals("0.0000", list.table.getValueAt(row, 6));

        // Enter on a row opens the update window for that item.
        Screens.key(list.table, row, "ENTER");
        Update_Bl_N_Lpl f = Screens.front(desktop, Update_Bl_N_Lpl.class);
        // The figures are typed in field order BL/case, BL/btl, LPL/case and LPL/btl, and they
        // come back in columns 6, 7, 8 and 9.
        String[] figures = {"9", "0.75", "5.13", "0.4275"};
        String[] fields = {"tf_BlCase", "tf_BlBtl", "tf_LplCase", "tf_LplBtl"};
        for (int i = 0; i < 4; i++) {
            Screens.<JTextField>part(f, fields[i]).setText(figures[i]);
        }
        // "5,13" is refused as not a number, and the same form is then saved once the field holds
        // "5.13".
        Screens.<JTextField>part(f, "tf_LplCase").setText("5,13");
        Screens.<JButton>part(f, "Btn_Save").doClick();
        assertEquals("LPL/CASE IS NOT A NUMBER", Screens.<JLabel>part(f, "L_Message").getText());
        Screens.<JTextField>part(f, "tf_LplCase").setText("5.13");
        Screens.<JButton>part(f, "Btn_Save").doClick();
        assertEquals("BL/LPL SAVED", Screens.<JLabel>part(f, "L_Message").getText());

        // Runs the list's F5 action directly with a null event so the table reloads before the
        // saved figures are read.
        list.getActionMap().get("F5").actionPerformed(null);
        row = Screens.row(list.table, 2, "ROYAL STAG");
        assertEquals("9.0000", list.table.getValueAt(row, 6));
        assertEquals("0.7500", list.table.getValueAt(row, 7));
        assertEquals("5.1300", list.table.getValueAt(row, 8));
        assertEquals("0.4275", list.table.getValueAt(row, 9));
        // The other item keeps 0.0000, so the save touched only the chosen item.
        assertEquals("0.0000", list.table.getValueAt(Screens.row(list.table, 2, "BLENDERS PRIDE"), 6));

        // A lower-case search "roy" narrows the list to ROYAL STAG, and the saved figures are
        // still there at row 0.
        Screens.type(list.tf_ItemSearch, "roy");
        assertEquals(1, list.table.getRowCount());
        assertEquals("9.0000", list.table.getValueAt(0, 6));
        assertEquals("0.4275", list.table.getValueAt(0, 9));
    }
}
