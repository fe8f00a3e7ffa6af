package support;

import app.db.query.DbLoader;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTextField;

import pos.hack.common.Pos_EntryUI;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.vchtype.VchType_Loader;
import px.tipple.pos.entr.util.POS_Components;

/**
 * Works the point-of-sale forms as a user does: the party picked from the list its name brings
 * up, items picked from the search list and entered in the entry layer; then waits for the
 * voucher to be stored, as the forms store it in the background.
 */
public class Sales {

    /**
     * A fresh database with its preferences and voucher types loaded, as the start loads them.
     */
    public static JDesktopPane desktop() {
        JDesktopPane desktop = Screens.freshDesktop();
        VchType_Loader.loadAll();
        return desktop;
    }

    public static void party(Object form, String name) {
        JTextField tf = Screens.part(form, "TF_LedgerName");
        Screens.type(tf, name);
        Screens.key(tf, KeyEvent.VK_ENTER, 0);
    }

    /**
     * Searches the item, takes the first match, enters the quantity and unit, Enter to the end.
     */
    public static void item(Object form, String search, int qnty, String unit) {
        JTextField tf = Screens.part(form, "TF_ItemSearch");
        Screens.type(tf, search);
        Screens.key(tf, KeyEvent.VK_ENTER, 0);
        line(form, "" + qnty, unit, null);
    }

    /**
     * Fills the open entry layer (a null discount leaves it) and presses Enter through it.
     */
    public static void line(Object form, String qnty, String unit, String disc) {
        Pos_EntryUI entry = Screens.part(form, "itemEntry");
        entry.getTF_Qnty().setText(qnty);
        Screens.key(entry.getTF_Qnty(), KeyEvent.VK_ENTER, 0);
        Screens.select(Screens.<JComboBox<?>>part(entry, "CB_Unit"), unit);
        JTextField discount = Screens.part(entry, "TF_Disc");
        if (disc != null) {
            discount.setText(disc);
        }
        Screens.key(Screens.<JTextField>part(entry, "TF_Price"), KeyEvent.VK_ENTER, 0);
        if (discount.isEditable()) {
            Screens.key(discount, KeyEvent.VK_ENTER, 0);
        }
    }

    /**
     * Waits till the form's voucher is stored with its grand total and, for a voucher that posts,
     * its postings.
     */
    public static InvVoucherMaster saved(Object form) {
        POS_Components pos = Screens.part(form, "posComponent");
        InvVoucherMaster m = pos.getMaster();
        Screens.waitFor(() -> value("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", m.getId()) == m.getGrandTotal()
                && (pos.getLedgerVchType() == 0
                || value("SELECT DEBIT + CREDIT FROM LEDGER_ACCOUNT WHERE ID = ?", m.getAcIdAccount()) == m.getGrandTotal()));
        return m;
    }

    /**
     * The first column of the first row, 0 when there is none.
     */
    public static double value(String sql, Object... params) {
        DbLoader db = new DbLoader().setQuery(sql);
        for (Object p : params) {
            db.bindParam(p);
        }
        return db.getDoubleValue(1);
    }

    /**
     * Waits for an item's closing stock (bottles) in the main godown to come to the value.
     */
    public static void stock(long itemId, int closing) {
        Screens.waitFor(() -> value("SELECT CLOSING_STOCK FROM INVENTORY_STOCK WHERE INV_ID = ? AND GODOWN_ID = 1", itemId) == closing);
    }
}
