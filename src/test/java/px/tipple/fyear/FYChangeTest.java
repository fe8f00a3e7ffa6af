/*
 * Builds a second fiscal-year database with its own company, picks that year on the FY_Change
 * screen, then plays the next start: reloading Application, checking the database and reading the
 * company back. FISCAL_YEAR is set to "2425" only while that database is built and filled, then
 * put back so the screen opens on the current year. SavedSettings wraps the run in
 * try-with-resources, and its saved() gives the settings the test checks.
 */
package px.tipple.fyear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.comp.db.CompanyData;
import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import conf.Application;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import px.tipple.dbcheck.CheckDatabase;
import support.Desktop;
import support.SavedSettings;
import support.TestDb;
import uiAction.win.WindowOpener;

class FYChangeTest {

    @Test
    void theChosenYearIsSavedAndItsDatabaseOpensAfterTheRestart() throws Exception {
        TestDb.fresh();
        try (SavedSettings settings = new SavedSettings()) {
            String year = Application.FISCAL_YEAR;
            Application.FISCAL_YEAR = "2425";
            new CheckDatabase(new JLabel()).checkDatabase();
            new DbUpdater().setQuery("INSERT INTO COMPANY (ID, COMPANY_NAME) VALUES (?, ?)").bindParam(1L).bindParam("CITY WINES 24-25").execute();
            Application.FISCAL_YEAR = year;

            boolean[] restarted = {false};
            // restart() is overridden to record the call, so the test process keeps running.
            FY_Change change = new FY_Change() {
                @Override
                void restart() {
                    restarted[0] = true;
                }
            };
            new WindowOpener(Desktop.create()).OpenDown(change);
            // Two year folders exist, plus the year after the current one.
            assertEquals(3, change.cbx_year.getItemCount(), "both year folders and the year after");
            assertEquals("2425", change.cbx_year.getItemAt(0));
            assertEquals(year, change.cbx_year.getSelectedItem());
            change.cbx_year.setSelectedItem("2425");
            change.btnChange.doClick();
            assertTrue(restarted[0]);
            assertEquals("2425", settings.saved().getProperty("FISCAL_YEAR"));

            // the next start
            Application.load();
            // Application.load() has read the chosen year back from the saved settings.
            assertEquals("2425", Application.FISCAL_YEAR);
            new CheckDatabase(new JLabel()).checkDatabase();
            // reset drops the cached company, so getCompany reads it from the "2425" database.
            CompanyData.reset();
            assertEquals("CITY WINES 24-25", CompanyData.getCompany().getCompanyName());
            // 14 ledgers, the count a newly seeded year holds.
            assertEquals(14, new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_MASTER").getCount());
        }
        // Reset again so later tests do not get the company cached from the "2425" database.
        CompanyData.reset();
    }
}
