package support;

import accounts.db.account.sav.AcUpdater;
import accounts.db.ledger.save.LedgerCreate;
import accounts.models.Ledgers;

import app.db.query.AutoIncrement;
import app.utils.xtra.FYMonths;

/**
 * A shop's books for the ledger tests, written as the program writes them: ledgers through
 * LedgerCreate, opening rows and voucher postings through AcUpdater. Every posting falls on the
 * first day of the fiscal year, so it lies in any range from then to today.
 */
public class Books {

    /**
     * These are fixed ledger ids the postings use directly.
     */
    public static final long CASH = 1, SALES = 2, PURCHASE = 3, BANK = 13;
    public static long RAM, SHYAM, RENT, CAPITAL;

    /**
     * RAM TRADERS (debtor, opening 1500 Dr), SHYAM & SONS (creditor, opening 900 Cr), RENT
     * (indirect expense) and CAPITAL (opening 600 Cr, so the openings balance); then a sale of
     * 2000 to RAM, a purchase of 1200 from SHYAM, 1000 received from RAM in cash, 600 paid into
     * the bank, 500 paid to SHYAM from the bank and 300 rent paid in cash. Closing: RAM 2500 Dr,
     * SHYAM 1600 Cr, cash 100 Dr, bank 100 Dr.
     */
    public static void shop() {
        RAM = ledger("RAM TRADERS", 26, 2, "ASSET", 1500, "1 MAIN ROAD", "98640 11111");
        SHYAM = ledger("SHYAM & SONS", 25, 4, "LIABILITY", -900, "STATION ROAD", "98640 22222");
        RENT = ledger("RENT", 5, 1, "EXPENSES", 0, "", "");
        CAPITAL = ledger("CAPITAL", 3, 1, "LIABILITY", -600, "", "");
        post(9, "SALE", RAM, SALES, 2000);
        post(10, "PURCHASE", PURCHASE, SHYAM, 1200);
        post(11, "RECEIPT", CASH, RAM, 1000);
        post(12, "CONTRA", BANK, CASH, 600);
        post(13, "PAYMENT", SHYAM, BANK, 500);
        post(14, "JOURNAL", RENT, CASH, 300);
    }

    /**
     * A ledger with its address and an opening row; a negative opening is on the credit side.
     */
    public static long ledger(String name, long group, long parent, String nature, double opening, String address, String phone) {
        Ledgers l = new Ledgers();
        l.setId(AutoIncrement.get().getId());
        l.setLedgerName(name);
        l.setChildGroupId(group);
        l.setParentGroupId(parent);
        l.setNature(nature);
        l.setAddress(address);
        l.setPhoneNo(phone);
        new LedgerCreate(l).create();
        new LedgerCreate(l).createAddress();
        new AcUpdater().setId(AutoIncrement.get().getId()).setLedger(l.getId()).setDate(day(0))
                .setVoucher("OPP. BALANCE", "" + l.getId()).setParticulars("OPENING BALANCE")
                .setDebit(Math.max(opening, 0)).setCredit(Math.max(-opening, 0)).save();
        return l.getId();
    }

    /**
     * A voucher's two rows, at the hour given of the fiscal year's first day.
     */
    public static void post(int hour, String vchType, long drLedger, long crLedger, double amount) {
        // The number is the type's first letter and the hour, so SALE at hour 9 is "S-9". Two
        // vouchers of one type at one hour would share a number.
        String no = vchType.charAt(0) + "-" + hour;
        new AcUpdater().setId(AutoIncrement.get().getId()).setLedger(drLedger).setDate(day(hour))
                .setVoucher(vchType, no).setParticulars(vchType).setDebit(amount).save();
        new AcUpdater().setId(AutoIncrement.get().getId()).setLedger(crLedger).setDate(day(hour))
                .setVoucher(vchType, no).setParticulars(vchType).setCredit(amount).save();
    }

    public static long day(int hour) {
        // Hours count from the fiscal year's first instant, so hour 24 falls on the next day.
        return new FYMonths().getMonths().get(0).getDatFrom() + hour * 3600_000L;
    }
}
