package printDb;

import app.db.query.DbObject;

import java.util.ArrayList;

/**
 * Reads the print formats stored in PRINT_PREFERENCE.
 */
public class PrintSetup_Loader {

    /**
     * The report used when PRINT_PREFERENCE names none: one plain layout serves every document
     * kind, titled by the voucher's own type.
     */
    public static final String DEFAULT_FILE = "pos_invoice";

    public PrintSetup_Loader() {
    }

    /**
     * The default format of docKey. Never null: falls back to DEFAULT_FILE.
     */
    public PrintSetup LoadDefaultPrint(String docKey) {
        PrintSetup setup = new DbObject<>(PrintSetup.class)
                .setQuery("SELECT CONFIG_VALUE FROM PRINT_PREFERENCE WHERE CONFIG_GROUP = ? AND CONFIG_KEY = ? ")
                .bindParam(docKey)
                .bindParam("DEFAULT")
                .get();
        // The setter trims, so a blank CONFIG_VALUE also ends up as DEFAULT_FILE.
        if (setup.getFileName().isEmpty()) {
            setup.setFileName(DEFAULT_FILE);
        }
        return setup;
    }

    /**
     * Every format stored for docKey, in the order they were added.
     */
    public ArrayList<PrintSetup> LoadPrints(String docKey) {
        // Ordered by ID, which keeps formats in insertion order even when the database would
        // return them in another order.
        return new DbObject<>(PrintSetup.class)
                .setQuery("SELECT CONFIG_VALUE FROM PRINT_PREFERENCE WHERE CONFIG_GROUP = ? ORDER BY ID ")
                .bindParam(docKey)
                .getAll();
    }
}
