package support;

import static support.Sales.value;

import app.utils.xtra.FYMonths;

import conf.Application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;

import org.jdesktop.swingx.JXDatePicker;

import accounts.db.ledger.loader.LedgerListLoader__POS;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.pos.entr.util.POS_Components;
import px.tipple.pos.entr.util.POS_Ledger;

/**
 * Works the purchase and stock entry forms where they differ from the sale forms: the voucher
 * date, and the wait for a voucher stored with its party posting.
 */
public class Purchases {

    /**
     * These ids are 0 until desktop() runs, and each run sets them to the ids in that new
     * database.
     */
    public static long STAG, MONK, BEER, SHYAM, SUPREME;

    /**
     * A fresh database and desktop (Sales.desktop) with ROYAL STAG (LIQUOR, 750 x 12, cost 6000 a
     * case, 24 opening bottles), OLD MONK (LIQUOR, 375 x 24, cost 3600, none), KINGFISHER (BEER &
     * WINE, 650 x 12, cost 1200, 12 opening) and two suppliers, SHYAM & SONS and SUPREME
     * DISTILLERS.
     */
    public static JDesktopPane desktop() {
        JDesktopPane desktop = Sales.desktop();
        // The arguments are group, category, ml, bottles a case, MRP, cost a case, BL a case and
        // opening bottles.
        STAG = Items.create("ROYAL STAG", 2, 5, 750, 12, 600, 6000, 9, 24);
        MONK = Items.create("OLD MONK", 2, 6, 375, 24, 200, 3600, 9, 0);
        BEER = Items.create("KINGFISHER", 3, 10, 650, 12, 150, 1200, 6, 12);
        SHYAM = Books.ledger("SHYAM & SONS", 25, 4, "LIABILITY", 0, "STATION ROAD", "98640 22222");
        SUPREME = Books.ledger("SUPREME DISTILLERS", 25, 4, "LIABILITY", 0, "MILL ROAD", "98640 33333");
        return desktop;
    }

    /**
     * The voucher number the n-th voucher of a type gets in the open fiscal year.
     */
    public static String no(int n) {
        // The result is the fiscal year and n joined by "/".
        return Application.FISCAL_YEAR + "/" + n;
    }

    /**
     * The fiscal year's first day at noon, plus days.
     */
    public static long day(int days) {
        // Noon keeps the date on the intended day even when the clock shifts by an hour. For
        // example, day(2) is 60 hours after the year's first day starts.
        return new FYMonths().getMonths().get(0).getDatFrom() + (12 + 24 * days) * 3600_000L;
    }

    /**
     * Picks the form's voucher date as the date picker commits it.
     */
    public static void date(Object form, long millis) {
        JXDatePicker picker = Screens.part(form, "inv_date");
        // Setting the date fires no action, so the listeners are called with COMMIT_KEY as a
        // commit would call them.
        picker.setDateInMillis(millis);
        for (ActionListener l : picker.getListeners(ActionListener.class)) {
            l.actionPerformed(new ActionEvent(picker, ActionEvent.ACTION_PERFORMED, JXDatePicker.COMMIT_KEY));
        }
    }

    /**
     * Waits till the form's voucher is stored with its grand total and, for a voucher that posts,
     * its party's posting of the grand total (and a purchase's postings of the purchase and TCS).
     */
    public static InvVoucherMaster saved(Object form) {
        POS_Components pos = Screens.part(form, "posComponent");
        InvVoucherMaster m = pos.getMaster();
        // The stored total must equal the form's total exactly. A ledger type of 0 means the
        // voucher posts nothing. For a purchase with grand total 10100 and TCS 100, the purchase
        // account must hold 10000 and the tax account 100.
        Screens.waitFor(() -> value("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", m.getId()) == m.getGrandTotal()
                && (pos.getLedgerVchType() == 0 || posted(m.getAcIdParty(), m.getGrandTotal()))
                && (pos.getLedgerVchType() != POS_Ledger.VCH_TYPE__PURCHASE
                || posted(m.getAcIdAccount(), m.getGrandTotal() - m.getTcs()) && posted(m.getAcIdTax(), m.getTcs())));
        return m;
    }

    private static boolean posted(long id, double amount) {
        // One side of a posting is 0, so DEBIT + CREDIT is the amount posted. It counts as a match
        // within 0.005.
        return Math.abs(value("SELECT DEBIT + CREDIT FROM LEDGER_ACCOUNT WHERE ID = ?", id) - amount) < 0.005;
    }

    /**
     * A purchase from the party dated so, with TCS, as Entries makes vouchers.
     */
    public static Entries purchase(long party, long date) {
        Entries e = from(party, new Entries("PURCHASE", "PURCHASE", "I", POS_Ledger.VCH_TYPE__PURCHASE, date));
        // Only purchases turn TCS on.
        e.pos.TCSAllowed(true);
        return e;
    }

    public static Entries order(long party, long date) {
        // Orders and proformas are NOT_APPLICABLE, so saved() checks only their stored grand
        // total.
        return from(party, new Entries("PURCHASE_ORDER", "PURCHASE_ORDER", "N/A", POS_Ledger.VCH_TYPE__NOT_APPLICABLE, date));
    }

    public static Entries proforma(long party, long date) {
        return from(party, new Entries("PROFORMA", "PROFORMA", "N/A", POS_Ledger.VCH_TYPE__NOT_APPLICABLE, date));
    }

    private static Entries from(long party, Entries e) {
        e.pos.getMaster().setLedgerId(party);
        // The form shows the party by name, so the name is copied from the ledger list as well as
        // the id.
        e.pos.getMaster().setLedgerName(new LedgerListLoader__POS().getById(party).getLedgerName());
        return e;
    }
}
