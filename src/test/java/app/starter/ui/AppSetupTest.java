/*
 * Edits the company through the setup screen and follows the values into the company view, the
 * print header map, the COMPANY table, the valuation preference and the saved settings. A row for
 * another company ID is inserted first. With the current ID set to 1, the setup starts blank, the
 * first save adds a second row, and the second save changes that row in place.
 */
package app.starter.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.models.AcVouchers;
import accounts.v2.voucher.utils.UIAction__VchEntry;
import app.comp.db.CompanyData;
import app.comp.ui.View_Current_Company;
import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import conf.Application;

import java.awt.Component;
import java.awt.Container;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import preference.models.Preference;
import preference.models.PreferenceNos;
import support.Desktop;
import support.SavedSettings;
import support.TestDb;
import uiAction.win.WindowOpener;

class AppSetupTest {

    @Test
    void companyEditedInSetupShowsInViewCompanyAndOnPrintedHeaders() throws Exception {
        TestDb.fresh();
        Preference.loadPrefList();
        // This row has ID 2 only. The name count at the end checks that it survives both saves
        // untouched.
        new DbUpdater().setQuery("INSERT INTO COMPANY (ID, COMPANY_NAME) VALUES (?, ?)").bindParam(2L).bindParam("HILL WINES").execute();
        try (SavedSettings settings = new SavedSettings()) {
            // Company 1 has no row yet, so the setup's fields load empty.
            Application.COMPANY_ID = 1;
            CompanyData.reset();
            JDesktopPane desktop = Desktop.create();
            App_Setup setup = new App_Setup();
            new WindowOpener(desktop).OpenDown(setup);
            assertEquals("", setup.tf_name.getText(), "no COMPANY row yet");
            setup.tf_name.setText("CITY WINES");
            setup.tf_address.setText("STATION ROAD");
            setup.tf_city.setText("GUWAHATI");
            setup.cbx_dateFormat.setSelectedItem("dd/MM/yyyy");
            setup.cbx_valuation.setSelectedItem("MRP");
            // Saving closes the setup window, which the next check requires.
            setup.btnSave.doClick();
            assertTrue(setup.isClosed());
            assertTrue(texts(open(desktop)).contains("|COMPANY NAME|CITY WINES|ADDRESS|STATION ROAD|CITY|GUWAHATI|"));

            setup = new App_Setup();
            new WindowOpener(desktop).OpenDown(setup);
            assertEquals("CITY WINES", setup.tf_name.getText());
            setup.tf_name.setText("CITY WINES & SPIRITS");
            setup.btnSave.doClick();
            assertTrue(texts(open(desktop)).contains("|COMPANY NAME|CITY WINES & SPIRITS|"));
            // The print map takes the company name and joins address and city with a comma and a
            // space, so the two fields typed above become one COMPANY_ADDRESS value.
            Map print = new UIAction__VchEntry(setup).generatePrint(new AcVouchers());
            assertEquals("CITY WINES & SPIRITS", print.get("COMPANY_NAME"));
            assertEquals("STATION ROAD, GUWAHATI", print.get("COMPANY_ADDRESS"));

            // Two rows in all: the second save updated the row made by the first save instead of
            // adding another.
            assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM COMPANY").getCount());
            assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM COMPANY WHERE COMPANY_NAME = 'HILL WINES'").getCount());
            assertEquals("MRP", Preference.getValue(PreferenceNos.DEFAULT_VALUATION_METHOD));
            // The chosen date format is written to the saved settings under DATE_FORMAT.
            assertEquals("dd/MM/yyyy", settings.saved().getProperty("DATE_FORMAT"));
        }
    }

    /**
     * Opens a fresh company view on the desktop and returns its content pane so its labels can be
     * read.
     */
    static Container open(JDesktopPane desktop) {
        View_Current_Company view = new View_Current_Company();
        new WindowOpener(desktop).OpenDown(view);
        return view.getContentPane();
    }

    /**
     * Flattens the label texts of a container tree into one string. Each label adds a bar and its
     * text, other children are recursed into, and every container closes with a bar. For example,
     * a panel holding labels A and B inside the content pane gives |A|B||.
     */
    static String texts(Container c) {
        StringBuilder b = new StringBuilder();
        for (Component x : c.getComponents()) {
            b.append(x instanceof JLabel ? "|" + ((JLabel) x).getText() : texts((Container) x));
        }
        return b + "|";
    }
}
