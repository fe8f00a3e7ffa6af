/*
 * Saves a new ledger with its address and a 1500 debit opening entry into a fresh database. It
 * then checks that the debtors list and a search on part of the name find it, with that debit as
 * its balance.
 */
package accounts.db.ledger.save;

import static org.junit.jupiter.api.Assertions.assertEquals;

import accounts.db.account.sav.AcUpdater;
import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;
import app.db.query.AutoIncrement;

import java.util.List;

import org.junit.jupiter.api.Test;

import support.TestDb;

class LedgerCreateTest {

    @Test
    void aNewLedgerWithItsOpeningBalanceIsListedWithThatBalance() {
        // A fresh database holds no other debtors, so the list size of 1 is exact.
        TestDb.fresh();
        Ledgers ledger = new Ledgers();
        ledger.setId(AutoIncrement.get().getId());
        ledger.setLedgerName("RAM TRADERS");
        ledger.setParentGroupId(2);
        ledger.setChildGroupId(26);
        ledger.setNature("ASSET");
        ledger.setAddress("1 MAIN ROAD");
        ledger.setCity("GUWAHATI");
        LedgerCreate create = new LedgerCreate(ledger);
        assertEquals(2, create.create());
        create.createAddress();
        // The opening entry gets its own new id, and its voucher number is the ledger id as text.
        new AcUpdater().setId(AutoIncrement.get().getId()).setLedger(ledger.getId())
                .setVoucher("OPP. BALANCE", "" + ledger.getId()).setParticulars("OPENING BALANCE")
                .setDebit(1500).save();

        List<Ledgers> debtors = new LedgerList().getDebtors().get();
        assertEquals(1, debtors.size());
        Ledgers listed = debtors.get(0);
        assertEquals("RAM TRADERS", listed.getLedgerName());
        assertEquals(1500, listed.getDebit());
        assertEquals(1500, listed.getBalance());
        assertEquals(1, new LedgerList().getSearch("RAM").get().size());
    }
}
