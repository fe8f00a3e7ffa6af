package support;

import app.db.query.DbLoader;
import app.utils.xtra.FYMonths;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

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

    /**
     * The fiscal year's first day at noon, plus days.
     */
    public static long day(int days) {
        // With a 365-day year, day(364) is the year's last day.
        return new FYMonths().getMonths().get(0).getDatFrom() + (12 + 24 * days) * 3600_000L;
    }

    /**
     * Picks the form's voucher date as the date picker commits it.
     */
    public static void date(Object form, long millis) {
        edt(() -> {
            JXDatePicker picker = Screens.part(form, "inv_date");
            picker.setDateInMillis(millis);
            for (ActionListener l : picker.getListeners(ActionListener.class)) {
                l.actionPerformed(new ActionEvent(picker, ActionEvent.ACTION_PERFORMED, JXDatePicker.COMMIT_KEY));
            }
        });
    }

    /**
     * Opens a screen as the menus do.
     */
    public static <T extends JInternalFrame> T open(JDesktopPane desktop, T frame) {
        edt(() -> Screens.open(desktop, frame));
        return frame;
    }

    /**
     * Runs the steps on the event thread, where they never race the painting of the shown
     * windows.
     */
    public static void edt(Screens.Steps steps) {
        try {
            Screens.onEdt(steps);
        } catch (RuntimeException | Error ex) {
            // Unchecked failures pass through as they are. Anything else becomes an
            // AssertionError, so callers need not declare Throwable.
            throw ex;
        } catch (Throwable ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * Sets a report's dates to the whole fiscal year and loads it.
     */
    public static void year(Object report) {
        edt(() -> {
            Screens.<JXDatePicker>part(report, "dt_from").setDateInMillis(day(0));
            Screens.<JXDatePicker>part(report, "dt_to").setDateInMillis(day(364));
            Screens.<JButton>part(report, "Btn_Load").doClick();
        });
    }

    public static void party(Object form, String name) {
        edt(() -> {
            JTextField tf = Screens.part(form, "TF_LedgerName");
            Screens.type(tf, name);
            // Enter takes the party from the list that the typed name brought up.
            Screens.key(tf, KeyEvent.VK_ENTER, 0);
        });
    }

    /**
     * Searches the item, takes the first match, enters the quantity and unit, Enter to the end.
     */
    public static void item(Object form, String search, int qnty, String unit) {
        edt(() -> {
            JTextField tf = Screens.part(form, "TF_ItemSearch");
            Screens.type(tf, search);
            Screens.key(tf, KeyEvent.VK_ENTER, 0);
        });
        // This runs on the event thread separately, so events queued by the search's Enter are
        // handled before the entry layer is filled.
        line(form, "" + qnty, unit, null);
    }

    /**
     * Fills the open entry layer (a null discount leaves it) and presses Enter through it.
     */
    public static void line(Object form, String qnty, String unit, String disc) {
        edt(() -> {
            Pos_EntryUI entry = Screens.part(form, "itemEntry");
            entry.getTF_Qnty().setText(qnty);
            // Enter on the quantity moves on through the layer as a user's would.
            Screens.key(entry.getTF_Qnty(), KeyEvent.VK_ENTER, 0);
            Screens.select(Screens.<JComboBox<?>>part(entry, "CB_Unit"), unit);
            JTextField discount = Screens.part(entry, "TF_Disc");
            if (disc != null) {
                discount.setText(disc);
            }
            Screens.key(Screens.<JTextField>part(entry, "TF_Price"), KeyEvent.VK_ENTER, 0);
            // A discount field that cannot be edited gets no Enter.
            if (discount.isEditable()) {
                Screens.key(discount, KeyEvent.VK_ENTER, 0);
            }
        });
    }

    /**
     * Waits till the form's voucher is stored with its grand total and, for a voucher that posts,
     * its postings, and the stock has taken every stored line in and out (as a user's next step
     * would come after that).
     */
    public static InvVoucherMaster saved(Object form) {
        POS_Components pos = Screens.part(form, "posComponent");
        InvVoucherMaster m = pos.getMaster();
        // The stored total must equal the form's exactly. For a voucher that posts, its account
        // must hold the whole grand total, and no stock row may differ from its active lines.
        Screens.waitFor(() -> value("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", m.getId()) == m.getGrandTotal()
                && (pos.getLedgerVchType() == 0
                || value("SELECT DEBIT + CREDIT FROM LEDGER_ACCOUNT WHERE ID = ?", m.getAcIdAccount()) == m.getGrandTotal())
                && value(UNSETTLED_STOCK) == 0);
        return m;
    }

    /**
     * Stock rows whose inward or outward bottles differ from the stored lines (the tests' stock
     * moves by voucher lines only).
     */
    static final String UNSETTLED_STOCK = "SELECT COUNT(*) FROM INVENTORY_STOCK S WHERE "
            + " S.INWARD_STOCK <> (SELECT COALESCE(SUM(V.QNTY_IN_BTLS), 0) FROM INV_VOUCHER V WHERE V.ITEM_ID = S.INV_ID"
            + " AND V.GODOWN_ID = S.GODOWN_ID AND V.IO_TYPE = 'I' AND V.IS_ACTIVE = 'YES')"
            + " OR S.OUTWARD_STOCK <> (SELECT COALESCE(SUM(V.QNTY_IN_BTLS), 0) FROM INV_VOUCHER V WHERE V.ITEM_ID = S.INV_ID"
            + " AND V.GODOWN_ID = S.GODOWN_ID AND V.IO_TYPE = 'O' AND V.IS_ACTIVE = 'YES')";

    /**
     * The first column of the first row, 0 when there is none.
     */
    public static double value(String sql, Object... params) {
        DbLoader db = new DbLoader().setQuery(sql);
        for (Object p : params) {
            // Parameters bind in order to the "?" marks.
            db.bindParam(p);
        }
        return db.getDoubleValue(1);
    }

    /**
     * Waits for an item's closing stock (bottles) in the main godown to come to the value.
     */
    public static void stock(long itemId, int closing) {
        // Godown 1 is the main godown.
        String sql = "SELECT CLOSING_STOCK FROM INVENTORY_STOCK WHERE INV_ID = ? AND GODOWN_ID = 1";
        try {
            Screens.waitFor(() -> value(sql, itemId) == closing);
        } catch (AssertionError ex) {
            // The stock is read again so the failure shows the value that was found.
            throw new AssertionError("closing stock " + value(sql, itemId) + ", not " + closing);
        }
    }
}
