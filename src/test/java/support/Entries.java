package support;

import accounts.models.Ledgers;
import app.db.query.AutoIncrement;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.hack.common.POS_UI;
import px.tipple.db.inv.master.InventoryLoader;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherType;
import px.tipple.db.pos.vchtype.VchType_Loader;
import px.tipple.pos.entr.util.POS_Components;
import px.tipple.pos.entr.util.POS_Item_Calc;
import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_Observer;

/**
 * Vouchers made as the entry screens make them: a POS_Components set up with the voucher type's
 * master, and each line worked out by POS_Item_Calc and added with addItem, which saves the
 * line, the master, its ledger entries and the stock (the last three in threads it starts; add
 * waits for them). The helper plays the screen's part as the observer.
 */
public class Entries implements POS_Observer {

    /** The items of {@link #make()}. */
    public static long STAG, MONK, BEER, BRANDY;

    /**
     * On a fresh database: ROYAL STAG (LIQUOR/WHISKY, 750 x 12, MRP 600, cost 6000 a case, BL 9 a
     * case, 24 opening bottles), OLD MONK (LIQUOR/RUM, 375 x 24, MRP 200, cost 3600, BL 9, none),
     * KINGFISHER (BEER & WINE/BEER, 650 x 12, MRP 150, cost 1200, BL 6, 12 opening) and HONEY BEE
     * (LIQUOR/BRANDY, 750 x 12, MRP 400, none, never moved); then
     * <ul>
     * <li>4 May 2026: a purchase of 2 cases of STAG at 6000 and 1 case of KINGFISHER at 1200;</li>
     * <li>10 May: a sale of 6 STAG at 600, 2 MONK at 200 and 5 KINGFISHER at 150, and an
     * adjustment in of 3 KINGFISHER at 100;</li>
     * <li>20 May, 18:00: a sale of 4 STAG at 600, and an adjustment out of 1 STAG at 500.</li>
     * </ul>
     * Closing: STAG 37 bottles, MONK -2, KINGFISHER 22, HONEY BEE 0.
     */
    public static void make() {
        STAG = Items.create("ROYAL STAG", 2, 5, 750, 12, 600, 6000, 9, 24);
        MONK = Items.create("OLD MONK", 2, 6, 375, 24, 200, 3600, 9, 0);
        BEER = Items.create("KINGFISHER", 3, 10, 650, 12, 150, 1200, 6, 12);
        BRANDY = Items.create("HONEY BEE", 2, 9, 750, 12, 400, 3600, 9, 0);
        // The hours fix the order within a day: each adjustment follows that day's sale.
        purchase(day(4, 10)).add(STAG, 2, "CASE", 6000).add(BEER, 1, "CASE", 1200);
        sale(day(10, 11)).add(STAG, 6, "BTLS", 600).add(MONK, 2, "BTLS", 200).add(BEER, 5, "BTLS", 150);
        adjustment("ADJUSTMENT-IN", "I", day(10, 12)).add(BEER, 3, "BTLS", 100);
        sale(day(20, 18)).add(STAG, 4, "BTLS", 600);
        adjustment("ADJUSTMENT-OUT", "O", day(20, 19)).add(STAG, 1, "BTLS", 500);
    }

    /** That day of May 2026 at that hour. */
    public static long day(int day, int hour) {
        // Times are in the machine's zone, so day(n, 0) is that zone's midnight.
        return LocalDate.of(2026, 5, day).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Sets a report's dates to those days of May 2026 (its "as at" date to the last) and clicks
     * its LOAD button.
     */
    public static void period(Object form, int fromDay, int toDay) {
        // When looking up dt_AsAt raises IllegalArgumentException, the form takes a from and to
        // date instead.
        try {
            Screens.<JXDatePicker>part(form, "dt_AsAt").setDate(new Date(day(toDay, 0)));
        } catch (IllegalArgumentException noAsAt) {
            Screens.<JXDatePicker>part(form, "dt_From").setDate(new Date(day(fromDay, 0)));
            Screens.<JXDatePicker>part(form, "dt_To").setDate(new Date(day(toDay, 0)));
        }
        Screens.<JButton>part(form, "Btn_Load").doClick();
    }

    public static Entries purchase(long date) {
        return new Entries("PURCHASE", "PURCHASE", "I", POS_Ledger.VCH_TYPE__PURCHASE, date);
    }

    public static Entries sale(long date) {
        return new Entries("SALE", "SALE", "O", POS_Ledger.VCH_TYPE__SALE, date);
    }

    public static Entries adjustment(String category, String io, long date) {
        return new Entries(category, "ADJUSTMENT", io, POS_Ledger.VCH_TYPE__NOT_APPLICABLE, date);
    }

    /**
     * The frame is never shown; it only hosts the components.
     */
    final POS_Components pos = new POS_Components(new JInternalFrame(), this);

    /**
     * A cash voucher of that category dated so, as the screens' setMasterDefault and
     * LoadDefault make it.
     */
    Entries(String category, String vchType, String io, int ledgerVchType, long date) {
        InvVoucherType vType = VchType_Loader.getVchType(category);
        InvVoucherMaster master = new InvVoucherMaster();
        // Ledger 1 is CASH, as Books.CASH says.
        master.setLedgerId(1L);
        master.setLedgerName("CASH");
        master.setGoDown_id(vType.getDefaultLocation());
        master.setVchType(vchType);
        master.setCategory(category);
        master.setPerFix(vType.getVchPrefix());
        master.setLongDate(date);
        master.setTaxIo("IN");
        // Every id is drawn fresh so that no two vouchers share a master or ledger-entry id.
        master.setId(AutoIncrement.get().getId());
        master.setAcIdParty(AutoIncrement.get().getId());
        master.setAcIdAccount(AutoIncrement.get().getId());
        master.setAcIdTax(AutoIncrement.get().getId());
        master.setAcIdRebateDr(AutoIncrement.get().getId());
        master.setAcIdRebateCr(AutoIncrement.get().getId());
        master.setAcIdCashRcpt(AutoIncrement.get().getId());
        master.setAcIdBankRcpt(AutoIncrement.get().getId());
        pos.setupUI(new JTable(new DefaultTableModel(0, 9)));
        pos.setMaster(master);
        pos.setInvVchType(vType);
        pos.setLedgerVchType(ledgerVchType);
        pos.setIOType(io);
        pos.setGodown(vType.getDefaultLocation());
    }

    /**
     * A line of the item in that unit ("CASE" or "BTLS") at that price, as the item entry adds it.
     */
    public Entries add(long itemId, int qnty, String unit, double price) {
        POS_Item_Calc calc = new POS_Item_Calc(pos).setInv(new InventoryLoader().getInventory(itemId))
                .setQty(qnty, unit).setPrice(BigDecimal.valueOf(price), BigDecimal.ZERO);
        calc.calculate();
        // getAllStackTraces gives a new map, so this set stays a snapshot of the threads before
        // the line is added.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        pos.addItem(calc.getInvVoucher());
        try {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Only unnamed threads started by addItem are waited for, each for up to 10
                // seconds.
                if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                    t.join(10000);
                }
            }
        } catch (InterruptedException ex) {
            // An interrupt fails the test instead of going unnoticed.
            throw new AssertionError(ex);
        }
        return this;
    }

    /**
     * With no screen behind it, the observer calls have nothing to do.
     */
    @Override
    public void updateUI(POS_UI ui) {
    }

    @Override
    public void notifyMaster(InvVoucherMaster master) {
    }

    @Override
    public void setLedger(Ledgers ledger) {
    }
}
