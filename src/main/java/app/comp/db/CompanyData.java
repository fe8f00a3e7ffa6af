package app.comp.db;

import app.db.query.DbObject;
import conf.Application;

/**
 * The current company (Application.COMPANY_ID), read once and kept.
 */
public class CompanyData {

    private static Company company;

    public static synchronized Company getCompany() {
        // The row is read only while nothing is kept. DbObject.get never returns null, so a
        // missing row keeps a blank Company until reset.
        if (company == null) {
            company = new DbObject<>(Company.class)
                    .setQuery("SELECT * FROM COMPANY WHERE ID = ?")
                    .bindParam(Application.COMPANY_ID)
                    .get();
        }
        return company;
    }

    /**
     * Drops the kept row, so the next getCompany reads the company again (after it was edited).
     */
    public static synchronized void reset() {
        company = null;
    }
}
