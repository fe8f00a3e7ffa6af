/*
 * Checks switching the working company: two companies are inserted, Change_Company lists them and
 * marks the current one, and choosing the second saves its id and calls restart. A subclass
 * replaces restart so that it only records the call. The next start is simulated by reloading
 * Application, rerunning the database check and resetting CompanyData. SavedSettings is held in
 * try-with-resources around all of this, and CompanyData.reset runs again after the block.
 */
package app.comp.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.comp.db.CompanyData;
import app.db.query.DbUpdater;
import conf.Application;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import px.tipple.dbcheck.CheckDatabase;
import support.Desktop;
import support.SavedSettings;
import support.TestDb;
import uiAction.win.WindowOpener;

class ChangeCompanyTest {

    @Test
    void theChosenCompanyIsSavedAndIsTheCompanyAfterTheRestart() throws Exception {
        TestDb.fresh();
        new DbUpdater().setQuery("INSERT INTO COMPANY (ID, COMPANY_NAME, CITY) VALUES (?, ?, ?)")
                .bindParam(1L).bindParam("CITY WINES").bindParam("GUWAHATI").execute();
        new DbUpdater().setQuery("INSERT INTO COMPANY (ID, COMPANY_NAME, CITY) VALUES (?, ?, ?)")
                .bindParam(2L).bindParam("HILL WINES").bindParam("SHILLONG").execute();
        try (SavedSettings settings = new SavedSettings()) {
            Application.COMPANY_ID = 1;
            boolean[] restarted = {false};
            Change_Company change = new Change_Company() {
                @Override
                void restart() {
                    restarted[0] = true;
                }
            };
            new WindowOpener(Desktop.create()).OpenDown(change);
            assertEquals(2, change.table.getRowCount());
            assertEquals("CURRENT", change.table.getValueAt(0, 4));
            // A click with no row selected must not restart. After row 1, the second company, is
            // selected, the click restarts and saves "2" as COMPANY_ID.
            change.btnChange.doClick();
            assertFalse(restarted[0], "nothing selected, nothing changed");
            change.table.setRowSelectionInterval(1, 1);
            change.btnChange.doClick();
            assertTrue(restarted[0]);
            assertEquals("2", settings.saved().getProperty("COMPANY_ID"));

            // the next start
            Application.load();
            new CheckDatabase(new JLabel()).checkDatabase();
            CompanyData.reset();
            assertEquals(2, Application.COMPANY_ID);
            assertEquals("HILL WINES", CompanyData.getCompany().getCompanyName());
            // After the reload, the CURRENT mark has moved from row 0 to row 1.
            assertEquals("CURRENT", new Change_Company().table.getValueAt(1, 4));
        }
        CompanyData.reset();
    }
}
